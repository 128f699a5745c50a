/*
 * Supplies the pages and tab titles of a fragment pager. mTitles sets both the page count and each
 * page's title, and getItem builds a PagerChildFragment for each position from a fixed integer
 * argument. setmTitles rewrites the first three titles in place as a label with a count on a
 * second line, then calls notifyDataSetChanged so attached tabs refresh.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.fragment.PagerChildFragment;
import com.bm.recruit.util.Res;

/**
 * Fragment数据适配器
 */
public class DiscoverFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so setmTitles also changes the caller's array; it needs at least three
     * entries for setmTitles to work.
     */
    String[] mTitles;
    private Context mContext;

    public DiscoverFragmentAdapter(FragmentManager fm, Context context, String[] mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.mContext = context;
    }

    public void setmTitles(String waitInterview, String hasInterview, String waitComments, String unJobCount) {
        // For example, a waitInterview of "3" gives the wait_interview label, a line break, then
        // "3".
        mTitles[0] = Res.getString(R.string.wait_interview) + "\n" + waitInterview;
        mTitles[1] = Res.getString(R.string.has_interview) + "\n" + hasInterview;
        mTitles[2] = Res.getString(R.string.wait_comments) + "\n" + waitComments;
        notifyDataSetChanged();
    }

    public void setTitles(String[] mTitles) {
        this.mTitles = mTitles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0, 1 and 2 get the arguments 12, 27 and 28; every other position falls through
        // to 22.
        if (position == 0) {
            return PagerChildFragment.newInstance(12);
        } else if (position == 1) {
            return PagerChildFragment.newInstance(27);
        } else if (position == 2) {
            return PagerChildFragment.newInstance(28);
        }
        return PagerChildFragment.newInstance(22);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
