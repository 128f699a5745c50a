package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.data.Intermediatekey.CreditRefreshData;
import com.bm.recruit.rxmvp.ui.fragment.CreditFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.BottomBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityThirdEditionFragment extends BaseFragment {
    @Bind(R.id.iv_check_message)
    ImageView mIvCheckMessage;
    @Bind(R.id.tv_unred_point)
    TextView mTvUnredPoint;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    private boolean isRequestDuiba = true;
    private boolean isRequestFriend = true;//之前从未点击过标签2
    private boolean isFirstInit = true;//是否第一次初始化
    public static final int mRefreshShop = 4449490;
    public static final int mFreshShopAndFriends = 4449491;
    public static final int mToLoginShop = 4449493;
    public static final int mToBindShop = 4449492;
    public static final int mToLoginMakeFriend = 4449499;
    public static final int mToBindMakeFriend = 4449498;
    public static final int mToMessageLogin = 4449500;
    public static final int mToMessageBind = 4449501;
    private static BottomBar mBottomBar;

    public static CommunityThirdEditionFragment newInstance() {
        CommunityThirdEditionFragment fragment = new CommunityThirdEditionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_community_third_edition, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (isFirstInit){
            isFirstInit = false;
            initToolbar();
            initTabLayout();
            //当前为标签一且已登录时，未请求过就请求一次，之前已经请求过，就不用请求了。
            if ((mViewpager.getCurrentItem() == 0) && !(TextUtils.isEmpty(ParamUtils.getToken()))) {
                if (isRequestDuiba){
                    getDuiBaUrl();
                }
            }
        }
    }

    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add("积分商城");
        titles.add("厂点评");
        titles.add("工友圈");
        FragmentPagerItems pages = new FragmentPagerItems(_mActivity);
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Bundle bd = new Bundle();
            switch (i) {
                case 0:
                    pages.add(FragmentPagerItem.of(title, CreditFragment.class));
                    break;
                case 1:
                    pages.add(FragmentPagerItem.of(title, CommunityCommentFragment.class));
                    break;
                case 2:
                    pages.add(FragmentPagerItem.of(title, MakeFriendsFragment.class));
                    break;
            }
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
        mViewpager.setOffscreenPageLimit(2);
        mViewpagertab.setViewPager(mViewpager);
        // 切换标签时按需请求对应内容。
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {//工友圈的内容
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMakeFriend, mToBindMakeFriend)) {
                        if (isRequestFriend) {
                            EventBus.getDefault().post(new RefreshUrl(4449497));//刷新工友圈数据
                            isRequestFriend = false;
                        }
                    }
                } else if (position == 0) {//商城的内容
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginShop, mToBindShop)) {
                        if (isRequestDuiba){
                            getDuiBaUrl();
                        }                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (TextUtils.isEmpty(ParamUtils.getToken()) ){
            if (mViewpager.getCurrentItem() == 2){
                mViewpager.setCurrentItem(1);
            }else if (mViewpager.getCurrentItem() == 0){
                mViewpager.setCurrentItem(1);
            }

        }
    }

    private void getDuiBaUrl() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://life-api.recruit-app.example/api/v2/duiba/integral/duibaMallAutoLoginUrl")
                .buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        BasicRequestTask task = new BasicRequestTask(builder, Request.Method.GET);
        helper.setTask(task);//注册任务
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int progress, long len, long size, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult data, String url) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (!data.status.equals(Res.getString(R.string.sucess))) {
                            break;
                        }
                        if (TextUtils.isEmpty(data.getUrl())) {
                            break;
                        }
                        EventBus.getDefault().post(new CreditRefreshData(4449491, data.getUrl()));
                        isRequestDuiba = false;
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }


    private void initToolbar() {
        _mActivity.setSupportActionBar(mToolbar);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        String token = AbSharedUtil.getString(getActivity(), "token");
        if (!TextUtils.isEmpty(token)) {
            getUnReadMessage();
        }
    }

    private void getUnReadMessage() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://life-api.recruit-app.example/api/platform/v1/unRead").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        LogJoneUtil.d("url====", builder.toString());
        RequestBasicTask task = new RequestBasicTask(getActivity(), "getPlatformCommunityMessgae", builder, Request.Method.GET);
        helper.setTask(task);//注册任务
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long len, long size, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult data, String url) {
                switch (code) {
                    case SUCESS://请求成功
                        try {
                            if (Integer.parseInt(data.getUnReadCount()) > 0) {
                                mTvUnredPoint.setVisibility(View.VISIBLE);
                                if (Integer.parseInt(data.getUnReadCount()) >= 99) {
                                    mTvUnredPoint.setText("99");
                                } else {
                                    mTvUnredPoint.setText(data.getUnReadCount());
                                }
                            } else {
                                mTvUnredPoint.setVisibility(View.GONE);
                            }

                        } catch (Exception e1) {

                        }

                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_check_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check_message:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                toChatList();
                break;
        }
    }

    private void toChatList() {
        if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToMessageLogin, mToMessageBind)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 15);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mRefreshShop://刷新商城
                if (!TextUtils.isEmpty(ParamUtils.getToken()) ) {
                    if (!isFirstInit){
                        getDuiBaUrl();
                    }
                }
                break;
            case mFreshShopAndFriends://初始化所有的内容
                if (isFirstInit){
                    isFirstInit = false;
                    initToolbar();
                    initTabLayout();
                }
                getDuiBaUrl();
                EventBus.getDefault().post(new RefreshUrl(4449497));//请求工友圈请求
                break;
            case mToLoginMakeFriend://去登录
            case mToBindMakeFriend://去绑定
                EventBus.getDefault().post(new RefreshUrl(4449497));//请求工友圈数据
                break;
            case mToLoginShop://去登录
            case mToBindShop://去绑定
                getDuiBaUrl();
                break;
            case mToMessageLogin://跳转聊天列表，去登陆
            case mToMessageBind://跳转聊天列表的，去绑定
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToMessageLogin, mToMessageBind)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 15);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
        }
    }

    public static void setBaseBottomBar(BottomBar baseBottomBar) {
        mBottomBar = baseBottomBar;
    }
}
