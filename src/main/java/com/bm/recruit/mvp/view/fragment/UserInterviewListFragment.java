/*
 * Shows the signed-in user's interviews and lets them sign in to one held today. Setup loads the
 * mobile and ID-card values from shared preferences, sets the title and configures the refresh
 * layout and list. Each time the fragment becomes visible a refresh starts, and getResouce queries
 * by ID card first, then by mobile if that returns nothing, before giving up with a fail page.
 * Tapping an item opens the confirm dialog, and confirming a same-day interview calls
 * setInterviewConfirm, which opens a success page. The flag, isRefresh and mDatas fields are
 * shared across these callbacks.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserInterviewListAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.userresume.UserInterviewBean;
import com.bm.recruit.mvp.model.task.UserInterviewListTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试列表
 */
public class UserInterviewListFragment extends BaseFragment {

    /**
     * Passed to both tasks and to MyVolley.cancleQueue in onDestroy.
     */
    private final String TAG = this.getClass().getSimpleName();


    @Bind(R.id.img_close)
    ImageView img_close;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;

    private UserInterviewListAdapter listAdapter;

    /**
     * The list passed to the adapter; a refresh clears and refills this same list.
     */
    private List<UserInterviewBean.InterviewInfo> mDatas = new ArrayList<>();


    /**
     * Both values are replaced in initData by the stored securityMobile and id_card strings.
     */
    private String mMobile = "13000000000";
    private String mIdCard = "13000000000";

    /**
     * Holds the most recent list request so onDestroy can cancel it; setInterviewConfirm uses its
     * own local helper of the same name.
     */
    private TaskHelper<UserInterviewBean, String> getResouceTaskHelper;

    /**
     * Reset to 1 on refresh and incremented on load more; it is only logged and does not enter
     * either request URL.
     */
    private int mindex = 1;
    public static final String KEY_FLAG = "flag";

    private String title;
    /**
     * Chooses the lookup in getResouce; the argument value is overwritten in initData, and
     * getResouce may switch it to FLAG_PHONE.
     */
    private int flag;//标志

    public static final int FLAG_PHONE = 0;//手机号

    public static final int FLAG_IDENDITY = 1;//身份证

    public static final String KEY_TITLE = "title";

    /**
     * Tells the result handlers whether to finish a refresh or a load-more, and whether to replace
     * or append data.
     */
    private boolean isRefresh;

    public static UserInterviewListFragment newInstance(String title, int mFlag) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_FLAG, mFlag);
        UserInterviewListFragment fragment = new UserInterviewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString(KEY_TITLE);
        flag = getArguments().getInt(KEY_FLAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_interview_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs the setup steps; getResouce later relies on the credentials and flag set in initData
     * and on the adapter created in initRecycleView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initData();
        initRefreshView();
        initRecycleView();
    }


    @OnClick({R.id.img_close})
    protected void onClick(View view) {
        if (CommonUtil.isFastDoubleClick()) return;
        if (view.getId() == R.id.img_close) {
            _mActivity.onBackPressed();
        }
    }


    /**
     * Forces FLAG_IDENDITY whatever was passed to newInstance, so every lookup starts with the ID
     * card.
     */
    private void initData() {
        mMobile = AbSharedUtil.getString(_mActivity, "securityMobile");
        mIdCard = AbSharedUtil.getString(_mActivity, "id_card");
        flag = FLAG_IDENDITY;
    }

    private void initRecycleView() {
        mDatas.clear();

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rv_list.setLayoutManager(manager);
        listAdapter = new UserInterviewListAdapter(rv_list, R.layout.adapter_interview_list);
        rv_list.setAdapter(listAdapter);
        // The adapter gets the same mDatas instance that getResouce later refills.
        listAdapter.setData(mDatas);
        listAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (CommonUtil.isFastDoubleClick()) return;
                // Uses the adapter's current data, so the tapped position matches what is shown.
                UserInterviewConfirmDialogFragment dialog = UserInterviewConfirmDialogFragment.getInstance(listAdapter.getData().get(position));
                dialog.setOnClickListener(new UserInterviewConfirmDialogFragment.OnClickListener() {
                    @Override
                    public void confirm(UserInterviewBean.InterviewInfo interviewInfo) {
                        // Only an interview marked isCurrentDay gets the sign-in request; any
                        // other shows a toast, and the dialog has already dismissed itself.
                        if (interviewInfo.isCurrentDay)
                            //满足当天,请求面试签到
                            setInterviewConfirm(interviewInfo.applyId);
                        else {
                            Toast.makeText(_mActivity, "这场面试日期不是今天哦~~", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void close() {

                    }
                });
                // Uses the fragment manager of this fragment rather than a child manager.
                dialog.show(getFragmentManager(), "UserInterviewConfirmDialogFragment");
            }
        });
    }

    private void createDemoData() {
        for (int i = 0; i < 12; i++) {
            UserInterviewBean.InterviewInfo interviewInfo = new UserInterviewBean().new InterviewInfo();
            interviewInfo.demandName = "安置客服" + i;
            interviewInfo.corpName = "示例信息科技有限公司" + i;
            interviewInfo.interviewDate = "2017/08/1" + i;
            interviewInfo.interviewStartTime = "09:11:1" + i;
            interviewInfo.interviewAdress = "上海黄浦区的春申将大学啥" + i;
            mDatas.add(interviewInfo);
        }
    }

    /**
     * Load-more starts disabled, so only pull-to-refresh can trigger a request until a load-more
     * result re-enables it.
     */
    private void initRefreshView() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refresh.setHeaderView(headerView);
        refresh.setFloatRefresh(true);
        refresh.setEnableOverScroll(false);
        refresh.setHeaderHeight(100);
        refresh.setMaxHeadHeight(120);
        refresh.setBottomHeight(40);
        refresh.setMaxBottomHeight(80);
        refresh.setTargetView(rv_list);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mindex = 1;
                Log.d("tag", TAG + "<onRefresh>" + mindex);
                getResouce();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mindex++;
                Log.d("tag", TAG + "<onLoadMore>" + mindex);


            }
        });
    }

    private void initToolbar() {
        tv_title.setText(title);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);//解绑
    }


    /*
    获取发布资源
     */
    private void getResouce() {
        getResouceTaskHelper = new TaskHelper<>();
        Uri.Builder builder = null;
        // FLAG_PHONE queries by mobile; any other value queries by ID card.
        if (flag == FLAG_PHONE) {
            builder = Uri.parse("https://api.recruit.example/applyReport/findApplyByMobile").buildUpon();
            builder.appendQueryParameter("mobile", mMobile);
        } else {
            builder = Uri.parse("https://api.recruit.example/applyReport/findApplyByIdcard").buildUpon();
            builder.appendQueryParameter("idCardValue", mIdCard);
        }
        Log.d("uri===", TAG + "<uri>" + builder.toString());
        getResouceTaskHelper.setTask(new UserInterviewListTask(_mActivity, TAG, builder));
        //获取资源
        getResouceTaskHelper.setCallback(new Callback<UserInterviewBean, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, UserInterviewBean data, String var) {
                switch (code) {
                    case SUCESS:
                        // A missing or unsuccessful response only stops the spinner; the current
                        // list stays as it is.
                        if (data == null || !data.isSuccess) {
                            setNoLoad();
                            return;
                        }
                        // Trace: the first call runs with FLAG_IDENDITY and gets an empty list, so
                        // flag becomes FLAG_PHONE and getResouce runs again; if that is empty too,
                        // startWithPop replaces this fragment with the fail page. Because flag is
                        // left at FLAG_PHONE, a later refresh queries by mobile directly.
                        if (data.applyList == null || data.applyList.size() == 0) {
                            setNoLoad();
                            //身份证无记录时,再用手机号查询一次;手机号也无记录则显示失败页
                            if (flag == FLAG_PHONE) {
                                startWithPop(UserInterviewerSigninResultFragment.newInstance("fail"));
                            } else {
                                Log.d("tag", "没有获取的面试数据了，通过手机号再获取一次数据");
                                flag = FLAG_PHONE;
                                getResouce();
                            }
                            return;
                        }
                        //请求成功
                        Log.d("tag", "获取的面试数据了");
                        // A refresh replaces the list; a load-more appends and re-enables
                        // load-more for the next page.
                        if (isRefresh) {
                            mDatas.clear();
                            mDatas.addAll(data.applyList);
                            listAdapter.setData(mDatas);
                            refresh.finishRefreshing();
                        } else {
                            listAdapter.addMoreData(data.applyList);
                            refresh.setEnableLoadmore(true);
                            refresh.finishLoadmore();
                        }

                        break;
                    // EXCEPTION and FAIL are handled the same way: a network-failure toast, then
                    // the matching finish call so the spinner stops.
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        if (isRefresh)
                            refresh.finishRefreshing();
                        else
                            refresh.finishLoadmore();
                        break;
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        if (isRefresh)
                            refresh.finishRefreshing();
                        else
                            refresh.finishLoadmore();
                        break;

                }
            }


            @Override
            public void onProgressUpdate(int percent, long fileSize, long speed, Object var) {

            }
        });
        getResouceTaskHelper.execute();
    }

    /**
     * Stops whichever spinner is running; after a load-more it also disables load-more so no
     * further page is asked for.
     */
    private void setNoLoad() {
        if (isRefresh)
            refresh.finishRefreshing();
        else {
            refresh.finishLoadmore();
            refresh.setEnableLoadmore(false);
        }
    }


    /**
     * 请求面试签到
     *
     * @param applyId
     */
    private void setInterviewConfirm(String applyId) {

        final TaskHelper<UserInterviewBean, String> getResouceTaskHelper = new TaskHelper<>();

        Uri.Builder builder = null;

        builder = Uri.parse("https://api.recruit.example/applyReport/updateApplyByYl").buildUpon();
        builder.appendQueryParameter("mobile", mMobile);
        builder.appendQueryParameter("idCardValue", mIdCard);
        builder.appendQueryParameter("applyId", applyId);

        getResouceTaskHelper.setTask(new UserInterviewListTask(_mActivity, TAG, builder));
        //获取资源
        getResouceTaskHelper.setCallback(new Callback<UserInterviewBean, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opened here is closed first thing in onPostExecute, so every
                // result code closes it.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception exception, UserInterviewBean data, String var) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // start pushes the success page on top of this list, while the fail page
                        // in getResouce replaces it through startWithPop.
                        if (data.isSuccess)
                            start(UserInterviewerSigninResultFragment.newInstance("success"));
                        else
                            Toast.makeText(_mActivity, data.message, Toast.LENGTH_SHORT).show();
                        break;
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;

                }
            }


            @Override
            public void onProgressUpdate(int percent, long fileSize, long speed, Object var) {

            }
        });
        getResouceTaskHelper.execute();
    }


    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Refreshes each time the fragment becomes visible, including the first time and the return
     * from the success page; the null check skips this before the views are bound.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.d("tag", "onSupportVisible");
        if (refresh != null)
            refresh.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("tag", "onDestroy");
        // Cancels the list request and then asks MyVolley to cancel by TAG, the tag both tasks
        // were given.
        if (getResouceTaskHelper != null) {
            Log.d("tag", "onDestroy<getResouceTaskHelper.cancle()>");
            getResouceTaskHelper.cancle();
        }
        MyVolley.cancleQueue(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so analytics times only the span in which the page is
        // resumed.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_mianshiqiandao);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_mianshiqiandao);
    }
}
