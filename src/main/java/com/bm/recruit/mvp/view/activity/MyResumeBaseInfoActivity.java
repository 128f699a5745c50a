/*
 * Shows the user's résumé overview fragment in one container and lets that fragment's rows open
 * their screens over it. A StartBrotherEventResume on the EventBus carries the target fragment,
 * and the root fragment starts it. The activity stays subscribed from onCreate until onDestroy.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.StartBrotherEventResume;
import com.bm.recruit.mvp.view.fragment.MyResumeBaseInfoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Hosts the user's own résumé overview.
 */
public class MyResumeBaseInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // On a restore the fragment manager brings the root back itself, so loading it again would
        // stack a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_fragment_container, MyResumeBaseInfoFragment.newInstance());
        }
        EventBus.getDefault().register(this);
    }

    /** The overview's rows open their screen over it. */
    @Subscribe
    public void startBrother(StartBrotherEventResume event) {
        SupportFragment root = (SupportFragment) getSupportFragmentManager().findFragmentByTag(MyResumeBaseInfoFragment.class.getName());
        if (root != null) {
            root.start(event.targetFragment);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
