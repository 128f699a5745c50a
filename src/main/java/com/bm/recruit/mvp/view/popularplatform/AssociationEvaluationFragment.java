/*
 * Shows a two-tab voting contest screen: a paged two-column vote list and a ranking list, inside a
 * pull-to-refresh layout under a collapsing app bar that shows the deadline, days left and total
 * votes. Every pull reloads the header through getActionCurrentInfo and reloads the current tab's
 * list, and each request carries a tag that onDestroyView cancels. Voting runs vote, a login
 * check, actionBeforeVote, then either the vote dialog or actionToVote. A successful vote posts a
 * VotePlus event that bumps the matching item's count in both lists. Sharing runs share,
 * requestShareTitle, actionShare, and a reported success calls shareSuccess.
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
import com.bm.recruit.mvp.model.enties.AssociationShareModel;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//社团评比
public class AssociationEvaluationFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @Bind(R.id.tv_teacher_deadline)
    TextView tv_teacher_deadline;
    @Bind(R.id.tv_teacher_day_01)
    TextView tv_teacher_day_01;
    @Bind(R.id.tv_teacher_day_02)
    TextView tv_teacher_day_02;
    @Bind(R.id.tv_teacher_vote_num)
    TextView tv_teacher_vote_num;

    @Bind(R.id.ll_vote_bg)
    LinearLayout ll_vote_bg;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    @Bind(R.id.ll_list_vote)
    LinearLayout ll_list_vote;
    @Bind(R.id.ll_list_rank)
    LinearLayout ll_list_rank;

    @Bind(R.id.recycler_view_vote)
    RecyclerView recycler_view_vote;
    @Bind(R.id.recycler_view_rank)
    RecyclerView recycler_view_rank;

    /**
     * Index of the selected tab: 0 for the vote list, 1 for the ranking list. The refresh
     * callbacks read it to pick which list to reload.
     */
    private int mCurrentPosition = 0;
    //投票标记
    private boolean mIsPositionOneRefresh;
    /**
     * 1-based vote-list page sent as the page parameter; reset to 1 on a pull and raised by load
     * more. With mIsPositionOneRefresh (true for a pull, false for load more) it tells the
     * callback whether to replace or append.
     */
    private int mPositionOneIndex = 1;
    //排名标记
    private boolean mIsPositionTwoRefresh;
    /**
     * Ranking counterparts of the vote-list flag and page; the flag decides replace versus append
     * in the getRankingLists callback.
     */
    private int mPositionTwoIndex = 1;

    /**
     * Both adapters are created in onLazyInitView, so they are null before that; votePlus checks
     * for this.
     */
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mVoteAdapter;
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mRankAdapter;

    /**
     * Backing lists handed to the adapters with setData. Refresh callbacks clear and refill these
     * same instances, and tab switches read their sizes.
     */
    private List<TeacherEvalu.TeacherEvaluInfo> mVoteLists = new ArrayList<>();
    private List<TeacherEvalu.TeacherEvaluInfo> mRankLists = new ArrayList<>();

    /**
     * Item whose vote button was tapped last. It is set before vote() runs and read by
     * showVoteDialog and actionToVote, including when a vote resumes after login.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;
    private int mVotePosition;

    /**
     * Request code handed to IsLoginAndBindPhone; a RefreshUrl event carrying this value resumes
     * the pending action in refreshUrl.
     */
    private int mToLoginAndBind = 60090;
    /**
     * Passed to MyApplication.setOtherIndex when the share board opens.
     */
    private int mToShareIndex = 60091;
    /**
     * Pending action awaiting login: 0 for share, 1 for vote. share and vote set it before the
     * login check.
     */
    private int mToLoginAndBindType = 0;

    public AssociationEvaluationFragment() {

    }

    public static AssociationEvaluationFragment newInstance() {
        AssociationEvaluationFragment fragment = new AssociationEvaluationFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound and the EventBus subscription is opened here; onDestroyView releases
        // both. List and refresh setup waits for onLazyInitView.
        View view = inflater.inflate(R.layout.fragment_association_evaluation, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound views exist. The adapters must be built before
        // initRefresh, because its startRefresh triggers onRefresh and a list request whose
        // callback fills mVoteAdapter.
        super.onLazyInitView(savedInstanceState);
        initAppbar();
        initView();
        // Start on the vote tab, matching mCurrentPosition's initial 0 and the refresh target
        // chosen in initRefresh.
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
                // A verticalOffset of 0 means the app bar is fully expanded; any negative value
                // means it is partly collapsed. Pull-to-refresh is therefore allowed only at the
                // top, and overscroll stays off either way.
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

    private void initView() {

        img_save.setImageResource(R.mipmap.icon_share);
        img_save.setVisibility(View.VISIBLE);
        tv_title.setText("十佳魅力社团评比");

        // Tab order fixes the positions: index 0 is the vote list and 1 the ranking list, matching
        // mCurrentPosition.
        tab_layout.addTab(tab_layout.newTab().setText("社团投票"));
        tab_layout.addTab(tab_layout.newTab().setText("社团魅力榜"));
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored first because onRefresh and onLoadMore read it to choose which list to
                // load.
                mCurrentPosition = tab.getPosition();
                if (tab.getPosition() == 0) {
                    ll_list_vote.setVisibility(View.VISIBLE);
                    ll_list_rank.setVisibility(View.GONE);
                    // Point the refresh layout at the visible list so its pull and load-more
                    // gestures follow that list.
                    refreshLayout.setTargetView(recycler_view_vote);
                    // Load more is offered only when the vote list holds at least one full page of
                    // 10; e.g. 7 items keeps it off.
                    if (mVoteLists.size() >= 10) {
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // A tab whose list is still empty loads on first selection; onRefresh then
                    // resets that tab's page and flag.
                    if (mVoteLists.size() == 0) {
                        refreshLayout.startRefresh();
                    }
                } else {
                    ll_list_vote.setVisibility(View.GONE);
                    ll_list_rank.setVisibility(View.VISIBLE);
                    refreshLayout.setTargetView(recycler_view_rank);
                    // Selecting the ranking tab turns load more off.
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

    private void initVoteAdapter() {
        // Two-column vertical grid with 10dp spacing; the ranking list repeats the same setup.
        GridLayoutManager grid = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_vote.setLayoutManager(grid);
        recycler_view_vote.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));

        mVoteAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_vote, R.layout.adapter_association_evalution_vote_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registers the vote button as a clickable child so taps on it reach
                // onItemChildClick below.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                // The avatar is cropped to a circle and falls back to the default avatar on error.
                // The cover image uses the default image as both placeholder and error.
                Glide.with(_mActivity).load(model.getTeacherImg()).bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar).into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name, model.getTeacherName());
                helper.setText(R.id.tv_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_vote_school, model.getName());
                Glide.with(_mActivity).load(model.getVideoImg()).placeholder(R.mipmap.association_default_img).
                        error(R.mipmap.association_default_img).into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc, model.getSchoolName());
            }
        };
        // The adapter gets mVoteLists itself, which the request callbacks later clear and refill.
        mVoteAdapter.setData(mVoteLists);
        recycler_view_vote.setHasFixedSize(true);
        recycler_view_vote.setAdapter(mVoteAdapter);
        ////查看详情
        mVoteAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                TeacherEvalu.TeacherEvaluInfo info = mVoteAdapter.getItem(position);
                start(AssociationEvalutionDetailFragment.newInstance(info.getId()));
            }
        });

        ///单个投票
        mVoteAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The tapped item is saved before vote(), since the login check may defer the vote
                // and every later step reads mVoteMode.
                mVoteMode = mVoteAdapter.getItem(position);
                mVotePosition = position;
                switch (childView.getId()) {
                    case R.id.tv_vote_vote:
                        vote();
                        break;
                }
            }
        });

    }

    private void initRankAdapter() {
        GridLayoutManager grid = new GridLayoutManager(_mActivity, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_rank.setLayoutManager(grid);
        recycler_view_rank.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true));
        mRankAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_view_rank, R.layout.adapter_association_evalution_rank_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity).load(model.getTeacherImg()).bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar).into(helper.getImageView(R.id.iv_rank_avatar));
                helper.setText(R.id.tv_rank_name, model.getTeacherName());
                helper.setText(R.id.tv_rank_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_rank_serial_number, model.getName());
                Glide.with(_mActivity).load(model.getVideoImg()).placeholder(R.mipmap.association_default_img).
                        error(R.mipmap.association_default_img).into(helper.getImageView(R.id.iv_rank_show));
                helper.setText(R.id.tv_rank_show_desc, model.getSchoolName());
                // Positions 0 to 2 show a medal image in iv_rank_first and hide the number text.
                // From position 3 on, the text shows the 1-based rank, e.g. position 3 shows 4.
                // Each branch sets both visibilities because rows are recycled.
                if (position == 0) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity).load(R.mipmap.association_first).into(helper.getImageView(R.id.iv_rank_first));
                } else if (position == 1) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity).load(R.mipmap.association_second).into(helper.getImageView(R.id.iv_rank_first));
                } else if (position == 2) {
                    helper.setVisibility(R.id.iv_rank_first, View.VISIBLE);
                    helper.setVisibility(R.id.tv_rank_other, View.GONE);
                    Glide.with(_mActivity).load(R.mipmap.association_third).into(helper.getImageView(R.id.iv_rank_first));
                } else {
                    helper.setVisibility(R.id.iv_rank_first, View.GONE);
                    helper.setVisibility(R.id.tv_rank_other, View.VISIBLE);
                    helper.setText(R.id.tv_rank_other, "" + (position + 1));
                }

            }
        };
        mRankAdapter.setData(mRankLists);
        recycler_view_rank.setHasFixedSize(true);
        recycler_view_rank.setAdapter(mRankAdapter);

        mRankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                TeacherEvalu.TeacherEvaluInfo info = mRankAdapter.getItem(position);
                start(AssociationEvalutionDetailFragment.newInstance(info.getId()));
            }
        });

    }

    private void initRefresh() {
        // Floating progress header. Load more starts off until a first vote page of 10 or more
        // arrives.
        ProgressLayout header = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(60);
        // Starts on the vote list, matching the tab shown first.
        refreshLayout.setTargetView(recycler_view_vote);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(AssociationEvaluationFragment.this.refreshLayout);
                // Header stats reload on every pull, whichever tab is shown.
                getActionCurrentInfo();
                // A pull resets that tab's page to 1 and sets its flag, so the callback replaces
                // the list and calls finishRefreshing.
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
                super.onLoadMore(AssociationEvaluationFragment.this.refreshLayout);
                if (mCurrentPosition == 0) {
                    // Clearing the flag makes the callback append the page and call
                    // finishLoadmore.
                    mIsPositionOneRefresh = false;
                    // The page is incremented before the request, so page N+1 is requested. A
                    // failure lowers it again.
                    mPositionOneIndex++;
                    getVoteLists();
                } else {
                    mPositionTwoIndex++;
                    mIsPositionTwoRefresh = false;
                    getRankingLists();
                }
            }
        });
        // Initial load: this triggers onRefresh with tab 0, so the vote list and header stats load
        // as soon as setup ends.
        refreshLayout.startRefresh();
    }

    //列表数据
    private void getVoteLists() {
        // The query is page=mPositionOneIndex&size=10, so after one load more it asks for page 2.
        // The tag "getVoteLists" lets onDestroyView cancel it.
        String requestUrl = "https://api.platform.example/api/v1/vote/getCourseList";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        builder.appendQueryParameter("page", mPositionOneIndex + "");
        builder.appendQueryParameter("size", "10");
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<TeacherEvalu>(_mActivity, builder, "getVoteLists", 1, TeacherEvalu.class));
        helper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu model, String content) {
                // refreshLayout is null once the views are unbound, so a spinner is stopped only
                // while the view exists. The flag picks which of the two spinners to finish.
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
                        // Only load more moves the page back; a failed pull leaves it at 1.
                        if (!mIsPositionOneRefresh) {
                            mPositionOneIndex--;
                        }
                        break;
                    case SUCESS:
                        // Stop when the view is already gone, since the steps below touch
                        // refreshLayout.
                        if (refreshLayout == null) {
                            return;
                        }
                        // A missing or empty page on a pull empties the list. On load more it
                        // means there are no further pages. Load more is switched off in both
                        // cases.
                        if (model == null || model.getData() == null || model.getData().size() <= 0) {
                            if (mIsPositionOneRefresh) {
                                mVoteLists.clear();
                                mVoteAdapter.setData(mVoteLists);
                                refreshLayout.setEnableLoadmore(false);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                            return;
                        }
                        // A pull replaces the contents of the shared list. Load more appends
                        // through the adapter and keeps load more on, e.g. 10 plus 10 items after
                        // one extra page.
                        if (mIsPositionOneRefresh) {
                            mVoteLists.clear();
                            mVoteLists.addAll(model.getData());
                            mVoteAdapter.setData(mVoteLists);
                            if (mVoteLists.size() >= 10) {
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                        } else {
                            mVoteAdapter.addMoreData(model.getData());
                            refreshLayout.setEnableLoadmore(true);
                        }
                        break;
                }

            }
        });
        helper.execute();
    }

    //列表数据
    private void getRankingLists() {
        // The ranking request sends no paging parameters; its tag lets onDestroyView cancel it.
        String requestUrl = "https://api.platform.example/api/v1/vote/getHomeCourseRankList";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        Log.d("url==", builder.toString());
        TaskHelper<TeacherEvalu, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<TeacherEvalu>(_mActivity, builder, "getRankingLists", 1, TeacherEvalu.class));
        helper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu model, String content) {
                if (refreshLayout != null) {
                    if (mIsPositionTwoRefresh) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                }
                // Failures leave the ranking list as it was.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        break;
                    case SUCESS:
                        if (refreshLayout == null) {
                            return;
                        }
                        // An empty result clears the ranking on a pull and is ignored on load
                        // more.
                        if (model == null || model.getData() == null || model.getData().size() <= 0) {
                            if (mIsPositionTwoRefresh) {
                                mRankLists.clear();
                                mRankAdapter.setData(mRankLists);
                            }
                            return;
                        }
                        if (mIsPositionTwoRefresh) {
                            mRankLists.clear();
                            mRankLists.addAll(model.getData());
                            mRankAdapter.setData(mRankLists);
                        } else {
                            mRankAdapter.addMoreData(model.getData());
                        }
                        break;
                }

            }
        });
        helper.execute();
    }


    //投票权限验证
    private void actionBeforeVote() {
        // Asks how many free votes the current user has left. A loading dialog shows meanwhile,
        // and cancelling it cancels the request by its tag.
        String requestUrl = "https://api.platform.example/api/v1/vote/getSurplusVotes";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "actionBeforeVote", 0, SurplusVotes.class));

        helper.setCallback(new Callback<SurplusVotes, String>() {

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes model, String content) {
                // The dialog closes before any branch, failures included.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (model == null) {
                            return;
                        }
                        // A non-zero code in the body stops voting and shows the server's msg.
                        if(model.code != 0){
                            ToastUtil(model.msg);
                            return;
                        }

                        if(model.data == null){
                            return;
                        }

                        // More than one free vote left votes at once; one or none opens the vote
                        // dialog instead. E.g. freeVotes 3 calls actionToVote, while 1 calls
                        // showVoteDialog.
                        if (model.data.freeVotes <= 1) {
                            //分享或者支付
                            showVoteDialog();
                        } else if (model.data.freeVotes > 1) {
                            //免费
                            actionToVote();
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    private void share() {
        // Records share as the pending action before the login check. If the check returns false,
        // a later RefreshUrl event with mToLoginAndBind makes refreshUrl call share again.
        mToLoginAndBindType = 0;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind,
                mToLoginAndBind)) {
            requestShareTitle();
        }
    }

    private void actionShare(String title, String content) {
        // Packs the share page, the title and content from requestShareTitle, and the result
        // listener into a Bundle for CustomShareBoard; the image url is left empty.
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", "https://web.platform.example/ae/index.html");
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", "");
        bundle.putSerializable("OnShareResultListener", onShareResultListener);
        CustomShareBoard.share(_mActivity, bundle);
        MyApplication.setOtherIndex(mToShareIndex);
    }

    /**
     * 获取分享的标题和内容
     */
    private void requestShareTitle() {
        String requestUrl = "https://api.platform.example/api/share/getShareContent";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        TaskHelper<AssociationShareModel, String> helper = new TaskHelper<>();

        helper.setTask(new JoneBaseRequestTask<AssociationShareModel>(_mActivity, builder, "requestShareTitle", 0, AssociationShareModel.class));
        helper.setCallback(new Callback<AssociationShareModel, String>() {

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestShareTitle");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, AssociationShareModel model, String content) {
                CommonProgressDialog.stopLoading();
                switch (code) {

                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (model != null) {
                            // The response's two title fields become the share title and content.
                            actionShare(model.getTitle1(), model.getTitle2());
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 分享的回调
     */
    private TeacherEvalutionShareResultListener onShareResultListener = new TeacherEvalutionShareResultListener() {

        // On a reported success, the double-share guard drops a repeat that comes too soon;
        // otherwise shareSuccess reports the share to the server.
        @Override
        public void success(int type) {
            if(CommonUtil.isTooFastDoubleShare()) return;
            shareSuccess();
        }

        @Override
        public void failure(String message) {
        }
    };


    ///投票
    private void vote() {
        // Records vote as the pending action, so a RefreshUrl event after login re-enters vote
        // with the same mVoteMode.
        mToLoginAndBindType = 1;
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind,
                mToLoginAndBind)) {
            actionBeforeVote();
        }
    }

    private void showVoteDialog() {
        Bundle bundle = new Bundle();
        // The dialog gets the item's teacher info id, teacher name and item id, all read from
        // mVoteMode.
        bundle.putString("teacherId",mVoteMode.getTeacherInfoId());
        bundle.putString("teacherName",mVoteMode.getTeacherName());
        bundle.putString("courseId",mVoteMode.getId());
        AssociationEvalutionVoteDialogFragment fragment = AssociationEvalutionVoteDialogFragment.newInstance(bundle);
        FragmentManager fm = getFragmentManager();
        fragment.show(fm, "AssociationEvalutionVoteDialogFragment");
        VdsAgent.showDialogFragment(fragment, fm, "AssociationEvalutionVoteDialogFragment");
    }

    private void actionToVote() {
        // Casts one vote for mVoteMode's teacher and course as the current user.
        String requestUrl = "https://api.platform.example/api/v1/vote/videoVote";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        builder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "actionToVote", 1, SurplusVotes.class));

        helper.setCallback(new Callback<SurplusVotes, String>() {

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes model, String content) {
                CommonProgressDialog.stopLoading();
                switch (code) {

                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (model == null) {
                            return;
                        }
                        // The server message is shown whatever the code. Only code 0 posts
                        // VotePlus type 0 with the item id, which votePlus uses to bump the shown
                        // count.
                        ToastUtil(model.msg);
                        if(model.code == 0){
                            EventBus.getDefault().post(new VotePlus(0,mVoteMode.getId()));
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    //当前投票信息
    private void getActionCurrentInfo() {
        // Loads the contest summary for the header; failures and non-zero codes leave the header
        // unchanged.
        String requestUrl = "https://api.platform.example/api/v1/vote/getAllVotes";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        Log.d("url==", builder.toString());

        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "getActionCurrentInfo", 0, SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes model, String content) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        break;
                    case SUCESS:
                        if (model == null) {
                            return;
                        }
                        if (model.code != 0) {
                            return;
                        }
                        if (model.data == null) {
                            return;
                        }
                        tv_teacher_deadline.setText(model.data.endDate);
                        // surplusDays is split into two digit boxes, tens then units: e.g. 27
                        // shows 2 and 7, and 5 shows 0 and 5.
                        int num = model.data.surplusDays;
                        int numOne = num % 10;
                        int numTwo = num / 10;
                        tv_teacher_day_01.setText("" + numTwo);
                        tv_teacher_day_02.setText("" + numOne);
                        // The total-votes banner appears only from 300 votes upward and is hidden
                        // below that.
                        if (model.data.allVoteCount >= 300) {
                            ll_vote_bg.setVisibility(View.VISIBLE);
                            tv_teacher_vote_num.setText("" + model.data.allVoteCount);
                        } else {
                            ll_vote_bg.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        });
        helper.execute();
    }

    @OnClick({R.id.fl_close, R.id.ll_teacher_search, R.id.fl_save, R.id.tv_teacher_vote_rule})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Drops a tap that follows another too quickly, on top of the binder's debouncing.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.ll_teacher_search:
                start(AssociationEvalutionSearchFragment.newInstance());
                break;
            case R.id.fl_save:
                share();
                break;
            case R.id.tv_teacher_vote_rule:
                CircledoingActivity.newIntance(_mActivity, "https://web.platform.example/ae/voRule.html", "投票规则", "");
                break;
        }
    }

    private void shareSuccess() {
        // Reports a completed share for the current user; a toast appears only when code is 0 and
        // data is 1.
        String requestUrl = "https://app.platform.example/api/v1/vote/share";
        Uri.Builder builder = Uri.parse(requestUrl).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());

        TaskHelper<SurplusVotesShare, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<SurplusVotesShare>(_mActivity, builder, "shareSuccess", 0, SurplusVotesShare.class));
        helper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long current, long total, Object model) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare model, String content) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        break;

                    case SUCESS:
                        if (model == null) {
                            return;
                        }
                        if (model.code == 0 && model.data == 1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Only events carrying this fragment's login request code act, and mToLoginAndBindType
        // decides whether share or vote resumes.
        if (refreshUrl.getmValue() == mToLoginAndBind) {
            if (mToLoginAndBindType == 0) {
                share();
            } else if (mToLoginAndBindType == 1) {
                vote();
            }
        }
    }

    @Subscribe
    public void wxShareRefresh(WxShareType wx) {
        wx.getIndex();
    }

    @Subscribe
    public void votePlus(VotePlus plus) {
        // Only type 0 events count. Each list gets at most one bump, on its first item whose id
        // matches, and only that row is redrawn.
        if (plus.getType() == 0) {
            String id = plus.getVoteId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Adapters may still be null if the event arrives before onLazyInitView.
            if (mVoteAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> lists = mVoteAdapter.getData();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        TeacherEvalu.TeacherEvaluInfo info = lists.get(i);
                        if (TextUtils.equals(id, info.getId())) {
                            info.setVoteCountPlus();
                            mVoteAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }

            if (mRankAdapter != null) {
                List<TeacherEvalu.TeacherEvaluInfo> lists = mRankAdapter.getData();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        TeacherEvalu.TeacherEvaluInfo info = lists.get(i);
                        if (TextUtils.equals(id, info.getId())) {
                            info.setVoteCountPlus();
                            mRankAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription opened in onCreateView and nulls the bound views, which is why
        // callbacks check refreshLayout for null. Each tag below matches one request built in this
        // class.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getVoteLists");
        MyVolley.cancleQueue("getRankingLists");
        MyVolley.cancleQueue("getActionCurrentInfo");
        MyVolley.cancleQueue("shareSuccess");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("requestShareTitle");
    }
}
