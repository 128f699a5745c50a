/*
 * Backs the main screen's `JazzyViewPager` with one fragment per `MainTab`, and the pager's page
 * count equals the array length. Each fragment comes from its tab and is registered with the pager
 * at that index. A page coming into range is shown, and a page leaving range is hidden rather than
 * detached. Because of this, tab fragments keep their views and state while the user moves between
 * tabs.
 */
package com.bm.recruit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.bm.recruit.witgets.JazzyViewPager;
import com.bm.recruit.witgets.MainTab;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public FragmentManager fm;
    private MainTab[] mTabs;// 要展示的实体
    private JazzyViewPager mJazzyViewPager;
    SwipeRefreshLayout swipeRefreshLayout;

    public MainPagerAdapter(FragmentManager fm, MainTab[] mTabs, JazzyViewPager mJazzyViewPager) {
        super(fm);
        this.fm = fm;
        this.mJazzyViewPager = mJazzyViewPager;
        this.mTabs = mTabs;
    }

    @Override
    public Fragment getItem(int arg0) {
        // The fragment is taken from the tab itself, so each tab supplies the page at its own
        // index.
        Fragment fragment = mTabs[arg0].getFragment();
        mJazzyViewPager.setObjectForPosition(fragment, arg0);
        return fragment;

    }

    @Override
    public int getCount() {
        return mTabs.length;
    }

    //显示某个item
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The base class finds this position's fragment in the manager or adds the one returned by
        // `getItem`; an explicit show is then committed.
        Fragment item = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction ft = fm.beginTransaction();
        FragmentTransaction shown = ft.show(item);
        // Notifies GrowingIO analytics that the fragment is being shown, before the commit.
        VdsAgent.onFragmentShow(ft, item, shown);
        shown.commit();
        return item;
    }

    //隐藏某个item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tab's fragment is hidden instead of calling `super`, so it is never detached or
        // destroyed by paging.
        Fragment item = mTabs[position].getFragment();
        fm.beginTransaction().hide(item).commit();
    }


}
