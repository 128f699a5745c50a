/*
 * Shows a paged, pull-to-refresh feed of community topics and lets the user open, like, comment on
 * and follow links from each row. onLazyInitView sets up the refresh layout and list, then starts
 * a refresh. The refresh and load-more listeners set mIndex and mIsRefresh, and getCommunityTalks
 * reads both to decide whether to replace or append rows. Likes go through commitParise and
 * praise_circle and are recorded in liteOrm, so getUserIsDoprise can block repeats. Results from
 * login, binding, the detail screen and the salary check come back as RefreshUrl events handled in
 * refreshData.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysData;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysList;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityHomeAdapter;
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
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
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
 *  分类话题Fragment
 */
public class SortableTopicsFragment extends BaseFragment {

    /**
     * These views are filled when onCreateView binds and set back to null in onDestroyView, so
     * network callbacks that run later must check them before use.
     */
    @Bind(R.id.tv_choice)
    TextView mTvChoice;
    @Bind(R.id.tv_newest)
    TextView mTvNewest;
    @Bind(R.id.rv_topics)
    RecyclerView mRvTopics;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.rl_select_sort)
    RelativeLayout mRlSelectSort;
    @Bind(R.id.ll_publish_talk)
    LinearLayout mLlPublishTalk;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    /**
     * The adapter is installed through its header-and-footer wrapper, so every list refresh goes
     * through notifyDataSetChangedWrapper.
     */
    private CommunityHomeAdapter mCommunityHomeAdapter;
    /**
     * Kept in a field so the scroll listener can read the first visible position.
     */
    private LinearLayoutManager mLayoutManager;
    private int topShowNeedNum = 6;// 滚动到此位置后显示置顶按钮
    /**
     * Rows in display order, indexed directly by the positions passed to the click listeners. A
     * refresh clears and refills this list.
     */
    private List<CommunityHomeSaysData> mSaysList;
    /**
     * Event codes. mToPraise and mToComment travel to the detail screen in its bundle, the login
     * and bind pairs are passed to IsLoginAndBindPhone, and refreshData switches on all eight when
     * they come back in a RefreshUrl. They must stay distinct because a single switch tells them
     * apart.
     */
    public static final int mToPraise = 4449800;
    public static final int mToComment = 4449801;
    public static final int mToLoginPraise = 4449802;
    public static final int mToBindPraise = 4449803;
    public static final int mToLoginSay = 4449804;
    public static final int mToBindSay = 4449805;
    private static final int mToLoginSalaryCheck = 4449806;
    private static final int mToBindSalaryCheck = 4449807;
    /**
     * Row last opened in the detail screen. refreshData updates this row when mToPraise or
     * mToComment comes back.
     */
    private int mClickItemPosition;
    /**
     * Set by whichever refresh listener ran last. getCommunityTalks' callback reads it to choose
     * between replacing and appending, and between finishRefreshing and finishLoadmore.
     */
    private boolean mIsRefresh;
    /**
     * Page number sent to the server. It is 1 after a refresh, so one refresh followed by two
     * load-mores requests pages 1, 2 and 3.
     */
    private int mIndex;
    private String mCircle_type;
    /**
     * Row whose like is pending; the login-return path reads this field, while the praise success
     * callback finds its row by the topic id that the request sent.
     */
    private int mPraisePosition;
    /**
     * Sent as the status parameter, which is "true" for the choice tab and "false" for the newest
     * tab. It starts as true.
     */
    private boolean mStatus = true;


    /**
     * Attaches an empty bundle so getArguments is never null in onCreate. Because the bundle has
     * no "circle_type" key, getString there returns null.
     */
    public static SortableTopicsFragment newInstance() {
        SortableTopicsFragment fragment = new SortableTopicsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCircle_type = getArguments().getString("circle_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sortable_topics, container, false);
        // Binding must happen before any view field is used. Registering here pairs with the
        // unregister in onDestroyView, so refreshData receives events only while the view exists.
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        initRecycleView();
        mRefreshLayout.startRefresh();
    }


    /**
     * Configures a progress header that floats over the list, turns overscroll off and sets the
     * header and footer drag heights. The RecyclerView is set as the view the layout tracks for
     * pull gestures.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight((float) 100.0);
        mRefreshLayout.setMaxHeadHeight((float) 120.0);
        mRefreshLayout.setBottomHeight((float) 40.0);
        mRefreshLayout.setMaxBottomHeight((float) 80.0);
        mRefreshLayout.setTargetView(mRvTopics);
        // 加载监听
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                // Each refresh starts again from page 1.
                mIndex = 1;
                getCommunityTalks();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The index goes up before the request and is rolled back if the request fails,
                // so the next load-more asks for the same page again.
                mIndex = mIndex + 1;
                getCommunityTalks();
            }
        });
    }

    private void initRecycleView() {
        // The same list object is given to the adapter here and again on every refresh in
        // getCommunityTalks.
        mSaysList = new ArrayList<>();

        mCommunityHomeAdapter = new CommunityHomeAdapter(mRvTopics);
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvTopics.setLayoutManager(mLayoutManager);
        mRvTopics.setAdapter(mCommunityHomeAdapter.getHeaderAndFooterAdapter());
        mCommunityHomeAdapter.setData(mSaysList);

        mRvTopics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top icon is updated only when scrolling stops, not on every frame.
                // For example, with the threshold at 6, a first visible position of 6 shows the
                // icon and a position of 5 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null) {
                        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setInVisible(mIvHomeTop);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs the vertical delta of every scroll step.
                Log.d("recyclerView:", String.valueOf(dy));
            }
        });

        mCommunityHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
                // Uses the filter library's CommonUtil for the double-click check, while most of
                // the child-click cases use the app's CommonUtils.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // A row opens only when it exists and has a non-empty id. Type 21 with article_id
                // opens topic detail, and the two event codes it carries come back to refreshData.
                if (mSaysList != null && mSaysList.get(position) != null && !TextUtils.isEmpty(mSaysList.get(position).getId())) {
                    mClickItemPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 21);
                    bundle.putString("article_id", mSaysList.get(position).getId());
                    bundle.putInt("to_praise", mToPraise);
                    bundle.putInt("to_comment", mToComment);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });

        mCommunityHomeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                switch (childView.getId()) {
                    case R.id.img_play:
                        // The play button opens the row's default URL with no null or empty
                        // checks.
                        TalentLiveWebviewActivity.newIntance(_mActivity, mSaysList.get(position).getDefaultUrl(), "");
                        break;
                    case R.id.iv_large_img:
                        // A large image whose action is "22" opens the row's URL in a web view;
                        // any other action opens topic detail after the same guards as a row
                        // click.
                        if (TextUtils.equals(mSaysList.get(position).getAction(), "22")) {
                            TalentLiveWebviewActivity.newIntance(_mActivity, mSaysList.get(position).getDefaultUrl(), "");
                        } else {
                            if (mSaysList != null && mSaysList.get(position) != null && !TextUtils.isEmpty(mSaysList.get(position).getId())) {
                                mClickItemPosition = position;
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 21);
                                bundle.putString("article_id", mSaysList.get(position).getId());
                                bundle.putInt("to_praise", mToPraise);
                                bundle.putInt("to_comment", mToComment);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            }
                        }
                        break;
                    case R.id.ll_like:
                        if (!CommonUtils.isFastDoubleClick()) {
                            // The position is saved before the login check so that refreshData can
                            // retry this like when a login or bind result returns.
                            mPraisePosition = position;
                            // The like is sent now only when the user is already logged in and
                            // bound. Otherwise the two codes passed here are what route the retry
                            // through refreshData.
                            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPraise, mToBindPraise)) {
                                commitParise(position);
                            }
                        }
                        break;
                    case R.id.tv_free_signup:
                        if (!CommonUtils.isFastDoubleClick()) {
                            // A missing row or empty action ends the handler with no action taken.
                            if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getAction())) {
                                return;
                            }
                            CommunityHomeSaysData communityHomeSaysData = mSaysList.get(position);
                            switch (mSaysList.get(position).getAction()) {
                                case "22":// 打开全屏展示
                                    WebViewWithTitleActivity.newIntance(_mActivity, communityHomeSaysData.getDefaultUrl(), "", "");
                                    break;
                                case "1":// 打开链接页面
                                    // A link to the salary page needs a login and goes through
                                    // isCheckSalaryPasswordSet instead of opening the URL
                                    // directly. Any other link opens with the waparameter string
                                    // appended as-is, with no separator added here.
                                    if (communityHomeSaysData.getDefaultUrl().startsWith("https://life-api.salary-partner.example/education/apppage/salary.html")) {
                                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                                            isCheckSalaryPasswordSet();
                                        }
                                    } else {
                                        String waparameter = UserUtils.getWaparameter(_mActivity);
                                        CircledoingActivity.newIntance(_mActivity, communityHomeSaysData.getDefaultUrl() + waparameter, "", "");
                                    }
                                    break;
                                case "2":// 跳转圈子
                                    // Cases "2", "21", "3" and "4" all need a link entity id;
                                    // without one the tap does nothing.
                                    if (TextUtils.isEmpty(communityHomeSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    // Type 30 with circle_id opens the circle page; the
                                    // publish-title tap below uses the same route with the row's
                                    // own circle id.
                                    bundle.putInt("type", 30);
                                    bundle.putString("circle_id", communityHomeSaysData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                    break;
                                case "21":// 发表话题
                                    if (TextUtils.isEmpty(communityHomeSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    PostTopicActivity.newIntance(_mActivity, communityHomeSaysData.getLinkEntityId(), "", "");
                                    break;
                                case "3":// 打开话题详情
                                    if (TextUtils.isEmpty(communityHomeSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt("type", 21);
                                    bundle2.putString("article_id", communityHomeSaysData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                                    break;
                                case "4":// 打开个人中心
                                    if (TextUtils.isEmpty(communityHomeSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    // A UserInfo holding a fresh entity is passed together with
                                    // the link id, and that id picks the profile to open.
                                    UserInfo userInfoT = new UserInfo();
                                    userInfoT.setEntity(new UserInfo().entity);
                                    UserHomeActivity.newIntance(_mActivity, userInfoT, communityHomeSaysData.getLinkEntityId());
                                    MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");// 个人主页查看名片次数统计
                                    break;
                            }
                        }
                        break;
                    case R.id.tv_publish_title:
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getCircleId())) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 30);
                            bundle.putString("circle_id", mSaysList.get(position).getCircleId());
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    case R.id.ll_top_layout:
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        if (mSaysList != null && mSaysList.get(position) != null && !TextUtils.isEmpty(mSaysList.get(position).getId())) {
                            mClickItemPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 21);
                            bundle.putString("article_id", mSaysList.get(position).getId());
                            bundle.putInt("to_praise", mToPraise);
                            bundle.putInt("to_comment", mToComment);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    case R.id.ll_comment:
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (mSaysList != null && mSaysList.get(position) != null) {
                            mClickItemPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 21);
                            bundle.putString("article_id", mSaysList.get(position).getId());
                            bundle.putInt("to_praise", mToPraise);
                            bundle.putInt("to_comment", mToComment);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    case R.id.riv_community_publisher_avater:
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }

                        // The avatar opens the publisher's profile only when the row has a create
                        // user. The profile view is also counted as a card-view analytics event.
                        if (mSaysList != null && mSaysList.get(position) != null && mSaysList.get(position).getCreateUser() != null) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.setEntity(new UserInfo().entity);
                            UserHomeActivity.newIntance(_mActivity, userInfo, mSaysList.get(position).getCreateUser().getId());
                            MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");// 个人主页查看名片次数统计
                        }

                        break;
                }
            }
        });

    }

    /**
     * EventBus calls this for each posted RefreshUrl, and with the default thread mode it runs on
     * the posting thread. Codes that don't match a case are ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginPraise:
            case mToBindPraise:
                // The pending like is resumed using the saved row index, then startRefresh reloads
                // page 1 and replaces mSaysList. This is why the praise callback looks up its row
                // by id.
                commitParise(mPraisePosition);
                mRefreshLayout.startRefresh();
                break;
            case mToPraise:
                // The detail screen reported a like. For example, a praise count of 3 becomes 4
                // and isPraise becomes true. A local record is saved so that commitParise later
                // refuses a second like.
                mSaysList.get(mClickItemPosition).setIsPraise(true);
                mSaysList.get(mClickItemPosition).setPraiseCount(mSaysList.get(mClickItemPosition).getPraiseCount() + 1);
                UserDoprise topictask = new UserDoprise();
                topictask.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                topictask.setTopicId(mSaysList.get(mClickItemPosition).getId());
                if (liteOrm != null) {
                    liteOrm.save(topictask);
                }
                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                break;
            case mToComment:
                // The detail screen reported a comment, so the comment count of the opened row
                // goes up by one.
                mSaysList.get(mClickItemPosition).setCommentCount(mSaysList.get(mClickItemPosition).getCommentCount() + 1);
                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                break;
            case mToLoginSay:
            case mToBindSay:
                // The login check is repeated. If the user is still not ready, the same codes go
                // out again and the publish step waits for the next event.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent = new Intent(getActivity(), PostTopicActivity.class);
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
        }
    }

    /**
     * A like is sent only when neither the row's flag nor the local database shows one. If either
     * does, the "already liked" toast appears and no request is sent.
     */
    private void commitParise(final int position) {
        Log.d("builder==", "position: " + String.valueOf(position));

        if (mSaysList == null || mSaysList.get(position) == null) {
            return;
        }
        if (!mSaysList.get(position).isIsPraise() && !getUserIsDoprise(mSaysList.get(position).getId())) {
            praise_circle(mSaysList.get(position).getId());
        } else {
            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

    }

    public void praise_circle(String article_id) {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        // The like is sent as a POST with all values in the query string, including the session
        // token and the topic id.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("article_id", article_id);
        // Logs only the path, so no query values are written, and it runs before client_version is
        // added.
        Log.d("builder==", builder.build().getPath());
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));

        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int progress, long maxValue, long minValue, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                // On failure only a toast is shown and the row stays unliked, so the user can tap
                // again.
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // The row is found by the liked topic id, since a refresh may have
                        // replaced the list meanwhile.
                        for (CommunityHomeSaysData item : mSaysList) {
                            // The not-yet-liked check means the count rises at most once per row,
                            // even if the detail screen has already marked it.
                            if (item != null && TextUtils.equals(item.getId(), article_id) && !item.isIsPraise()) {
                                item.setIsPraise(true);
                                item.setPraiseCount(item.getPraiseCount() + 1);
                                break;
                            }
                        }
                        // The local record is what getUserIsDoprise finds later. With no liteOrm
                        // nothing is saved, and repeats are then blocked only by the row flag.
                        UserDoprise topictask = new UserDoprise();
                        topictask.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                        topictask.setTopicId(article_id);
                        if (liteOrm != null) {
                            liteOrm.save(topictask);
                        }
                        mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                        // 点赞埋点
                        EmbeddingPoint.postEmbeddingPointNew(
                                "求职者",
                                ParamUtils.getUserId(),
                                ParamUtils.getMobilePhone(),
                                MobEventConstant.shequ,
                                "7",
                                article_id,
                                "",
                                "",
                                "topiclike",
                                "主动",
                                "",
                                "");
                        // When the server grants a reward, reward_coin is formatted into the toast
                        // text.
                        if (result.isReward()) {
                            toast = Toast.makeText(_mActivity, String.format(Res.getString(R.string.fullthree_obtain_gold), result.getReward_coin()), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }


    // 先在本地查找是否已经点赞
    private boolean getUserIsDoprise(String topicId) {
        // With no database available the answer is always "not liked", leaving commitParise to
        // rely on the row flag.
        if (liteOrm == null) {
            return false;
        }
        // Matches rows for this topic and the stored uid. Only emptiness is checked, so the
        // ordering and distinct settings do not change the result.
        QueryBuilder<UserDoprise> sis = new QueryBuilder<UserDoprise>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid" + "=?", new String[]{topicId})
                .whereAnd("_userid" + "=?", new String[]{AbSharedUtil.getString(_mActivity, "uid")});
        List<UserDoprise> topictaskQueue = liteOrm.query(sis);
        return topictaskQueue != null && topictaskQueue.size() > 0;
    }

    /**
     * Requests one page of up to 10 topics for the current tab and page. The tag
     * "getCommunitySaysList" lets onDestroyView cancel an unfinished request.
     */
    private void getCommunityTalks() {
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/plat/v2/community/innerCircleInfo").buildUpon();

        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        // A fixed circle_type value is sent, and String.valueOf turns mStatus into "true" or
        // "false".
        builder.appendQueryParameter("circle_type", "5a55b3a171d03f13a44c0616");
        builder.appendQueryParameter("status", String.valueOf(mStatus));
        builder.appendQueryParameter("page", String.valueOf(mIndex));
        builder.appendQueryParameter("limit", "10");

        Log.d("builder==", builder.build().getPath());

        TaskHelper<CommunityHomeSaysList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getCommunitySaysList", Request.Method.POST, CommunityHomeSaysList.class));
        taskHelper.setCallback(new Callback<CommunityHomeSaysList, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long maxValue, long minValue, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, CommunityHomeSaysList result, String s) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // After onDestroyView the bound views are null, so the callback stops
                        // before touching the UI.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex = mIndex - 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // An empty page ends paging. On a refresh the list is also cleared, so a
                        // tab with no topics shows an empty list, not the previous tab's rows.
                        if (result == null || result.getData() == null || result.getData().size() <= 0) {
                            if (mIsRefresh) {
                                mSaysList.clear();
                                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        } else {
                            if (mIsRefresh) {
                                mSaysList.clear();
                                mSaysList.addAll(result.getData());
                                // Auto load-more is turned on only when the first page has more
                                // than 14 rows. For example, 15 rows enables it and 10 rows does
                                // not.
                                if (result.getData().size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                mCommunityHomeAdapter.setData(mSaysList);
                                mRefreshLayout.finishRefreshing();
                                // Load-more is enabled again after any non-empty page, which
                                // undoes the disable left by an earlier empty result.
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                // Load-more appends through the adapter instead of replacing, so
                                // rows already shown keep their positions.
                                mCommunityHomeAdapter.addMoreData(result.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Unbinding nulls the views, the two tagged requests are cancelled, and the EventBus
     * subscription is dropped, so no later event or response reaches this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getCommunitySaysList");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Clicks arrive here through the annotation and through the debouncing listeners the view
     * binder attaches, and the view id picks the branch.
     */
    @OnClick({R.id.tv_choice, R.id.tv_newest, R.id.ll_publish_talk, R.id.iv_home_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choice:
                // The status is set before startRefresh so that the reload, which goes through
                // onRefresh and resets to page 1, carries the new tab's value.
                mStatus = true;
                changeColor(mStatus);
                mRefreshLayout.startRefresh();
                break;
            case R.id.tv_newest:
                mStatus = false;
                changeColor(mStatus);
                mRefreshLayout.startRefresh();
                break;
            case R.id.ll_publish_talk:
                // Opens the post screen with TYPE "2" when the user is ready. Otherwise the
                // mToLoginSay and mToBindSay codes return through refreshData, which repeats this
                // check.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent = new Intent(getActivity(), PostTopicActivity.class);
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
            case R.id.iv_home_top:
                if (mRvTopics != null) {
                    // The icon is hidden directly once the list jumps to the top.
                    mRvTopics.scrollToPosition(0);
                    ViewUtils.setInVisible(mIvHomeTop);
                }
                break;
        }
    }

    /**
     * The selected tab gets color_26c4b6 and the other gets color_999999, so exactly one tab is
     * highlighted.
     */
    private void changeColor(boolean status) {
        if (status) {
            mTvChoice.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
            mTvNewest.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_999999));
        } else {
            mTvNewest.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_26c4b6));
            mTvChoice.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_999999));
        }
    }

    /**
     * Asks the server where the salary page should go. The tag "isCheckSalaryPasswordSet" lets
     * onDestroyView cancel the request.
     */
    private void isCheckSalaryPasswordSet() {
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());

        TaskHelper<LanBeiUrlData, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        taskHelper.setCallback(new Callback<LanBeiUrlData, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long maxValue, long minValue, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData lanBeiUrlData, String s) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Only a response whose code is "10000" is read further; anything else
                        // shows a generic error toast.
                        if (lanBeiUrlData == null || !TextUtils.equals(lanBeiUrlData.getCode(), "10000")) {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                            return;
                        }

                        LanBeiSalaryUrl lanBeiUrlData1 = lanBeiUrlData.getData();

                        if (lanBeiUrlData1 == null) {

                            toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else if (TextUtils.equals(lanBeiUrlData1.getStatus(), "200")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", lanBeiUrlData1.getLanBeiSalaryUrl());
                            bundle.putString("title", "工资详情");
                            bundle.putInt("type", 17);
                            WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                        } else if (TextUtils.equals(lanBeiUrlData1.getStatus(), "100") || TextUtils.equals(lanBeiUrlData1.getStatus(), "103") || TextUtils.equals(lanBeiUrlData1.getStatus(), "104") || TextUtils.equals(lanBeiUrlData1.getStatus(), "101")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 77);
                            bundle.putInt("formType", 1);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else if (TextUtils.equals(lanBeiUrlData1.getStatus(), "102")) {
                            toast = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else {

                            toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }
}
