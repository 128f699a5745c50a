/*
 * Runs a community feed screen: a top banner, a row of circle categories, a featured/newest toggle
 * and a paged list of posts under pull-to-refresh. onLazyInitView wires the parts and starts a
 * refresh, and the banner, category and post requests then fill them asynchronously.
 * getCommunityTalks reads the shared fields mCircle_type, mStatus, mIndex and mIsRefresh, so every
 * caller sets those first. Likes and salary lookups need login and a bound phone, and the outcomes
 * of those flows and of the detail screen come back as RefreshUrl events handled in refreshData.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysData;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysList;
import com.bm.recruit.mvp.model.enties.platform.CommunityTopBannerData;
import com.bm.recruit.mvp.model.enties.platform.CommunityTopBannerList;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleTypesList;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityCircleTypeAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityHomeAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityTopBannerAdapter;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区说说话题页
 */
public class CommunityTalkTopicFragment extends BaseFragment {
    /**
     * Request codes handed to the login, bind and detail screens and matched against
     * RefreshUrl.getmValue() in refreshData. Login and bind codes come in pairs that lead to the
     * same follow-up action, and the case labels in refreshData must all differ.
     */
    public static final int mToLoginPraise = 44496006;
    public static final int mToBindPraise = 44496007;
    public static final int mToComment = 44496005;
    public static final int mToPraise = 44496004;
    private static final int mToLoginSay = 44496001;
    private static final int mToBindSay = 44496002;
    private static final int mToBindSalaryCheck = 44496009;
    private static final int mToLoginSalaryCheck = 44496008;
    private static final int mToBindBestJOBValue = 4449600;
    private static final int mBestJobValue = 44496003;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    /**
     * Thumbnail URLs given to the banner, kept in the same order as mTopBannerLists so a banner
     * tap at a position finds its data entry.
     */
    private List<String> mToplist;
    /**
     * Banner entries behind the images, cleared and refilled in place on each successful banner
     * load.
     */
    private List<CommunityTopBannerData> mTopBannerLists = new ArrayList<>();
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.ll_publish_talk)
    LinearLayout mLlPublishTalk;
    @Bind(R.id.rv_circle_type)
    RecyclerView mRvCircleType;
    @Bind(R.id.tv_choice)
    TextView mTvChoice;
    @Bind(R.id.tv_newest)
    TextView mTvNewest;
    @Bind(R.id.rl_select_sort)
    RelativeLayout mRlSelectSort;
    @Bind(R.id.rv_topics)
    RecyclerView mRvTopics;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    /**
     * True when the pending post request replaces the list (pull-down, category or sort change),
     * false when it appends the next page. The response handler reads it to pick finishRefreshing
     * or finishLoadmore and to decide whether to clear the list.
     */
    private boolean mIsRefresh = true;
    /**
     * One-based page number sent as page. It is reset to 1 for replacing loads, incremented before
     * a load-more, and decremented if that load-more fails.
     */
    private int mIndex = 1;
    /**
     * Once the first visible row index reaches 8 after scrolling stops, the back-to-top button is
     * shown.
     */
    private int topShowNeedNum = 8;
    /**
     * Sort sent as the status parameter: true for featured, false for newest. changeColor
     * highlights the matching label.
     */
    private boolean mStatus = true;
    /**
     * Index of the selected category, used to clear its selected flag when another category is
     * clicked.
     */
    private int mPreTypePosition = 0;

    /**
     * Posts shown by mCommunityHomeAdapter. Click positions index straight into this list.
     */
    private List<CommunityHomeSaysData> mSaysList;
    private CommunityHomeAdapter mCommunityHomeAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<CircleCategoryData> mCircleTypeList;
    private CommunityCircleTypeAdapter mCircleTypeAdapter;

    /**
     * Id of the selected category, sent as circle_type. It is set by the category response (first
     * entry) or by a category click.
     */
    private String mCircle_type;
    private LinearLayoutManager mTypeLayoutManager;
    /**
     * refreshData reads this later, when the detail screen reports a like or a comment for that
     * row.
     */
    private int mClickItemPosition;//点击的条目位置
    /**
     * Kept so the like can be sent after the login or bind flow reports back through refreshData.
     */
    private int mPraisePosition;//点赞条目的位置

    public CommunityTalkTopicFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle. Nothing in this class reads the
     * arguments.
     */
    public static CommunityTalkTopicFragment newInstance() {
        CommunityTalkTopicFragment fragment = new CommunityTalkTopicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation so the @Bind fields exist. The EventBus registration here
        // is undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_community_talk_topic, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Sets up pull-to-refresh around mRvTopics. A pull-down reloads the banner and page 1, while a
     * load-more increments mIndex and fetches the next page. Both set mIsRefresh before calling
     * getCommunityTalks because the response handler branches on it.
     */
    private void initRefresh() {
        //初始化刷新头布局
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRvTopics);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The banner request and the post request run independently; neither waits for the
                // other.
                getTopBannerList();
                mIsRefresh = true;
                mIndex = 1;//page
                getCommunityTalks();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex++;//page
                getCommunityTalks();
            }
        });
    }

    /**
     * Runs the setup the first time the fragment is shown. initRefresh must come before
     * startRefresh, and initRecycleView before initTabLayout, because the category response fills
     * mCircleTypeList and its adapter. startRefresh fires onRefresh, which loads the banner and
     * page 1, and the category response loads posts again with its first entry selected.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        initBanner();
        initAppBarChangeListener();
        initRecycleView();
        initTabLayout();
        mRefreshLayout.startRefresh();
    }

    /**
     * Pull-down refresh is enabled only while the app bar is fully expanded (offset 0). Any upward
     * collapse, for example offset -20, disables it. Over-scroll stays off in both cases.
     */
    private void initAppBarChangeListener() {
        //根据AppBarLayout的偏移决定是否允许下拉刷新
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("offfect==", verticalOffset + "");
                if (verticalOffset >= 0) {
                    //允许刷新
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * Creates both lists and their adapters and gives each RecyclerView the adapter's
     * header/footer wrapper. The lists are later refilled in place, so the adapters and click
     * handlers keep working on the same instances.
     */
    private void initRecycleView() {
        //初始化说说话题rvTopic
        mSaysList = new ArrayList<>();
        mCircleTypeList = new ArrayList<>();//话题圈子类型集合
        mTypeLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRvCircleType.setLayoutManager(mTypeLayoutManager);
        mCircleTypeAdapter = new CommunityCircleTypeAdapter(mRvCircleType);
        mRvCircleType.setAdapter(mCircleTypeAdapter.getHeaderAndFooterAdapter());
        mCircleTypeAdapter.setData(mCircleTypeList);
        mCircleTypeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Moves the selection flag from the old index to the clicked one, then does a
                // replacing load of the featured sort for the new category. Example: with 0
                // selected, clicking 2 clears 0, sets 2, stores mPreTypePosition = 2 and requests
                // item 2's id with status=true and page=1.
                mCircleTypeList.get(mPreTypePosition).setSelect(false);
                CircleCategoryData circleCategoryData = mCircleTypeList.get(position);
                circleCategoryData.setSelect(true);
                mCircleTypeAdapter.notifyDataSetChangedWrapper();
                mPreTypePosition = position;
                mIsRefresh = true;
                mIndex = 1;//page
                mCircle_type = circleCategoryData.getId();
                mStatus = true;
                changeColor(mStatus);
                getCommunityTalks();
            }
        });
        //初始化并设置参数
        mCommunityHomeAdapter = new CommunityHomeAdapter(mRvTopics);
        //初始化接LayoutManager
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvTopics.setLayoutManager(mLayoutManager);
        mRvTopics.setAdapter(mCommunityHomeAdapter.getHeaderAndFooterAdapter());
        mCommunityHomeAdapter.setData(mSaysList);
        mRvTopics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //数据停止滚动
                super.onScrollStateChanged(recyclerView, newState);
                // Visibility is rechecked only when scrolling stops. For example, a first visible
                // row of 9 shows the back-to-top button and a row of 3 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager == null) {
                        return;
                    }
                    //拿到当前正在显示的第一个项的位置
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= topShowNeedNum) {
                        ViewUtils.setViewVisable(mIvHomeTop);
                    } else {
                        ViewUtils.setInVisible(mIvHomeTop);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("recyclerView:", String.valueOf(dy));
            }
        });
        mCommunityHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
               //点击整个条目，跳转到该条目对应的详情页
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getId())) {
                    return;
                }
                // The detail screen receives the like and comment codes. Remembering this position
                // lets refreshData update the same row when those codes come back.
                mClickItemPosition = position;
                Bundle intentData = new Bundle();
                intentData.putInt("type", 21);
                intentData.putString("article_id", mSaysList.get(position).getId());
                intentData.putInt("to_praise", mToPraise);
                intentData.putInt("to_comment", mToComment);
                PlatformForFragmentActivity.newInstance(_mActivity, intentData);
            }
        });
        mCommunityHomeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, final int position) {
                // A single listener serves several child views of a row, told apart by view id.
                // Each branch starts with a double-tap check.
                switch (view.getId()) {
                    case R.id.ll_comment:
                        if (CommonUtils.isFastDoubleClick()){
                            return;
                        }
                        if (mSaysList == null ||mSaysList.get(position) == null) {
                            return;
                        }
                        // Opens the same detail screen as a row tap, so a comment made there is
                        // counted back through mToComment.
                        mClickItemPosition = position;
                        Bundle intentData = new Bundle();
                        intentData.putInt("type", 21);
                        intentData.putString("article_id", mSaysList.get(position).getId());
                        intentData.putInt("to_praise", mToPraise);
                        intentData.putInt("to_comment", mToComment);
                        PlatformForFragmentActivity.newInstance(_mActivity, intentData);
                        break;
                    case R.id.ll_like:
                        if (CommonUtils.isFastDoubleClick()){
                            return;
                        }
                        // The position is saved before the check. If isLoginOrBind returns false,
                        // no like is sent now; the mToLoginPraise or mToBindPraise case in
                        // refreshData later calls commitParise with this saved position.
                        mPraisePosition = position;
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPraise, mToBindPraise)) {
                            commitParise(mPraisePosition);
                        }
                        break;
                    case R.id.ll_top_layout:
                        //进入详情
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getId())) {
                            return;
                        }
                        mClickItemPosition = position;
                        Bundle intentData2 = new Bundle();
                        intentData2.putInt("type", 21);
                        intentData2.putString("article_id", mSaysList.get(position).getId());
                        intentData2.putInt("to_praise", mToPraise);
                        intentData2.putInt("to_comment", mToComment);
                        PlatformForFragmentActivity.newInstance(_mActivity, intentData2);
                        break;
                    case R.id.riv_community_publisher_avater:
                        //头像点击进入发布者主页
                        if (CommonUtils.isFastDoubleClick()){
                            return;
                        }
                        if (mSaysList == null || mSaysList.get(position) == null || mSaysList.get(position).getCreateUser()==null) {
                            return;
                        }
                        // The user home screen gets a fresh UserInfo whose entity comes from
                        // another new UserInfo. The user is identified by the post creator's id
                        // passed alongside.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setEntity(new UserInfo().entity);
                        UserHomeActivity.newIntance(_mActivity, userInfo,mSaysList.get(position).getCreateUser().getId());
                        //友盟统计
                        MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                        break;
                    case R.id.tv_publish_title:
                        //进入圈子详情
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getCircleId())) {
                            return;
                        }
                        // Opens the circle detail view with type 30 and the row's circle id.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 30);
                        bundle.putString("circle_id", mSaysList.get(position).getCircleId());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case R.id.tv_free_signup:
                        //根据不同的Action跳转到不同的目的地
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getAction())) {
                            return;
                        }
                        // The row's action string picks the destination. Actions 2, 3, 4 and 21
                        // use linkEntityId as the target id, action 1 uses the row's default URL,
                        // and any other value does nothing.
                        CommunityHomeSaysData data = mSaysList.get(position);
                        switch (mSaysList.get(position).getAction()) {
                            case "2":
                                //跳转到圈子详情
                                if (TextUtils.isEmpty(data.getLinkEntityId())) {
                                    return;
                                }
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("type", 30);
                                bundle1.putString("circle_id", data.getLinkEntityId());
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                                break;
                            case "3":
                                //跳转到说说详细页
                                if (TextUtils.isEmpty(data.getLinkEntityId())) {
                                    return;
                                }
                                Bundle intentData1 = new Bundle();
                                intentData1.putInt("type", 21);
                                intentData1.putString("article_id", data.getLinkEntityId());
                                PlatformForFragmentActivity.newInstance(_mActivity, intentData1);
                                break;
                            case "4":
                                //跳转到他人主页
                                if (TextUtils.isEmpty(data.getLinkEntityId())) {
                                    return;
                                }
                                UserInfo userInfo1 = new UserInfo();
                                userInfo1.setEntity(new UserInfo().entity);
                                UserHomeActivity.newIntance(_mActivity, userInfo1, data.getLinkEntityId());
                                //友盟统计
                                MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                                break;
                            case "1":
                                //跳转到指定的H5页
                                String url = data.getDefaultUrl();
                                if (url.startsWith("https://life.jobs-portal.example/education/apppage/salary.html")) {
                                    //工资查询
                                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                                        isCheckSalaryPasswordSet();
                                    }
                                    return;
                                }
                                String waparameter = UserUtils.getWaparameter(_mActivity);
                                CircledoingActivity.newIntance(_mActivity, data.getDefaultUrl() + waparameter, "", "");
                                break;
                            case "21":
                                //跳转去话题详情页面，话题ID在linkEntityId中
                                if (TextUtils.isEmpty(data.getLinkEntityId())) {
                                    return;
                                }
                                PostTopicActivity.newIntance(_mActivity, data.getLinkEntityId(), "", "");
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Handles RefreshUrl events, dispatching on the request code this fragment handed out. A code
     * with no matching case does nothing.
     */
    @Subscribe
    public void refreshData(RefreshUrl object) {
        switch (object.getmValue()) {
            case mToLoginSay:
            case mToBindSay:
                //登录或者绑定成功后发说说
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent2 = new Intent(getActivity(), PostTopicActivity.class);
                    intent2.putExtra("TYPE", "2");
                    startActivity(intent2);
                }
                break;
            case mToPraise:
                //返回详情页，再次设置
                mSaysList.get(mClickItemPosition).setIsPraise(true);
                mSaysList.get(mClickItemPosition).setPraiseCount(mSaysList.get(mClickItemPosition).getPraiseCount() + 1);
                UserDoprise doprise = new UserDoprise();
                doprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                doprise.setTopicId(mSaysList.get(mClickItemPosition).getId());
                if (liteOrm != null) {
                    liteOrm.save(doprise);
                }
                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                break;
            case mToComment:
                //返回详情页，再次设置
                mSaysList.get(mClickItemPosition).setCommentCount(mSaysList.get(mClickItemPosition).getCommentCount() + 1);
                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                break;
            case mToLoginPraise:
            case mToBindPraise:
                //登录或者绑定成功后 直接进行点赞
                commitParise(mPraisePosition);
                mRefreshLayout.startRefresh();
                break;
            case mToBindSalaryCheck:
            // Either code leads to the salary URL request once the login and bind check passes.
            case mToLoginSalaryCheck:
                //进入工资查询 需要绑定手机号码 或者登陆
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case mToBindBestJOBValue:
                //登录或者绑定成功后
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mToBindBestJOBValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;

        }
    }

    //点赞结果提交
    private void commitParise(int position) {
        Log.d("builder==", "position: " + String.valueOf(position));
        if (mSaysList == null || mSaysList.get(position) == null) {
            return;
        }
        //先判断前台是否已经点过赞
        if (mSaysList.get(position).isIsPraise() || getUserIsDoprise(mSaysList.get(position).getId())) {
            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        } else {
            praise_circle(mSaysList.get(position).getId());
        }
    }

    //点赞
    public void praise_circle(final String article_id) {
        // POSTs the like with client id, token and article id as query parameters. On success the
        // matching row is flagged, the pair is stored through liteOrm for getUserIsDoprise, the
        // adapter is refreshed, an analytics event is posted and, if the server granted a reward,
        // the coin amount is shown. On failure only a network toast appears and nothing local
        // changes.
        TaskHelper<BasicRequestResult, String> mTaskParise = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-platform.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("article_id", article_id);
        Log.d("builder==", builder.toString());
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));
        mTaskParise.setTask(new BasicRequestTask(builder, Request.Method.POST));
        mTaskParise.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, final BasicRequestResult result, String outState) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // The row is found by the liked topic id, since a refresh may have
                        // replaced the list meanwhile.
                        for (CommunityHomeSaysData item : mSaysList) {
                            // The !isIsPraise() test keeps a row that is already flagged, for
                            // example by the mToPraise event, from being counted twice.
                            if (item != null && TextUtils.equals(item.getId(), article_id) && !item.isIsPraise()) {
                                item.setIsPraise(true);
                                item.setPraiseCount(item.getPraiseCount() + 1);
                                break;
                            }
                        }
                        UserDoprise doprise = new UserDoprise();
                        doprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                        doprise.setTopicId(article_id);
                        if (liteOrm != null) {
                            liteOrm.save(doprise);
                        }
                        mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                        //点赞事件 (求职者)
                        EmbeddingPoint.postEmbeddingPointNew("求职者", ParamUtils.getUserId(), ParamUtils.getMobilePhone(), MobEventConstant.shequ, "7", article_id, "", "", "topiclike", "主动", "", "");
                        if (result.isReward()) {
                            Toast toast = Toast.makeText(_mActivity, String.format(Res.getString(R.string.fullthree_obtain_gold), result.getReward_coin()), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count
                    , Object outState) {
            }
        });
        mTaskParise.execute();
    }

    /**
     * Returns true when liteOrm holds at least one UserDoprise row for this topic id and the uid
     * stored in shared preferences. Without a database it returns false, leaving only the row flag
     * to block repeated likes.
     */
    private boolean getUserIsDoprise(String topicid) {
        //先判断数据库中是否已经点过赞
        if (liteOrm == null) {
            return false;
        }
        // The distinct setting and the ordering do not change the result, which depends only on
        // whether any row matches both conditions.
        QueryBuilder<UserDoprise> qb = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid").appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid").distinct(true).where("_topicid=?", new String[]{topicid})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(_mActivity, "uid")});
        List<UserDoprise> userDopriseList = liteOrm.query(qb);
        if (userDopriseList != null && userDopriseList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * 设置banner
     */
    private void initBanner() {
        mToplist = new ArrayList<>();
        mBannerHomeTop.setAdapter(new CommunityTopBannerAdapter());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }

    /*
     * 设置tabLayout分类
     */
    private void initTabLayout() {
        // Loads the categories behind a loading dialog. On success the first entry is selected and
        // becomes mCircle_type, the others are unselected, the list replaces mCircleTypeList, the
        // sort resets to featured and posts are requested. A missing or empty list leaves the
        // current state unchanged.
        Uri.Builder builder = Uri.parse("https://api.recruit-platform.example/api/platform/v1/queryCategoryList").buildUpon();
        Log.d("builder==", builder.toString());
        TaskHelper<TopicCircleTypesList, String> textInput = new TaskHelper<TopicCircleTypesList, String>();
        textInput.setTask(new JoneBaseRequestTask(_mActivity, builder, "getCommunitytopbanner", Request.Method.GET, TopicCircleTypesList.class));
        textInput.setCallback(new Callback<TopicCircleTypesList, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, final TopicCircleTypesList textCategroyList, String outState) {
                // The dialog opened in onPreExecute is closed first, whatever the outcome.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        //数据请求OK
                        if (textCategroyList == null || textCategroyList.getResponseKey() == null || textCategroyList.getResponseKey().size() <= 0) {
                            return;
                        }
                        List<CircleCategoryData> responseKey = textCategroyList.getResponseKey();
                        for (int i = 0; i < responseKey.size(); i++) {
                            CircleCategoryData circleCategoryData = responseKey.get(i);
                            if (i == 0) {
                                //默认选中第一项
                                circleCategoryData.setSelect(true);
                                mCircle_type = circleCategoryData.getId();
                            } else {
                                circleCategoryData.setSelect(false);
                            }
                        }
                        // mTvChoice is null after unbind, so this stops once the view is gone. The
                        // selection flags above were already set on the response objects.
                        if (mTvChoice == null) {
                            return;
                        }
                        mCircleTypeList.clear();
                        mCircleTypeList.addAll(responseKey);
                        mCircleTypeAdapter.setData(mCircleTypeList);
                        mPreTypePosition = 0;
                        mStatus = true;
                        changeColor(mStatus);
                        getCommunityTalks();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object outState) {
            }

        });
        textInput.execute();
    }

    /*
     * 获取banner图片集合
     */
    private void getTopBannerList() {
        // Fetches the banner entries for a fixed position id. On failure or an empty list the
        // banner is hidden and the placeholder shown. On success the placeholder is hidden and
        // both banner lists are rebuilt in the same order, one thumbnail per entry, so tap
        // positions map to entries.
        Uri.Builder builder = Uri.parse("https://api.recruit-platform.example/api/plat/v2/community/advposition").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("advId", "5abcc63f71d03f1444c8d66c");
        Log.d("builder==", builder.toString());
        TaskHelper<CommunityTopBannerList, String> textInput = new TaskHelper<>();
        textInput.setTask(new JoneBaseRequestTask(_mActivity, builder, "getCommunitytopbanner", Request.Method.GET, CommunityTopBannerList.class));
        textInput.setCallback(new Callback<CommunityTopBannerList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, final CommunityTopBannerList communityTopBannerList, String outState) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        ViewUtils.setViewGone(mBannerHomeTop);
                        ViewUtils.setViewVisable(mLlNoBanner);
                        break;
                    case SUCESS:
                        //数据请求OK
                        if (mBannerHomeTop == null) {
                            return;
                        }
                        if (communityTopBannerList == null || communityTopBannerList.getData() == null || communityTopBannerList.getData().size() <= 0) {
                            ViewUtils.setViewGone(mBannerHomeTop);
                            ViewUtils.setViewVisable(mLlNoBanner);
                            return;
                        }
                        ViewUtils.setViewVisable(mBannerHomeTop);
                        ViewUtils.setViewGone(mLlNoBanner);
                        mTopBannerLists.clear();
                        mTopBannerLists.addAll(communityTopBannerList.getData());
                        mToplist.clear();
                        for (CommunityTopBannerData data : mTopBannerLists) {
                            // For each entry, only the thumbnail URL of its resource is passed to
                            // the banner.
                            mToplist.add(data.getResource().getThumbImageUrl());
                        }
                        mBannerHomeTop.setData(mToplist, null);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object outState) {
            }

        });
        textInput.execute();
    }

    //页面按钮点击事件
    @OnClick({R.id.ll_publish_talk, R.id.tv_choice, R.id.tv_newest, R.id.iv_home_top})
    public void onViewClicked(View view) {
        Intent intent2;
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_home_top:
                //去到列表头部
                if (mRvTopics != null) {
                    mRvTopics.scrollToPosition(0);
                    ViewUtils.setInVisible(mIvHomeTop);
                }
                break;
            case R.id.ll_publish_talk:
                //发布说说 先判断是否登录，是否绑定手机号
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    intent2 = new Intent(getActivity(), PostTopicActivity.class);
                    intent2.putExtra("TYPE", "2");
                    startActivity(intent2);
                }
                break;
            case R.id.tv_choice:
                //选择精选
                mStatus = true;//精选:true,最新：false
                // Switches to featured, then does a replacing load of page 1 for the current
                // category.
                changeColor(mStatus);
                mIsRefresh = true;
                mIndex = 1;//page
                getCommunityTalks();
                break;
            case R.id.tv_newest:
                //选择最新
                mStatus = false;
                // Switches to newest, then does a replacing load of page 1 for the current
                // category.
                changeColor(mStatus);
                mIsRefresh = true;
                mIndex = 1;//page
                getCommunityTalks();
                break;
        }
    }

    /**
     * Highlights the active sort label: true gives the featured label the accent colour and the
     * newest label grey, and false does the reverse.
     */
    private void changeColor(boolean booleans) {
        if (booleans) {
            mTvChoice.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
            mTvNewest.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_999999));
        } else {
            mTvChoice.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_999999));
            mTvNewest.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
        }
    }

    /**
     * 获取说说列表信息
     */
    private void getCommunityTalks() {
        // Requests page mIndex of 10 posts for mCircle_type, sorted by mStatus. The reply either
        // replaces mSaysList (when mIsRefresh is true) or is appended through the adapter, and the
        // matching refresh or load-more indicator is closed.
        Uri.Builder builder = Uri.parse("https://api.recruit-platform.example/api/plat/v2/community/innerCircleInfo").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("circle_type", mCircle_type);
        // Sent as the text "true" or "false".
        builder.appendQueryParameter("status", String.valueOf(mStatus));
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        builder.appendQueryParameter("limit", "10");
        Log.d("builder==", builder.toString());
        TaskHelper<CommunityHomeSaysList, String> textInput = new TaskHelper<CommunityHomeSaysList, String>();
        textInput.setTask(new JoneBaseRequestTask(_mActivity, builder, "getCommunitySaysList", Request.Method.POST, CommunityHomeSaysList.class));
        textInput.setCallback(new Callback<CommunityHomeSaysList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, final CommunityHomeSaysList communityHomeSaysList, String outState) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // A failed load-more undoes its page increment. For example, if page 3
                        // fails, mIndex returns to 2 and the next load-more asks for page 3 again.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                            mIndex--;
                        }
                        break;
                    case SUCESS:
                        //数据请求OK
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // An empty page ends paging by disabling load-more. For a replacing load
                        // the list is also emptied, so posts from the previous category or sort
                        // are not left on screen.
                        if (communityHomeSaysList == null || communityHomeSaysList.getData() == null || communityHomeSaysList.getData().size() <= 0) {
                            if (mIsRefresh) {
                                mSaysList.clear();
                                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                            return;
                        }
                        if (mIsRefresh) {
                            ViewUtils.setInVisible(mIvHomeTop);
                            mSaysList.clear();
                            mSaysList.addAll(communityHomeSaysList.getData());
                            // Auto load-more is turned on only when the first page has more than
                            // 14 posts, for example 15; otherwise it is turned off.
                            if (communityHomeSaysList.getData().size() > 14) {
                                mRefreshLayout.setAutoLoadMore(true);
                            } else {
                                mRefreshLayout.setAutoLoadMore(false);
                            }
                            mCommunityHomeAdapter.setData(mSaysList);
                            mRvTopics.scrollToPosition(0);
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            // Load-more results go through the adapter's addMoreData instead of
                            // being added to mSaysList directly.
                            mCommunityHomeAdapter.addMoreData(communityHomeSaysList.getData());
                            mRefreshLayout.finishLoadmore();
                            mRefreshLayout.setEnableLoadmore(true);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object outState) {
            }

        });
        textInput.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
    }

    //查看是否设置工资查询密码 最终会跳入web界面
    private void isCheckSalaryPasswordSet() {
        // Asks the server for the salary query URL and routes on the reply. Only code 10000 with
        // data present goes further. Status 200 opens the returned URL in a web view; 100, 101,
        // 103 and 104 all open the platform screen with type 77 and formType 1; 102 shows a
        // no-permission toast; any other status, missing data or other code shows an error toast.
        Uri.Builder builder = Uri.parse("https://api.recruit-platform.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> textInput = new TaskHelper<>();
        textInput.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        textInput.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {
                //预处理
            }

            @Override
            public void onPostExecute(Code code, Exception e, final LanBeiUrlData result, String outState) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        if (result != null && TextUtils.equals(result.getCode(), "10000")) {
                            LanBeiSalaryUrl salaryUrl = result.getData();
                            if (salaryUrl != null) {
                                if (TextUtils.equals(salaryUrl.getStatus(), "200")) {
                                    //跳转到工资详情WEB
                                    Bundle bundleDetails = new Bundle();
                                    bundleDetails.putString("weburl", salaryUrl.getLanBeiSalaryUrl());
                                    bundleDetails.putString("title", "工资详情");
                                    bundleDetails.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundleDetails);
                                } else if (TextUtils.equals(salaryUrl.getStatus(), "100")) {
                                    Bundle bundleDetails = new Bundle();
                                    bundleDetails.putInt("type", 77);
                                    bundleDetails.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundleDetails);
                                } else if (TextUtils.equals(salaryUrl.getStatus(), "103")) {
                                    Bundle bundleDetails = new Bundle();
                                    bundleDetails.putInt("type", 77);
                                    bundleDetails.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundleDetails);
                                } else if (TextUtils.equals(salaryUrl.getStatus(), "104")) {
                                    //跳转到工资查询设置页面
                                    Bundle bundleDetails = new Bundle();
                                    bundleDetails.putInt("type", 77);
                                    bundleDetails.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundleDetails);
                                } else if (TextUtils.equals(salaryUrl.getStatus(), "101")) {
                                    Bundle bundleDetails = new Bundle();
                                    bundleDetails.putInt("type", 77);
                                    bundleDetails.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundleDetails);
                                } else if (TextUtils.equals(salaryUrl.getStatus(), "102")) {
                                    Toast toast1 = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                                    toast1.show();
                                    VdsAgent.showToast(toast1);

                                } else {
                                    Toast toast2 = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                    toast2.show();
                                    VdsAgent.showToast(toast2);
                                }
                            } else {
                                Toast toast3 = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                toast3.show();
                                VdsAgent.showToast(toast3);
                            }
                        } else {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object outState) {

            }


        });
        textInput.execute();
    }

    /**
     * Handles banner taps by the tapped entry's resource type, using resourceValue as the id or
     * link. position indexes mTopBannerLists, which stays in the same order as the banner images.
     * Type 6 and unknown types do nothing.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {

        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            //根据其中包含的实体类型跳转相应的目的地
            if (mTopBannerLists == null || mTopBannerLists.get(position) == null || mTopBannerLists.get(position).getResource() == null) {

                return;
            }
            switch (mTopBannerLists.get(position).getResource().getResourceType()) {
                case 1:
                    //跳转到指定WEB
                    String waparameter = UserUtils.getWaparameter(_mActivity, false);
                    // resourceValue goes between a fixed prefix and .html, followed by the user
                    // parameter string. For example, a value of 123 gives a page path ending in
                    // _123.html plus the parameters.
                    CircledoingActivity.newIntance(_mActivity, "https://m.jobs-portal.example/app/zhaopin_" + mTopBannerLists.get(position).getResource().getResourceValue() + ".html" + waparameter, "", "");
                    break;
                case 2:
                    //跳转到指定圈子详情
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 30);
                    bundle.putString("circle_id", mTopBannerLists.get(position).getResource().getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    break;
                case 3:
                    //跳转到说说ID指定的详情页
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 21);
                    bundle1.putString("article_id", mTopBannerLists.get(position).getResource().getResourceValue());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                    break;
                case 4:
                    //跳转到指定链接
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The link is resourceValue, combined with the user parameters by UserUtils
                    // before it opens.
                    String user_url = UserUtils.getWaparameters(_mActivity, mTopBannerLists.get(position).getResource().getResourceValue(), true);
                    Log.d("user_url ==", user_url);
                    CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                    break;
                case 5:
                    //工资查询
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    } else {
                        // Uses the salary login/bind codes, so a login completed from here resumes
                        // at the salary case in refreshData.
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                            isCheckSalaryPasswordSet();
                        }
                    }
                    break;
                case 6:
                    //保留备用
                    if (CommonUtil.isFastDoubleClick()) {
                        break;
                    }
                    break;
                case 7:
                    if (CommonUtil.isFastDoubleClick()) {
                        break;
                    }
                    Bundle bundle7 = new Bundle();
                    // Opens the platform screen with type 14 and no other arguments.
                    bundle7.putInt("type", 14);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle7);
                    break;
                case 8:
                    //进入智能简历 需判断有否登录 已登录判断有否绑定手机号
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    // An empty stored token opens the guidance screen. A logged-in user without a
                    // stored secure mobile is sent to binding with mToBindBestJOBValue, whose
                    // result refreshData handles. Otherwise the best-job screen opens directly.
                    UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                    //智能简历
                    MobclickAgent.onEvent(_mActivity, "work_robot");
                    if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                        //未登录
                        startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                    } else {
                        //已登录
                        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                            //未绑定手机
                            BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                        } else {
                            //已绑定
                            startActivity(new Intent(_mActivity, BestJobActivity.class));
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

}
