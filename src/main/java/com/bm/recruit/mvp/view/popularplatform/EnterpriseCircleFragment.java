/*
 * Shows a paged, pull-to-refresh feed of community posts with a two-way sort toggle, and lets the
 * user open, like, comment on or follow links from each post. When the fragment is first shown,
 * onLazyInitView builds the refresh header and the list, then starts a refresh. Each refresh or
 * load-more calls getCommunityTalks, whose callback replaces or extends the posts the adapter
 * shows. Row clicks store a position in mClickItemPosition or mPraisePosition before opening
 * another screen or the login flow, and RefreshUrl events delivered to refreshData use those
 * positions to update the row or retry the action. The fragment registers with EventBus in
 * onCreateView; onDestroyView unbinds the views, cancels its tagged requests and unregisters.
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
 * 企业圈
 */

public class EnterpriseCircleFragment extends BaseFragment {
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
    /**
     * Kept as a field so the scroll listener can read the first visible row position.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * When scrolling stops with the first visible row at index 6 or more, the back-to-top button
     * shows. For example, first visible 5 hides it and 6 shows it.
     */
    private int topShowNeedNum = 6;
    /**
     * Sort mode sent as the status query parameter. It starts true, tv_choice sets it to true and
     * tv_newest sets it to false.
     */
    private boolean mStatus = true;
    /**
     * Page number sent with each feed request. A refresh resets it to 1.
     */
    private int mIndex;
    private CommunityHomeAdapter mCommunityHomeAdapter;
    /**
     * This is the same instance given to the adapter in initRecycleView. A refresh clears and
     * refills it in place, and row click handlers index into it by adapter position.
     */
    private List<CommunityHomeSaysData> mSaysList;
    private String mCircle_type;
    /**
     * Set by the refresh listener before each request. The shared feed callback reads it to decide
     * between replacing the list (refresh) and appending (load-more).
     */
    private boolean mIsRefresh;
    @Bind(R.id.rl_select_sort)
    RelativeLayout mRlSelectSort;
    @Bind(R.id.ll_publish_talk)
    LinearLayout mLlPublishTalk;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    /**
     * Row last opened in the detail screen. refreshData applies praise and comment events to this
     * row.
     */
    private int mClickItemPosition;
    /**
     * Row whose like button was pressed last; the post-login retry acts on this row, while the
     * praise callback finds its row by the topic id that the request sent.
     */
    private int mPraisePosition;

    /**
     * Attaches an empty argument bundle so that getArguments() in onCreate returns a bundle rather
     * than null.
     */
    public static EnterpriseCircleFragment newInstance() {
        Bundle args = new Bundle();
        EnterpriseCircleFragment fragment = new EnterpriseCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Codes that refreshData compares against the value of each RefreshUrl event, so each must
     * stay distinct. The first two go to the detail screen in its bundle; the others go to the
     * login-or-bind check.
     */
    public static final int mToPraise = 4450001;
    public static final int mToComment = 4450002;
    public static final int mToLoginPraise = 4450003;
    public static final int mToBindPraise = 4450004;
    public static final int mToLoginSay = 4450005;
    public static final int mToBindSay = 4450006;
    /**
     * The salary-check codes are private because they are passed and matched only inside this
     * class.
     */
    private static final int mToLoginSalaryCheck = 4450007;
    private static final int mToBindSalaryCheck = 4450008;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCircle_type = getArguments().getString("circle_type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_enterprise_circle, container, false);
        ButterKnife.bind(this, rootView);
        // Registering here lets refreshData receive events for as long as the view exists. The
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * The order of setup matters. The refresh listener and the adapter with its list must exist
     * before startRefresh fires onRefresh, which loads page 1 into mSaysList.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        // 初始化 RecyclerView
        initRecycleView();
        mRefreshLayout.startRefresh();
    }

    private void initRefresh() {
        //设置 Header
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        // Float refresh with overscroll off. The header rests at 100 and can be pulled to 120; the
        // footer rests at 40 and can be pulled to 80.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        //关键代码，告诉刷新控件我想监听哪一个子view滑到了顶部或者底部
        mRefreshLayout.setTargetView(mRvTopics);
        // Both callbacks end in getCommunityTalks. mIsRefresh and mIndex are set first because the
        // request reads mIndex and the response reads mIsRefresh.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts over from page 1, and its response replaces the whole
                // list.
                mIsRefresh = true;
                mIndex = 1;
                getCommunityTalks();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page is advanced before the request is sent; a failed load-more rolls it
                // back, so the next attempt asks for the same page.
                mIndex++;
                getCommunityTalks();
            }
        });
    }

    private void initRecycleView() {
        // The list is created and handed to the adapter before any load, so click handlers and the
        // feed callback share this one instance from the start.
        mSaysList = new ArrayList<>();
        mCommunityHomeAdapter = new CommunityHomeAdapter(mRvTopics);
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvTopics.setLayoutManager(mLayoutManager);
        // The RecyclerView gets the header-and-footer wrapper, while data calls such as setData
        // and addMoreData go to mCommunityHomeAdapter itself.
        mRvTopics.setAdapter(mCommunityHomeAdapter.getHeaderAndFooterAdapter());
        mCommunityHomeAdapter.setData(mSaysList);
        mRvTopics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top button is updated only when scrolling settles, not on every
                // scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null) {
                        //获取第一个可见view的位置
                        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                        if (firstItemPosition >= topShowNeedNum) {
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
            }
        });
        // Tapping a row opens the post detail screen (type 21) with the row's article_id and the
        // praise and comment codes. refreshData can then update this row when an event carrying
        // one of those codes arrives.
        mCommunityHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A second tap in quick succession is dropped, so the detail screen opens only
                // once.
                if (!CommonUtil.isFastDoubleClick()) {
                    // Rows without an id are skipped because the detail screen is keyed by
                    // article_id.
                    if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getId()))
                        return;
                    // Recorded before navigating, because refreshData later indexes mSaysList with
                    // this value.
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
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Dispatches on the id of the tapped child view. position is the row index into
                // mSaysList.
                switch (childView.getId()) {
                    case R.id.img_play:
                        // The play button opens the post's defaultUrl with an empty title. There
                        // is no double-tap guard or login check on this path.
                        TalentLiveWebviewActivity.newIntance(_mActivity, mSaysList.get(position).getDefaultUrl(), "");
                        break;
                    case R.id.iv_large_img:
                        // Action "22" makes the large image open the post's web link. Any other
                        // action opens the post detail, the same way a row tap does.
                        if (TextUtils.equals(mSaysList.get(position).getAction(), "22")) {
                            TalentLiveWebviewActivity.newIntance(_mActivity, mSaysList.get(position).getDefaultUrl(), "");
                        } else {
                            if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getId()))
                                return;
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
                        // The comment area opens the same detail screen as a row tap. Unlike the
                        // row tap, it does not skip a row whose id is empty.
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mSaysList == null || mSaysList.get(position) == null)
                                return;
                            mClickItemPosition = position;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 21);
                            bundle.putString("article_id", mSaysList.get(position).getId());
                            bundle.putInt("to_praise", mToPraise);
                            bundle.putInt("to_comment", mToComment);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    case R.id.ll_like:
                        if (!CommonUtils.isFastDoubleClick()) {
                            // The position is stored before the login check. If isLoginOrBind
                            // returns true, the like is sent at once; otherwise the login or bind
                            // codes are handed over, and refreshData later retries the like on
                            // this row.
                            mPraisePosition = position;
                            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPraise, mToBindPraise)) {
                                commitParise(position);
                            }
                        }
                        break;
                    case R.id.ll_top_layout:
                        // The header area of a row behaves like a row tap, with the same checks
                        // before opening the detail screen.
                        if (!CommonUtil.isFastDoubleClick()) {
                            if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getId()))
                                return;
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
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mSaysList == null || mSaysList.get(position) == null)
                                return;
                            // Opens the publisher's home page by creator id and records a browse
                            // event. The UserInfo passed carries only a freshly built default
                            // entity.
                            CommunityHomeSaysData mCommunityHomeSaysData = mSaysList.get(position);
                            if (mCommunityHomeSaysData.getCreateUser() == null)
                                return;
                            UserInfo mUserInfo = new UserInfo();
                            mUserInfo.setEntity(new UserInfo().entity);
                            UserHomeActivity.newIntance(_mActivity, mUserInfo, mCommunityHomeSaysData.getCreateUser().getId());
                            MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                        }
                        break;
                    case R.id.tv_free_signup:
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Routes by the post's action code: "1" opens a web page or the salary
                            // check, "2" the circle home, "3" a topic detail, "4" a user home,
                            // "21" the topic editor and "22" a titled web view. Any other code
                            // does nothing.
                            if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getAction()))
                                return;
                            CommunityHomeSaysData mData = mSaysList.get(position);
                            switch (mSaysList.get(position).getAction()) {
                                case "1":
                                    //1:工资查询或活动网页
                                    if (mData.getDefaultUrl().startsWith("https://life-api.jobsite.example/education/apppage/salary.html")) {
                                        // If login or binding is still needed, the salary codes
                                        // are handed over so that refreshData can repeat this
                                        // check afterwards.
                                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                                            isCheckSalaryPasswordSet();
                                        }
                                    } else {
                                        String parameter = UserUtils.getWaparameter(_mActivity);
                                        CircledoingActivity.newIntance(_mActivity, mData.getDefaultUrl() + parameter, "", "");
                                    }
                                    break;
                                case "2":
                                    //2:圈子主页
                                    if (TextUtils.isEmpty(mData.getLinkEntityId()))
                                        return;
                                    Bundle bundle2 = new Bundle();
                                    // Type 30 is the circle home screen, keyed by circle_id. The
                                    // same type is used for tv_publish_title.
                                    bundle2.putInt("type", 30);
                                    bundle2.putString("circle_id", mData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                                    break;
                                case "3":
                                    //3:话题详情
                                    if (TextUtils.isEmpty(mData.getLinkEntityId()))
                                        return;
                                    Bundle bundle3 = new Bundle();
                                    // Unlike the row tap, this detail bundle carries no praise or
                                    // comment codes, so events from that screen are not tied to a
                                    // row here.
                                    bundle3.putInt("type", 21);
                                    bundle3.putString("article_id", mData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle3);
                                    break;
                                case "4":
                                    //4:用户个人信息主页
                                    if (TextUtils.isEmpty(mData.getLinkEntityId()))
                                        return;
                                    UserInfo mUserInfo = new UserInfo();
                                    mUserInfo.setEntity(new UserInfo().entity);
                                    UserHomeActivity.newIntance(_mActivity, mUserInfo, mData.getLinkEntityId());
                                    MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                                    break;
                                case "21":
                                    //21:发布话题
                                    if (TextUtils.isEmpty(mData.getLinkEntityId()))
                                        return;
                                    // Opens the topic editor for the linked entity id, with both
                                    // remaining arguments empty.
                                    PostTopicActivity.newIntance(_mActivity, mData.getLinkEntityId(), "", "");
                                    break;
                                case "22":
                                    //22:WEB界面→WEBVIEW界面(链接地址为后台模板地址)
                                    WebViewWithTitleActivity.newIntance(_mActivity, mData.getDefaultUrl(), "", "");
                                    break;
                            }

                        }
                        break;
                    case R.id.tv_publish_title:
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Posts without a circle id are ignored. Otherwise the circle home
                            // opens for the post's circle.
                            if (mSaysList == null || mSaysList.get(position) == null || TextUtils.isEmpty(mSaysList.get(position).getCircleId()))
                                return;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 30);
                            bundle.putString("circle_id", mSaysList.get(position).getCircleId());
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * EventBus通知事件
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // The praise and comment cases act on mClickItemPosition, the row last opened in the
        // detail screen. The login cases act on the action that was waiting for login.
        switch (refreshUrl.getmValue()) {
            case mToPraise://赞
                // Marks the row liked and raises its count locally (for example, 3 becomes 4). The
                // like is then stored in the local database, when there is one, so
                // getUserIsDoprise reports it after the list reloads.
                mSaysList.get(mClickItemPosition).setIsPraise(true);
                mSaysList.get(mClickItemPosition).setPraiseCount(mSaysList.get(mClickItemPosition).getPraiseCount() + 1);
                UserDoprise mUserDoprise = new UserDoprise();
                mUserDoprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                mUserDoprise.setTopicId(mSaysList.get(mClickItemPosition).getId());
                if (liteOrm != null)
                    liteOrm.save(mUserDoprise);
                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                break;
            case mToComment://评论
                // Only the comment count changes locally, for example 7 becomes 8; nothing is
                // stored.
                mSaysList.get(mClickItemPosition).setCommentCount(mSaysList.get(mClickItemPosition).getCommentCount() + 1);
                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                break;
            case mToLoginPraise://去登录点赞
            case mToBindPraise:
                // Retries the like on the row stored in mPraisePosition, then reloads the feed.
                // The like response and the reload response may arrive in either order.
                commitParise(mPraisePosition);
                mRefreshLayout.startRefresh();
                break;
            case mToLoginSay://去登录发布
            case mToBindSay:
                // The check runs again before the editor opens. If it still fails, the same codes
                // are handed over again so a later event can retry.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent = new Intent(getActivity(), PostTopicActivity.class);
                    // TYPE "2" matches the value that the publish button passes.
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
            case mToLoginSalaryCheck://去登录查询工资
            case mToBindSalaryCheck:
                // Repeats the login-and-bind check before the salary lookup, reusing the salary
                // codes if another round is needed.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
        }
    }

    /**
     * Sends a like only when the row is not already marked liked and no local record exists for
     * this user and topic; otherwise it shows the already-liked toast. The row flag comes from the
     * loaded list, while the local record is written by this class after each like.
     */
    private void commitParise(int position) {
        Log.d("builder==", "position: " + String.valueOf(position));
        if (mSaysList == null || mSaysList.get(position) == null)
            return;
        if (!mSaysList.get(position).isIsPraise() && !getUserIsDoprise(mSaysList.get(position).getId())) {
            praise_circle(mSaysList.get(position).getId());
        } else {
            Toast mtoast = Toast.makeText(_mActivity, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
            mtoast.show();
            VdsAgent.showToast(mtoast);
        }
    }

    /**
     * Posts a like for article_id, passing client id and token as query parameters. On success it
     * updates the matching row, stores the like locally, reports an analytics event and shows a
     * toast if coins were rewarded.
     */
    public void praise_circle(final String article_id) {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/platform/v1/praiseArticle").
                buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("article_id", article_id);
        // Uri.getPath excludes the query, so this log shows only the endpoint path.
        Log.d("builder==", builder.build().getPath());
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));

        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e,
                                      BasicRequestResult result, String msg) {
                switch (code) {
                    case SUCESS:
                        // Looks up the row by the liked topic id when the response arrives, since
                        // a refresh may have replaced the list meanwhile.
                        CommunityHomeSaysData praised = null;
                        for (CommunityHomeSaysData item : mSaysList) {
                            if (item != null && TextUtils.equals(item.getId(), article_id)) {
                                praised = item;
                                break;
                            }
                        }
                        // The isIsPraise check keeps the count from rising twice, for example when
                        // a praise event has already marked the same row.
                        if (praised != null && !praised.isIsPraise()) {
                            praised.setIsPraise(true);
                            praised.setPraiseCount(praised.getPraiseCount() + 1);
                        }
                        // The local record is saved even when no row matches, so a later list
                        // still treats the topic as liked.
                        UserDoprise mUserDoprise = new UserDoprise();
                        mUserDoprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                        mUserDoprise.setTopicId(article_id);
                        if (liteOrm != null)
                            liteOrm.save(mUserDoprise);
                        mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                        EmbeddingPoint.postEmbeddingPointNew("求职者", ParamUtils.getUserId(), ParamUtils.getMobilePhone(), MobEventConstant.shequ, "7", article_id, "", "", "topiclike", "主动", "", "");
                        if (result.isReward()) {
                            // The reward coin amount fills the placeholder in the
                            // fullthree_obtain_gold format string.
                            Toast mtoast = Toast.makeText(_mActivity, String.format(Res.getString(R.string.fullthree_obtain_gold), result.getReward_coin()), Toast.LENGTH_SHORT);
                            mtoast.show();
                            VdsAgent.showToast(mtoast);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // On failure the row stays unchanged, so the user can tap like again.
                        Toast mtoast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        mtoast.show();
                        VdsAgent.showToast(mtoast);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long max,
                                         Object t) {
            }
        });
        taskHelper.execute();
    }

    /**
     * Returns true when at least one stored UserDoprise matches both this topic id and the current
     * uid. Without a database it returns false, so only the row's own flag can block a repeat
     * like.
     */
    private boolean getUserIsDoprise(String articleId) {
        if (liteOrm == null)
            return false;
        // The column, ordering and distinct clauses do not change the result, which depends only
        // on whether any row matches.
        QueryBuilder<UserDoprise> mQueryBuilder = new QueryBuilder<UserDoprise>(UserDoprise.class).
                columns(new String[]{"_userid", "_topicid"}).
                appendOrderAscBy("_userid").
                appendOrderDescBy("_id").
                appendOrderAscBy("_topicid").
                distinct(true).
                where("_topicid=?", new String[]{articleId}).
                whereAnd("_userid=?", new String[]{AbSharedUtil.getString(_mActivity, "uid")});
        List<UserDoprise> userDopriseList = liteOrm.query(mQueryBuilder);
        if (userDopriseList != null && userDopriseList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * get社区说说列表
     */
    private void getCommunityTalks() {
        // Requests page mIndex with a limit of 10 posts, sorted by mStatus. The request is tagged
        // getCommunitySaysList so that onDestroyView can cancel it.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/plat/v2/community/innerCircleInfo").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // 圈子类型
        builder.appendQueryParameter("circle_type", "565bec16c4aae15967757b65");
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
            public void onPostExecute(Code code, Exception e, CommunityHomeSaysList result, String msg) {
                switch (code) {
                    case SUCESS:
                        // The bound layout is null once onDestroyView has unbound the views, so a
                        // late response stops here without touching them.
                        if (mRefreshLayout == null)
                            return;
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            // A refresh refills mSaysList in place and passes it back to the
                            // adapter. A load-more passes only the new page to addMoreData.
                            if (mIsRefresh) {
                                mSaysList.clear();
                                mSaysList.addAll(result.getData());
                                // Auto load-more is turned on only when a refresh returns more
                                // than 14 posts. For example, 15 posts turn it on and 14 turn it
                                // off.
                                if (result.getData().size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                mCommunityHomeAdapter.setData(mSaysList);
                                mRefreshLayout.finishRefreshing();
                                // Paging is turned back on after any non-empty page, undoing the
                                // disable that an earlier empty result set.
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mCommunityHomeAdapter.addMoreData(result.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty result clears the list on a refresh, stops the animation
                            // and disables further paging.
                            if (mIsRefresh) {
                                mSaysList.clear();
                                // The cleared list is the instance the adapter holds, so a notify
                                // is enough to empty the view.
                                mCommunityHomeAdapter.notifyDataSetChangedWrapper();
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // The error toast shows before the null check, so it appears even when the
                        // views are gone.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mRefreshLayout == null)
                            return;
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            // For example, a failed request for page 3 leaves mIndex at 2.
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object t) {

            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the feed callback checks for.
        ButterKnife.unbind(this);
        // Cancels both tagged requests. The like request sends no tag, so it is not cancelled
        // here.
        MyVolley.cancleQueue("getCommunitySaysList");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_choice, R.id.tv_newest, R.id.iv_home_top, R.id.ll_publish_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choice:
                mStatus = true;
                changeColor(mStatus);
                mRefreshLayout.startRefresh();
                break;
            case R.id.tv_newest:
                mStatus = false;
                changeColor(mStatus);
                mRefreshLayout.startRefresh();
                break;
            case R.id.iv_home_top:
                if (mRvTopics != null) {
                    mRvTopics.scrollToPosition(0);
                    // Hidden right away, since the list now shows its first row.
                    ViewUtils.setInVisible(mIvHomeTop);
                }
                break;
            case R.id.ll_publish_talk:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSay, mToBindSay)) {
                    Intent intent = new Intent(getActivity(), PostTopicActivity.class);
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Highlights the active tab in color_26c4b6 and greys the other in color_999999. true means
     * tv_choice is active.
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

    /*查询工资是否已经设置密码*/
    private void isCheckSalaryPasswordSet() {
        // Fetches the salary page link and routes by the returned status. "200" opens that link in
        // a web view (type 17); "100", "101", "103" and "104" open platform screen type 77 with
        // formType 1; "102" shows a no-permission toast; anything else shows an error toast.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").
                buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> taskHelper = new TaskHelper<>();
        // Tagged isCheckSalaryPasswordSet so that onDestroyView can cancel the request.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        taskHelper.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData result, String msg) {
                switch (code) {
                    case SUCESS:
                        // A response whose code is not "10000" counts as an error even though the
                        // request itself succeeded.
                        if (result == null || !TextUtils.equals(result.getCode(), "10000")) {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                            return;
                        }
                        // A null data block also ends in the error toast, the same as an unknown
                        // status.
                        LanBeiSalaryUrl data = result.getData();
                        if (data != null) {
                            if (TextUtils.equals(data.getStatus(), "200")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("weburl", data.getLanBeiSalaryUrl());
                                bundle.putString("title", "工资详情");
                                bundle.putInt("type", 17);
                                WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                            } else if (TextUtils.equals(data.getStatus(), "100") || TextUtils.equals(data.getStatus(), "103") || TextUtils.equals(data.getStatus(), "104") || TextUtils.equals(data.getStatus(), "101")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 77);
                                bundle.putInt("formType", 1);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            } else if (TextUtils.equals(data.getStatus(), "102")) {
                                //102 没有权限
                                Toast mToast = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                                mToast.show();
                                VdsAgent.showToast(mToast);
                            } else {
                                Toast mToast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                mToast.show();
                                VdsAgent.showToast(mToast);
                            }
                        } else {
                            Toast mToast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                            mToast.show();
                            VdsAgent.showToast(mToast);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // Network failure or an exception shows the generic network toast, and no
                        // screen opens.
                        Toast mToast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        mToast.show();
                        VdsAgent.showToast(mToast);
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long max, Object t) {
            }
        });
        taskHelper.execute();
    }
}
