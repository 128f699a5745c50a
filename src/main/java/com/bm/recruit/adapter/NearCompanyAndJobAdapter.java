/*
 * Supplies the two pages of a ViewPager. getCount uses the length of the title array, which is
 * two, and getItem builds a new HomeTwoFtagment for page 0 and a new HomeMainHXMessageFragment for
 * any other page. Each title is a label followed by a newline and the count "0".
 */
package com.bm.recruit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.fragment.HomeMainHXMessageFragment;
import com.bm.recruit.mvp.view.fragment.HomeTwoFtagment;
import com.bm.recruit.util.Res;

public class NearCompanyAndJobAdapter extends FragmentPagerAdapter {

    private String[] mTitles = {Res.getString(R.string.wait_interview) + "\n" + "0",
            Res.getString(R.string.has_interview) + "\n" + "0"};

    public NearCompanyAndJobAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Every position other than 0 falls to the second fragment, so a page added to mTitles would
     * repeat it.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new HomeTwoFtagment();
        } else {
            return new HomeMainHXMessageFragment();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
