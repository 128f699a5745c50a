/*
 * Shows a teaching-video vote campaign with two tabs: a paged grid of entries to vote for and a
 * ranking grid. A header shows the end date, the remaining days and the total votes.
 * Pull-to-refresh on one shared TwinklingRefreshLayout drives loading: a refresh fetches the
 * header figures and page 1 of whichever tab mCurrentPosition selects, and load-more fetches the
 * next page. A vote goes from the item button to a login check, then a remaining-vote lookup, then
 * either a confirm dialog or the vote request. A successful vote posts a VotePlus event that this
 * fragment also receives to raise the counts in both lists. Results of the login step and of
 * sharing return through EventBus handlers, so the subscription opened in onCreateView must last
 * until onDestroyView.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.VotePlus;
import com.bm.recruit.mvp.data.WxShareType;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotes;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotesShare;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalu;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.GlideCircleTransform;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 教师评比
 */

public class TeacherEvaluatioFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    //活动时间截至
    @Bind(R.id.tv_teacher_deadline)
    TextView tv_teacher_deadline;
    //剩余天数十位
    @Bind(R.id.tv_teacher_day_01)
    TextView tv_teacher_day_01;
    //剩余天数个位
    @Bind(R.id.tv_teacher_day_02)
    TextView tv_teacher_day_02;
    //总投票数
    @Bind(R.id.tv_teacher_vote_num)
    TextView tv_teacher_vote_num;
    //总投票数背景
    @Bind(R.id.ll_vote_bg)
    LinearLayout ll_vote_bg;
    //头下面标签  视频投票 排行榜
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    //投票列表
    @Bind(R.id.ll_list_vote)
    LinearLayout ll_list_vote;
    //排名列表
    @Bind(R.id.ll_list_rank)
    LinearLayout ll_list_rank;
    //视频投票列表
    @Bind(R.id.recycler_view_vote)
    RecyclerView recycler_view_vote;
    //排行列表
    @Bind(R.id.recycler_view_rank)
    RecyclerView recycler_view_rank;

    //弹出登录或绑定的结果码
    private int mToLoginAndBind = 50090;
    //分享返回
    private int mToShareIndex = 50091;
    //登录后继续的操作：0分享 1投票
    private int mToLoginAndBindType = 0;
    //分享结果监听
    private TeacherEvalutionShareResultListener onShareResultListener = new TeacherEvalutionShareResultListener() {
        // Runs when the share board reports success. isTooFastDoubleShare filters out a report
        // that arrives too soon after the previous one, so a burst of reports does not send
        // several reward requests. The tag argument is ignored.
        @Override
        public void success(int tag) {
            if (!CommonUtil.isTooFastDoubleShare()) {
                shareSuccess();
            }
        }

        // A failed share does nothing: no reward request is made and msg is discarded.
        @Override
        public void failure(String msg) {
        }
    };


    /**
     * Both adapters are created in onLazyInitView, not in onCreateView. votePlus can receive
     * events before then, which is why it checks them for null.
     */
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mVoteAdapter;
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mRankAdapter;
    private SupportFragment[] mFragments = new SupportFragment[2];
    //当前位置
    private int mCurrentPosition = 0;
    //视频首页 page索引
    private int mPositionOneIndex = 1;
    //排名 page索引
    private int mPositionTwoIndex = 1;
    //是否刷新 用户 决定是否向下滑动到底部加载  1视频投票  2排行
    private boolean mIsPositionOneRefresh, mIsPositionTwoRefresh;

    /**
     * Backing list for the ranking grid. The rank callback clears and refills it on refresh, and
     * onTabSelected starts a refresh when it is empty.
     */
    private List<TeacherEvalu.TeacherEvaluInfo> mRankLists = new ArrayList<>();
    /**
     * Backing list for the vote grid. Its size after a refresh decides paging: 10 or more entries,
     * one full page, enables load-more.
     */
    private List<TeacherEvalu.TeacherEvaluInfo> mVoteLists = new ArrayList<>();

    private int mVotePosition;//视频投票下标

    /**
     * The entry whose vote button was tapped last. showVoteDialog and actionToVote read its ids
     * after asynchronous steps, so it must be set before vote() runs, as onItemChildClick does.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;//投票模型

    public static TeacherEvaluatioFragment newInstance() {
        TeacherEvaluatioFragment fragment = new TeacherEvaluatioFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout, binds the views and registers for EventBus events. The registration
     * pairs with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_evaluation, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs once when the fragment is first shown, in an order that matters. The views and tabs
     * come first, then the vote list is made visible, then both adapters are built. initRefresh
     * comes last because its startRefresh begins the first loads, whose callbacks write into those
     * adapters.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initAppbar();
        initView();
        ll_list_vote.setVisibility(View.VISIBLE);
        ll_list_rank.setVisibility(View.GONE);
        initVoteAdapter();
        initRankAdapter();
        initRefresh();
    }

    private void initAppbar() {
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it is
                // collapsed. Pull-to-refresh is therefore allowed only at the top; over-scroll
                // stays off in both cases.
                if (verticalOffset >= 0) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableOverScroll(false);
                } else {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * 刷新布局
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        // One header view and one set of heights serve both tabs. Only the target view changes,
        // and onTabSelected switches it between the two RecyclerViews.
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(60);
        // The first target is the vote grid, matching mCurrentPosition's starting value of 0.
        refreshLayout.setTargetView(recycler_view_vote);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull reloads the header figures and page 1 of the current tab. The refresh
                // flag is set before the request so its callback calls finishRefreshing and
                // replaces the list instead of appending to it.
                super.onRefresh(TeacherEvaluatioFragment.this.refreshLayout);
                getActionCurrentInfo();
                if (mCurrentPosition == 0) {
                    mIsPositionOneRefresh = true;
                    mPositionOneIndex = 1;
                    getVoteLists();
                } else {
                    mIsPositionTwoRefresh = true;
                    mPositionTwoIndex = 1;
                    getRankingLists();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more moves the current tab's page forward and clears that tab's refresh
                // flag, so the callback appends and calls finishLoadmore. For example, after page
                // 1 the vote tab asks for page 2.
                super.onLoadMore(TeacherEvaluatioFragment.this.refreshLayout);
                if (mCurrentPosition == 0) {
                    mIsPositionOneRefresh = false;
                    mPositionOneIndex++;
                    getVoteLists();
                } else {
                    mPositionTwoIndex++;
                    mIsPositionTwoRefresh = false;
                    getRankingLists();
                }
            }
        });
        // Triggers onRefresh at once; this is what performs the first load of the header and the
        // vote list.
        refreshLayout.startRefresh();
    }

    /**
     * 视频投票 列表
     */
    private void initVoteAdapter() {
        // Two-column vertical grid. The 10 dp spacing is converted to pixels for the device's
        // density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_vote.setLayoutManager(gridLayoutManager);
        recycler_view_vote.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtil.dip2px(_mActivity, 10), true));
        mVoteAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_vote, R.layout.adapter_teacher_evalution_vote_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registers the vote button as a child click target, so its taps reach the
                // OnItemChildClickListener set below.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(final BGAViewHolderHelper helper, int position, final TeacherEvalu.TeacherEvaluInfo model) {
                // The avatar is cropped to a circle and falls back to a default avatar if loading
                // fails. The video cover has its own default image. The text fields are copied
                // straight from the model.
                Glide.with(_mActivity).load(model.getTeacherImg())
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)
                        .into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name, model.getTeacherName());
                helper.setText(R.id.tv_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_vote_school, model.getSchoolName());
                Glide.with(_mActivity).load(model.getVideoImg())
                        .error(R.mipmap.default_bg_teacher_evalution)
                        .into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc, model.getName());
            }
        };
        // The adapter starts with mVoteLists, which is empty until the first load. Later refreshes
        // refill that list and call setData again.
        mVoteAdapter.setData(mVoteLists);
        recycler_view_vote.setHasFixedSize(true);
        recycler_view_vote.setAdapter(mVoteAdapter);


        mVoteAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A tap anywhere on the row opens the detail screen for that entry's id.
                TeacherEvalu.TeacherEvaluInfo teacherEvaluInfo = mVoteAdapter.getItem(position);
                //跳转到详情页面
                start(TeacherEvaluatioDetailFragment.newInstance(teacherEvaluInfo.getId()));
            }
        });

        mVoteAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Stores the tapped entry before calling vote(). The login step and the
                // asynchronous balance lookup read mVoteMode later, possibly after other taps.
                mVoteMode = mVoteAdapter.getItem(position);
                mVotePosition = position;
                switch (childView.getId()) {
                    case R.id.tv_vote_vote://投票
                        vote();
                        break;
                }
            }
        });
    }

    /**
     * 排行榜adapter
     */
    private void initRankAdapter() {
        // Same two-column grid and spacing as the vote list, for the ranking entries.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_rank.setLayoutManager(gridLayoutManager);
        recycler_view_rank.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtil.dip2px(_mActivity, 10), true));
        mRankAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_rank, R.layout.adapter_teacher_evalution_rank_item) {

            @Override
            public void fillItemData(final BGAViewHolderHelper helper, int position, final TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity).load(model.getTeacherImg())
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)
                        .into(helper.getImageView(R.id.iv_rank_avatar));
                helper.setText(R.id.tv_rank_name, model.getTeacherName());
                helper.setText(R.id.tv_rank_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_rank_serial_number, model.getNumber());
                Glide.with(_mActivity).load(model.getVideoImg())
                        .error(R.mipmap.default_bg_teacher_evalution)
                        .into(helper.getImageView(R.id.iv_rank_show));
                helper.setText(R.id.tv_rank_show_desc, model.getName());

                // Rows are recycled, so each branch sets the visibility of both the medal image
                // and the number text. Positions 0 to 2 show a medal; later rows show a 1-based
                // rank, so position 3 shows "4".
                if (position == 0) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity).load(R.mipmap.icon_rank_01).into(helper.getImageView(R.id.iv_rank_first));
                } else if (position == 1) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity).load(R.mipmap.icon_rank_02).into(helper.getImageView(R.id.iv_rank_first));
                } else if (position == 2) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity).load(R.mipmap.icon_rank_03).into(helper.getImageView(R.id.iv_rank_first));
                } else {
                    helper.setVisibility(R.id.iv_rank_first, View.GONE);
                    helper.setVisibility(R.id.tv_rank_other, View.VISIBLE);
                    helper.setText(R.id.tv_rank_other, "" + (position + 1));
                }
            }
        };
        // Starts from the empty mRankLists; getRankingLists refills it and calls setData again.
        mRankAdapter.setData(mRankLists);
        recycler_view_rank.setHasFixedSize(true);
        recycler_view_rank.setAdapter(mRankAdapter);

        mRankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // As in the vote grid, a row tap opens the detail screen by entry id.
                TeacherEvalu.TeacherEvaluInfo teacherEvaluInfo = mRankAdapter.getItem(position);
                //跳转到详情页面
                start(TeacherEvaluatioDetailFragment.newInstance(teacherEvaluInfo.getId()));
            }
        });
    }

    private void initView() {
        // The header's save slot becomes a share button; taps on its container fl_save go to
        // share().
        img_save.setImageResource(R.mipmap.icon_share);
        img_save.setVisibility(View.VISIBLE);
        tv_title.setText("360教学视频评比");
        tab_layout.addTab(tab_layout.newTab().setText("视频投票"));
        tab_layout.addTab(tab_layout.newTab().setText("视频榜"));
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onRefresh and onLoadMore read mCurrentPosition to choose which list to load, so
                // it is updated before anything else here.
                mCurrentPosition = tab.getPosition();
                if (tab.getPosition() == 0) {//视频投票
                    ll_list_vote.setVisibility(View.VISIBLE);
                    ll_list_rank.setVisibility(View.GONE);

                    refreshLayout.setTargetView(recycler_view_vote);
                    // On the vote tab, load-more is enabled only when at least one full page of 10
                    // is loaded. The rank tab always turns it off.
                    if (mVoteLists.size() >= 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Switching to a tab whose list is still empty starts a refresh, and onRefresh
                    // then loads that tab.
                    if (mVoteLists.size() == 0) {
                        refreshLayout.startRefresh();
                    }
                } else {//排行
                    ll_list_vote.setVisibility(View.GONE);
                    ll_list_rank.setVisibility(View.VISIBLE);

                    refreshLayout.setTargetView(recycler_view_rank);
                    refreshLayout.setEnableLoadmore(false);

                    if (mRankLists.size() == 0) {
                        refreshLayout.startRefresh();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.fl_close, R.id.tv_teacher_vote_rule, R.id.ll_teacher_search, R.id.fl_save})
    @Instrumented
    public void onClick(View v) {
        // Each click is first passed to VdsAgent. It is then dropped if it follows another click
        // too quickly, and otherwise dispatched by view id.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.fl_close://关闭
                _mActivity.onBackPressed();
                break;
            case R.id.fl_save://分享
                share();
                break;
            case R.id.tv_teacher_vote_rule:
                // Opens the vote rules page in CircledoingActivity with the title "投票规则".
                CircledoingActivity.newIntance(_mActivity, "https://ad.recruit-app.example/act/360Teacher/voRule.html",
                        "投票规则", "");
                break;
            case R.id.ll_teacher_search://搜索老师
                start(TeacherEvaluatioSearchFragment.newInstance());
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // The pending action type is recorded before the login check. If login or phone binding
        // has to happen first, refreshUrl knows to resume with share().
        mToLoginAndBindType = 0;
        // When isLoginOrBind returns false nothing is shared now; a later RefreshUrl event
        // carrying mToLoginAndBind calls this method again.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetUrl", "https://ad.recruit-app.example/act/360Teacher/index.html");
            bundle.putString("title", "【示例平台】教学视频有奖评比火热进行中，快来为老师投票");
            bundle.putString("content", "十大院校的优秀教学视频正在评比，每天拥有3票，还能使用金币投票，来帮助老师上榜吧！");
            bundle.putString("imageUrl", "");
            // The listener goes into the bundle as a Serializable; its success() callback leads to
            // the reward request.
            bundle.putSerializable("OnShareResultListener", onShareResultListener);
            CustomShareBoard.share(_mActivity, bundle);
            // Stores mToShareIndex on MyApplication. wxShareRefresh calls shareSuccess when a
            // WxShareType event carries the same index, which is a second route to the reward
            // besides the listener.
            MyApplication.setOtherIndex(mToShareIndex);
        }
    }

    /**
     * 投票
     */
    private void vote() {
        // Type 1 tells refreshUrl to resume with vote() after a login detour; it uses the
        // mVoteMode stored by the earlier tap.
        mToLoginAndBindType = 1;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind)) {
            actionBeforeVote();
        }
    }

    /**
     * 获取视频投票列表
     */
    private void getVoteLists() {
        // Requests page mPositionOneIndex with a page size of 10. The tag getVoteLists is the one
        // onDestroyView cancels.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit-app.example/api/v1/vote/getCourseList").buildUpon();
        builder.appendQueryParameter("page", mPositionOneIndex + "");
        builder.appendQueryParameter("size", "10");
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<TeacherEvalu>(_mActivity, builder, "getVoteLists", 1, TeacherEvalu.class));
        taskHelper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu result, String string) {
                // The indicator is closed before the result is examined, so it stops even on
                // failure. The refresh flag picks which of the two animations to finish.
                if (refreshLayout != null) {
                    if (mIsPositionOneRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A failed load-more steps the page back, so the next attempt asks for the
                        // same page. For example, if page 3 fails the index returns to 2 and the
                        // next load-more requests 3 again.
                        if (!mIsPositionOneRefresh) {
                            mPositionOneIndex--;
                        }
                        break;
                    case SUCESS:
                        // The view may already be destroyed when the response arrives. unbind has
                        // then set refreshLayout to null, and the result is dropped.
                        if (refreshLayout == null)
                            return;
                        // A missing or empty page clears the list on refresh and leaves it as is
                        // on load-more. Load-more is disabled in both cases.
                        if (result == null || result.getData() == null || result.getData().size() <= 0) {
                            if (mIsPositionOneRefresh) {//刷新
                                mVoteLists.clear();
                                mVoteAdapter.setData(mVoteLists);
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                        } else {//成功
                            //刷新
                            if (mIsPositionOneRefresh) {
                                mVoteLists.clear();
                                mVoteLists.addAll(result.getData());
                                mVoteAdapter.setData(mVoteLists);
                                // A first page of 10 or more entries may have a successor, so
                                // load-more is enabled. A shorter page, such as 7 items, is
                                // treated as the last.
                                if (mVoteLists.size() >= 10) {
                                    refreshLayout.setEnableLoadmore(true);
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                }
                            } else {//加载更多
                                // Appended pages keep load-more enabled; paging stops only when a
                                // page comes back empty.
                                mVoteAdapter.addMoreData(result.getData());
                                refreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 获取排行榜视频列表
     */
    private void getRankingLists() {
        // The ranking request sends no page or size parameter. The tag getRankingLists is used for
        // cancellation.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit-app.example/api/v1/vote/getHomeCourseRankList").buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<TeacherEvalu>(_mActivity, builder, "getRankingLists", 1, TeacherEvalu.class));
        taskHelper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu result, String string) {
                // As with the vote list, the indicator is finished first, and the rank refresh
                // flag chooses the animation.
                if (refreshLayout != null) {
                    if (mIsPositionTwoRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                // Failures leave the ranking list and mPositionTwoIndex as they are.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        break;
                    case SUCESS:
                        if (refreshLayout == null)
                            return;
                        // An empty reply clears the list only on a refresh; on load-more nothing
                        // changes.
                        if (result == null || result.getData() == null || result.getData().size() <= 0) {
                            if (mIsPositionTwoRefresh) {
                                mRankLists.clear();
                                mRankAdapter.setData(mRankLists);
                            }
                        } else {//成功
                            if (mIsPositionTwoRefresh) {//第一次加载
                                mRankLists.clear();
                                mRankLists.addAll(result.getData());
                                mRankAdapter.setData(mRankLists);
                            } else {//加载更多
                                mRankAdapter.addMoreData(result.getData());
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 投票之前判断
     */
    private void actionBeforeVote() {
        // Asks how many free votes and coins the current user has left. A progress dialog is
        // shown, and cancelling it stops the dialog and cancels requests tagged actionBeforeVote.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit-app.example/api/v1/vote/getSurplusVotes").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "actionBeforeVote", 0, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String string) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A transport failure shows the generic network failure text.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null)
                            return;
                        // A non-zero result.code is a refusal from the server and its msg is
                        // shown. A null result or null data ends silently.
                        if (result.code != 0) {
                            ToastUtil(result.msg);
                            return;
                        }
                        if (result.data == null)
                            return;

                        // Picks the path from the remaining balance. Exactly 1 free vote, or no
                        // free votes with a coin balance of 0 or 1, opens the confirm dialog. More
                        // than 1 free vote, or a larger coin balance, votes at once; for example,
                        // freeVotes 0 with surplusCoin 5 calls actionToVote.
                        if (result.data.freeVotes == 1) {//一个免费可用票余数
                            showVoteDialog();
                        } else if (result.data.freeVotes > 1) {//多个免费可用票余数
                            actionToVote();
                        } else if (result.data.surplusCoin == 1 || result.data.surplusCoin == 0) {//无免费可用票，剩余金币不足
                            showVoteDialog();
                        } else {// 无免费可用票，剩余金币足够
                            actionToVote();
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 展示对话框
     */
    private void showVoteDialog() {
        Bundle bundle = new Bundle();
        // Passes the teacher id, teacher name and course id of the entry in mVoteMode to the
        // dialog. This fragment sends no vote request on this path.
        bundle.putString("teacherId", mVoteMode.getTeacherInfoId());
        bundle.putString("teacherName", mVoteMode.getTeacherName());
        bundle.putString("courseId", mVoteMode.getId());
        TeacherEvaluatioVoteDialogFragment fragment = TeacherEvaluatioVoteDialogFragment.newInstance(bundle);
        FragmentManager fm = getFragmentManager();
        fragment.show(fm, "TeacherEvaluatioVoteDialogFragment");
        // Reports the shown dialog to VdsAgent after show().
        VdsAgent.showDialogFragment(fragment, fm, "TeacherEvaluatioVoteDialogFragment");
    }

    /**
     * 确定投票
     */
    private void actionToVote() {
        // Sends the user id together with the teacher and course ids of the entry stored in
        // mVoteMode.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit-app.example/api/v1/vote/videoVote").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        builder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "actionToVote", 1, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // The same cancellable progress dialog as the balance lookup, with cancellation
                // tied to the actionToVote tag.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String string) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null)
                            return;
                        //提示用户
                        ToastUtil(result.msg);
                        // The server message is shown for every parsed reply. Only code 0 goes on
                        // to post VotePlus(0, courseId), which votePlus in this fragment receives
                        // to add one vote to the matching rows.
                        if (result.code != 0) {
                            return;
                        }
                        //去更新
                        EventBus.getDefault().post(new VotePlus(0, mVoteMode.getId()));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 获取总共、当前的活动信息
     */
    private void getActionCurrentInfo() {
        // Loads the campaign summary, with no user parameters, on every pull-to-refresh; the
        // result fills the header.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit-app.example/api/v1/vote/getAllVotes").buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "getActionCurrentInfo", 0, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String string) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        break;
                    case SUCESS:
                        // A non-zero code or missing data leaves the header as it was.
                        if (result.code != 0 || result.data == null)
                            return;
                        tv_teacher_deadline.setText(result.data.endDate);
                        int day = result.data.surplusDays;
                        // Splits the remaining days into two digits: tens go to tv_teacher_day_01
                        // and units to tv_teacher_day_02, so 27 days shows 2 and 7. A value of 100
                        // or more puts all the leading digits in the first box, so 125 shows 12
                        // and 5.
                        int day01 = day % 10;
                        int day02 = day / 10;
                        tv_teacher_day_01.setText(day02 + "");
                        tv_teacher_day_02.setText(day01 + "");

                        // The total vote banner appears only from 300 votes up. At 299 it is
                        // hidden; at 300 it shows "300".
                        if (result.data.allVoteCount >= 300) {
                            ll_vote_bg.setVisibility(View.VISIBLE);
                            tv_teacher_vote_num.setText(result.data.allVoteCount + "");
                        } else {
                            ll_vote_bg.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * 分享成功
     */
    private void shareSuccess() {
        // Reports a completed share for the current user. The coin toast appears only when code is
        // 0 and data is 1; any other reply shows nothing.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit-app.example/api/v1/vote/share").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<SurplusVotesShare>(_mActivity, builder, "shareSuccess", 0, SurplusVotesShare.class));
        taskHelper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare result, String string) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        break;
                    case SUCESS:
                        if (result == null)
                            return;

                        if (result.code == 0 && result.data == 1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    //region 更新方法

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Resumes the action that was waiting for login or phone binding. The value
        // mToLoginAndBind marks events meant for this screen, and mToLoginAndBindType, set by
        // share() or vote(), chooses which action to replay.
        if (refreshUrl.getmValue() == mToLoginAndBind) {
            if (mToLoginAndBindType == 0) {//点击分享
                share();
            } else if (mToLoginAndBindType == 1) {//点击投票
                vote();
            }
        }
    }

    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Matches the index stored by share(), so only share results started from this screen send
        // the reward request.
        if (wxShareType.getIndex() == mToShareIndex) {
            shareSuccess();
        }
    }

    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 is handled. Each adapter is searched for the first row whose id equals the
        // voted course id; that row's count is raised by setVoteCountPlus and only that row is
        // redrawn. Both lists are searched because the same entry can appear in each.
        if (votePlus.getType() == 0) {//视频投票
            String votePlusId = votePlus.getVoteId();
            if (TextUtils.isEmpty(votePlusId))
                return;
            //刷新视频投票列表
            if (mVoteAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> teacherEvaluInfos = mVoteAdapter.getData();
                if (teacherEvaluInfos != null) {
                    for (int i = 0; i < teacherEvaluInfos.size(); i++) {
                        TeacherEvalu.TeacherEvaluInfo info = teacherEvaluInfos.get(i);
                        if (TextUtils.equals(votePlusId, info.getId())) {
                            info.setVoteCountPlus();
                            mVoteAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
            //刷新视频排行榜
            if (mRankAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> teacherEvaluInfos = mRankAdapter.getData();
                if (teacherEvaluInfos != null) {
                    for (int i = 0; i < teacherEvaluInfos.size(); i++) {
                        TeacherEvalu.TeacherEvaluInfo info = teacherEvaluInfos.get(i);
                        if (TextUtils.equals(votePlusId, info.getId())) {
                            info.setVoteCountPlus();
                            mRankAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    //endregion

    @Override
    public void onDestroyView() {
        // Cancels the requests under every tag this fragment uses. It then unregisters from
        // EventBus, matching onCreateView, and unbinds the views, which sets the @Bind fields to
        // null; the list callbacks check refreshLayout for exactly that case.
        super.onDestroyView();
        MyVolley.cancleQueue("getVoteLists");
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("getRankingLists");
        MyVolley.cancleQueue("getActionCurrentInfo");
        MyVolley.cancleQueue("shareSuccess");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
