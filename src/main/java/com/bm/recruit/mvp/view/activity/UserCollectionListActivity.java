/*
 * A menu screen that routes taps to company collections, job collections and followed topics. The
 * job and topic entries first go through IsLoginAndBindPhone.isLoginOrBind, passing int request
 * codes. refreshData receives RefreshUrl events over the default EventBus, and for a value equal
 * to one of those codes it reruns the same check and, on success, opens the same destination. The
 * activity subscribes in onCreate and unsubscribes in onDestroy. Page timing for analytics is
 * started in onResume and ended in onPause.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserCollectionListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_collection_list);
        ButterKnife.bind(this);
        // Registration must stay paired with the unregister in onDestroy, or the default bus keeps
        // delivering events to and holding a destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * These codes, together with mLoginZWValue and mBindZWValue, are case labels in refreshData,
     * so all six must stay distinct; Java rejects duplicate case constants. This one is public, so
     * code outside this class can post it to close the screen.
     */
    public static final int mFinishUserCollectionListActivity = 1234234237;
    private static final int mLoginAttarchZWValue = 1234234234;
    private static final int mToLoginFollowTopic = 1234234235;
    private static final int mToBindFollowTopic = 1234234236;


    @OnClick({R.id.rl_back, R.id.img_back, R.id.lin_user_collection, R.id.lin_topic_follow, R.id.lin_company_collection})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A second guard on top of the binder's debouncing: a tap judged a fast double click is
        // ignored before any navigation.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
            case R.id.img_back:
                finish();
                break;
            case R.id.lin_user_collection:
                // The codes passed here are the ones refreshData matches in its first case, so a
                // later event carrying either code resumes this same job-collection navigation.
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginZWValue, mBindZWValue)) {
                    toFavoritorJobs();
                }
                break;
            case R.id.lin_company_collection:
                // This path opens the company screen with no login check; the checked path for the
                // same screen is the mLoginAttarchZWValue case in refreshData.
                startActivity(new Intent(this, UserAttarchCompany.class));
                break;
            case R.id.lin_topic_follow:
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginFollowTopic, mToBindFollowTopic)) {
                    Bundle retainBundle = new Bundle();
                    // The value 49 is repeated in refreshData's topic case; the two must be
                    // changed together.
                    retainBundle.putInt("type", 49);
                    PlatformForFragmentActivity.newInstance(this, retainBundle);
                }
                break;
        }
    }

    /**
     * These constants are declared after onClick uses them, which Java allows for static final
     * compile-time constants.
     */
    private static final int mLoginZWValue = 9089098;
    private static final int mBindZWValue = 21414234;

    @Subscribe
    public void refreshData(RefreshUrl refreshData) {
        // Values that match no case fall through the switch and are ignored.
        int mValue = refreshData.getmValue();
        switch (mValue) {
            case mLoginZWValue:
            case mBindZWValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginZWValue, mBindZWValue)) {
                    toFavoritorJobs();
                }
                break;
            case mFinishUserCollectionListActivity:
                finish();
                break;
            case mLoginAttarchZWValue:
                // Unlike the other checks, this one passes 0 as the second code, so only
                // mLoginAttarchZWValue links back to this case.
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginAttarchZWValue, 0)) {
                    startActivity(new Intent(this, UserAttarchCompany.class));
                }
                break;
            case mToLoginFollowTopic:
            case mToBindFollowTopic:
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginFollowTopic, mToBindFollowTopic)) {
                    Bundle retainBundle = new Bundle();
                    retainBundle.putInt("type", 49);
                    PlatformForFragmentActivity.newInstance(this, retainBundle);
                }
                break;
        }
    }

    /**
     * Shared by onClick and refreshData, so both paths open the platform screen with type 65.
     */
    private void toFavoritorJobs() {
        Bundle retainBundle = new Bundle();
        retainBundle.putInt("type", 65);
        PlatformForFragmentActivity.newInstance(this, retainBundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_shoucang); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_shoucang); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
