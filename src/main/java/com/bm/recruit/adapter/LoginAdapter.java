/*
 * Pages a fixed list of fragments inside a `JazzyViewPager`. `getItem` registers each fragment
 * with the pager under its index. Pages are never detached: instantiating a page shows its
 * fragment and destroying it hides the fragment. As a result, every visited fragment stays in the
 * `FragmentManager` with its state.
 */
package com.bm.recruit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.bm.recruit.witgets.JazzyViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class LoginAdapter extends FragmentPagerAdapter {
    public FragmentManager fm;
    private List<Fragment> mTabs;// 要展示的实体
    private JazzyViewPager mJazzyViewPager;
    SwipeRefreshLayout swipeRefreshLayout;

    public LoginAdapter(FragmentManager fm, List<Fragment> mTabs, JazzyViewPager mJazzyViewPager) {
        super(fm);
        this.fm = fm;
        this.mTabs = mTabs;
        this.mJazzyViewPager = mJazzyViewPager;
    }

    @Override
    public Fragment getItem(int arg0) {
        Fragment fragment = mTabs.get(arg0);
        // Ties the fragment to its page index in the `JazzyViewPager` before handing it to the
        // base adapter.
        mJazzyViewPager.setObjectForPosition(fragment, arg0);
        return fragment;

    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    //显示某个item
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already in the manager for this position, or adds the
        // one from `getItem`.
        Fragment item = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = fm.beginTransaction();
        FragmentTransaction shown = ft.show(item);
        // Reports the show to GrowingIO analytics before the transaction is committed.
        VdsAgent.onFragmentShow(ft, item, shown);
        shown.commit();
        return item;
    }

    //隐藏某个item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // `super` is not called, so the fragment is only hidden and never detached; it is looked
        // up from `mTabs` by position.
        Fragment item = mTabs.get(position);
        fm.beginTransaction().hide(item).commit();
    }


}
