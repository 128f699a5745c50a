/*
 * Shows a paged, pull-to-refresh job list in one of three modes, chosen by the "type" argument:
 * same-day interview, high-salary, or urgent jobs. On lazy init it sets up the toolbar, refresh
 * layout and adapter. The high-salary and urgent modes build their filter bar and start a refresh
 * straight away. Same-day mode first fetches the available interview dates and builds date filters
 * from them. Every refresh or load-more goes through getAdResources, which turns the shared state
 * (mIndex, mIsRefresh, mJobType, the city) into a query and either fills the adapter or shows the
 * empty view.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.platform.CurrentTimeList;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterJobView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe：招聘专场fragment
 */

public class RecruitmentSpecialFragment extends BaseFragment {
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_home_fast_find_job)
    Button mBtnHomeFastFindJob;
    @Bind(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.filter_view)
    FilterJobView mFilterView;
    /**
     * Index of the filter tab whose panel is open, or -1 when none is open. Tapping the open tab
     * again closes it.
     */
    private int mFilterPosition = -1;
    /**
     * Tells the shared response handler whether the current request replaces the list (true) or
     * appends a page to it (false).
     */
    private boolean mIsRefresh = true;
    /**
     * Page number sent as pageNumber. A refresh or a filter change resets it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int mIndex = 1;
    public final static int SAMEDAY_INTERVIEW = 0;//当天面试
    public final static int RECRUITMENT_SPECIAL = 1;//招聘专场
    public final static int URGENT_JOBLIST = 2;//急招职位
    @Bind(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    /**
     * Selected filter value. Same-day mode sends it as jobType holding a full "yyyy年MM月dd日" date,
     * urgent mode sends it as jobType, and high-salary mode sends it as sort.
     */
    private String mJobType = "";
    /**
     * Request values passed to BindMobileActivity and matched again in refreshData when a
     * RefreshUrl event comes back.
     */
    private static final int mToBindBestJOBValue = 4449001;
    private static final int mBestJobLoginValue = 4449002;
    private static final int mBestJobBindValue = 4449003;
    @Bind(R.id.toolbar_top)
    Toolbar mToolbarTop;
    //顶部分类筛选数据
    private FilterHomeData mFilterHomeData;
    /**
     * First-visible adapter position at which the back-to-top button appears.
     */
    private int topShowNeedNum = 16;
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;
    /**
     * One of the three mode constants, or -1 if the argument is missing. With -1 no API is set, so
     * getAdResources returns without loading.
     */
    private int mType = -1;
    private String mCurrentApi = "";
    /**
     * Raw date timestamps from the server. Index 0 is treated as today, 1 as tomorrow and 2 as the
     * day after.
     */
    private List<Long> mTimeList = new ArrayList<>();
    private LinearLayoutManager mJobLinearlayoutManager;
    private ACache aCache;
    private boolean mIsRefreshing;
    private ArrayList<String> mSubsidyCities;

    /**
     * The city list is stored in the arguments and read back in onCreate.
     */
    public static RecruitmentSpecialFragment newInstance(int type, ArrayList<String> subsidyCities) {
        RecruitmentSpecialFragment recruitmentSpecialFragment = new RecruitmentSpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putStringArrayList("mSubsidyCities", subsidyCities);
        recruitmentSpecialFragment.setArguments(bundle);
        return recruitmentSpecialFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        mType = getArguments().getInt("type", -1);
        mSubsidyCities=getArguments().getStringArrayList("mSubsidyCities");
        // Each of the three known types sets the same endpoint. An unknown type leaves mCurrentApi
        // empty.
        switch (mType) {
            case SAMEDAY_INTERVIEW:
                //当天面试
                mCurrentApi = "https://api.recruit.example/rest/job/v5/findJobListByZebra";
                break;
            case RECRUITMENT_SPECIAL:
                //招聘专场
                mCurrentApi = "https://api.recruit.example/rest/job/v5/findJobListByZebra";
                break;
            case URGENT_JOBLIST:
                //急招职位
                mCurrentApi = "https://api.recruit.example/rest/job/v5/findJobListByZebra";
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_recruitment_special, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();
        initJobListAdapter();
        // These two modes have fixed filter data, so the filter bar is built and the first page
        // requested at once. startRefresh triggers onRefresh, which calls getAdResources.
        if (mType == RECRUITMENT_SPECIAL || mType == URGENT_JOBLIST) {
            initFilterView();
            mRefreshLayout.startRefresh();
        }
        // Same-day mode shows a provisional date filter from the saved date, then waits for
        // getJobsCurrentTime to supply the real dates before loading jobs.
        if (mType == SAMEDAY_INTERVIEW) {
            initFilterDefault();
            getJobsCurrentTime();

        }
    }

    /**
     * Seeds the date filter before the server answers so the bar shows a label at once. It also
     * fills mTimeEntityList so a category click can already map to a date.
     */
    private void initFilterDefault() {
        final String cityName = AbSharedUtil.getString(_mActivity, "cityName");
        final String  cityCodeSecond= AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        mFilterView.setCity(cityName);
        Long aLong = AbSharedUtil.getLong(_mActivity, "sameday_interview_time");
        // With no saved timestamp, or a saved value of 0, the current time stands in as today.
        if (aLong == null||aLong==0) {
            aLong =System.currentTimeMillis();
        }
        List<Long> longs = new ArrayList<>();
        longs.add(aLong);
        // The full-date form goes into mTimeEntityList for the query, while specialFormatTime
        // gives the short label shown in the bar.
        mTimeEntityList = formatTime(longs);
        List<FilterEntity> filterEntityList = specialFormatTime(longs);
        // The mode constant equals 0 and is used here as the list index, so this picks the "（今天)"
        // label of the single saved date.
        mFilterView.setTvCategor(filterEntityList.get(SAMEDAY_INTERVIEW).getValue());

    }

    /**
     * Completes the fast-find-job flow after binding. When the event carries the value sent to
     * BindMobileActivity, or the bind value, login and binding are checked again and
     * BestJobActivity opens only if both pass.
     */
    @Subscribe
    public void refreshData(RefreshUrl data) {
        int value = data.getmValue();
        switch (value) {
            case mToBindBestJOBValue:
            case mBestJobBindValue:
                //绑定手机
                if (IsLoginAndBindPhone.isLoginOrBind(true, RecruitmentSpecialFragment.this.getActivity(), mBestJobLoginValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
        }
    }


    /**
     * Fetches the list of dates that have interviews, tagged "getplatformcurrenttime" so
     * onDestroyView can cancel it. It shows a loading dialog while the request runs.
     */
    private void getJobsCurrentTime() {
        String url = "https://api.recruit.example/api/platform/v1/interviewJob/getTime";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        TaskHelper<CurrentTimeList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "getplatformcurrenttime", 1, CurrentTimeList.class));
        taskHelper.setCallback(new Callback<CurrentTimeList, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CurrentTimeList data, String extra) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // The view may already be unbound, since unbind nulls the fields when the
                        // view is destroyed. In that case the response is dropped.
                        if (mRefreshLayout == null) return;
                        // With dates present, the filter bar is rebuilt from them, the first date
                        // is saved as the next default for initFilterDefault, and the first job
                        // page is requested.
                        if (data != null && data.getData().size() > 0) {
                            mTimeList = data.getData();
                            initFilterView();
                            AbSharedUtil.putLong(_mActivity, "sameday_interview_time", mTimeList.get(0));
                            mRefreshLayout.startRefresh();
                        } else {
                            //本地默认无数据
                            setViewViable(false);
                            mRefreshLayout.finishRefreshing();
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // On failure only a toast is shown, so the list stays as it was.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

        });
        taskHelper.execute();
    }

    /**
     * Full-date ("yyyy年MM月dd日") entries that are parallel by index to the short labels in the
     * filter. The selected entry's value becomes mJobType.
     */
    private List<FilterEntity> mTimeEntityList = new ArrayList<>();

    /**
     * Turns each timestamp into a FilterEntity whose name and value are both the full date string,
     * for example "yyyy年MM月dd日" formatted from the timestamp.
     */
    private List<FilterEntity> formatTime(List<Long> timeList) {
        List<FilterEntity> filterEntities = new ArrayList<FilterEntity>();
        for (int i = 0; i < timeList.size(); i++) {
            Long aLong = timeList.get(i);
            String dateStr = DateUtils.format(new Date(aLong), "yyyy年MM月dd日");
            filterEntities.add(new FilterEntity(dateStr, dateStr));
        }
        return filterEntities;
    }

    /**
     * Page size sent with every job request.
     */
    private final int pageSize = 20;

    /**
     * Creates the list and adapter and hands the adapter the list instance. Later refreshes clear
     * and refill that same list, so it must be created before any request returns.
     */
    private void initJobListAdapter() {
        mJObListData = new ArrayList<>();
        mJobLinearlayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(mJobLinearlayoutManager);
        // The adapter is created against mRecycler, so the recycler must already be bound and
        // given its layout manager first.
        initPlanDAdapter();
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mHomeJobListDataAdapter);
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Checked only when scrolling stops, not on every scroll step.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (mJobLinearlayoutManager == null) return;
                        // Example: if item 16 (the 17th row) is the first one visible, the
                        // back-to-top button shows. At 15 or below it is hidden.
                        if (mJobLinearlayoutManager.findFirstVisibleItemPosition() >= topShowNeedNum) {
                            //显示回到顶部按钮
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            //隐藏回到顶部按钮
                            ViewUtils.setViewGone(mIvHomeTop);
                        }
                        break;
                }
            }
        });
        // Opens the job detail screen with type 55 plus the row's job id and branch id. The row's
        // job type is recorded first through UserBehaviorHabitsUtil.
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Ignores a tap that follows another too quickly, so one tap does not open the
                // detail twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(i).getJobType());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", mHomeJobListDataAdapter.getData().get(i).getJobId());
                    bundle.putString("branchId", mHomeJobListDataAdapter.getData().get(i).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
        });
    }

    List<JobDataModel.JobModel> mJObListData;

    /**
     * 初始化计划的职位列表adapter
     */
    private void initPlanDAdapter() {
        // Binds each job row. Because rows are recycled, every visibility flag is set on both
        // branches so no state leaks from a previous row.
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                // isHot must be exactly "1" to show the hot badge.
                if (TextUtils.equals(model.getIsHot(), "1")) {
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                // A title containing "满天薪" shows the full-day badge. The slanted hot label is
                // hidden in both branches.
                if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }

                // workType "5" shows hourly pay in "元/小时". Any other type falls back to monthly
                // pay in "元/月". Either way both ends of the range must be non-empty, otherwise the
                // amount and unit are hidden.
                if (TextUtils.equals(model.getWorkType(), "5")) {
                    //灵活用工模式
                    if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())) {
                        //时薪不为空
                        helper.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(model.getMonthSalaryFrom()) && !TextUtils.isEmpty(model.getMonthSalaryTo())) {
                    helper.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                    helper.setText(R.id.unit_money, "元/月");
                    helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                    helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_money).setVisibility(View.GONE);
                    helper.getView(R.id.unit_money).setVisibility(View.GONE);
                }

                //设置赏金职位
                if(TextUtils.isEmpty(model.getRewardPrice())){
                    // INVISIBLE rather than GONE keeps the reward slot's space in the row.
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                }else{
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward,model.getRewardPrice()+"元");
                }

                //位置
                String text = "";
                // The county takes precedence over the city. Example: empty county, city "A" and
                // time string "B" give "A·B". With neither place, the text starts with "·".
                if (TextUtils.isEmpty(model.getCountyText())) {
                    if (!TextUtils.isEmpty(model.getCityText())) {
                        text += model.getCityText();
                    }
                } else {
                    text += model.getCountyText();
                }

                if (!TextUtils.isEmpty(model.getTimeString())) {
                    text += "·" + model.getTimeString();
                }
                helper.setText(R.id.tv_focus, text);

                // No label string hides the whole tag row. The three label views are also reset so
                // recycled rows do not keep old labels.
                if (TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (model.getJobLabel().contains(",")) {
                        // Up to three comma-separated labels are shown. "a,b" gives two visible
                        // labels with the third invisible, and anything past the third is dropped.
                        // Java's split removes trailing empty parts, so "a," yields one label.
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
                }
                // When the tag row and the salary are both gone, the tag row becomes INVISIBLE so
                // the row keeps its height.
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_company_name, model.getTitle());
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                // The placeholder image shows while loading and also when the logo fails or is
                // missing. dontAnimate avoids a fade on recycled rows.
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
    }

    /**
     * Pull-down maps to onRefresh and pull-up maps to onLoadMore. Both end in getAdResources and
     * differ only in mIsRefresh and mIndex.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRecycler);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Marks the response as a replacement and restarts at the first page.
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Moves to the next page. The failure branch in getAdResources decrements it
                // again, so a retry asks for the same page.
                mIndex++;
                getAdResources();

            }
        });
    }

    @Bind(R.id.tv_save)
    TextView mTvSave;

    /**
     * Only same-day mode shows the "说明" action, which opens the explanation screen from
     * onViewClicked.
     */
    private void initToolbar() {
        if (mType == SAMEDAY_INTERVIEW) {
            mTvTitle.setText("当天面试");
            mTvSave.setVisibility(View.VISIBLE);
            mTvSave.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_666666));
            mTvSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvSave.setText("说明");
        } else if (mType == RECRUITMENT_SPECIAL) {
            mTvTitle.setText("高薪职位");
        } else if (mType == URGENT_JOBLIST) {
            mTvTitle.setText("急招职位");
        }
        _mActivity.setSupportActionBar(mToolbarTop);
    }

    /**
     * Builds at most three short labels prefixed today, tomorrow and day after. Example: four
     * timestamps give three entries such as "（今天)MM月dd日", and the loop breaks when i reaches 3.
     * The output stays index-aligned with formatTime's output.
     */
    private List<FilterEntity> specialFormatTime(List<Long> timeList) {
        List<FilterEntity> filterEntities = new ArrayList<FilterEntity>();
        for (int i = 0; i < timeList.size(); i++) {
            Long aLong = timeList.get(i);
            String dateStr = DateUtils.format(new Date(aLong), "MM月dd日");
            if (i > 2) {
                break;
            }
            // The mode constant equals 0 here, so this matches the first date.
            if (i == SAMEDAY_INTERVIEW) {
                dateStr = "（今天)" + dateStr;
            }
            if (i == 1) {
                dateStr = "（明天)" + dateStr;
            }
            if (i == 2) {
                dateStr = "（后天)" + dateStr;
            }
            filterEntities.add(new FilterEntity(dateStr, dateStr));
        }
        return filterEntities;
    }


    /**
     * Sets the category data and default label for the current mode, the city shown in the bar,
     * and three listeners. In same-day mode it must run after mTimeList is filled, because it
     * reads index 0 of both date lists.
     */
    private void initFilterView() {
        mFilterHomeData = new FilterHomeData();
        if (mType == URGENT_JOBLIST) {
            mFilterHomeData.setCategorys(ModelUtil.getHomeCategoryData());
            mFilterView.setFilterData(mFilterHomeData, "职位");
        } else if (mType == SAMEDAY_INTERVIEW) {
            mTimeEntityList = formatTime(mTimeList);
            List<FilterEntity> filterEntityList = specialFormatTime(mTimeList);
            mFilterHomeData.setCategorys(filterEntityList);
            // The query uses the full date at index 0, while the bar shows the short "今天" label.
            mJobType = mTimeEntityList.get(SAMEDAY_INTERVIEW).getValue();
            mFilterView.setFilterData(mFilterHomeData, filterEntityList.get(SAMEDAY_INTERVIEW).getValue());
        } else if (mType == RECRUITMENT_SPECIAL) {
            mFilterHomeData.setCategorys(ModelUtil.getSpecialSortData());
            mFilterView.setFilterData(mFilterHomeData, "排序");
        }
        final String cityName = AbSharedUtil.getString(_mActivity, "cityName");
        final String  cityCodeSecond= AbSharedUtil.getString(_mActivity, "cityCodeSecond");
        // High-salary and urgent modes start nationwide. Same-day mode starts from the saved city
        // name.
        if (mType == RECRUITMENT_SPECIAL || mType == URGENT_JOBLIST) {
            mFilterView.setCity("全国");
        } else {
            mFilterView.setCity(cityName);
        }
        mFilterView.setOnFilterClickListener(new FilterJobView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tab 0 is the city tab. It opens CityPickerActivity for a result (request code
                // 233) instead of a panel, and the choice is handled in onActivityResult.
                if (position == 0) {
                    mFilterPosition = -1;
                    startActivityForResult(new Intent(_mActivity, CityPickerActivity.class), 233);
                    mFilterView.hide();
                } else {
                    // Tapping the tab that is already open closes it. Any other tab opens its
                    // panel.
                    if (mFilterPosition == position) {
                        mFilterPosition = -1;
                        mFilterView.hide();
                    } else {
                        mFilterPosition = position;
                        mFilterView.showFilterLayout(position);
                    }
                }
            }
        });
        mFilterView.setOnItemCategoryClickListener(new FilterHomeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity filterEntity) {
                mFilterPosition = -1;
                // Same-day labels carry "今天" or "明天" text, which is mapped back to index 0 or 1 of
                // mTimeEntityList. Anything else maps to index 2. Each lookup is skipped when the
                // list is too short, which leaves mJobType unchanged.
                if (mType == SAMEDAY_INTERVIEW) {
                    if (filterEntity.getValue() != null) {
                        if (filterEntity.getValue().contains("今天")) {
                            if (mTimeEntityList != null && mTimeEntityList.size() > 0) {
                                mJobType = mTimeEntityList.get(SAMEDAY_INTERVIEW).getValue();
                            }
                        } else if (filterEntity.getValue().contains("明天")) {
                            if (mTimeEntityList != null && mTimeEntityList.size() > 1) {
                                mJobType = mTimeEntityList.get(1).getValue();
                            }
                        } else {
                            if (mTimeEntityList != null && mTimeEntityList.size() > 2) {
                                mJobType = mTimeEntityList.get(2).getValue();
                            }
                        }
                    }
                } else {
                    // For the other modes the entity value is used as is. getAdResources decides
                    // whether it goes into jobType or sort.
                    mJobType = filterEntity.getValue();
                }
                // A new filter always reloads from page 1. startRefresh also sets mIsRefresh
                // through onRefresh.
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        // Pull-to-refresh is disabled while a filter panel is open and enabled again when it
        // closes, so a drag inside the panel cannot trigger a reload.
        mFilterView.setOnHideChangeListener(new FilterJobView.OnHideChangeListener() {
            @Override
            public void change(boolean hide) {
                if (hide) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    mFilterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
                mIsRefreshing = hide;
            }
        });
    }

    /**
     * Builds the job query from the current mode, city, filter and page, then sends it under the
     * tag "getrecruitmentspecial". The shared callback uses mIsRefresh to choose between replacing
     * and appending. It returns early before the view is bound or when no API is set.
     */
    private void getAdResources() {
        if (TextUtils.isEmpty(mCurrentApi) || mFilterView == null) return;
        Uri.Builder builder = Uri.parse(mCurrentApi).buildUpon();
        // An empty branchId is sent when the bar shows "全国" in the two nationwide-capable modes.
        // Otherwise the branch code saved under "cityCodeSecond" is sent.
        if ((mType == RECRUITMENT_SPECIAL || mType == URGENT_JOBLIST) && TextUtils.equals(mFilterView.getCity(), "全国")) {
            builder.appendQueryParameter("branchId", "");
        } else {
            builder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        }
        // High-salary mode always sends "不限" as jobType, because its filter value goes into sort
        // instead.
        if (mType == URGENT_JOBLIST || mType == SAMEDAY_INTERVIEW) {
            builder.appendQueryParameter("jobType", mJobType);
        } else {
            builder.appendQueryParameter("jobType", "不限");
        }
        builder.appendQueryParameter("jobLabel", "");
        builder.appendQueryParameter("education", "不限");
        builder.appendQueryParameter("salarytotal", "0");
        builder.appendQueryParameter("salaryType", "2");
        // In high-salary mode the filter value is the sort key, and it defaults to "0" when
        // nothing has been chosen. The other modes always sort by "0".
        if (mType == RECRUITMENT_SPECIAL) {
            if (TextUtils.isEmpty(mJobType)) {
                mJobType = "0";
            }
            builder.appendQueryParameter("sort", mJobType);
        } else {
            builder.appendQueryParameter("sort", "0");
        }
        // Example: a second load-more after a refresh sends pageNumber=3 and pageSize=20.
        builder.appendQueryParameter("pageNumber", mIndex + "");
        builder.appendQueryParameter("pageSize", pageSize + "");

        Log.v("TAG", "url=" + builder.toString());
        TaskHelper<JobDataModel, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "getrecruitmentspecial", 0, JobDataModel.class));
        taskHelper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel data, String extra) {
                switch (code) {
                    case SUCESS:
                        // The response is dropped if the view was destroyed before it arrived,
                        // because the bound fields are null by then.
                        if (mRefreshLayout == null) return;
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            // A refresh replaces the list contents and shows the list. Load-more
                            // appends only the new page through the adapter.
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
                            // An empty first page shows the empty view. An empty later page just
                            // stops the loading footer. Load-more stays enabled in both cases.
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:

                        ToastUtil(Res.getString(R.string.nrtwork_erro));

                        // The toast is shown before this check, so it still appears when the view
                        // has been destroyed.
                        if (mRefreshLayout == null) return;
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            // Undoes the increment from onLoadMore so the next pull-up asks for
                            // the same page again.
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Toggles between the list container and the empty-state layout, so exactly one of them is
     * visible.
     */
    private void setViewViable(boolean isHave) {
        if (isHave) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the null checks in the callbacks rely on.
        ButterKnife.unbind(this);
        // Cancels requests still queued under both tags used by this fragment.
        MyVolley.cancleQueue("getrecruitmentspecial");
        MyVolley.cancleQueue("getplatformcurrenttime");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before data is read, so a cancelled picker leaves the city unchanged.
        // The request code itself is not checked.
        if (resultCode != _mActivity.RESULT_OK) return;
        // Both the city name and its id must be present. The list then reloads with the new city,
        // and a changeCity event carrying the name is posted.
        if (!TextUtils.isEmpty(data.getStringExtra("picked_city")) && !TextUtils.isEmpty(data.getStringExtra("picked_city_id"))) {
            String city = data.getStringExtra("picked_city");
            String cityId = data.getStringExtra("picked_city_id");
            mFilterView.setCity(city, cityId);
            mRefreshLayout.startRefresh();
            EventBus.getDefault().post(new changeCity(data.getStringExtra("picked_city")));
        }
    }


    /**
     * Single handler for the four clickable views that the binder connects, told apart by view id.
     */
    @OnClick({R.id.fl_close, R.id.btn_home_fast_find_job, R.id.iv_home_top, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_home_fast_find_job:
                MobclickAgent.onEvent(_mActivity,"work_robot");//埋点快速找工作按钮
                // With no saved token the user goes to resume guidance. With a token but no saved
                // mobile number the user goes to binding with mToBindBestJOBValue, and refreshData
                // continues the flow when that value comes back. Only when both are present does
                // BestJobActivity open directly.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                    Intent intentToBestJobIntent = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intentToBestJobIntent);
                } else {
                    String securityMobile = AbSharedUtil.getString(_mActivity, "securityMobile");
                    if (TextUtils.isEmpty(securityMobile)) {
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    } else {
                        Intent intentToBestJobIntent = new Intent(_mActivity, BestJobActivity.class);
                        startActivity(intentToBestJobIntent);
                    }
                }
                break;
            case R.id.iv_home_top:
                // Jumps without animation and hides the button at once, instead of waiting for the
                // scroll-idle check.
                if (mRecycler != null) {
                    mRecycler.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
            case R.id.tv_save:
                //说明
                if (!CommonUtil.isFastDoubleClick()) {
                    // Guarded by a double-click check so one tap opens a single explanation
                    // screen.
                    start(SamedayInterviewExplainFragment.newInstance());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics are started here and ended in onPause for same-day and high-salary modes
        // only. Urgent mode records no page timing.
        if (mType == SAMEDAY_INTERVIEW){
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_dangtianmianshi);
        }else if (mType == RECRUITMENT_SPECIAL){
            MobclickAgent.onPageStart(MobEventConstant.zhaopin_liepinzhuanchang);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the types handled in onResume so each onPageStart has a matching onPageEnd.
        if (mType == SAMEDAY_INTERVIEW) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_dangtianmianshi);
        } else if (mType == RECRUITMENT_SPECIAL) {
            MobclickAgent.onPageEnd(MobEventConstant.zhaopin_liepinzhuanchang);
        }
    }
}
