/*
 * Runs a search screen for vote entries: while the user types, a suggestion list filters a locally
 * held list of teacher and school names, and a confirmed search (the keyboard search key or a
 * tapped suggestion) loads paged results into a two-column grid through pull-to-refresh and
 * load-more. Shared fields carry the current key, page number and refresh-or-append mode from
 * these triggers to the request callback. Tapping an item's vote button checks login, fetches the
 * remaining free votes, then opens a vote dialog or posts the vote directly. A successful vote is
 * posted on EventBus, and this fragment's own subscriber raises the matching item's count.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.VotePlus;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotes;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalu;
import com.bm.recruit.mvp.model.enties.platform.TeacherSearchAll;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.GlideCircleTransform;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.LoadingLayout;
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

public class AssociationEvalutionSearchFragment extends BaseFragment {


    /**
     * True for a pull-to-refresh (replace the list, finish refreshing) and false for load-more
     * (append, finish load-more); read by the getSearchingLists callback.
     */
    private boolean isRefresh;
    /**
     * One-based page sent to the results request; reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int pageIndex;
    /**
     * 全部老师和学校
     */
    private List<String> mAllSelectData = new ArrayList<String>();
    /**
     * 输入自动联想老师和学校
     */
    private List<String> mInputSelectData = new ArrayList<String>();
    /**
     * Holds the plain, unmarked names that match the typed text, at the same indexes as the
     * highlighted strings in mInputSelectData, so a tapped suggestion's position can be turned
     * back into raw text.
     */
    private List<String> mInputTempSelectData = new ArrayList<String>();


    /**
     * 搜索结果数据
     */
    private List<TeacherEvalu.TeacherEvaluInfo> mSearchResultData = new ArrayList<TeacherEvalu.TeacherEvaluInfo>();


    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_search_clear)
    ImageView iv_search_clear;

    @Bind(R.id.ll_loading_vague_search)
    LoadingLayout ll_loading_vague_search;
    @Bind(R.id.recycler_teacher_vague_search)
    RecyclerView recycler_teacher_vague_search;


    @Bind(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;
    @Bind(R.id.recycler_result)
    RecyclerView recycler_result;


    private JoneBaseAdapter<String> mVagueAdapter;
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mResultAdapter;

    /**
     * Result item whose vote button was last tapped; the vote request, vote dialog and VotePlus
     * event all take their ids from it.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;
    private int mVotePosition;

    /**
     * 是否数据全部加载成功
     */
    private boolean isLoadAllOk = false;

    /**
     * 搜索关键字
     */
    private String searchingKey = "";

    /**
     * Passed as both codes to isLoginOrBind and compared with the value of a RefreshUrl event in
     * refreshUrl, so voting resumes only for the event that carries this same value.
     */
    private int mToLoginAndBind = 60092;


    public static AssociationEvalutionSearchFragment newInstance() {
        return new AssociationEvalutionSearchFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus registration here is paired with unregister in onDestroyView; both subscribers
        // below need it before any vote is made.
        View inflate = inflater.inflate(R.layout.fragment_association_evaluation_search, container, false);
        ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        return inflate;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        getAllTeachersAndSchools(); //1、加载所有老师和学校
        initVagueRecycleView();//2、初始化模糊查询RecycleView
        initResultRecyeleView();//3、初始化搜索结果的RecycleView
        initSearchEdittext();//4、初始化搜索EdiitText
        initRefresh();
    }


    private void initView() {
        et_search.setHint("请输入学校名称或社团名称查询");
    }

    private void initSearchEdittext() {
        // The same mTextWatcher instance is kept in a field so the suggestion click handler can
        // remove it and add it back around a programmatic setText.
        et_search.addTextChangedListener(mTextWatcher);
        et_search.setOnEditorActionListener(onEditorActionListener);
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty box clears the key, hides the suggestions and the clear icon; clearing via
            // iv_search_clear or tv_cancle in onClick reaches this branch.
            if (TextUtils.isEmpty(editable.toString())) {
                searchingKey = "";
                ll_loading_vague_search.setStatus(0);
                iv_search_clear.setVisibility(View.GONE);
                dealSearchingResult(false, 1);
            } else {
                // The key is stored trimmed, but the untrimmed text is used for matching below, so
                // trailing spaces must appear in a name for it to match.
                searchingKey = editable.toString().trim();
                iv_search_clear.setVisibility(View.VISIBLE);
                List<String> strings = null;
                //直到从服务器加载数据成功标志isLoadAllOk == true，该方法才能有效调用
                if (isLoadAllOk)
                    strings = isContanit(editable.toString(), true);
                // strings stays null until the full name list has loaded, so before that every
                // keystroke empties the suggestion list and sets status 0.
                if (strings != null && strings.size() > 0) {
                    mInputSelectData.clear();
                    mInputSelectData.addAll(strings);
                    mVagueAdapter.setData(mInputSelectData);
                    ll_loading_vague_search.setStatus(1);
                } else {
                    // The list the adapter was given in initVagueRecycleView is emptied in place
                    // and the adapter is told to redraw.
                    mInputSelectData.clear();
                    mVagueAdapter.notifyDataSetChanged();
                    ll_loading_vague_search.setStatus(0);
                }
            }
        }
    };


    /**
     * Collects every stored name containing text as a case-sensitive substring and returns it with
     * each occurrence wrapped in a font tag, while filling mInputTempSelectData with the plain
     * names in the same order. For example, text "AB" and name "XABY" give "X<font
     * color='#26c4b6'>AB</font>Y". The second parameter is not read.
     */
    private List<String> isContanit(String text, boolean isAndOr) {
        // Cleared on each call so the plain list always lines up index by index with the returned
        // highlighted list.
        mInputTempSelectData.clear();
        List<String> temp = new ArrayList<String>();
        for (String str : mAllSelectData) {
            if (str.contains(text)) {
                mInputTempSelectData.add(str);
                String afterCondition = str.replace(text, "<font color='#26c4b6'>" +
                        text +
                        "</font>");
                temp.add(afterCondition);
            }
        }
        return temp;
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
            // Only the keyboard's search action starts a search; returning false for other actions
            // leaves their default handling in place.
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput();
                // Unlike afterTextChanged, this takes the text untrimmed, so leading or trailing
                // spaces are sent to the server.
                searchingKey = et_search.getText().toString();
                ll_loading_vague_search.setStatus(0);
                // startRefresh leads to onRefresh below, which resets pageIndex to 1 and requests
                // the first page for searchingKey.
                refreshLayout_result.startRefresh();
                return true;
            }
            return false;
        }
    };


    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(headerView);
        refreshLayout_result.setFloatRefresh(true);
        // Load-more starts off and is switched on by getSearchingLists only after a refresh
        // returns at least nine items.
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);
        refreshLayout_result.setHeaderHeight(100);
        refreshLayout_result.setMaxHeadHeight(120);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80);
        refreshLayout_result.setTargetView(recycler_result);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always requests page 1 and tells the callback to replace, not append,
                // the results.
                pageIndex = 1;
                isRefresh = true;
                getSearchingLists();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageIndex is raised before the request and lowered again if the request fails,
                // so a failed load-more asks for that page next time.
                pageIndex++;
                isRefresh = false;
                getSearchingLists();
            }
        });
    }

    private void initVagueRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity,
                LinearLayoutManager.VERTICAL,
                false);
        recycler_teacher_vague_search.setLayoutManager(mLayoutManager);
        // Suggestions hold HTML from isContanit, so each row is rendered with Html.fromHtml to
        // show the highlighted part in color.
        mVagueAdapter = new JoneBaseAdapter<String>(recycler_teacher_vague_search, R.layout.item_search_vague_textview) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, String model) {
                helper.setText(R.id.tv_search_vague, Html.fromHtml(model));
            }
        };
        mVagueAdapter.setData(mInputSelectData);
        recycler_teacher_vague_search.setHasFixedSize(true);
        recycler_teacher_vague_search.setAdapter(mVagueAdapter);
        mVagueAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //自动联想列表item点击事件
                hideSoftInput();
                // Removing the watcher before setText stops afterTextChanged from filtering again
                // and reopening the suggestions for the chosen name; it is added back right after.
                et_search.removeTextChangedListener(mTextWatcher);
                // The plain name from mInputTempSelectData is used, not the highlighted string, so
                // no markup reaches the search box or the request.
                et_search.setText(mInputTempSelectData.get(position));
                et_search.addTextChangedListener(mTextWatcher);
                searchingKey = mInputTempSelectData.get(position);
                ll_loading_vague_search.setStatus(0);
                mInputSelectData.clear();
                mVagueAdapter.notifyDataSetChanged();
                refreshLayout_result.startRefresh();
            }
        });

    }


    private void initResultRecyeleView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(_mActivity,
                2,
                GridLayoutManager.VERTICAL,
                false);
        recycler_result.setLayoutManager(mLayoutManager);
        // Two columns with 10 dp spacing, matching the span count of the grid layout manager
        // above.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity, 10), true);
        recycler_result.addItemDecoration(gridSpacingItemDecoration);
        mResultAdapter = new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_result, R.layout.adapter_association_evalution_vote_item) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Only the vote button is registered as a clickable child, so onItemChildClick
                // below sees only that id.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity).load(model.getTeacherImg())
                        .bitmapTransform(new GlideCircleTransform(_mActivity))
                        .error(R.mipmap.icon_avatar)
                        .into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name, model.getTeacherName());
                helper.setText(R.id.tv_vote_count, model.getVoteCount());
                helper.setText(R.id.tv_vote_school, model.getName());
                Glide.with(_mActivity).load(model.getVideoImg())
                        .placeholder(R.mipmap.association_default_img)
                        .error(R.mipmap.association_default_img)
                        .into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc, model.getSchoolName());
            }
        };
        mResultAdapter.setData(mSearchResultData);
        recycler_result.setHasFixedSize(true);
        recycler_result.setAdapter(mResultAdapter);
        mResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opening the detail screen uses the id of the tapped item, the same value sent as
                // courseId when voting.
                start(AssociationEvalutionDetailFragment.newInstance(mResultAdapter.getItem(position).getId()));
            }
        });
        mResultAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The tapped item is saved before vote() because the login check and the
                // remaining-votes request finish later and read it from this field.
                mVoteMode = mResultAdapter.getItem(position);
                switch (childView.getId()) {
                    case R.id.tv_vote_vote: {
                        vote();
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.iv_search_clear, R.id.fl_close})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A second tap within the fast-double-click window is ignored.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Setting empty text triggers afterTextChanged, which clears the key, hides the
                // clear icon and resets the suggestions.
                et_search.setText("");
                break;
            case R.id.tv_cancle:
                et_search.setText("");
                hideSoftInput();//隐藏键盘
                break;
        }
    }


    private void vote() {
        // When this returns false, voting stops here; refreshUrl calls vote() again once a
        // RefreshUrl event with mToLoginAndBind arrives.
        boolean loginAndBind = IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAndBind, mToLoginAndBind);
        if (loginAndBind)
            actionBeforeVote();
    }


    /**
     * 投票前拉取剩余投票数
     */
    private void actionBeforeVote() {
        // Fetches the user's remaining free votes; its result decides whether a vote dialog is
        // shown or the vote is sent directly.
        Uri.Builder mBuilder = Uri.parse("https://api.example/api/v1/vote/getSurplusVotes").buildUpon();
        mBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", mBuilder.toString());
        TaskHelper<SurplusVotes, String> successTaskHelper = new TaskHelper<SurplusVotes, String>();
        successTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, mBuilder, "actionBeforeVote",
                Request.Method.GET,
                SurplusVotes.class));
        successTaskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the progress dialog also cancels the queued request by its tag, so no
                // result arrives after the user backs out.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object tag) {}

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes surplusVotes, String tag) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (surplusVotes == null) return;
                        // A non-zero server code shows the server's message and stops the vote.
                        if (surplusVotes.code != 0) {
                            ToastUtil(surplusVotes.msg);
                            return;
                        }
                        if (surplusVotes.data == null)return;
                        // With 0 or 1 free votes left the dialog is shown; with 2 or more (for
                        // example 3) the vote is posted at once through actionToVote.
                        if (surplusVotes.data.freeVotes <= 1)
                            showVoteDialog();
                        else if (surplusVotes.data.freeVotes > 1){
                            actionToVote();
                        }

                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        successTaskHelper.execute();
    }

    private void showVoteDialog() {
        Bundle mBundle = new Bundle();
        // The dialog gets the teacher info id, name and course id of the item saved in mVoteMode.
        mBundle.putString("teacherId", mVoteMode.getTeacherInfoId());
        mBundle.putString("teacherName", mVoteMode.getTeacherName());
        mBundle.putString("courseId", mVoteMode.getId());
        AssociationEvalutionVoteDialogFragment mAssociationEvalutionVoteDialogFragment = AssociationEvalutionVoteDialogFragment.newInstance(mBundle);
        FragmentManager mFragmentManager = getFragmentManager();
        mAssociationEvalutionVoteDialogFragment.show(mFragmentManager, "AssociationEvalutionVoteDialogFragment");
        // Reports the shown dialog to the analytics agent with the same manager and tag used for
        // show.
        VdsAgent.showDialogFragment(mAssociationEvalutionVoteDialogFragment, mFragmentManager, "AssociationEvalutionVoteDialogFragment");
    }

    private void actionToVote() {
        // Sends one vote for the saved item's teacher and course; the response reuses the
        // SurplusVotes shape for its code and message.
        Uri.Builder mBuilder = Uri.parse("https://api.example/api/v1/vote/videoVote").buildUpon();
        mBuilder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        mBuilder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        mBuilder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==", mBuilder.toString());
        TaskHelper<SurplusVotes, String> successTaskHelper = new TaskHelper<SurplusVotes, String>();
        successTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, mBuilder, "actionToVote",
                Request.Method.POST,
                SurplusVotes.class));
        successTaskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object tag) {}

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes surplusVotes, String tag) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (surplusVotes == null) return;
                        // The server message is shown whatever its code; only code 0 counts as a
                        // successful vote.
                        ToastUtil(surplusVotes.msg);
                        if (surplusVotes.code == 0) {
                            // Type 0 with the course id is received by votePlus in this fragment,
                            // and by any other registered subscriber, to raise the shown vote
                            // count.
                            EventBus.getDefault().post(new VotePlus(0,mVoteMode.getId()));
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        successTaskHelper.execute();
    }


    /**
     * 请求获取搜索结果列表
     */
    private void getSearchingLists() {
        Uri.Builder mBuilder = Uri.parse("https://api.example/api/v1/vote/getCourseList").buildUpon();
        // Pages hold 10 items; the next page is requested only through load-more.
        mBuilder.appendQueryParameter("page", pageIndex + "");
        mBuilder.appendQueryParameter("size", "10");
        // An empty key is sent as an empty name value.
        mBuilder.appendQueryParameter("name", searchingKey);
        Log.d("url==", mBuilder.toString());
        TaskHelper<TeacherEvalu, String> successTaskHelper = new TaskHelper<TeacherEvalu, String>();
        successTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, mBuilder, "getSearchingLists",
                Request.Method.POST,
                TeacherEvalu.class));
        successTaskHelper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {}

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object tag) {}

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvalu teacherEvalu, String tag) {
                // The spinner is stopped before the result is checked, so it ends on failure too;
                // the null check covers a view already unbound by onDestroyView.
                if (refreshLayout_result != null) {
                    if (isRefresh)
                        refreshLayout_result.finishRefreshing();
                    else
                        refreshLayout_result.finishLoadmore();
                }
                switch (code) {
                    case SUCESS:
                        if (refreshLayout_result == null)
                            return;
                        // No data means no further pages: a refresh also clears the shown results,
                        // while a load-more keeps what is already listed.
                        if (teacherEvalu == null || teacherEvalu.data == null || teacherEvalu.data.size() <= 0) {
                            if (isRefresh) {
                                mSearchResultData.clear();
                                mResultAdapter.setData(mSearchResultData);
                                refreshLayout_result.setEnableLoadmore(false);
                            } else {
                                refreshLayout_result.setEnableLoadmore(false);
                            }
                            return;
                        }
                        if (isRefresh) {
                            mSearchResultData.clear();
                            mSearchResultData.addAll(teacherEvalu.getData());
                            mResultAdapter.setData(mSearchResultData);
                            // Load-more is offered only when the first page has at least nine
                            // items; for example 10 enables it and 8 does not.
                            if (mSearchResultData.size() >= 9) {
                                refreshLayout_result.setEnableLoadmore(true);
                            } else {
                                refreshLayout_result.setEnableLoadmore(false);
                            }
                        } else {
                            mResultAdapter.addMoreData(teacherEvalu.getData());
                            // After any non-empty extra page, load-more stays on; it is turned off
                            // when a later page comes back empty.
                            refreshLayout_result.setEnableLoadmore(true);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // On a failed refresh the shown list is left unchanged; on a failed
                        // load-more pageIndex is lowered again.
                        if (!isRefresh)
                            pageIndex--;
                        break;
                }
            }
        });
        successTaskHelper.execute();
    }

    /**
     * 请求获取全部老师和学校数据
     */
    private void getAllTeachersAndSchools() {
        Uri.Builder mBuilder = Uri.parse("https://api.example/api/v1/vote/getAllTeacherAndSchool").buildUpon();
        Log.d("url==", mBuilder.toString());
        TaskHelper<TeacherSearchAll, String> successTaskHelper = new TaskHelper<TeacherSearchAll, String>();
        successTaskHelper.setTask(new JoneBaseRequestTask(_mActivity, mBuilder, "getAllTeachersAndSchools",
                Request.Method.POST,
                TeacherSearchAll.class));
        successTaskHelper.setCallback(new Callback<TeacherSearchAll, String>() {
            @Override
            public void onPreExecute() {}

            @Override
            public void onProgressUpdate(int progress, long total, long speed, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherSearchAll teacherSearchAll, String tag) {
                switch (code) {
                    case SUCESS:
                        if (teacherSearchAll == null)
                            return;
                        // Teacher names are added before school names, and this order sets the
                        // order of suggestions in isContanit.
                        if (teacherSearchAll.code == 0 && teacherSearchAll.data != null) {
                            mAllSelectData.clear();
                            mAllSelectData.addAll(teacherSearchAll.data.teacher);
                            mAllSelectData.addAll(teacherSearchAll.data.school);
                        }
                        // The flag is set on any SUCCESS response, even when the server code is
                        // non-zero or data is null, in which case the suggestions simply stay
                        // empty. On FAIL or EXCEPTION it stays false and afterTextChanged offers
                        // no suggestions.
                        isLoadAllOk = true;
                        break;
                    case FAIL:
                        break;
                    case EXCEPTION:
                        break;
                }
            }
        });
        successTaskHelper.execute();
    }


    /**
     * 登录或绑定手机完成后继续投票
     */
    @Subscribe
    public void refreshUrl(RefreshUrl event) {
        // Only events carrying this fragment's request code resume voting, and vote() runs the
        // login check again before fetching votes.
        if (event.getmValue() == mToLoginAndBind) {
            vote();
        }
    }


    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 events raise a count; the id is matched against each listed item's getId.
        if (votePlus.getType() == 0){
            String voteId = votePlus.getVoteId();
            if (TextUtils.isEmpty(voteId))
                return;
            if (mResultAdapter == null)
                return;
            List<TeacherEvalu.TeacherEvaluInfo> data = mResultAdapter.getData();
            if (data == null)
                return;
            // The search stops at the first item with the same id, and only that row is redrawn.
            for (int position = 0; position < data.size(); position++) {
                TeacherEvalu.TeacherEvaluInfo teacherEvaluInfo = data.get(position);
                if (TextUtils.equals(voteId,teacherEvaluInfo.getId())){
                    teacherEvaluInfo.setVoteCountPlus();
                    mResultAdapter.notifyItemChanged(position);
                    break;
                }
            }
        }


    }

    @Override
    public boolean onBackPressedSupport() {
        // The suggestion list is emptied and hidden before the default back handling runs.
        hideSoftInput();
        ll_loading_vague_search.setStatus(0);
        mInputSelectData.clear();
        mVagueAdapter.notifyDataSetChanged();
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These tags match the ones given to each request task, so any request still in flight is
        // cancelled before the views it updates are unbound.
        MyVolley.cancleQueue("getAllTeachersAndSchools");
        MyVolley.cancleQueue("getSearchingLists");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        // Unregistering here pairs with the register in onCreateView, so no event reaches this
        // fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    private void dealSearchingResult(boolean isRefresh, int pageIndex) {
    }
}
