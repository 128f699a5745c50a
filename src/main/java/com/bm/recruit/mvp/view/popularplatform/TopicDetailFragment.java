/*
 * Shows one topic circle, chosen by the circle_id argument: a header with the circle's icon, name,
 * description, post and member counts and follow state, above a paged list of posts.
 * onLazyInitView builds the header and list, then starts a refresh that loads page 1 through
 * getCircleComments, and fetches the circle detail and the user's membership in parallel. Actions
 * that need a logged-in, phone-bound user record which action was tried in flag (or a position)
 * and pass event values to the login helper. A RefreshUrl event carrying one of those values comes
 * back to refresh(), which resumes the recorded action. The same handler applies praise and
 * comment counts posted back by the post screen, and onDestroyView unregisters from EventBus and
 * cancels the tagged request queues.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.UpdateFollowStatus;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysData;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysList;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleData;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleDetail;
import com.bm.recruit.mvp.model.enties.platform.TopicCircleHasAttention;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityHomeAdapter;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
 * 圈子部落帖子内容
 */
public class TopicDetailFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Header views, found in the header layout inflated by initAdapter rather than bound by
     * ButterKnife; they stay null until onLazyInitView has run initAdapter, and the detail and
     * membership callbacks write into them.
     */
    ImageView iv_header_circle;
    TextView tv_header_title;
    TextView tv_header_content;
    TextView tv_header_allcontent;
    TextView tv_header_talk_num;
    TextView tv_header_care_num;
    TextView tv_header_care;
    TextView tv_header_by_hot;
    TextView tv_header_by_time;
    /**
     * These five are filled by the view binder in onCreateView and nulled again by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_topic_list)
    RecyclerView mRvTopicList;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;

    private CommunityHomeAdapter mCommunityHomeAdapter;
    /**
     * Page number sent to the post list endpoint: set to 1 on pull-down, raised by one on pull-up,
     * and lowered again when a load-more request fails.
     */
    private int mIndex;
    /**
     * Tells the list callback whether the request in flight was a pull-down (replace the list,
     * finish refreshing) or a pull-up (append, finish loading more); it is set before each request
     * is sent.
     */
    private boolean mIsRefresh;
    private LinearLayoutManager mLayoutManager;
    /**
     * Circle id read from the arguments in onCreate and sent as circle_id by every circle request;
     * it stays null if the fragment was created without arguments.
     */
    private String cicleId;
    /**
     * Sent as the status parameter of the post list request; only the two sort tabs in the header
     * change it, and each change restarts the refresh.
     */
    private boolean orderTime = true;//ture 按热度排序,false 按时间排序
    /**
     * Detail of the circle from the last successful getCircleDetail; null until then, so every
     * counter update and name lookup checks it first.
     */
    private TopicCircleData mTopicCircleData;
    /**
     * Set to true when the membership check or a join answers true, and to false on a cancel;
     * toDialogAttention reads it to choose between the cancel dialog and a direct join.
     */
    private boolean isUserHasJoinCircle;
    /**
     * Login-gated action last tried: 1 follow, 2 write a post, 3 praise. refresh() replays this
     * action when the login or bind event returns.
     */
    private int flag;
    /**
     * Holds the cancel-follow dialog so that both of its buttons can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Event values: the login and bind pair is handed to IsLoginAndBindPhone and comes back in
     * RefreshUrl; the praise and comment pair is put into the post screen's bundle and is echoed
     * back when the user praises or comments there.
     */
    private int toTopicDetailLogin = 50068;
    private int toTopicDetailBind = 50069;
    private int toTopicDetailPrise = 50070;
    private int toTopicDetailComment = 50071;
    /**
     * Posts shown in the list; refresh clears and refills this same list in place before it is
     * handed to the adapter again.
     */
    private List<CommunityHomeSaysData> mJObListData = new ArrayList<>();//帖子列表信息
    /**
     * First-visible-position threshold for the back-to-top button: at position 10 or beyond the
     * button shows when scrolling stops.
     */
    private int topShowNeedNum = 10;
    /**
     * Adapter position of the row last praised or opened. The praise response and the returned
     * praise/comment events update the row at this position, so it must still point at the row the
     * action was started from.
     */
    private int mPraisePosition;
    /**
     * Set only when a follow action is resumed after login; the membership callback then continues
     * into toDialogAttention once the state is fresh. Every exit path of that callback clears it.
     */
    private boolean whileCheckUserJoinToShowDialog;

    /**
     * A separate login/bind pair for the salary check, so refresh() can tell a resumed salary
     * lookup apart from the other gated actions.
     */
    private static final int mToLoginSalaryCheck = 50172;
    private static final int mToBindSalaryCheck = 50173;

    /**
     * The id is stored under "circle_id", the same key onCreate reads back.
     */
    public static TopicDetailFragment newInstance(String cicle_id) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putString("circle_id", cicle_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cicleId = getArguments().getString("circle_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_detail, container, false);
        ButterKnife.bind(this, view);
        // Registration here is matched by the unregister in onDestroyView, so the fragment
        // receives RefreshUrl events only while its view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters: initAdapter must create the header views and adapter before initRefresh
        // starts the first refresh, whose result fills the adapter, and before the detail and
        // membership callbacks write into the header.
        mTvTitle.setText("圈子");
        getPhoneData();
        initView();
        initAdapter();
        initRefresh();
        getCircleDetail();
        getIsHasJoinInCare();
    }

    private void initView() {
        // The close frame has no bound click handler, so its listener is attached here and simply
        // acts as the back button.
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    private void initRefresh() {
        // Pull-down maps to a page-1 reload and pull-up to the next page. The startRefresh at the
        // end triggers the first load without user input.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRvTopicList);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Set before the request because the shared callback reads it to decide between
                // replace and append and to pick which indicator to finish.
                mIsRefresh = true;
                mIndex = 1;
                getCircleComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page is raised before the request. If the request fails, the callback
                // subtracts one, so after a failed load of page 3 mIndex is back at 2 and the next
                // pull-up asks for page 3 again.
                mIndex = mIndex + 1;
                getCircleComments();
            }
        });
        mRefreshLayout.startRefresh();
    }

    private void initAdapter() {
        //线性管理
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvTopicList.setLayoutManager(mLayoutManager);
        // 创建适配器
        mCommunityHomeAdapter = new CommunityHomeAdapter(mRvTopicList);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.header_topic_detail, null);
        // 头布局
        iv_header_circle = (ImageView) view.findViewById(R.id.iv_header_circle);
        tv_header_title = (TextView) view.findViewById(R.id.tv_header_title);
        tv_header_content = (TextView) view.findViewById(R.id.tv_header_content);
        tv_header_allcontent = (TextView) view.findViewById(R.id.tv_header_allcontent);
        tv_header_talk_num = (TextView) view.findViewById(R.id.tv_header_talk_num);
        tv_header_care_num = (TextView) view.findViewById(R.id.tv_header_care_num);
        tv_header_care = (TextView) view.findViewById(R.id.tv_header_care);
        tv_header_by_hot = (TextView) view.findViewById(R.id.tv_header_by_hot);
        tv_header_by_time = (TextView) view.findViewById(R.id.tv_header_by_time);

        iv_header_circle.setOnClickListener(this);
        tv_header_allcontent.setOnClickListener(this);
        tv_header_care.setOnClickListener(this);
        tv_header_by_hot.setOnClickListener(this);
        tv_header_by_time.setOnClickListener(this);
        mCommunityHomeAdapter.addHeaderView(view);
        mCommunityHomeAdapter.setData(mJObListData);
        // 设置适配器
        mRvTopicList.setAdapter(mCommunityHomeAdapter.getHeaderAndFooterAdapter());
        // 添加滚动监听
        mRvTopicList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Button visibility is checked only when scrolling stops. For example, a first
                // visible position of 12 shows the button and 3 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mLayoutManager != null) {
                        if (mLayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setViewGone(mIvHomeTop);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mCommunityHomeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Rapid repeat taps are dropped before any branch runs.
                if (CommonUtils.isFastDoubleClick())
                    return;
                switch (view.getId()) {
                    //点赞
                    case R.id.ll_like:
                        // Praise goes through toPostParise, which applies the login gate and
                        // records the position for a later replay.
                        toPostParise(position);
                        break;
                    //评论
                    case R.id.ll_comment:
                        // The position is recorded so that a praise or comment posted back by the
                        // opened post screen, using the two event values in the bundle, updates
                        // this row.
                        mPraisePosition = position;

                        if (mCommunityHomeAdapter.getItem(position) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 21);
                            bundle.putString("article_id", mCommunityHomeAdapter.getItem(position).getId());
                            bundle.putInt("to_praise", toTopicDetailPrise);
                            bundle.putInt("to_comment", toTopicDetailComment);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    //评论
                    case R.id.ll_top_layout:
                        // Tapping the row's top area opens the same post screen as the comment
                        // button.
                        mPraisePosition = position;
                        if (mCommunityHomeAdapter.getItem(position) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 21);
                            bundle.putString("article_id", mCommunityHomeAdapter.getItem(position).getId());
                            bundle.putInt("to_praise", toTopicDetailPrise);
                            bundle.putInt("to_comment", toTopicDetailComment);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    case R.id.iv_large_img:
                        // 点击分享跳转
                        if (TextUtils.equals(mCommunityHomeAdapter.getItem(position).getAction(), "22")) {
                            TalentLiveWebviewActivity.newIntance(_mActivity, mCommunityHomeAdapter.getItem(position).getDefaultUrl(), "");
                        } else {//其他情况，可以跳转到详情参加评论点赞
                            mPraisePosition = position;
                            if (mCommunityHomeAdapter.getItem(position) != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 21);
                                bundle.putString("article_id", mCommunityHomeAdapter.getItem(position).getId());
                                bundle.putInt("to_praise", toTopicDetailPrise);
                                bundle.putInt("to_comment", toTopicDetailComment);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            }
                        }
                        break;
                    case R.id.img_play:
                        // The play button always opens the item's default URL, whatever its
                        // action.
                        TalentLiveWebviewActivity.newIntance(_mActivity, mCommunityHomeAdapter.getItem(position).getDefaultUrl(), "");
                        break;
                    case R.id.tv_free_signup:
                        {
                            // Dispatches on the item's action string. An empty action, or an
                            // action not listed below, does nothing.
                            if (mJObListData == null || mJObListData.get(position) == null
                                    || TextUtils.isEmpty(mJObListData.get(position).getAction())) {
                                return;
                            }
                            CommunityHomeSaysData mSalaryData = mJObListData.get(position);
                            switch (mJObListData.get(position).getAction()) {
                                case "1"://跳转安卓原生页面
                                    // A default URL with this salary page prefix is not opened. If
                                    // the user is logged in and bound, the salary lookup runs at
                                    // once; otherwise the gate's salary event later reaches
                                    // refresh(), which retries. The return skips the outer break.
                                    if (mSalaryData.getDefaultUrl().startsWith("https://www.salary.example/education/apppage/salary.html")) {
                                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck))
                                            isCheckSalaryPasswordSet();
                                        return;
                                    }
                                    // Other native-page URLs get the extra text from
                                    // getWaparameter appended and open with the item's title.
                                    String urlcuent = UserUtils.getWaparameter(_mActivity);
                                    CircledoingActivity.newIntance(_mActivity, mSalaryData.getDefaultUrl() + urlcuent, mSalaryData.getTitle(),"");
                                    break;
                                case "2": //行业圈子
                                    // Actions 2, 3, 4 and 21 need a linked entity id; items
                                    // without one are ignored. Each action passes that id to its
                                    // own screen.
                                    if (TextUtils.isEmpty(mSalaryData.getLinkEntityId())) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 30);
                                    bundle.putString("circle_id", mSalaryData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                    break;
                                case "3": //话题圈子
                                    if (TextUtils.isEmpty(mSalaryData.getLinkEntityId())) {
                                        return;
                                    }
                                    Bundle bundle_qi = new Bundle();
                                    bundle_qi.putInt("type", 21);
                                    bundle_qi.putString("article_id", mSalaryData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle_qi);
                                    break;
                                case "4": //用户信息
                                    if (TextUtils.isEmpty(mSalaryData.getLinkEntityId())) {
                                        return;
                                    }
                                    // The UserInfo passed is built fresh from another new
                                    // UserInfo's entity; the user to show is chosen by the linked
                                    // id argument.
                                    UserInfo mFandMeUser = new UserInfo();
                                    mFandMeUser.setEntity(new UserInfo().entity);
                                    UserHomeActivity.newIntance(_mActivity, mFandMeUser, mSalaryData.getLinkEntityId());
                                    MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                                    break;
                                case "21": //话题圈子[分享类型]
                                    if (TextUtils.isEmpty(mSalaryData.getLinkEntityId())) {
                                        return;
                                    }
                                    PostTopicActivity.newIntance(_mActivity, mSalaryData.getLinkEntityId(),"","");
                                    break;
                            }
                        }
                        break;
                    //头像进入别人主页
                    case R.id.riv_community_publisher_avater:
                        // The avatar opens the creator's home page only if the post and its
                        // creator are present.
                        if (mJObListData != null
                                && mJObListData.get(position) != null
                                && mJObListData.get(position).getCreateUser() != null) {
                            UserInfo sender = new UserInfo();
                            sender.setEntity(new UserInfo().entity);
                            UserHomeActivity.newIntance(_mActivity, sender, mJObListData.get(position).getCreateUser().getId());
                            MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void toPostParise(int position) {
        // The flag and position are recorded before the gate, so that when login or bind finishes,
        // refresh() can call this method again with the same position.
        flag = 3;
        mPraisePosition = position;
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toTopicDetailLogin, toTopicDetailBind))
            return;
        commitParise(position);
    }

    private void commitParise(int position) {

        // A praise request is sent only if the server row is not marked praised and no local
        // record exists for this user and post; otherwise a toast says it was already praised.
        if (mCommunityHomeAdapter.getItem(position) != null) {

            if (!mCommunityHomeAdapter.getItem(position).isIsPraise() &&
                    !getUserIsDoprise(mCommunityHomeAdapter.getItem(position).getId())) {
                praise_circle(mCommunityHomeAdapter.getItem(position).getId());
            } else {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    private boolean getUserIsDoprise(String topicId) {
        // Returns true if the local table has any row for this post id and the uid in shared
        // preferences. The ordering and distinct clauses do not change that, because only presence
        // is checked; with no database it returns false.
        if (liteOrm == null) {
            return false;
        }
        QueryBuilder<UserDoprise> qb = new QueryBuilder<UserDoprise>(UserDoprise.class)
                .columns(new String[]{
                        "_userid", "_topicid"
                })
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid" + "=?", new String[]{topicId})
                .whereAnd("_userid" + "=?", new String[]{
                        AbSharedUtil.getString(_mActivity, "uid")
                });

        List<UserDoprise> queryDatas = liteOrm.query(qb);
        if (queryDatas != null && queryDatas.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void praise_circle(final String id) {
        // Sends a POST with the credentials and the article id. On success the row at
        // mPraisePosition is marked praised and its count is raised by one, for example from 4 to
        // 5. A local record is saved, the row is redrawn, an analytics event is reported and a
        // reward toast appears if the answer grants coins. A failure or exception only shows a
        // network toast.
        TaskHelper<BasicRequestResult, String> mTaskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("article_id", id);
        // getPath leaves out the query string, so this log line shows the endpoint path without
        // the parameters.
        Log.d("url==", builder.build().getPath());
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));
        mTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // The row is found by mPraisePosition at the time of the response, not by
                        // the id argument.
                        mCommunityHomeAdapter.getItem(mPraisePosition).setIsPraise(true);
                        mCommunityHomeAdapter.getItem(mPraisePosition).setPraiseCount(mCommunityHomeAdapter.getItem(mPraisePosition).getPraiseCount() + 1);
                        //点过赞，在本地保存
                        UserDoprise userDoprise = new UserDoprise();
                        userDoprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                        userDoprise.setTopicId(mCommunityHomeAdapter.getItem(mPraisePosition).getId());
                        if (liteOrm != null) {
                            liteOrm.save(userDoprise);
                        }
                        mCommunityHomeAdapter.notifyItemChangedWrapper(mPraisePosition);
                        //根据接口反馈结果，进行点赞数据上报(可以理解为自己不需要知道结果，这一步直接上报)
                        EmbeddingPoint.postEmbeddingPointNew("求职者",ParamUtils.getUserId(),ParamUtils.getMobilePhone(), MobEventConstant.shequ_huatiquan, "7", id
                                , "", "", "topiclike", "主动", "", "");
                        if (basicRequestResult.isReward()) {
                            // The reward coin value from the response is formatted into the string
                            // resource.
                            Toast mRewardToast = Toast.makeText(_mActivity, String.format(Res.getString(R.string.fullthree_obtain_gold), basicRequestResult.getReward_coin()), Toast.LENGTH_SHORT);
                            mRewardToast.show();
                            VdsAgent.showToast(mRewardToast);
                        }
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }

    /**
     * 关注的dialog
     */
    private void toDialogAttention() {
        // Flag 1 is set before the gate so that refresh() can resume the follow action after
        // login. It resumes by re-checking membership rather than calling this method directly.
        flag = 1;
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toTopicDetailLogin, toTopicDetailBind))
            return;
        //若用户已关注
        if (isUserHasJoinCircle) {
            showCancleChoiceDialog();
        } else {//未关注，就加入话题圈子
            joinInOrCancle("true");
        }
    }

    /**
     * 加入或者取消
     *
     * @param status true 加入;false 取消
     */
    private void joinInOrCancle(String status) {
        // Joins with "true" or leaves with "false". The answer's data field gives the new state:
        // true updates the header, raises the member count by one (120 becomes 121), posts
        // UpdateFollowStatus(true) and shows the success dialog. false lowers the count, restores
        // the follow label and posts UpdateFollowStatus(false).
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/joinCircle").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", cicleId);
        builder.appendQueryParameter("status", status);
        LogJoneUtil.d("url==", builder.build().getPath());
        TaskHelper<TopicCircleHasAttention, String> attentionAsyncTask = new TaskHelper<TopicCircleHasAttention, String>();
        attentionAsyncTask.setTask(new JoneBaseRequestTask<TopicCircleHasAttention>(_mActivity, builder, "joinInOrCancle", 0, TopicCircleHasAttention.class));
        attentionAsyncTask.setCallback(new Callback<TopicCircleHasAttention, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opened here is closed first thing in onPostExecute, before
                // any early return, so no outcome leaves it on screen.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleHasAttention careResult, String s) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (careResult == null) {
                            return;
                        }
                        // Answers whose status differs from the success string resource are
                        // dropped without any change to the UI or the counts.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), careResult.status)) {
                            return;
                        }
                        if (careResult.data) {
                            isUserHasJoinCircle = true;
                            tv_header_care.setText("已关注");
                            if (mTopicCircleData != null) {
                                mTopicCircleData.setMemberCount(mTopicCircleData.getMemberCount() + 1);
                                tv_header_care_num.setText("" + mTopicCircleData.getMemberCount());
                            }
                            EventBus.getDefault().post(new UpdateFollowStatus(true));
                            showSucceccDialog();
                        } else {
                            isUserHasJoinCircle = false;
                            if (mTopicCircleData != null) {
                                mTopicCircleData.setMemberCount(mTopicCircleData.getMemberCount() - 1);
                                tv_header_care_num.setText("" + mTopicCircleData.getMemberCount());
                            }
                            tv_header_care.setText("+关注话题圈");
                            ToastUtil("已取消关注");
                            EventBus.getDefault().post(new UpdateFollowStatus(false));
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        attentionAsyncTask.execute();
    }


    private void showSucceccDialog() {
        // A one-off cancelable dialog built from a layout; no reference to it is kept.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setCancelable(true).setView(R.layout.dialog_attention_success);
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
        VdsAgent.showDialog(mAlertDialog);
    }

    private void showCancleChoiceDialog() {
        // The dialog is stored in alertDialog before it is shown, so both buttons can dismiss it.
        // Confirm then sends "false" to leave the circle; cancel only closes the dialog.
        AlertDialog.Builder builer = new AlertDialog.Builder(_mActivity, R.style.Dialog_Fullscreen);
        builer.setCancelable(true);
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_attention_cancle_choice, null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                joinInOrCancle("false");
            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        builer.setView(view);
        alertDialog = builer.create();
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    @Subscribe
    public void refresh(RefreshUrl mEvent) {
        int value = mEvent.getmValue();
        if (toTopicDetailBind == value || toTopicDetailLogin == value) {
            switch (flag) {
                case 1:
                    // The gate is checked again because an event arrives after both login and
                    // bind. Instead of opening the dialog, this refetches membership with the
                    // pending flag set, so join or cancel is chosen on fresh state.
                    if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toTopicDetailLogin, toTopicDetailBind))
                        return;
                    whileCheckUserJoinToShowDialog = true;
                    getIsHasJoinInCare();
                    break;
                case 2:
                    toPostTalk();
                    break;
                case 3:
                    toPostParise(mPraisePosition);
                    break;
            }
        } else if (value == toTopicDetailPrise) {
            // Same local update as a successful praise_circle, but with no request: the value
            // comes back from the post screen that was opened with to_praise.
            mCommunityHomeAdapter.getItem(mPraisePosition).setIsPraise(true);
            mCommunityHomeAdapter.getItem(mPraisePosition).setPraiseCount(mCommunityHomeAdapter.getItem(mPraisePosition).getPraiseCount() + 1);
            //点过赞，在本地保存
            UserDoprise userDoprise = new UserDoprise();
            userDoprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
            userDoprise.setTopicId(mCommunityHomeAdapter.getItem(mPraisePosition).getId());
            if (liteOrm != null) {
                liteOrm.save(userDoprise);
            }
            mCommunityHomeAdapter.notifyItemChangedWrapper(mPraisePosition);
        } else if (value == toTopicDetailComment) {
            // The row at mPraisePosition gains one comment, for example 7 becomes 8, and is
            // redrawn.
            mCommunityHomeAdapter.getItem(mPraisePosition).setCommentCount(mCommunityHomeAdapter.getItem(mPraisePosition).getCommentCount() + 1);
            mCommunityHomeAdapter.notifyItemChangedWrapper(mPraisePosition);
        } else if (value == mToLoginSalaryCheck || value == mToBindSalaryCheck) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck))
                isCheckSalaryPasswordSet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each cancelled queue name is the tag given to a JoneBaseRequestTask in this class;
        // unbind then nulls the bound view fields.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("innerCircleInfo");
        MyVolley.cancleQueue("getCircleDetail");
        MyVolley.cancleQueue("getIsHasJoinInCare");
        MyVolley.cancleQueue("joinInOrCancle");
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
    }

    /**
     * 判断是否关注
     */
    private void getIsHasJoinInCare() {
        // Skipped when no token or no secure mobile is stored. A true answer sets the joined state
        // and label; a false answer leaves the state as it was.
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))
                || TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
            return;
        }
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/existUser").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", cicleId);
        LogJoneUtil.d("url==", builder.build().getPath());
        TaskHelper<TopicCircleHasAttention, String> hasCareAsyncTask = new TaskHelper<TopicCircleHasAttention, String>();
        hasCareAsyncTask.setTask(new JoneBaseRequestTask<TopicCircleHasAttention>(_mActivity, builder, "getIsHasJoinInCare", 1, TopicCircleHasAttention.class));
        hasCareAsyncTask.setCallback(new Callback<TopicCircleHasAttention, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleHasAttention careResult, String s) {
                switch (code) {
                    case SUCESS:
                        if (careResult == null) {
                            whileCheckUserJoinToShowDialog = false;
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), careResult.status)) {
                            whileCheckUserJoinToShowDialog = false;
                            return;
                        }
                        if (careResult.data) {
                            isUserHasJoinCircle = true;
                            tv_header_care.setText("已关注");
                        }
                        // Reached only after refresh() resumed a follow action. The flag is
                        // cleared before calling toDialogAttention, so the dialog step runs once.
                        if (whileCheckUserJoinToShowDialog) {
                            whileCheckUserJoinToShowDialog = false;
                            toDialogAttention();
                        }
                        break;
                    default:
                        whileCheckUserJoinToShowDialog = false;
                        break;
                }
            }
        });
        hasCareAsyncTask.execute();
    }

    private void getCircleDetail() {
        // Sends only the app key and circle id, so the detail loads without a login. A deleted
        // circle shows a toast and leaves the page.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/getCircleContent").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("circle_id", cicleId);
        LogJoneUtil.d("url==", builder.toString());
        TaskHelper<TopicCircleDetail, String> topDetailAsyncTask = new TaskHelper<TopicCircleDetail, String>();
        topDetailAsyncTask.setTask(new JoneBaseRequestTask<TopicCircleDetail>(_mActivity, builder, "getCircleDetail", 0, TopicCircleDetail.class));
        topDetailAsyncTask.setCallback(new Callback<TopicCircleDetail, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleDetail topicDetail, String s) {
                switch (code) {
                    case SUCESS:
                        if (topicDetail == null) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), topicDetail.status)) {
                            return;
                        }
                        if (topicDetail.isDetele) {
                            ToastUtil(getString(R.string.topic_circle_deleted));
                            _mActivity.onBackPressed();
                            return;
                        }
                        setTopDetail(topicDetail.data);
                        break;
                    default:
                        break;
                }
            }
        });
        topDetailAsyncTask.execute();
    }

    private void setTopDetail(TopicCircleData data) {
        // The field is assigned before the null check, so a null detail also clears any earlier
        // one; null is then treated like a deleted circle.
        mTopicCircleData = data;
        if (data == null) {
            ToastUtil(getString(R.string.topic_circle_deleted));
            _mActivity.onBackPressed();
            return;
        }
        mTvTitle.setText(data.getName());
        // The same default icon is used while loading and on a load error.
        Glide.with(_mActivity)
                .load(data.getIcon())
                .placeholder(R.mipmap.community_topic_default)
                .error(R.mipmap.community_topic_default)
                .fitCenter()
                .centerCrop()
                .into(iv_header_circle);
        tv_header_title.setText(data.getName());
        tv_header_content.setText(data.getDescription());
        tv_header_talk_num.setText(data.getArticleCount() + "");
        tv_header_care_num.setText(data.getMemberCount() + "");
    }

    /**
     * 获取圈子里面所有主贴的内容
     */
    private void getCircleComments() {
        // Requests ten posts per page, with the sort order sent as the text "true" or "false" and
        // the page number from mIndex.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/innerCircleInfo").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("circle_id", cicleId);
        builder.appendQueryParameter("status", orderTime + "");
        builder.appendQueryParameter("page", mIndex + "");
        builder.appendQueryParameter("limit", "10");
        LogJoneUtil.d("url==", builder.build().getPath());
        TaskHelper<CommunityHomeSaysList, String> mgetTalksTask = new TaskHelper<CommunityHomeSaysList, String>();
        mgetTalksTask.setTask(new JoneBaseRequestTask<CommunityHomeSaysList>(_mActivity, builder, "innerCircleInfo", 0, CommunityHomeSaysList.class));
        mgetTalksTask.setCallback(new Callback<CommunityHomeSaysList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, CommunityHomeSaysList communityHomeSaysList, String s) {
                // The matching indicator is finished before the result code is read, so the
                // spinner also stops on a failure.
                if (mIsRefresh) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefreshing();
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadmore();
                    }
                }
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        if (!mIsRefresh) {
                            mIndex = mIndex - 1;
                        }
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // unbind nulls mRefreshLayout in onDestroyView, so a null here means the
                        // view is gone and the result is dropped.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (communityHomeSaysList != null && communityHomeSaysList.getData() != null && communityHomeSaysList.getData().size() > 0) {
                            if (mIsRefresh) {
                                mJObListData.clear();
                                mJObListData.addAll(communityHomeSaysList.getData());
                                // Auto load-more is on only when the first page holds at least ten
                                // posts, a full page; for example 7 posts turns it off.
                                if (mJObListData.size() > 9) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                mCommunityHomeAdapter.setData(mJObListData);
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mCommunityHomeAdapter.addMoreData(communityHomeSaysList.getData());
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            // An empty page leaves the posts already shown unchanged and turns
                            // load-more off, whether it came from a pull-down or a pull-up.
                            if (mIsRefresh) {
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;
                }
            }
        });
        mgetTalksTask.execute();
    }

    @OnClick({R.id.fl_joinin_talk, R.id.iv_home_top})
    public void onViewClicked(View view) {
        if (CommonUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.fl_joinin_talk:
                toPostTalk();
                break;
            case R.id.iv_home_top:
                if (mRvTopicList != null) {
                    // The button is hidden at once; otherwise only the idle-scroll check hides it.
                    mRvTopicList.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
        }
    }

    private void toPostTalk() {
        // Flag 2 is set before the gate so refresh() can retry after login. Request code 1988 is
        // the one onActivityResult matches, and the circle name is added only once the detail has
        // loaded.
        flag = 2;
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, toTopicDetailLogin, toTopicDetailBind))
            return;
        Intent intent = new Intent(getActivity(), PostTopicActivity.class);
        intent.putExtra("CIRCLEID", cicleId);
        if (mTopicCircleData != null)
            intent.putExtra("CIRCLENAME", mTopicCircleData.getName());
        startActivityForResult(intent, 1988);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.iv_header_circle:
                if (mTopicCircleData != null) {
                    start(TextContentFragment.newInstance(mTopicCircleData.getName(), mTopicCircleData.getDescription()));
                }
                break;
            case R.id.tv_header_allcontent:
                if (mTopicCircleData != null) {
                    start(TextContentFragment.newInstance(mTopicCircleData.getName(), mTopicCircleData.getDescription()));
                }
                break;
            case R.id.tv_header_care:
                toDialogAttention();
                break;
            case R.id.tv_header_by_hot:
                if (!orderTime) {
                    orderTime = true;
                    tv_header_by_hot.setTextColor(Res.getColor(R.color.theme_color));
                    tv_header_by_time.setTextColor(Res.getColor(R.color.color_999999));
                    mRefreshLayout.startRefresh();
                }
                break;
            case R.id.tv_header_by_time:
                if (orderTime) {
                    orderTime = false;
                    tv_header_by_hot.setTextColor(Res.getColor(R.color.color_999999));
                    tv_header_by_time.setTextColor(Res.getColor(R.color.theme_color));
                    mRefreshLayout.startRefresh();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100120 from the post screen counts. It raises the local post count by
        // one and reloads the list from page 1.
        if (requestCode == 1988
                &&
                resultCode == 100120) {

            if (mTopicCircleData != null) {
                mTopicCircleData.setArticleCount(mTopicCircleData.getArticleCount() + 1);
                tv_header_talk_num.setText(mTopicCircleData.getArticleCount() + "");
            }
            if (mRefreshLayout != null) mRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-start analytics call here is paired with the page-end call in onPause.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatiquan_xiangqing); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatiquan_xiangqing);
    }

    private void isCheckSalaryPasswordSet() {
        // Looks up the salary page address. A response code of "10000" with status "200" opens the
        // returned URL in a web view. Statuses 100, 101, 103 and 104 open the type 77 platform
        // screen, and 102 shows a no-access toast. Any other status, missing data or another code
        // shows an error toast, and a failure shows a network toast.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> mtialToLanbei = new TaskHelper<>();
        mtialToLanbei.setTask(new JoneBaseRequestTask<LanBeiUrlData>(_mActivity, builder, "isCheckSalaryPasswordSet", 1, LanBeiUrlData.class));
        mtialToLanbei.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData basicRequestResult, String s) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        if (basicRequestResult != null && TextUtils.equals(basicRequestResult.getCode(), "10000")) {
                            LanBeiSalaryUrl mSalaryUrl = basicRequestResult.getData();
                            if (mSalaryUrl != null) {
                                if (TextUtils.equals(mSalaryUrl.getStatus(),"200")) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("weburl", mSalaryUrl.getLanBeiSalaryUrl());
                                    mBundle.putString("title", "工资详情");
                                    mBundle.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, mBundle);
                                } else if (TextUtils.equals(mSalaryUrl.getStatus(),"100") ||
                                        TextUtils.equals(mSalaryUrl.getStatus(),"103") ||
                                        TextUtils.equals(mSalaryUrl.getStatus(),"104") ||
                                        TextUtils.equals(mSalaryUrl.getStatus(),"101")) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("type", 77);
                                    mBundle.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                                } else if (TextUtils.equals(mSalaryUrl.getStatus(),"102")) {
                                    Toast toasts = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                                    toasts.show();
                                    VdsAgent.showToast(toasts);
                                } else {
                                    Toast toasts = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                    toasts.show();
                                    VdsAgent.showToast(toasts);
                                }
                            } else {
                                Toast toasts = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                toasts.show();
                                VdsAgent.showToast(toasts);
                            }
                        } else {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                        break;
                }
            }
        });
        mtialToLanbei.execute();
    }
}
