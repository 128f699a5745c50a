/*
 * Hosts the topic circle page: a back button, a publish entry, and a tab strip over a pager whose
 * tabs come from a category list fetched from the server. onCreateView binds the views and
 * registers on the EventBus. onLazyInitView wires the back button and starts the request, and its
 * callback builds one TopicListFragment page per category. Publishing is gated by a login and
 * phone-binding check, both on the publish click and on RefreshUrl events that carry either
 * request code. onDestroyView unbinds and unregisters, and onResume and onPause bracket the page
 * for analytics.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleTypesList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 话题圈
 */

public class TopicCircleFragment extends BaseFragment {

    @Bind(R.id.tv_publish)
    TextView mTvPublish;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.line1)
    View mLine1;
    /**
     * Request codes passed to the login/bind check. A RefreshUrl event carrying either one makes
     * refreshData repeat the publish flow.
     */
    private static final int mToLoginCircle = 5550001;
    private static final int mToBindCircle = 5550002;

    /**
     * 获取fragmentd的实例
     */
    public static TopicCircleFragment newInstance() {
        TopicCircleFragment fragment = new TopicCircleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_circle, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshData only gets events while
        // the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Both steps use bound fields, so they rely on onCreateView having run first.
        initToolbar();
        initTabLayout();
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // The request is tagged "getCommunitytopbanner". The loading dialog opens in onPreExecute
        // and closes at the start of onPostExecute whatever the outcome.
        Uri.Builder build = Uri.parse("https://life-api.recruit.example/api/platform/v1/queryCategoryList").buildUpon();
        Log.d("builder==", build.toString());
        TaskHelper<TopicCircleTypesList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, build, "getCommunitytopbanner",
                Request.Method.GET, TopicCircleTypesList.class));
        taskHelper.setCallback(new Callback<TopicCircleTypesList, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleTypesList result, String json) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Nothing is built if the view has already been unbound (mViewpager null)
                        // or the list is null or empty. An empty success shows no toast.
                        if (mViewpager != null && result != null && result.getResponseKey() != null && result.getResponseKey().size() > 0) {
                            List<CircleCategoryData> responseKey = result.getResponseKey();
                            FragmentPagerItems pages = new FragmentPagerItems(_mActivity);
                            // Each category becomes a tab titled with its name, and its
                            // TopicListFragment receives the category id under "circle_type". For
                            // example, two categories give two tabs, at positions 0 and 1 in
                            // server order.
                            for (int i = 0, count = responseKey.size(); i < count; i++) {
                                CircleCategoryData circleCategoryData = responseKey.get(i);
                                String typeName = circleCategoryData.getName();
                                Bundle bundle = new Bundle();
                                bundle.putString("circle_type", circleCategoryData.getId());
                                pages.add(FragmentPagerItem.of(typeName, TopicListFragment.class, bundle));
                            }
                            // Uses the child fragment manager, not the activity's one, for the tab
                            // fragments.
                            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
                            // The tab strip is attached after the adapter is set, so it can build
                            // one tab per page from that adapter.
                            mViewpager.setAdapter(adapter);
                            mViewpagertab.setViewPager(mViewpager);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // Failures only show the network error toast; no tabs are built and no
                        // retry is scheduled.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long total, long max, Object obj) {

            }
        });
        taskHelper.execute();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // Closing is left to the activity's back handling.
                _mActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void refreshData(RefreshUrl mValue) {
        // Only the two request codes defined in this class are handled; any other RefreshUrl value
        // is ignored. For either code, the check is repeated and the publish page starts if it now
        // passes.
        switch (mValue.getmValue()) {
            case mToLoginCircle:
            case mToBindCircle:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCircle, mToBindCircle)) {
                    //已经是登录或者绑定过手机的
                    start(PublishCircleFragment.newInstance());
                }
                break;
        }
    }

    @OnClick({R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                // The same two request codes are passed here and in refreshData, which handles the
                // RefreshUrl events that carry them.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCircle, mToBindCircle)) {
                    //已经是登录或者绑定过手机的
                    start(PublishCircleFragment.newInstance());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keep onPageStart here paired with onPageEnd in onPause so each visit to the page is
        // bracketed for analytics.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatiquan);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatiquan);
    }
}
