/*
 * Shows a paged training-course list that can be filtered by category, with pull-to-refresh and
 * load-more. Tapping a row opens its details in a web view, and the enrol button either opens an
 * order page or offers a phone call. Lazy init builds the refresh layout, tags and adapters, then
 * starts a refresh. Each refresh or load-more calls getCourseList, whose callback reads the shared
 * mIsRefresh and mIndex to decide whether to replace or append rows and whether more pages may
 * load. A one-second runnable on mHandler updates the adapter's time values while data is shown.
 * When the isLoginOrBind check stops an enrol tap, a RefreshUrl event on EventBus later resumes it
 * for the row kept in mCurrentPosition.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bm.recruit.mvp.model.enties.platform.TrainingCourseData;
import com.bm.recruit.mvp.model.enties.platform.TrainingCourseList;
import com.bm.recruit.mvp.model.enties.platform.TrainingCourseMobileData;
import com.bm.recruit.mvp.model.enties.platform.TrainingCourseTypeData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.TrainingCourseAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.TrainingCourseTypeAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.util.tagview.TagContainerLayout;
import com.bm.recruit.witgets.DividerGridItemDecoration;
import com.bm.recruit.witgets.FlowLayoutManager;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 培训课程
 */
public class TrainingCourseFragment extends BaseFragment {

    @Bind(R.id.rv_type_list)
    RecyclerView mRvTypeList;
    @Bind(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.tagcontainerLayout)
    TagContainerLayout mTagcontainerLayout;

    /**
     * True while the pending list request comes from pull-to-refresh, so rows are replaced. False
     * for load-more, so rows are appended. The getCourseList callback reads it.
     */
    private boolean mIsRefresh = true;
    /**
     * Page number sent as pageNumber, starting at 1. A refresh resets it to 1 and each load-more
     * raises it by one.
     */
    private int mIndex = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Row index at which the back-to-top button starts to show.
     */
    private int topShowNeedNum = 10;
    /**
     * Row of the last tapped enrol button. refreshData uses it to repeat the action once the login
     * or bind step sends its event.
     */
    private int mCurrentPosition;

    private TrainingCourseAdapter mCourseAdapter;
    private TrainingCourseTypeAdapter mCourseTypeAdapter;

    private List<TrainingCourseData> mCourseList;
    private ArrayList<TrainingCourseTypeData> mTypeList;
    /**
     * Category filter sent as searchKey. An empty string requests all categories, which is what
     * the first type label maps to.
     */
    private String mSearchKey = "";
    /**
     * Index in mTypeList of the selected type, so a new selection can clear the old one without
     * scanning the list.
     */
    private int mPreTypePosition;

    /**
     * Codes handed to isLoginOrBind and matched against RefreshUrl values in refreshData. Any
     * RefreshUrl event carrying one of these values triggers the resume path.
     */
    public static final int mToLoginGroup = 4449910;
    public static final int mToBindGroup = 4449911;

    public static TrainingCourseFragment newInstance() {
        TrainingCourseFragment fragment = new TrainingCourseFragment();
        // The arguments bundle is empty, so the fragment reads no parameters.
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
        View view = inflater.inflate(R.layout.fragment_training_course, container, false);
        // Binding has to come before any use of the @Bind fields. The EventBus registration pairs
        // with the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Order matters here. The refresh layout and both adapters must exist before startRefresh,
        // because it leads to onRefresh and getCourseList, whose callback writes into mCourseList
        // and mCourseAdapter.
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        initTagLayout();
        initAdapter();
        mRefreshLayout.startRefresh();
    }

    private void initTagLayout() {

        // 给TagContainerLayout 设置数据集合；
        String[] strings = {
                "全部",
                "酒店管理",
                "导游",
                "电工",
                "焊工"};

        // This class sets no click listener on these tags. Filtering happens through the separate
        // type list built in initAdapter from the same labels.
        mTagcontainerLayout.setTags(strings);

    }

    private void initAdapter() {

        //-----------------type-------------------------

        String[] strings = {
                "全部",
                "酒店管理",
                "导游",
                "电工",
                "焊工"};

        mTypeList = new ArrayList<>();

        for (int i = 0; i < strings.length; i++) {

            String Type = strings[i];
            TrainingCourseTypeData data;

            // Only the first entry starts out selected, which matches mPreTypePosition = 0 and the
            // empty starting search key.
            if (i == 0) {
                data = new TrainingCourseTypeData(Type, true);
            } else {
                data = new TrainingCourseTypeData(Type, false);
            }

            mTypeList.add(data);
        }
        mPreTypePosition = 0;

        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mRvTypeList.setLayoutManager(layoutManager);
        mCourseTypeAdapter = new TrainingCourseTypeAdapter(mRvTypeList);
        mRvTypeList.addItemDecoration(new DividerGridItemDecoration(_mActivity, R.drawable.bg_flow_divider_width));
        mRvTypeList.setAdapter(mCourseTypeAdapter);
        mCourseTypeAdapter.setData(mTypeList);


        // On a type tap, the label becomes the search key, with the first label turning into an
        // empty key. The old selection is cleared, the new one marked, and a refresh reloads page
        // 1 with the new key. Tapping the type that is already selected leaves it selected and
        // still refreshes.
        mCourseTypeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_type) {
                    TrainingCourseTypeData data = mTypeList.get(position);
                    mSearchKey = data.getType();
                    if (TextUtils.equals(mSearchKey, "全部")) {
                        mSearchKey = "";
                    }
                    TrainingCourseTypeData preData = mTypeList.get(mPreTypePosition);
                    preData.setSelect(false);
                    mPreTypePosition = position;

                    data.setSelect(true);

                    mCourseTypeAdapter.notifyDataSetChangedWrapper();

                    mRefreshLayout.startRefresh();

                }
            }
        });

//---------------------courselist----------------------------------------------------------------------------------------------------------------
        mCourseList = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);

        mRvCourseList.setLayoutManager(mLayoutManager);
        mCourseAdapter = new TrainingCourseAdapter(mRvCourseList);
        // The RecyclerView gets the header/footer wrapper while rows are set on the inner adapter.
        // The listeners below use the positions they receive directly as indexes into mCourseList.
        mRvCourseList.setAdapter(mCourseAdapter.getHeaderAndFooterAdapter());
        mCourseAdapter.setData(mCourseList);

        mRvCourseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动停止后，根据第一个可见项的位置决定是否显示回到顶部按钮
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mLayoutManager != null) {

                    int firstCompletelyVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    // This compares a row position, not a pixel offset. With the threshold of 10,
                    // a first visible row of 12 shows the button and a row of 5 hides it.
                    if (firstCompletelyVisibleItemPosition >= topShowNeedNum) {
                        ViewUtils.setViewVisable(mIvHomeTop);
                    } else {
                        ViewUtils.setViewGone(mIvHomeTop);
                    }


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });


        // Opens the course detail page in a web view. App key, token, client id, branch id and the
        // row's course id and activity number go in as query parameters. A null row is ignored.
        mCourseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                TrainingCourseData data = mCourseList.get(position);
                if (data == null) {
                    return;
                }

                String targetUrl = "https://web.training.example/education/views/training_info.html?appSource=android&appkey=" +
                        ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" +
                        ParamUtils.getClientId() + "&courseId=" + data.getId() + "&branchId=" +
                        ParamUtils.getBranchId() + "&activityNo=" + data.getActivityNo();

                WebViewWithTitleActivity.newIntance(_mActivity, targetUrl, "技能学校", "");

            }
        });
        // mCurrentPosition is stored before the double-click and login checks, so that refreshData
        // can resume on the same row if the login or bind step stops this tap. An isGroup of 0
        // opens the order page; any other value fetches a contact number instead.
        mCourseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_commit) {
                    mCurrentPosition = position;
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginGroup, mToBindGroup)) {
                        return;
                    }
                    TrainingCourseData data = mCourseList.get(position);

                    if (data.getIsGroup() == 0) {
                        String targetUrl = "https://web.training.example/education/views/order_index.html" + UserUtils.getWaparameter(_mActivity, false)
                                + "&activityNo=" + data.getActivityNo() + "&course_id=" + data.getId();
                        WebViewWithTitleActivity.newIntance(_mActivity, targetUrl, "确认订单", "");
                    } else {
                        obtainMobile(data.getId());
                    }


                }
            }
        });
    }

    /**
     * Posts the course id to the enrolment endpoint and offers to call the returned mobile number.
     * If the call succeeds but data is null or the mobile is empty, nothing happens; a failure
     * only shows a network toast. The tag lets onDestroyView cancel the request.
     */
    private void obtainMobile(String courseId) {
        String url = "https://api.training.example/api/education/v1/courseEnrolment/save";
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter("appkey", "YOUR_APP_KEY");
        buildUpon.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        buildUpon.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        buildUpon.appendQueryParameter("courseId", courseId);
        Log.d("builder====", url);

        TaskHelper<TrainingCourseMobileData, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, buildUpon, "getcoursephone", Request.Method.POST,
                TrainingCourseMobileData.class));
        helper.setCallback(new Callback<TrainingCourseMobileData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int pro, long total, long max, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TrainingCourseMobileData data, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:

                        if (data != null) {
                            String mobile = data.getMobile();
                            if (!TextUtils.isEmpty(mobile)) {
                                ContactLeader(mobile);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * Asks whether to call the given number. Without CALL_PHONE permission, a tap only requests
     * the permission, so the user must tap again after granting it. With permission, it calls
     * directly when a SIM card is present and shows a toast otherwise.
     */
    private void ContactLeader(final String phoneNumber) {

        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("拨打" + phoneNumber);
        builder.setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CALL_PHONE)) {
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                } else {
                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    } else {
                        Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                        // 无手机卡
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();
        dialog.show();
        setDiologTheme(dialog);
    }

    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {

        // Scrolls the course list back to the first row and hides the button at once, rather than
        // waiting for the scroll listener's next idle check.
        switch (view.getId()) {
            case R.id.iv_home_top:
                if (mRvCourseList != null) {
                    mRvCourseList.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the pull header and footer sizes and sends refresh and load-more gestures to
     * getCourseList. mIsRefresh and mIndex are set first because the response callback reads them.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);


        mRefreshLayout.setHeaderHeight(100f);
        mRefreshLayout.setMaxHeadHeight(120f);
        mRefreshLayout.setBottomHeight(40f);
        mRefreshLayout.setMaxBottomHeight(80f);

        mRefreshLayout.setTargetView(mRvCourseList);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                // Stops the one-second ticker while the list reloads. A successful response with
                // rows starts it again.
                mHandler.removeCallbacks(mRunnable);
                ViewUtils.setViewGone(mIvHomeTop);
                getCourseList();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page is advanced before the request is made. A failed load rolls it back,
                // so the next load asks for the same page again.
                mIndex++;
                getCourseList();
            }
        });
    }

    /**
     * In this class this handler is only used to post and remove mRunnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Runs once a second: the adapter recomputes its time values and redraws, then the runnable
     * schedules itself again. It keeps going until removeCallbacks is called on refresh, before a
     * repost, or in onDestroyView.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mCourseAdapter.updateTime();
            mCourseAdapter.notifyall();
            mHandler.postDelayed(mRunnable, 1000);
        }
    };


    class MyThread implements Runnable {
        List<TrainingCourseData> mDataList;

        public MyThread(List<TrainingCourseData> DataList) {
            mDataList = DataList;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(1000);
                for (int i = 0; i < mDataList.size(); i++) {
                }
            } catch (InterruptedException e) {

            }
        }
    }

    /**
     * Requests one page of 20 courses for the current mIndex, mSearchKey and branch. The tag lets
     * onDestroyView cancel the request, and the callback chooses between replacing and appending
     * from mIsRefresh.
     */
    private void getCourseList() {
        String url = "https://api.training.example/api/education/v1/course/findLineCourseList";
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter("appkey", "YOUR_APP_KEY");
        buildUpon.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        buildUpon.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        buildUpon.appendQueryParameter("pageNumber", "" + mIndex);
        buildUpon.appendQueryParameter("pageSize", "20");


        buildUpon.appendQueryParameter("searchKey", mSearchKey);
        buildUpon.appendQueryParameter("branchId", ParamUtils.getBranchId());
        Log.d("builder==", url);

        TaskHelper<TrainingCourseList, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, buildUpon, "gettrainingcourselist", Request.Method.GET,
                TrainingCourseList.class));
        helper.setCallback(new Callback<TrainingCourseList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int pro, long total, long max, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, TrainingCourseList data, String message) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // Only the gesture in progress has its indicator ended. A failed refresh
                        // leaves the rows already shown in place.
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                    case SUCESS:
                        // The response can arrive after onDestroyView has nulled the bound views,
                        // so this returns before touching them.
                        if (null == mRefreshLayout) {
                            return;
                        }

                        if (data != null && data.getData().size() > 0) {

                            if (mIsRefresh) {
                                mCourseList.clear();
                                mCourseList.addAll(data.getData());
                                // The first page decides auto load-more: 20 rows turn it on and 10
                                // turn it off, with the cut-off at more than 14.
                                if (data.getData().size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }

                                // Each row's interval is the absolute difference between the
                                // response's start time and that row's now time. For example, a
                                // start of 5000 and a now of 3000 give 2000. The ticker then
                                // advances these values through the adapter.
                                for (int i = 0; i < mCourseList.size(); i++) {
                                    TrainingCourseData data1 = mCourseList.get(i);
                                    data1.setIntervalTime(Math.abs(data.getStartTime() - data1.getNowDateTime()));
                                }
                                mCourseAdapter.setData(mCourseList);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                                // Removing the runnable before posting leaves only one pending
                                // tick, so repeated loads do not start parallel one-second chains.
                                mHandler.removeCallbacks(mRunnable);
                                mHandler.postDelayed(mRunnable, 1000);
                            } else {
                                List<TrainingCourseData> DataList = data.getData();
                                for (int i = 0; i < DataList.size(); i++) {
                                    TrainingCourseData data1 = DataList.get(i);
                                    data1.setIntervalTime(Math.abs(data.getStartTime() - data1.getNowDateTime()));
                                }
                                mCourseAdapter.addMoreData(DataList);
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                                mHandler.removeCallbacks(mRunnable);
                                mHandler.postDelayed(mRunnable, 1000);
                            }

                        } else {
                            // An empty page means there is no more data. A refresh shows an empty
                            // list. In both cases load-more is turned off until a refresh that
                            // returns rows turns it on again.
                            if (mIsRefresh) {
                                mCourseList.clear();
                                mCourseAdapter.setData(mCourseList);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();

    }


    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {

        switch (refreshUrl.getmValue()) {


            case mToLoginGroup:

            case mToBindGroup:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginGroup, mToBindGroup)) {
                    return;
                }

                TrainingCourseData data = mCourseList.get(mCurrentPosition);
                if (data.getIsGroup() == 0) {
                    String targetUrl = "https://web.training.example/education/views/order_index.html" + UserUtils.getWaparameter(_mActivity, false)
                            + "&activityNo=" + data.getActivityNo() + "&course_id=" + data.getId();
                    WebViewWithTitleActivity.newIntance(_mActivity, targetUrl, "确认订单", "");
                } else {
                    obtainMobile(data.getId());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes what setup did: it clears the bound views, unregisters from EventBus, stops the
        // ticker and cancels both tagged requests.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mRunnable);
        MyVolley.cancleQueue("getcoursephone");
        MyVolley.cancleQueue("gettrainingcourselist");
    }
}
