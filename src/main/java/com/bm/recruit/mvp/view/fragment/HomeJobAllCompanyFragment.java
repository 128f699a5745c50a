/*
 * Hosts a ViewPager whose pages 0 and 1 are kept in step with a pair of radio buttons, a row that
 * opens SearchCompanyAttarchActivity, and a message row with the tvRed badge. Views are bound in
 * onCreateView, which also registers the fragment on the default EventBus. The pager, adapter and
 * listeners are set up later in onActivityCreated, once the bound fields exist. The message click
 * posts RedShowHide(false), which comes back to changStatus on this same instance and hides the
 * badge. A RefreshUrl carrying mToLoginMessage opens the login screen.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.NearCompanyAndJobAdapter;
import com.bm.recruit.mvp.base.MvpFragment;
import com.bm.recruit.mvp.data.RedShowHide;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.GroupGam;
import com.bm.recruit.mvp.presenter.presenterimp.HomeGroupPresenter;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;
import com.bm.recruit.mvp.view.interfaceview.HomeGroupView;
import com.bm.recruit.util.AbSharedUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeJobAllCompanyFragment extends MvpFragment<HomeGroupPresenter> implements HomeGroupView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rb0)
    RadioButton mRb0;
    @Bind(R.id.rb1)
    RadioButton mRb1;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.rl_search)
    RelativeLayout mRlSearch;
    @Bind(R.id.tv_red_pornt)
    TextView tvRed;
    @Bind(R.id.rl_more_detail)
    RelativeLayout mRlMessage;
    private NearCompanyAndJobAdapter mAdapter;
    /**
     * Request code handed to the login screen and compared against incoming RefreshUrl values in
     * refreshData.
     */
    private  static  int mToLoginMessage=90234234;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_nerar_compnay, container, false);
        ButterKnife.bind(this,rootView);
        // 获取EventBus的对象并且注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // onCreateView can run again on the same instance when its view is rebuilt, and
            // EventBus rejects a second registration of one subscriber, hence the isRegistered
            // guard.
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        // The EventBus registration ends here rather than with the view, so it spans every view
        // recreation of this instance.
        super.onDestroy();
        // 注销
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // The adapter uses the child fragment manager, so its page fragments belong to this
        // fragment rather than to the activity.
        mAdapter=new NearCompanyAndJobAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mRlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isFastDoubleClick filters out a quick second tap so the search screen is not
                // opened twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    SearchCompanyAttarchActivity.newInstance(getActivity(), "");
                }
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors swipes onto the radio buttons: page 0 checks mRb0, page 1 checks mRb1,
                // and each logs its own analytics event; any other position changes nothing.
                if (position==0){
                    mRb0.setChecked(true);
                    mRb1.setChecked(false);
                    MobclickAgent.onEvent(getActivity(), "company_local");
                }else if (position==1){
                    MobclickAgent.onEvent(getActivity(), "company_nearby");
                        mRb0.setChecked(false);
                        mRb1.setChecked(true);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.rb0, R.id.rb1,R.id.rl_more_detail})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A tap on a radio button has normally checked it already, so the pager jumps without
        // animation. For example, tapping mRb1 calls setCurrentItem(1, false), and onPageSelected
        // then sets the same checked states again.
        switch (view.getId()) {
            case R.id.rb0:
                if (mRb0.isChecked()){
                    mViewPager.setCurrentItem(0, false);
                }
                break;
            case R.id.rb1:
                if (mRb1.isChecked()){
                    mViewPager.setCurrentItem(1, false);
                }
                break;
            case R.id.rl_more_detail:
                if (!CommonUtil.isFastDoubleClick()) {
                    // A non-empty stored "token" counts as logged in: the badge is hidden through
                    // the EventBus round trip to changStatus, then MessageActivity starts.
                    // Otherwise the login screen opens with mToLoginMessage.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    } else {
                        LoginWithThirdActivity.newIntent(getActivity(), mToLoginMessage);
                    }
                }
                break;

        }
    }

    @Subscribe
    public  void refreshData(RefreshUrl refreshUrl){
        // Only RefreshUrl events whose value equals mToLoginMessage act here; all others are
        // ignored.
        if (refreshUrl.getmValue()==mToLoginMessage){
            LoginWithThirdActivity.newIntent(getActivity(), mToLoginMessage);
        }
    }

    @Override
    public HomeGroupPresenter createPresenter() {
        // Returns a new HomeGroupPresenter on each call.
        return new HomeGroupPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String errorMsg, Throwable throwable, boolean pullToRefresh) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void setData(GroupGam enties) {

    }

    @Override
    public void setDatas(Object enties) {

    }

    @Override
    public void getData(String... id) {

    }

    //获取EventBus发送过来的消息,这个方法名可以重新起
    @Subscribe
    public void changStatus(RedShowHide backGroupUrl) {
        //根据消息显示或隐藏红点
        if (backGroupUrl.isShow()) {
            // GONE rather than INVISIBLE, so the hidden badge takes no layout space; the event may
            // come from this fragment's own message click or from any other poster.
            tvRed.setVisibility(View.VISIBLE);
        } else {
            tvRed.setVisibility(View.GONE);
        }
    }


}
