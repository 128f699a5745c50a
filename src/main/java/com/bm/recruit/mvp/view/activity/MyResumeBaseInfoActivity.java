package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.StartBrotherEventResume;
import com.bm.recruit.mvp.view.fragment.MyResumeBaseInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the user's own résumé overview; its pages ask for the next one by a StartBrotherEventResume.
 */
public class MyResumeBaseInfoActivity extends BaseActivity {
    private final MyResumeBaseInfoFragment mResume = MyResumeBaseInfoFragment.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container, mResume);
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onStartBrother(StartBrotherEventResume event) {
        mResume.start(event.targetFragment);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
