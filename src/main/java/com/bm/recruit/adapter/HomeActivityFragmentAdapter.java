package com.bm.recruit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one page each, in the list's order.
 */
public class HomeActivityFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept as given, not copied, so changing it later changes the pages, and the pager
     * must then be notified.
     */
    private List<Fragment> mFragments;

    public HomeActivityFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to size minus one; any other position throws from List.get.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
