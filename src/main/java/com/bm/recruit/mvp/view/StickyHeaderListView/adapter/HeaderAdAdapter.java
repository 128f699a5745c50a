/*
 * Supplies a ViewPager with a fixed list of ImageViews. With two or more images the pager appears
 * endless: getCount reports Integer.MAX_VALUE and instantiateItem folds each pager position back
 * onto the list with a modulo. The same ImageView objects are attached again rather than new pages
 * being created.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 *  广告的 viewpager的adapter..
 */
public class HeaderAdAdapter extends PagerAdapter {
    private Context mContext;
    private List<ImageView> ivList;
    private int count = 0;
    public HeaderAdAdapter(Context context, List<ImageView> ivList){
        this.mContext = context;
        this.ivList = ivList;
        if(ivList != null && ivList.size() > 0)
        {
            // count stays 0 when the list is null or empty, so the pager reports no pages.
            count = ivList.size();
        }
    }
    @Override
    public int getCount() {
        // With zero or one image the real count is returned, so a single page does not scroll;
        // three images give MAX_VALUE pages that cycle through list indexes 0, 1, 2.
        if(count <= 1){
            return count;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position = position % count;
        ImageView view = ivList.get(position);
        // destroyItem never detaches views, so an ImageView may still be attached from an earlier
        // position; removing it first lets addView attach it again without a parent conflict.
        container.removeView(view);
        container.addView(view);
        return view;
    }
}
