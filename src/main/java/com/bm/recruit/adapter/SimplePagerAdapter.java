/*
 * Pages a ViewPager through a fixed list of views that already exist, each paired with the title
 * at the same index in a parallel list. instantiateItem adds the page's view to the container and
 * returns that same view as its key, which is why isViewFromObject compares by identity;
 * destroyItem removes the view again.
 */
package com.bm.recruit.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SimplePagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private List<String> mTitles;

    public SimplePagerAdapter(List<View> pViewList, List<String> pTitles) {
        mViewList = pViewList;
        mTitles = pTitles;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the views' indexes, so mTitles needs an entry for every view position.
        return mTitles.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
