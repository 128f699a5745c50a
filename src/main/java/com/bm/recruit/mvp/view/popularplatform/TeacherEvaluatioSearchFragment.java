/*
 * Runs a search screen over vote entries. It offers local suggestions while typing and lets the
 * user vote on a result. On first lazy init it loads every teacher and school name once; typing
 * filters that list into colour-highlighted suggestions. Choosing a suggestion or pressing the
 * search key sets searchingKey and starts a pull refresh, which requests page 1 of results;
 * load-more asks for later pages. Voting goes through a login or binding check, then a
 * remaining-votes query, then either a dialog or a direct vote POST; a successful vote posts a
 * VotePlus event that this fragment also receives to bump the count shown in the grid.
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

public class TeacherEvaluatioSearchFragment extends BaseFragment {


    /**
     * Takes no arguments; every piece of state comes from user input and the network responses.
     */
    public static TeacherEvaluatioSearchFragment newInstance() {
        TeacherEvaluatioSearchFragment fragment = new TeacherEvaluatioSearchFragment();
        return fragment;

    }

    /**
     * isRefresh tells the getSearchingLists callback whether the returned page replaces the grid
     * (true) or is appended; pageIndex is the 1-based page sent as "page".
     */
    private boolean isRefresh;
    private int pageIndex;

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

    /**
     * mAllSelectData holds all loaded names; mInputSelectData holds the highlighted HTML strings
     * the suggestion list shows; mInputTempSelectData holds the plain matches at the same
     * positions, so a tapped position maps back to raw text.
     */
    private List<String> mAllSelectData=new ArrayList<>();
    private List<String> mInputSelectData=new ArrayList<>();
    private List<String> mInputTempSelectData=new ArrayList<>();
    private JoneBaseAdapter<String> mVagueAdapter;

    private List<TeacherEvalu.TeacherEvaluInfo> mSearchResultData=new ArrayList<>();
    private JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo> mResultAdapter;
    /**
     * Set by the name-list callback; until then typing produces no suggestions.
     */
    private boolean isLoadAllOk=false;
    private String searchingKey="";//搜索的关键字

    /**
     * The item whose vote button was tapped last, read later by showVoteDialog, actionToVote and
     * the VotePlus event.
     */
    private TeacherEvalu.TeacherEvaluInfo mVoteMode;
    private int mVotePosition;
    /**
     * Passed as both request codes to the login check and compared with RefreshUrl values, so an
     * event carrying it resumes the pending vote.
     */
    private int mToLoginAndBind=50092;//跳转到登录或者绑定

    public TeacherEvaluatioSearchFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_evaluation_search, container, false);
        ButterKnife.bind(this,view);
        // Paired with unregister in onDestroyView, so the @Subscribe handlers only run while this
        // view exists.
        EventBus.getDefault().register(this);//注册事件

        return view;
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // getAllTeachersAndSchools only starts a request; its callback fills mAllSelectData later.
        // The adapters are created before initSearchEdittext attaches the watcher, because
        // afterTextChanged uses mVagueAdapter. initRefresh sets the listener that startRefresh
        // relies on.
        initView();
        getAllTeachersAndSchools();
        initVagueRecycleView();
        initResultRecyeleView();
        initSearchEdittext();
        initRefresh();
    }
    private void initSearchEdittext() {
        et_search.addTextChangedListener(mTextWatcher);
        et_search.setOnEditorActionListener(onEditorActionListener);
    }
    /**
     * Clears and refills mInputTempSelectData in the same order as the returned list. Matching is
     * case-sensitive via contains, and replace wraps every occurrence: key "Li" and entry "Li
     * Ming" give "<font color='#26c4b6'>Li</font> Ming", while the temp list holds "Li Ming".
     */
    private List<String> isContanit(String inputkey, boolean ischange) {//查找包含的内容
        this.mInputTempSelectData.clear();
        List<String> temps = new ArrayList();
        for (String temp : this.mAllSelectData) {
            if (temp.contains(inputkey)) {
                this.mInputTempSelectData.add(temp);
                temps.add(temp.replace(inputkey, "<font color='#26c4b6'>" + inputkey + "</font>"));
            }
        }
        return temps;
    }

    private void initRefresh() {
        // Load-more starts disabled; the first refreshed page decides whether to enable it.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(headerView);//下拉头部
        refreshLayout_result.setFloatRefresh(true);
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
                // A pull refresh always restarts from page 1 with the current searchingKey.
                pageIndex=1;
                isRefresh=true;
                getSearchingLists();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; the callback steps it back if the
                // request does not succeed, so the next load-more retries the same page.
                pageIndex=pageIndex+1;
                isRefresh=false;
                getSearchingLists();
            }
        });
    }

    private void initVagueRecycleView(){
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false);
        recycler_teacher_vague_search.setLayoutManager(manager);
        // Rows render the HTML string through Html.fromHtml, so the matched key shows in colour.
        mVagueAdapter=new JoneBaseAdapter<String>(recycler_teacher_vague_search,R.layout.item_search_vague_textview) {
            @Override
            public void fillItemData(BGAViewHolderHelper bgaViewHolderHelper, int i, String s) {
                bgaViewHolderHelper.setText(R.id.tv_search_vague, Html.fromHtml(s));
            }
        };
        // The watcher and the suggestion click handler later clear this list and call
        // notifyDataSetChanged to empty the suggestions.
        mVagueAdapter.setData(mInputSelectData);
        recycler_teacher_vague_search.setHasFixedSize(true);
        recycler_teacher_vague_search.setAdapter(mVagueAdapter);

        mVagueAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                hideSoftInput();
                // The watcher is detached around setText so that filling in the chosen name does
                // not run afterTextChanged and reopen the suggestions.
                et_search.removeTextChangedListener(mTextWatcher);
                et_search.setText(mInputTempSelectData.get(position));
                et_search.addTextChangedListener(mTextWatcher);
                // The key comes from the plain-text list at the same position, not from the HTML
                // string shown in the row.
                searchingKey=mInputTempSelectData.get(position);
                // Status 0 is used wherever suggestions are dismissed; 1 only when matches exist.
                ll_loading_vague_search.setStatus(0);
                mInputSelectData.clear();
                mVagueAdapter.notifyDataSetChanged();

                // Fires onRefresh, which requests page 1 for the key just set.
                refreshLayout_result.startRefresh();
            }
        });
    }

    private void initResultRecyeleView(){
        // Two columns with 10dp spacing converted to pixels; the decoration's third argument is
        // true.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity,2, GridLayoutManager.VERTICAL,false);
        recycler_result.setLayoutManager(gridLayoutManager);
        recycler_result.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(_mActivity,10),true));

        mResultAdapter=new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recycler_result,R.layout.adapter_teacher_evalution_vote_item) {

            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Only the vote button is a child click target; a tap anywhere else on the item
                // goes to the item click and opens the detail screen.
                helper.setItemChildClickListener(R.id.tv_vote_vote);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo model) {
                Glide.with(_mActivity).load(model.getTeacherImg()).bitmapTransform(new GlideCircleTransform(_mActivity)).error(R.mipmap.icon_avatar).into(helper.getImageView(R.id.iv_vote_avatar));
                helper.setText(R.id.tv_vote_name,model.getTeacherName());
                helper.setText(R.id.tv_vote_count,model.getVoteCount());
                helper.setText(R.id.tv_vote_school,model.getSchoolName());
                Glide.with(_mActivity).load(model.getVideoImg()).error(R.mipmap.default_bg_teacher_evalution).into(helper.getImageView(R.id.iv_vote_show));
                helper.setText(R.id.tv_vote_show_desc,model.getName());
            }
        };
        mResultAdapter.setData(mSearchResultData);
        recycler_result.setHasFixedSize(true);
        recycler_result.setAdapter(mResultAdapter);
        mResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                start(TeacherEvaluatioDetailFragment.newInstance(mResultAdapter.getItem(position).getId()));
            }
        });

        mResultAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                // Stored before voting because the login or binding round trip re-enters vote
                // later through refreshUrl and still needs this item.
                mVoteMode =mResultAdapter.getItem(position);
                //item中控件的点击事件
                switch (childView.getId()){
                    case R.id.tv_vote_vote:
                        vote();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.fl_close, R.id.iv_search_clear, R.id.tv_cancle})
    @Instrumented
    public void onClick(View v) {
        // Passes the click to the GrowingIO agent before the double-click guard, so even ignored
        // clicks reach it.
        VdsAgent.onClick(this, v);
        if(CommonUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()){

            case R.id.fl_close://关闭
                _mActivity.onBackPressed();
                break;
            case R.id.iv_search_clear://清空
                // Clearing the text fires afterTextChanged with empty input, which resets
                // searchingKey, hides the clear icon and closes the suggestions.
                et_search.setText("");
                break;
            case R.id.tv_cancle://取消
                et_search.setText("");
                hideSoftInput();
                break;
        }
    }

    private void vote(){

        //已登录 未绑定手机 去绑定手机 通知投票
        if(IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginAndBind,mToLoginAndBind)){
            actionBeforeVote();
        }
    }

    private void dealSearchingResult(boolean refrsh,int pageindex){


    }


    private void actionBeforeVote(){

        // Asks for the user's remaining free votes and coins before deciding how to vote.
        String data = "https://appapi.example/api/v1/vote/getSurplusVotes";
        Uri.Builder builder = Uri.parse(data).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());

        Log.d("url==",builder.toString());
        TaskHelper<SurplusVotes,String> helper=new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder,"actionBeforeVote",Request.Method.GET,
                SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the loading dialog also cancels queued requests under this tag.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total,
                                         Object obj) {

            }

            @Override
            public void onPostExecute(Code responseCode, Exception exception,
                                      SurplusVotes result, String msg) {
                CommonProgressDialog.stopLoading();

                switch (responseCode) {
                    case EXCEPTION:
                    case FAIL://服务器请求数据失败
                        ToastUtil( Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:

                        if (result == null) {
                            return;
                        }
                        // A nonzero server code shows the server's message and stops the vote.
                        if(result.code!= 0){
                            ToastUtil(result.msg);
                            return;
                        }
                        if(result.data==null){
                            return;
                        }
                        // Free votes are checked first, so a coin count is only consulted when
                        // freeVotes is 0 or below. Examples: freeVotes 1 shows the dialog;
                        // freeVotes 3 votes directly; freeVotes 0 with coins 1 or 0 shows the
                        // dialog; freeVotes 0 with coins 5 votes directly.
                        if(result.data.freeVotes==1){//有一次免费投票机会
                            showVoteDialog();

                        }else if(result.data.freeVotes>1){//有多次免费投票机会
                            actionToVote();

                        }else if(result.data.surplusCoin==1){//有一次投票币投票机会
                            showVoteDialog();

                        }else if(result.data.surplusCoin==0){//0家教币
                            showVoteDialog();

                        }else{//有多个投票币 免费次数用完了
                            actionToVote();
                        }
                        break;
                }
            }
        });

        helper.execute();
    }

    private void showVoteDialog(){
        Bundle args = new Bundle();
        // The dialog receives teacher id, teacher name and course id from the item stored when the
        // vote button was tapped.
        args.putString("teacherId", mVoteMode.getTeacherInfoId());
        args.putString("teacherName", mVoteMode.getTeacherName());
        args.putString("courseId", mVoteMode.getId());
        TeacherEvaluatioVoteDialogFragment fragment=TeacherEvaluatioVoteDialogFragment.newInstance(args);
        FragmentManager fragmentManager = getFragmentManager();
        fragment.show(fragmentManager,"TeacherEvaluatioVoteDialogFragment");
        // The same tag used for show is reported to the GrowingIO agent.
        VdsAgent.showDialogFragment(fragment, fragmentManager, "TeacherEvaluatioVoteDialogFragment");

    }
    private void actionToVote(){

        // Sends user, teacher and course ids as query parameters on a POST.
        String data = "https://appapi.example/api/v1/vote/videoVote";
        Uri.Builder builder = Uri.parse(data).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", mVoteMode.getTeacherInfoId());
        builder.appendQueryParameter("courseId", mVoteMode.getId());
        Log.d("url==",builder.toString());

        TaskHelper<SurplusVotes,String> helper=new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder,"actionToVote",Request.Method.POST,
                SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total,
                                         Object obj) {

            }

            @Override
            public void onPostExecute(Code responseCode, Exception exception,
                                      SurplusVotes result, String msg) {
                CommonProgressDialog.stopLoading();

                switch (responseCode) {
                    case EXCEPTION:
                    case FAIL://服务器请求数据失败
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // The server message is toasted for every successful response, whether or
                        // not its code is 0.
                        ToastUtil(result.msg);
                        if(result.code==0){
                            // Type 0 with the course id is handled by votePlus here, which
                            // increments the matching item's count.
                            EventBus.getDefault().post(new VotePlus(0,mVoteMode.getId()));

                        }

                        break;
                }
            }
        });

        helper.execute();
    }


    private void initView() {

    }

    private void getSearchingLists() {


        // Requests 10 entries of page pageIndex filtered by name; an empty key is sent as an empty
        // name.
        String data = "https://appapi.example/api/v1/vote/getCourseList";
        Uri.Builder builder = Uri.parse(data).buildUpon();
        builder.appendQueryParameter("page", pageIndex+"");
        builder.appendQueryParameter("size", "10");
        builder.appendQueryParameter("name", searchingKey);

        Log.d("url==",builder.toString());

        TaskHelper<TeacherEvalu,String> helper=new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder,"getVoteLists",Request.Method.POST,
                TeacherEvalu.class));
        helper.setCallback(new Callback<TeacherEvalu, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object obj) {

            }
            @Override
            public void onPostExecute(Code responseCode, Exception exception,
                                      TeacherEvalu result, String msg) {
                // The spinner is stopped before looking at the data, so it also ends on failure.
                // The null check covers a response that arrives after unbinding has cleared the
                // view fields.
                if(refreshLayout_result!=null){
                    if(isRefresh){
                        refreshLayout_result.finishRefreshing();
                    }else{
                        // Example: pageIndex went from 2 to 3 for load-more; on failure it returns
                        // to 2.
                        if(responseCode!=Code.SUCESS) pageIndex--;
                        refreshLayout_result.finishLoadmore();
                    }
                }

                switch (responseCode) {
                    case SUCESS:
                    {

                        // Only a successful response changes the grid; failures keep the current
                        // results.
                        if (refreshLayout_result == null) {
                            return;
                        }
                        if(result!=null && result.getData()!=null && result.getData().size()>0){
                            //有数据
                            if (isRefresh) //下拉刷新
                            {
                                mSearchResultData.clear();
                                mSearchResultData.addAll(result.getData());
                                mResultAdapter.setData(mSearchResultData);
                                // With a page size of 10, a first page of 9 or 10 entries enables
                                // load-more, while 8 or fewer disables it.
                                if(mSearchResultData.size()>=9){
                                    refreshLayout_result.setEnableLoadmore(true);
                                }else{
                                    refreshLayout_result.setEnableLoadmore(false);
                                }
                            } else { //上啦加载

                                // Each non-empty extra page keeps load-more on; an empty one turns
                                // it off.
                                mResultAdapter.addMoreData(result.getData());
                                refreshLayout_result.setEnableLoadmore(true);

                            }
                        }else{
                            //没有数据
                            if(isRefresh){//下拉刷新
                                // An empty refresh clears old results so a new search with no hits
                                // shows an empty grid.
                                mSearchResultData.clear();
                                mResultAdapter.setData(mSearchResultData);
                                refreshLayout_result.setEnableLoadmore(false);
                            }else{
                                refreshLayout_result.setEnableLoadmore(false);
                            }
                        }
                    }
                    break;
                }
            }
        });
        helper.execute();
    }

    private void getAllTeachersAndSchools(){

        String data = "https://appapi.example/api/v1/vote/getAllTeacherAndSchool";
        Uri.Builder builder = Uri.parse(data).buildUpon();

        Log.d("url==",builder.toString());
        TaskHelper<TeacherSearchAll,String> helper=new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder,"getAllTeachersAndSchools",Request.Method.POST,
                TeacherSearchAll.class));
        helper.setCallback(new Callback<TeacherSearchAll, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total,
                                         Object obj) {

            }

            @Override
            public void onPostExecute(Code responseCode, Exception exception,
                                      TeacherSearchAll result, String msg) {

                // Failures are silent and leave isLoadAllOk false, so typing shows no suggestions.
                switch (responseCode) {
                    case EXCEPTION:
                    case FAIL://服务器请求数据失败

                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if(result.code==0&&result.data!=null){
                            mAllSelectData.clear();
                            // Teacher names come before school names; duplicates between the two
                            // lists are kept.
                            mAllSelectData.addAll(result.data.teacher);
                            mAllSelectData.addAll(result.data.school);
                        }
                        // Set after any successful response, even a nonzero code, in which case
                        // filtering runs on whatever the list holds.
                        isLoadAllOk=true;
                        break;
                }
            }
        });

        helper.execute();
    }
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean isok=false;
            // Only the search key is handled; returning false for other actions leaves them to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action
                hideSoftInput();
                // Unlike the watcher, this keeps the untrimmed text as the key.
                searchingKey=et_search.getText().toString();
                ll_loading_vague_search.setStatus(0);
                refreshLayout_result.startRefresh();
                isok=true;
            }
            return isok;

        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence text, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {

            // Empty text resets the key and dismisses suggestions without querying.
            if(TextUtils.isEmpty(editable.toString())){
                searchingKey="";
                ll_loading_vague_search.setStatus(0);
                iv_search_clear.setVisibility(View.GONE);
                dealSearchingResult(false,1);
            }else{
                // The stored key is trimmed but filtering uses the raw text, so "Li " only matches
                // names containing "Li " with the trailing space.
                searchingKey=editable.toString().trim();
                iv_search_clear.setVisibility(View.VISIBLE);
                //本地搜索
                List<String> strings = null;
                // Before the name list loads, strings stays null and the else branch clears the
                // suggestions.
                if(isLoadAllOk){
                    strings = isContanit(editable.toString(),true);
                }

                if(strings!=null&&strings.size()>0){//可以搜索到
                    mInputSelectData.clear();
                    mInputSelectData.addAll(strings);
                    mVagueAdapter.setData(mInputSelectData);
                    ll_loading_vague_search.setStatus(1);
                }else{
                    mInputSelectData.clear();
                    mVagueAdapter.notifyDataSetChanged();
                    ll_loading_vague_search.setStatus(0);

                }
            }
        }
    };


    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl){

        // Only an event carrying this fragment's request code resumes the vote, using the item
        // stored in mVoteMode.
        if(refreshUrl.getmValue()==mToLoginAndBind){
            vote();
        }
    }



    @Subscribe
    public void votePlus(VotePlus votePlus){

        // Type 0 means one vote was added; an empty id is ignored, and the scan stops at the first
        // entry with a matching id.
        if(votePlus.getType()==0){//投票加1
            String id=votePlus.getVoteId();
            if(TextUtils.isEmpty(id)){
                return;
            }

            if(mResultAdapter!=null){
                List<TeacherEvalu.TeacherEvaluInfo> data = mResultAdapter.getData();
                if(data!=null){
                    for(int i=0,len=data.size();i<len;i++){
                        TeacherEvalu.TeacherEvaluInfo item = data.get(i);
                        if(TextUtils.equals(id,item.getId())){
                            item.setVoteCountPlus();
                            // Only the changed row is redrawn.
                            mResultAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        // Back also dismisses the suggestions and keyboard before the base class handles
        // navigation.
        hideSoftInput();
        ll_loading_vague_search.setStatus(0);
        mInputSelectData.clear();
        mVagueAdapter.notifyDataSetChanged();

        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending requests are cancelled by tag and EventBus is unregistered before ButterKnife
        // nulls the view fields that the callbacks check.
        MyVolley.cancleQueue("getAllTeachersAndSchools");
        MyVolley.cancleQueue("getSearchingLists");
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        EventBus.getDefault().unregister(this);//反注册事件
        ButterKnife.unbind(this);
    }
}
