/*
 * Shows one tab of a user's interview list as a swipe-to-refresh RecyclerView, chosen by the int
 * passed to newInstance. That type goes from the arguments into mFrom in onCreate, then into the
 * data source and the empty-view text in onCreateView. MVCSwipeRefreshHelper then drives loading
 * into PagerAdapter and shows the empty view when nothing comes back. The fragment stays
 * registered on the default EventBus from onCreate to onDestroy, so a PageInterViewRefresh event
 * can reload the list. The empty view also holds two links, which open a job screen or a web page
 * of jobs.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.PagerAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.PageInterViewRefresh;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.OmsInterViewInfDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PagerChildFragment extends BaseFragment   {

    /**
     * Bundle key shared by newInstance and onCreate; if the two differ, mFrom stays 0.
     */
    private static final String ARG_FROM = "arg_from";

    @Bind(R.id.rv_list)
    RecyclerView mRvList;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshlayout;

    private PagerAdapter mPageAdapter;
    private List<OmsInterviewInfo> mList;
    /**
     * List type for this instance; the switch in onCreateView handles 12, 28, 27 and 22, and only
     * 28 reacts to refresh events.
     */
    private int mFrom;
    private MVCHelper<List<OmsInterviewInfo>> mInterViewDataHelper;
    private OmsInterViewInfDataSource mOmsInterViewSource;
    /**
     * Inflated apart from rootView and handed to BasicLoadView, which shows it for an empty list;
     * the button and link fields below live inside it.
     */
    private View mEmptyView;
    private TextView tvTips;
    private Button mBtnGhostJob;
    private TextView mTvLookLocationJob;


    /**
     * Passed with mBestBindvalue to isLoginOrBind when the ghost job button is tapped.
     */
    private static final int mBestjobLoginValue=199223222;
    private static final int mBestBindvalue=421345234;
  /**
   * Use this factory rather than the constructor so the type survives fragment re-creation through
   * the arguments bundle.
   */
  public static PagerChildFragment newInstance(int from) {

        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        PagerChildFragment fragment = new PagerChildFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Without arguments mFrom keeps its default 0, which matches no case in onCreateView, so
        // neither the tips text nor the stored type is set.
        if (arguments != null) {
            mFrom = arguments.getInt(ARG_FROM);

            Log.d("userTag",mFrom+"");
        }else {
            Log.d("userTag",mFrom+"null");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Inflated with a null parent so it is attached nowhere; the load view decides when it
      // appears.
      mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_interview, null);
      tvTips=(TextView) mEmptyView.findViewById(R.id.tv_tips);

        // Each known type stores itself under INTERVIEWTYPE as a string and picks its empty-list
        // message. For example, 27 stores "27"; any other value changes neither.
        switch (mFrom) {
            case 12:
                AbSharedUtil.putString(_mActivity,"INTERVIEWTYPE","12");
                tvTips.setText(Res.getString(R.string.no_wait_interview));
                break;

            case 28:
                AbSharedUtil.putString(_mActivity,"INTERVIEWTYPE","28");
                tvTips.setText(Res.getString(R.string.no_wait_post));
                break;
            case 27:
                AbSharedUtil.putString(_mActivity,"INTERVIEWTYPE","27");
                tvTips.setText(Res.getString(R.string.no_wait_injoi));
                break;

            case 22:
                AbSharedUtil.putString(_mActivity,"INTERVIEWTYPE","22");
                tvTips.setText(Res.getString(R.string.no_have_over_interview));
                break;

        }
        View rootView = inflater.inflate(R.layout.fragment_pager_child, container, false);
        mBtnGhostJob = (Button) ButterKnife.findById(mEmptyView,R.id.btn_ghost_job);
        mTvLookLocationJob = (TextView)ButterKnife.findById(mEmptyView,R.id.tv_look_native_job);
        // Must run before initView, which reads mRvList and mSwipeRefreshlayout. The two
        // empty-view widgets are looked up by hand because binding covers only rootView.
        ButterKnife.bind(this, rootView);
        initView(rootView);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the ViewBinder so the fragment does not hold the old
        // hierarchy once its view is gone.
        ButterKnife.unbind(this);
    }

    private void initView(View rootView) {

        mList = new ArrayList<>();
        mPageAdapter = new PagerAdapter(_mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        mRvList.setLayoutManager(linearLayoutManager);
        mOmsInterViewSource = new OmsInterViewInfDataSource(_mActivity);
        // Set before refresh so the very first load already fetches this tab's type.
        mOmsInterViewSource.setType(mFrom);
        mInterViewDataHelper =
                new MVCSwipeRefreshHelper<>(mSwipeRefreshlayout, new BasicLoadView(mEmptyView), new BasicLoadMoreView());
        mInterViewDataHelper.setDataSource(mOmsInterViewSource); //设置数据源
        mInterViewDataHelper.setAdapter(mPageAdapter); //设置 Adapter
        // Starts the first load at once, so the list fills as soon as the view is built.
        mInterViewDataHelper.refresh();

        mBtnGhostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops a tap that follows the previous one too quickly, so a double tap cannot
                // open two screens.
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                Log.d("usere----","sss");

                // The job screen opens only when isLoginOrBind returns true.
                if (IsLoginAndBindPhone.isLoginOrBind(true,getActivity(),mBestjobLoginValue, mBestBindvalue)){
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
            }
        });

        mTvLookLocationJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                String mRequestUrl="https://app.m.jobsite.example/app/search/list?";
                // The base URL passes through UserUtils.getWaparameter, and the result is loaded
                // in the web screen under the all-jobs title.
                String mFastInterViewUrl = UserUtils.getWaparameter(_mActivity, mRequestUrl, true);
                WebViewWithTitleActivity.newIntance(_mActivity, mFastInterViewUrl, Res.getString(R.string.all_jobs), "h5_job_fastinterview");

            }
        });
    }


    /**
     * Asks the server for a URL and opens it in the web screen; the page tag and the URL handling
     * depend on the result's isOpen flag.
     */
    private void getUrl() {

        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/v3/schedule/interview/url").buildUpon();
        RequestBasicTask task = new RequestBasicTask(_mActivity, "geturl", builder, Request.Method.GET);
        taskHelper.setTask(task);
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
                switch (code) {
                    case SUCESS:
                        // When open, the {branchId} placeholder is replaced with the stored city
                        // code, which falls back to "1" when empty or missing. So a URL ending in
                        // /{branchId}/list becomes /1/list.
                        if (result.isOpen()) {
                            String cityCode = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                            if (TextUtils.isEmpty(cityCode)){
                                cityCode="1";
                            }
                            String url = result.getUrl().replace("{branchId}", cityCode);
                            String mFastInterViewUrl = UserUtils.getWaparameters(_mActivity, url, true);
                            WebViewWithTitleActivity.newIntance(_mActivity, mFastInterViewUrl, "直招", "h5_job_fastinterview");

                        }else {
                            // When not open, the returned URL is used as it is, without
                            // placeholder replacement, and with a different page tag.
                            String mAllJobUrl = UserUtils.getWaparameters(_mActivity, result.getUrl(), true);
                            WebViewWithTitleActivity.newIntance(_mActivity, mAllJobUrl, "直招", "h5_job_alllist");

                        }
                        break;
                    // Both failure codes show the same network error toast; other codes do
                    // nothing.
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long currentSize, long totalSize, Object tag) {
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed here rather than in onDestroyView, matching the register in onCreate, so events
        // still arrive while the view is torn down.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the posting thread, EventBus's default mode. Only the type-28 list reloads; other
     * tabs ignore the event.
     */
    @Subscribe
    public void ResfreshPage(PageInterViewRefresh pageInterViewRefresh){
        if (mFrom == 28){
            mInterViewDataHelper.refresh();
        }
    }

}
