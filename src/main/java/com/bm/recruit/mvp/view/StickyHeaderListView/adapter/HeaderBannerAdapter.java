/*
 * Adapts a list of banner ImageViews to a ViewPager that scrolls without end when there are
 * several images, mapping each pager position onto the list by modulo. Each page it instantiates
 * gets a click listener that reports the folded list index to the callback registered through
 * setmViewPageOnItemCileck, so that callback must be set before any click. Because getItemPosition
 * returns POSITION_NONE, every page is rebuilt after notifyDataSetChanged.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 *  @desc diy viewpager
 */
public class HeaderBannerAdapter extends PagerAdapter{
    private Context mContext;
    private List<ImageView> ivList;
    private List<ImageView> ivolderList;
    private int count = 1;
    public HeaderBannerAdapter(Context context, List<ImageView> ivList){
        this.ivList = ivList;
        this.mContext = context;
        if(ivList != null && ivList.size() > 0)
        {
            // count stays 1 for a null or empty list; getCount then reports no pages.
            count = ivList.size();
        }
        Log.d("usersinzecount==",""+count);
    }

    /**
     * Replaces the size taken from the list; getCount's single-page check and the modulo in
     * instantiateItem both read this value.
     */
    public void setCount(int count) {
        this.count = count;
    }

    private  viewPagerAdapterOnItemCilck mViewPageOnItemCileck;
    public void setmViewPageOnItemCileck(  HeaderBannerAdapter.viewPagerAdapterOnItemCilck mViewPageOnItemCileck) {
        this.mViewPageOnItemCileck = mViewPageOnItemCileck;
    }

    @Override
    public int getCount() {
        Log.d("usersinzecoun1t==",""+count);
        if(ivList == null || ivList.isEmpty())
        {
            return 0;
        }
        // One image gives a single page that does not scroll; any other count gives MAX_VALUE
        // pages.
        if(count == 1)
        {
            return 1;
        }
        return Integer.MAX_VALUE;//写一个无限大的数
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {//viewpager 每次都在销毁 重新加载,添加下面这个方法
        // -2 is PagerAdapter.POSITION_NONE, which tells the ViewPager to destroy and
        // re-instantiate each page on notifyDataSetChanged.
        return -2;//return position_None即可--->-2

    }
    @Override
    public void destroyItem ( ViewGroup arg0,int arg1, Object arg2 ){
    }
    /**
     * 1.将每一个position对应的view返回回去
     * @param arg0 父类
     * @param arg1 position（正数）
     * @return 当前索引对应的view
     */
    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        final int position=arg1%count;
        final ImageView iv=ivList.get(position);

        //改变设置时的大图方案
       iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

       // The tag holds the raw pager position, while the click callback receives the folded list
       // index; with 4 images, pager position 9 is tagged 9 and reports 1.
       iv.setTag(arg1);
        arg0.removeView(iv);
        arg0.addView(iv);//3.view增加到父类
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mViewPageOnItemCileck.onItemPageCileck(position);
            }
        });
        return  iv;//2.返回iv
    }

    public interface viewPagerAdapterOnItemCilck{
        void onItemPageCileck(int currentPosition);
    }
}
