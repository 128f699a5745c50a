package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeDataHomePage;
import com.bm.recruit.mvp.data.ChangeDataHomePageOpen;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.HomeJobFilterFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.mvp.view.popularplatform.WeekSalaryFragment;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.UPMarqueeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The jobs tab of the home screen: the job list of the chosen city (pull to refresh, load more),
 * filtered by the home screen's filter drawer, with search, city choice, stores and the job-kind
 * tiles above it. A job opens its detail page.
 */
public class PlatformHomeJobListFragment extends BaseFragment {
    private static final int REQUEST_CITY = 233;
    private static final int BIND_CHAT_JOB = 7301;

    LinearLayout lin_search_jobs;
    TwinklingRefreshLayout twinkling_refreshlayout;
    LinearLayout lin_look_store;
    LinearLayout lin_header_select_city;
    RelativeLayout rl_screen;
    Button btn_every_chek_corn;
    Button btn_chat_findjob;
    TextView tv_select_city;
    LinearLayout lin_select_branch;
    TextView tv_search_jobs;
    RecyclerView job_recyclerView;
    TextView mTvHomeCity;
    FrameLayout float_chat_find_work;
    LinearLayout mLinSerch;
    LinearLayout mLinSelectCity;
    ImageView mIvDownArrow;
    TextView mTvSignd;
    BGABanner mBannerHomeTop;
    LinearLayout mLlNoBanner;
    AppBarLayout appbar;
    UPMarqueeView upmarquee_view;
    LinearLayout ll_intro_news;
    UPMarqueeView award_upmarquee_view;
    TextView tv_return_tip;
    RelativeLayout rl_check_salary;
    ImageView iv_local_store;
    BGABanner bottom_adv_banner;
    TextView location_shop;
    Button btn_recommend;
    Button btn_new_post;
    Button btn_earn_most;
    TextView tv_tips01;
    RelativeLayout rl_wechat;
    LinearLayout linEmptyView;
    RelativeLayout rlJobList;
    LinearLayout linMockView;

    private JoneBaseAdapter<JobDataModel.JobModel> mAdapter;
    private boolean mIsRefresh;
    private int mPage = 1;
    private String mJobType = "", mLabel = "", mEducation = "", mSalary = "0", mSalaryType = "2", mSort = "";

    public static PlatformHomeJobListFragment newInstance() {
        return new PlatformHomeJobListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_home_job_list, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvHomeCity.setText(ParamUtils.getCityName());
        job_recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                helper.setText(R.id.tv_company_name, model.getTitle());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(model.getCompanyName()) ? "" : model.getCompanyName());
                boolean hourly = TextUtils.equals(model.getWorkType(), "5");
                String from = hourly ? model.getHourSalaryFrom() : model.getMonthSalaryFrom();
                String to = hourly ? model.getHourSalaryTo() : model.getMonthSalaryTo();
                boolean hasSalary = !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to);
                helper.setText(R.id.tv_money, hasSalary ? from + "-" + to : "");
                helper.setText(R.id.unit_money, hasSalary ? (hourly ? "元/小时" : "元/月") : "");
                helper.setText(R.id.tv_focus, (TextUtils.isEmpty(model.getCityText()) ? "" : model.getCityText())
                        + (TextUtils.isEmpty(model.getTimeString()) ? "" : "·" + model.getTimeString()));
            }
        };
        job_recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (position < 0 || CommonUtils.isFastDoubleClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);
                bundle.putString("jobId", mAdapter.getData().get(position).getJobId());
                bundle.putString("branchId", mAdapter.getData().get(position).getBranchId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        twinkling_refreshlayout.setTargetView(job_recyclerView);
        twinkling_refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPage = 1;
                mIsRefresh = true;
                getJobList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPage++;
                mIsRefresh = false;
                getJobList();
            }
        });
        twinkling_refreshlayout.startRefresh();
    }

    private void getJobList() {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/job/v5/findJobListByZebra").buildUpon();
        builder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        builder.appendQueryParameter("jobLabel", mLabel);
        builder.appendQueryParameter("jobType", mJobType);
        builder.appendQueryParameter("education", mEducation);
        builder.appendQueryParameter("sort", mSort);
        builder.appendQueryParameter("pageNumber", String.valueOf(mPage));
        builder.appendQueryParameter("pageSize", "20");
        builder.appendQueryParameter("salarytotal", mSalary);
        builder.appendQueryParameter("salaryType", mSalaryType);
        TaskHelper<JobDataModel, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "homejoblist", 0, JobDataModel.class));
        helper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel result, String s) {
                if (twinkling_refreshlayout == null) return;
                if (mIsRefresh) {
                    twinkling_refreshlayout.finishRefreshing();
                } else {
                    twinkling_refreshlayout.finishLoadmore();
                }
                if (code != Code.SUCESS) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                boolean empty = result == null || result.getData() == null || result.getData().isEmpty();
                if (mIsRefresh) {
                    linEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mAdapter.setData(empty ? new java.util.ArrayList<JobDataModel.JobModel>() : result.getData());
                } else if (!empty) {
                    mAdapter.addMoreData(result.getData());
                }
                twinkling_refreshlayout.setEnableLoadmore(!empty);
            }
        });
        helper.execute();
    }

    // The filter drawer of the home screen answers with the chosen filters.
    @Subscribe
    public void onFilterChanged(ChangeDataHomePage filter) {
        mJobType = filter.getJobType();
        mLabel = filter.getJobWafre();
        mEducation = filter.getJobEdu();
        mSalary = TextUtils.isEmpty(filter.getJobSalary()) || TextUtils.equals(filter.getJobSalary(), "0-0") ? "0" : filter.getJobSalary();
        mSalaryType = TextUtils.isEmpty(filter.getJobSalaryType()) ? "2" : filter.getJobSalaryType();
        mSort = filter.getJobSort();
        twinkling_refreshlayout.startRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_screen:
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.tv_search_jobs:
            case R.id.lin_serch:
                openPlatformPage(46);
                break;
            case R.id.tv_home_city:
            case R.id.lin_select_city:
                startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), REQUEST_CITY);
                break;
            case R.id.lin_look_store:
            case R.id.iv_local_store:
            case R.id.location_shop:
            case R.id.rl_store_service:
                openPlatformPage(4);
                break;
            case R.id.rl_oversea_job:
                openPlatformPage(59);
                break;
            case R.id.rl_student_work:
                startFromHome(HomeJobFilterFragment.newInstance(HomeJobFilterFragment.StudenworkFLAG));
                break;
            case R.id.rl_hour_work:
                startFromHome(HomeJobFilterFragment.newInstance(HomeJobFilterFragment.HourWorkFlag));
                break;
            case R.id.rl_high_return:
                startFromHome(HomeJobFilterFragment.newInstance(HomeJobFilterFragment.HightBackFlag));
                break;
            case R.id.rl_week_week:
                startFromHome(WeekSalaryFragment.newInstance(WeekSalaryFragment.FLAG_WEEK_SALARY));
                break;
            case R.id.rl_health:
                Bundle health = new Bundle();
                health.putString("weburl", "https://life.career-portal.example/education/apppage/health.html?appSource=android&appkey=" + ParamUtils.getAppKey()
                        + "&token=" + ParamUtils.getToken() + "&client_id=" + ParamUtils.getClientId() + "&user_id=" + ParamUtils.getUserId()
                        + "&phone=" + ParamUtils.getMobilePhone());
                health.putString("title", "健康报告");
                health.putInt("type", 16);
                WebViewForIntroInfoActivity.newIntance(_mActivity, health);
                break;
            case R.id.btn_chat_findjob:
            case R.id.iv_chat_findjob:
            case R.id.rl_chat_job:
                toChatFindJob();
                break;
            default:
                break;
        }
    }

    private void openPlatformPage(int type) {
        if (CommonUtils.isFastDoubleClick()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    // Full pages open over the home screen, which hosts this tab.
    private void startFromHome(SupportFragment fragment) {
        SupportFragment home = (SupportFragment) getParentFragment();
        if (home != null) home.start(fragment);
    }

    // Finding a job by chat needs a résumé owner: guests fill one in first, then the phone is bound.
    private void toChatFindJob() {
        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
            startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
        } else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
            BindMobileActivity.newInstance(_mActivity, BIND_CHAT_JOB);
        } else {
            startActivity(new Intent(_mActivity, BestJobActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CITY || resultCode != Activity.RESULT_OK || data == null) return;
        String city = data.getStringExtra("picked_city");
        String cityId = data.getStringExtra("picked_city_id");
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(cityId)) return;
        mTvHomeCity.setText(city);
        AbSharedUtil.putString(_mActivity, "cityName", city);
        AbSharedUtil.putString(_mActivity, "citycode", cityId);
        AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);
        twinkling_refreshlayout.startRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
