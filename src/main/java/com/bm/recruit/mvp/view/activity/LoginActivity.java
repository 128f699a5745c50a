/*
 * Hosts a two-step login in a pager that cannot be swiped: page 0 is InputMobileFragment and page
 * 1 is InputSecurityCodeFragment. Pages change only from code, through fragment callbacks,
 * SelectView events or a successful activity result.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bm.recruit.R;
import com.bm.recruit.adapter.LoginAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.SelectView;
import com.bm.recruit.mvp.data.TimeStart;
import com.bm.recruit.mvp.view.fragment.InputMobileFragment;
import com.bm.recruit.mvp.view.fragment.InputSecurityCodeFragment;
import com.bm.recruit.witgets.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements InputSecurityCodeFragment.Callbackprevious, InputMobileFragment.Godown {

    private JazzyViewPager mViewPager;
    private List<Fragment> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mList = new ArrayList<>();
        mList.add(new InputMobileFragment());
        mList.add(new InputSecurityCodeFragment());

        mViewPager = (JazzyViewPager) findViewById(R.id.viewpage_login);
        mViewPager.setAdapter(new LoginAdapter(getSupportFragmentManager(), mList, mViewPager));
        // With swiping off, the code page can only be reached when code moves the pager.
        mViewPager.setPagingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so SelectView events posted while this screen is in the
        // background do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFragmentInteraction(int position) {
        // Ignores position and always goes back to the mobile page.
        mViewPager.setCurrentItem(0);
    }

    @Subscribe
    public void selectView(SelectView selectView) {
        if (selectView != null) {
            // Moves to the page given by the event's count (the list holds two pages, so 0 or 1).
            // TimeStart is posted afterwards even when the event is null.
            mViewPager.setCurrentItem(selectView.getCount());
        }
        EventBus.getDefault().post(new TimeStart());
    }

    @Override
    public void Godown(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (mViewPager != null) {
                // Any request code that returns RESULT_OK jumps back to the mobile page without
                // animation.
                mViewPager.setCurrentItem(0, false);
            }
        }
    }
}
