/*
 * Shows a paged, pull-to-refresh list of jobs recommended from the job preferences saved in shared
 * preferences, and opens a job's detail screen on tap. After the views are bound, onLazyInitView
 * reads the saved province, city, salary range and desired post, builds the list adapter and then
 * starts a refresh. Each refresh or load-more calls getAdResources, whose callback reads the
 * shared mIsRefresh flag and mIndex page counter to decide whether to replace the list or append
 * to it. In mode 1, a user with no token or no bound phone is asked once, when the page becomes
 * visible, to log in. A login event arriving over EventBus restarts the refresh, and the first
 * successful refresh after it posts an event so other screens reload resume data.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * A simple {@link Fragment} subclass.
 */
public class PlatformRecommendJobByResumeFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView, so code that runs after the view is gone must check
     * them.
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.tv_loading_empty)
    TextView tv_loading_empty;
    /**
     * Created in initPlanDAdapter, which initJobListAdapter must call before it uses this field.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;
    /**
     * Holds the rows of the latest refresh: it is cleared and refilled on each refresh that
     * returns rows, while load-more pages go to the adapter through addMoreData.
     */
    List<JobDataModel.JobModel> mJObListData;
    private ArrayList<String> mSubsidyCities;
    private String mProvinceName;
    private String mCityName;
    /**
     * Used both as the request code passed to IsLoginAndBindPhone and as the EventBus value that
     * refreshData reacts to.
     */
    private int mToBindBestJOBValue = 50086;//50086-去绑定
    /**
     * Value of the RefreshUrl event posted after a refresh that follows a login. refreshData
     * ignores it because it differs from mToBindBestJOBValue.
     */
    public static final int mRefreshUserResumeInfo = 50087;//50087-刷新用户简历信息
    private String mSalaryFrom;
    private String mSalaryTo;
    private String mIntentionPost;
    /**
     * Page number sent to the server, starting at 1. A refresh resets it to 1 and a load-more adds
     * 1. A failed load-more subtracts 1 again, so after page 2 fails, the next load-more asks for
     * page 2 again.
     */
    private int mIndex = 1;
    private int type = 0;//0-正常的模式，，1-点击去搜索时，如果没有登录或者绑定了手机号，做弹框的展示
    private boolean isShowLoginDialog = false;//true-弹出弹框
    private boolean mIsRefresh;//刷新时使用
    /**
     * Set in mode 1 for a user who has a token and a bound phone, and set by refreshData after
     * login. The first successful refresh then posts mRefreshUserResumeInfo once and clears the
     * flag.
     */
    private boolean isUpdataResumeInfo = false;//true-上传了使用求职意向

    public PlatformRecommendJobByResumeFragment() {
        // Required empty public constructor
    }

    public static PlatformRecommendJobByResumeFragment newInstance() {
        return newInstance(0);
    }

    /**
     * Stores the mode under the key "type". onCreate reads it back with a default of 0, so
     * newInstance() and missing arguments both give the normal mode.
     */
    public static PlatformRecommendJobByResumeFragment newInstance(int type) {
        PlatformRecommendJobByResumeFragment fragment = new PlatformRecommendJobByResumeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_platform_recommend_job_by_resume, container, false);
        ButterKnife.bind(this, inflate);
        // Registration here is paired with unregister in onDestroyView, so events are only
        // received while the view exists.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mSubsidyCities = AbSharedUtil.getStringList(_mActivity, "SUBSIDYCITIES");
        // Order matters: initData fills the query fields, initJobListAdapter creates the adapter
        // that the response callback fills, and initRefresh then starts the first refresh, which
        // reads both.
        initData();
        initJobListAdapter();
        initRefresh();
    }

    /**
     * 初始化
     */
    private void initData() {
        tv_title.setText("求职推荐");
        tv_loading_empty.setText("抱歉，我们没有找到符合条件的职位");
        mProvinceName = AbSharedUtil.getString(_mActivity, "user_expect_province");
        mCityName = AbSharedUtil.getString(_mActivity, "user_expect_city");
        mSalaryFrom = AbSharedUtil.getString(_mActivity, "user_expect_salary_from");
        mSalaryTo = AbSharedUtil.getString(_mActivity, "user_expect_salary_to");
        mIntentionPost = AbSharedUtil.getString(_mActivity, "user_expect_job");
        // In mode 1, a missing token or secured mobile defers a login prompt to onSupportVisible.
        // Otherwise the first successful refresh will post the resume-refresh event.
        if (type == 1) {
            if (TextUtils.isEmpty(ParamUtils.getToken()) || TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                isShowLoginDialog = true;
            } else {
                isShowLoginDialog = false;
                isUpdataResumeInfo = true;
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is cleared before the dialog is shown, so the prompt appears at most once even
        // though onSupportVisible runs each time the page becomes visible again.
        if (isShowLoginDialog) {
            isShowLoginDialog = false;
            showLoginDialog();
        }
    }

    /**
     * 弹出是否登录的弹框
     */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setMessage("是否需要登录后保存我的求职意向？");
        builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                // Passes mToBindBestJOBValue as both codes; this is the same value that
                // refreshData listens for.
                IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToBindBestJOBValue, mToBindBestJOBValue);
            }
        });
        // A null listener only dismisses the dialog, with no further action.
        builder.setNegativeButton("不需要",null);
        AlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
        setDiologTheme(dialog);
    }
    /**
     * 初始化岗位列表的Adapter
     */
    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        // initPlanDAdapter must run first because it creates mHomeJobListDataAdapter, which is
        // then given the still-empty shared list.
        initPlanDAdapter();
        mHomeJobListDataAdapter.setData(mJObListData);
        // 如果已经确切知道 RecyclerView 各个 item 的高度是固定的，调用这个方法会提升性能
        mRecycler.setHasFixedSize(true);
        // 为RecyclerView添加头部和尾巴和FooterAdapter
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps caught by the double-click guard are ignored, so the detail screen does not
                // open twice. The bundle carries type 55 plus the tapped job's jobId and branchId,
                // read from the adapter's data at that position.
                if (!CommonUtils.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mHomeJobListDataAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }

    private void initPlanDAdapter() {
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                // The hot badge shows only when isHot equals the string "1"; any other value,
                // including null, hides it.
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                // slanted_tv_hot is hidden in both branches; only img_fullday depends on the title
                // containing the marker text.
                if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                // 薪资：工作类型为"5"时按小时显示，否则按月显示
                if (TextUtils.equals(model.getWorkType(), "5")) {
                    // Both ends of the range are required. If either is empty, the amount and unit
                    // are hidden: from "15" with to "" hides both, while "15" and "20" shows
                    // "15-20" with the hourly unit.
                    if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())) {
                        helper.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(model.getMonthSalaryFrom()) && !TextUtils.isEmpty(model.getMonthSalaryTo())) {
                        helper.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                        helper.setText(R.id.unit_money, "元/月");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                }
                // INVISIBLE, not GONE, so the reward area keeps its space when there is no reward.
                // Otherwise the amount is shown with a currency unit appended.
                if (TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                }
                // 地区
                String address = "";
                // The county takes priority over the city. With county empty, city "A" and time
                // "B", the text is "A·B". With neither county nor city, it becomes just "·B".
                if (TextUtils.isEmpty(model.getCountyText())) {
                    if (!TextUtils.isEmpty(model.getCityText())) {
                        address = address + model.getCityText();
                    }
                } else {
                    address = address + model.getCountyText();
                }
                //发布时间
                if (!TextUtils.isEmpty(model.getTimeString())) {
                    address = address + "·" + model.getTimeString();
                }
                helper.setText(R.id.tv_focus, address);
                if (!TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // Only the first three comma-separated labels are shown. For example, "a,b"
                    // splits into two parts, so label01 is a, label02 is b and label03 is hidden.
                    // Because String.split drops trailing empty strings, "a," yields one part and
                    // shows only label01.
                    if (model.getJobLabel().contains(",")) {
                        String[] split = model.getJobLabel().split(",");
                        helper.getView(R.id.tv_label01).setVisibility(split.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label01, split.length >= 1 ? split[0] : "");

                        helper.getView(R.id.tv_label02).setVisibility(split.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label02, split.length >= 2 ? split[1] : "");

                        helper.getView(R.id.tv_label03).setVisibility(split.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                        helper.setText(R.id.tv_label03, split.length >= 3 ? split[2] : "");
                    } else {
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                }
                // This check must come after both the salary and the label blocks. When a row has
                // neither tags nor a salary, the tag row becomes INVISIBLE instead of GONE, so it
                // still takes up its space in the item layout.
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                }
                // 公司名称
                helper.setText(R.id.tv_company_name, model.getTitle());
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                // 公司logo
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
    }


    /**
     * Sets the header and footer sizes, routes pull gestures to the list and finally calls
     * startRefresh, which runs onRefresh so page 1 is requested as soon as lazy init completes.
     */
    private void initRefresh() {
        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(progressLayout);
        mRefreshLayout.setFloatRefresh(true);//刷新     是否悬浮HeaderView
        mRefreshLayout.setEnableOverScroll(false);//加载更多 是否越界滚动,释放界面后会弹会原来的位置
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        // Refresh and load-more share getAdResources. They differ only in the mIsRefresh flag and
        // the page number they set before the call, which the response callback reads back.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                mIndex += 1;
                getAdResources();
            }
        });
        //自动刷新
        mRefreshLayout.startRefresh();
    }

    /**
     * 按求职意向获取推荐职位
     */
    private void getAdResources() {
        // Builds a GET URL from the saved preferences plus the page and a fixed size of 20. uid is
        // added only when a token exists, so requests without a token carry only location, post
        // and salary.
        Uri.Builder uriBuilder = Uri.parse("https://api.jobs.example/api/platform/v6/intentionJob").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            uriBuilder.appendQueryParameter("uid", ParamUtils.getUid());
        }
        uriBuilder.appendQueryParameter("city_name", mCityName);
        uriBuilder.appendQueryParameter("province_name", mProvinceName);
        uriBuilder.appendQueryParameter("intention_post", mIntentionPost);//期望职位
        uriBuilder.appendQueryParameter("salary_from", mSalaryFrom);
        uriBuilder.appendQueryParameter("salary_to", mSalaryTo);
        uriBuilder.appendQueryParameter("page", mIndex + "");
        uriBuilder.appendQueryParameter("size", "20");
        Log.d("url==", uriBuilder.toString());
        TaskHelper<JobDataModel, String> helper = new TaskHelper<>();
        // The "intentionJob" tag is the one onDestroyView passes to MyVolley.cancleQueue to drop
        // pending requests.
        helper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "intentionJob", Request.Method.GET, JobDataModel.class));
        helper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel data, String s) {
                switch (code) {
                    case SUCESS:
                        // The view may have been unbound while the request was pending.
                        // ButterKnife.unbind nulls mRefreshLayout, so this return skips all UI
                        // work.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // A response counts as successful only when its status equals the app's
                        // success string; any other status goes to the final else branch.
                        if (data != null && TextUtils.equals(Res.getString(R.string.sucess), data.getStatus())) {
                            // Only a refresh, not a load-more, may post the resume-refresh event,
                            // and the flag is cleared first so the event is posted once.
                            if (mIsRefresh && isUpdataResumeInfo) {
                                isUpdataResumeInfo = false;
                                LogJoneUtil.d("简历信息更新了，通知相关界面更新信息");
                                EventBus.getDefault().post(new RefreshUrl(mRefreshUserResumeInfo));
                            }
                            if (data != null && data.getData() != null && data.getData().size() > 0) {
                                // A non-empty refresh replaces the shared list and shows content,
                                // while a non-empty load-more appends the page to the adapter.
                                // Each branch below calls the matching finish method to stop the
                                // spinner that was started.
                                if (mIsRefresh) {
                                    setViewViable(true);
                                    mJObListData.clear();
                                    mJObListData.addAll(data.getData());
                                    mHomeJobListDataAdapter.setData(mJObListData);
                                    mRefreshLayout.finishRefreshing();
                                    mRefreshLayout.setEnableLoadmore(true);
                                } else {
                                    mHomeJobListDataAdapter.addMoreData(data.getData());
                                    mRefreshLayout.finishLoadmore();
                                    mRefreshLayout.setEnableLoadmore(true);
                                }
                            } else {
                                // An empty first page shows the empty state; an empty later page
                                // just ends loading and leaves the list as it is.
                                if (mIsRefresh) {
                                    setViewViable(false);
                                    mRefreshLayout.finishRefreshing();
                                    mRefreshLayout.setEnableLoadmore(true);
                                } else {
                                    mRefreshLayout.finishLoadmore();
                                    mRefreshLayout.setEnableLoadmore(true);
                                }
                            }
                        } else {
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                            } else {
                                setViewViable(true);
                                mRefreshLayout.finishLoadmore();
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // A network failure keeps the current list. For a load-more, the page
                        // counter is stepped back so the same page is requested next time.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex -= 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object object) {
            }
        });
        helper.execute();
    }

    /**
     * 设置界面的可见性
     *
     * @param isSucess true-请求成功；false-请求失败
     */
    private void setViewViable(boolean isSucess) {
        if (isSucess) {
            ll_loading.setStatus(0);// 显示内容
        } else {
            ll_loading.setStatus(1);// 显示空数据
        }
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        // Only fl_close is wired to this method, so the binder's listener always passes this id
        // check; it leaves the screen through the activity's back handling.
        if (view.getId() == R.id.fl_close) {
            _mActivity.onBackPressed();
        }
    }


    ///////////////////////////////事件的处理///////////////////////////////////////////

    @Subscribe
    public void refreshData(RefreshUrl url) {
        // Reacts only to the login/bind value, so the mRefreshUserResumeInfo event this fragment
        // posts is ignored here. A refresh starts only when the login check returns true and the
        // view is still bound. It sets isUpdataResumeInfo, so the resume-refresh event is posted
        // once that refresh succeeds.
        if (url.getmValue() == mToBindBestJOBValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity,mToBindBestJOBValue, mToBindBestJOBValue)) {
                if (mRefreshLayout!=null){
                    isUpdataResumeInfo = true;
                    mRefreshLayout.startRefresh();
                }
            }
        }
    }
    ////////////////////////////////////////////////////////////////


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending list requests, then stops event delivery, then unbinds; unbind nulls the
        // bound fields that late callbacks check.
        MyVolley.cancleQueue("intentionJob");
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    //在onResume方法进行设置
    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause bracket each visible period for the analytics
        // page timer.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaozhiwei);
    }

    //在onPause方法进行设置
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaozhiwei);
    }
}
