/*
 * Runs a jobs tab: a paged job list requested with the current filter fields, plus side panels
 * each filled by its own presenter callback. These are a marquee of payouts, a WeChat contact row,
 * a bottom ad banner, a store link and a coin count. onLazyInitView makes sure some city is
 * stored, wires the list, the refresh layout and the banner, then starts the first refresh and the
 * side requests. Pull-down resets the page to 1 and replaces the list; pull-up raises the page and
 * appends, both going out through getJobList and back through refreshJobList. Filter, city and
 * login events arrive as EventBus subscriptions and either restart the refresh or resume a tile
 * that first needed sign-in.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.ChangeDataHomePage;
import com.bm.recruit.mvp.data.ChangeDataHomePageOpen;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.platform.DanMuModel;
import com.bm.recruit.mvp.model.enties.platform.GamesInfoData;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.HomeJobFilterFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.mvp.view.popularplatform.WeekSalaryFragment;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.PlatformJobListContract;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.HomeWeChatNum;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;
import com.bm.recruit.rxmvp.presenter.PlatformJobListPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.UPMarqueeView;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs tab of the home screen: the job list of the chosen city (pull to refresh, load more),
 * filtered by the home screen's filter drawer, with search, city choice, stores and the job-kind
 * tiles above it. A job opens its detail page.
 */
public class PlatformHomeJobListFragment extends BaseMvpFragment<PlatformJobListPresenter> implements PlatformJobListContract.View {
    /**
     * Request code for the city picker; onActivityResult ignores every other code.
     */
    private static final int REQUEST_CITY = 233;
    /**
     * These codes are handed to IsLoginAndBindPhone.isLoginOrBind for each tile's login and
     * phone-binding step. refreshData matches the same values on an incoming RefreshUrl to resume
     * that tile, so all eight must stay distinct.
     */
    private static final int BIND_CHAT_JOB = 7301;
    private static final int LOGIN_CHAT_JOB = 7300;
    private static final int LOGIN_CHECK_SALARY = 7302;
    private static final int BIND_CHECK_SALARY = 7303;
    private static final int LOGIN_COIN = 7304;
    private static final int BIND_COIN = 7305;
    private static final int LOGIN_EARN_MONEY = 7306;
    private static final int BIND_EARN_MONEY = 7307;
    // The bottom banner's ad position.
    private static final String BOTTOM_BANNER = "homeBottomBanner";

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

    /**
     * mIsRefresh tells refreshJobList whether a reply replaces the list (pull-down) or is appended
     * (pull-up). It is set just before each request.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mAdapter;
    private boolean mIsRefresh;
    /**
     * The page number starts at 1. onRefresh resets it and onLoadMore raises it by one.
     */
    private int mPage = 1;
    /**
     * These filter fields go out with every job request. mSalary "0" and mSalaryType "2" are the
     * same defaults onFilterChanged falls back to.
     */
    private String mJobType = "", mLabel = "", mEducation = "", mSalary = "0", mSalaryType = "2", mSort = "";
    private String mWechatNum = "";
    /**
     * Kept so a tap on the banner view itself can find the ad at the banner's current position.
     */
    private List<AdvResourcePubRecord> mBottomBanners = new ArrayList<>();

    public static PlatformHomeJobListFragment newInstance() {
        return new PlatformHomeJobListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_home_job_list;
    }

    @Override
    protected PlatformJobListPresenter getPresenter() {
        return new PlatformJobListPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Neither a chosen nor a located city: 上海, as the earlier home (HomeFindJobFragment) falls back.
        if (TextUtils.isEmpty(ParamUtils.getCityName()) && TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERADDRESS"))) {
            AbSharedUtil.putString(_mActivity, "cityName", _mActivity.getString(R.string.sh));
            AbSharedUtil.putString(_mActivity, "cityCodeSecond", "1");
        }
        // The saved-city check above runs first, so the label is set after any fallback city has
        // been stored.
        mTvHomeCity.setText(ParamUtils.getCityName());
        job_recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(job_recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                helper.setText(R.id.tv_company_name, model.getTitle());
                helper.setText(R.id.tv_company_name_detail, TextUtils.isEmpty(model.getCompanyName()) ? "" : model.getCompanyName());
                // The salary of the job's settlement (its unit: by the hour, the day or the month).
                String unit = model.getSalaryType();
                // For example, unit "元/天" picks the day range, so from 150 and to 200 show
                // "150-200" with "元/天". Any other unit, including an empty one, uses the month
                // range.
                boolean hourly = TextUtils.equals(unit, "元/小时"), daily = TextUtils.equals(unit, "元/天");
                String from = hourly ? model.getHourSalaryFrom() : daily ? model.getDaySalaryFrom() : model.getMonthSalaryFrom();
                String to = hourly ? model.getHourSalaryTo() : daily ? model.getDaySalaryTo() : model.getMonthSalaryTo();
                // Both ends must be present, or the salary and its unit are both left blank. An
                // empty unit with a salary is shown as "元/月".
                boolean hasSalary = !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to);
                helper.setText(R.id.tv_money, hasSalary ? from + "-" + to : "");
                helper.setText(R.id.unit_money, hasSalary ? (TextUtils.isEmpty(unit) ? "元/月" : unit) : "");
                // City and time are joined with "·": city "A" and time "B" give "A·B". No time
                // gives just "A", and no city gives "·B".
                helper.setText(R.id.tv_focus, (TextUtils.isEmpty(model.getCityText()) ? "" : model.getCityText())
                        + (TextUtils.isEmpty(model.getTimeString()) ? "" : "·" + model.getTimeString()));
            }
        };
        job_recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position means the row has no adapter position, so it is ignored
                // along with quick repeat taps.
                if (position < 0 || CommonUtils.isFastDoubleClick()) return;
                Bundle bundle = new Bundle();
                // Opens page type 55 of PlatformForFragmentActivity with the tapped job's jobId
                // and branchId.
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
                // Pull-down: back to page 1, with the flag set so the reply replaces the list.
                mPage = 1;
                mIsRefresh = true;
                getJobList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Pull-up: the next page, which refreshJobList appends.
                mPage++;
                mIsRefresh = false;
                getJobList();
            }
        });
        bottom_adv_banner.setAdapter(new BGABanner.Adapter<ImageView, AdvResourcePubRecord>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, AdvResourcePubRecord model, int position) {
                Glide.with(_mActivity).load(model.getThumbnailPath()).into(itemView);
            }
        });
        bottom_adv_banner.setDelegate(new BGABanner.Delegate<ImageView, AdvResourcePubRecord>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvResourcePubRecord model, int position) {
                // Only ads whose resource carries a non-empty link open a page; any other tap does
                // nothing.
                if (!CommonUtils.isFastDoubleClick() && model.getResource() != null && !TextUtils.isEmpty(model.getResource().getLinkUrl())) {
                    WebViewWithTitleActivity.newIntance(_mActivity, model.getResource().getLinkUrl(), model.getTitle(), "");
                }
            }
        });
        // startRefresh fires onRefresh above, so the first page loads through the same path as a
        // pull-down.
        twinkling_refreshlayout.startRefresh();
        mPresenter.requestBanMaNews();
        mPresenter.requestWeChatNum(params());
        // Each request takes a fresh map from params(), so the banner and shop keys added here
        // stay out of other requests.
        Map<String, String> banner = params();
        banner.put("positionCode", BOTTOM_BANNER);
        banner.put("page", "1");
        banner.put("size", "10");
        mPresenter.getBottomBanner(banner);
        Map<String, String> shop = params();
        shop.put("branch_id", ParamUtils.getBranchId());
        mPresenter.getShopData(shop);
    }

    /**
     * Builds the common appkey, client_id and token trio. Each call makes a new map, so callers
     * can add keys without affecting one another.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", ParamUtils.getAppKey());
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        return map;
    }

    // Each time the tab shows: the user's coins, and after a call to an adviser, the privacy number it used is let go.
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Coins are fetched only when signed in. false means the count is just shown, without
        // opening the coin page.
        if (!TextUtils.isEmpty(ParamUtils.getToken())) {
            mPresenter.getUserInfo(params(), false);
        }
        // A stored subsid left from a call is released together with its secretNo, but only when
        // signed in. refreshUnbindTelNum then empties both keys so the release is not sent again.
        String subsId = AbSharedUtil.getString(_mActivity, "subsid");
        if (!TextUtils.isEmpty(subsId) && !TextUtils.isEmpty(ParamUtils.getToken())) {
            Map<String, String> map = params();
            map.put("subsId", subsId);
            map.put("secretNo", AbSharedUtil.getString(_mActivity, "secretNo"));
            mPresenter.requestUnbindTelNum(map);
        }
    }

    /**
     * Sends the branch, the filter fields and the page, with the page size fixed at 20. Unlike
     * params(), this map carries no appkey, client_id or token.
     */
    private void getJobList() {
        Map<String, String> map = new HashMap<>();
        map.put("branchId", ParamUtils.getBranchId());
        map.put("jobLabel", mLabel);
        map.put("jobType", mJobType);
        map.put("education", mEducation);
        map.put("sort", mSort);
        map.put("pageNumber", String.valueOf(mPage));
        map.put("pageSize", "20");
        map.put("salarytotal", mSalary);
        map.put("salaryType", mSalaryType);
        mPresenter.getJobList(map);
    }

    @Override
    public void refreshJobList(JobDataModel result) {
        // A null reply, null data or an empty list all count as empty.
        boolean empty = result == null || result.getData() == null || result.getData().isEmpty();
        // On refresh, an empty reply clears the list and shows the empty view. On load more, an
        // empty page leaves the list as it is.
        if (mIsRefresh) {
            linEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            mAdapter.setData(empty ? new ArrayList<JobDataModel.JobModel>() : result.getData());
        } else if (!empty) {
            mAdapter.addMoreData(result.getData());
        }
        // Load more is turned off after any empty page and back on after any non-empty one. For
        // example, a refresh that returns 20 jobs re-enables pull-up.
        twinkling_refreshlayout.setEnableLoadmore(!empty);
    }

    @Override
    public void stopResfrshAndLoadMore() {
        // This can run after the view is gone, so the null check avoids touching a missing layout.
        if (twinkling_refreshlayout == null) return;
        twinkling_refreshlayout.finishRefreshing();
        twinkling_refreshlayout.finishLoadmore();
    }

    @Override
    public void refreshBanMaNews(DanMuModel data) {
        if (data == null || data.getData() == null || data.getData().isEmpty()) return;
        List<View> views = new ArrayList<>();
        for (DanMuModel.DataBean item : data.getData()) {
            TextView text = new TextView(_mActivity);
            // Each payout becomes one marquee line built from the name, the days since joining and
            // the amount.
            text.setText(item.getName() + "入职" + item.getNumberDays() + "天，领取返费" + item.getQuota() + "元");
            views.add(text);
        }
        award_upmarquee_view.setViews(views);
    }

    @Override
    public void refreshWeChatNum(HomeWeChatNum data) {
        // With no account the row is hidden, and mWechatNum keeps whatever it held before.
        if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getWxAccount())) {
            rl_wechat.setVisibility(View.GONE);
            return;
        }
        // Stored for copyWechat, which copies nothing while this is empty.
        mWechatNum = data.getData().getWxAccount();
        rl_wechat.setVisibility(View.VISIBLE);
        tv_tips01.setText(data.getData().getWxText());
        ((TextView) rl_wechat.findViewById(R.id.tv_copy_wechat)).setText(mWechatNum);
    }

    @Override
    public void refreshUnbindTelNum(BaseModel data) {
        // Both keys are emptied whatever the reply holds, so onSupportVisible finds no subsid on
        // the next show.
        AbSharedUtil.putString(_mActivity, "subsid", "");
        AbSharedUtil.putString(_mActivity, "secretNo", "");
    }

    @Override
    public void openWechat() {
        // Builds the WeChat API with the app id and opens the app if it is installed; otherwise a
        // toast asks the user to install it.
        IWXAPI api = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            ToastUtil("请安装微信后再试");
            return;
        }
        api.openWXApp();
    }

    @Override
    public void refreshShandianGameUrl(GamesInfoData data) {
        // Only status "success" opens the game page. Any other status shows the reply's message,
        // and a null reply does nothing.
        if (data != null && TextUtils.equals(data.getStatus(), "success")) {
            WebViewWithTitleActivity.newIntance(_mActivity, data.getGameUrl(), "闪电玩", "");
        } else if (data != null) {
            ToastUtil(data.getMsg());
        }
    }

    @Override
    public void refreshBottomBanner(AdvResourcePubRecordList data) {
        // A null reply or null list becomes an empty list, which hides the banner.
        mBottomBanners = data == null || data.data == null ? new ArrayList<AdvResourcePubRecord>() : data.data;
        bottom_adv_banner.setVisibility(mBottomBanners.isEmpty() ? View.GONE : View.VISIBLE);
        bottom_adv_banner.setData(mBottomBanners, null);
    }

    // status: 200 可查询；100/101/103/104 进入入职福利页；102 无访问权限
    @Override
    public void refreshSalaryPasswordSet(LanBeiUrlData result) {
        // The status is read only from a reply with code "10000". Anything else gives an empty
        // status, which falls through to the "出错了" toast.
        LanBeiSalaryUrl salaryUrl = result != null && TextUtils.equals(result.getCode(), "10000") ? result.getData() : null;
        String status = salaryUrl == null ? "" : salaryUrl.getStatus();
        if (TextUtils.equals(status, "200")) {
            Bundle bundle = new Bundle();
            bundle.putString("weburl", salaryUrl.getLanBeiSalaryUrl());
            bundle.putString("title", "工资详情");
            bundle.putInt("type", 17);
            WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
        } else if (TextUtils.equals(status, "100") || TextUtils.equals(status, "101") || TextUtils.equals(status, "103") || TextUtils.equals(status, "104")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 77);
            bundle.putInt("formType", 1);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else {
            ToastUtil(TextUtils.equals(status, "102") ? "没有访问权限！" : "出错了");
        }
    }

    @Override
    public void refreshShopData(YanlanShopList data) {
        lin_look_store.setVisibility(data != null && TextUtils.equals(data.getCode(), "10000") ? View.VISIBLE : View.GONE);
    }

    // The coins: shown beside the search bar; a tap on a coin tile opens the coin page with them.
    @Override
    public void freshaUserInfo(UserCenterModel data, boolean isEvent) {
        // Missing data or a missing integral shows "0". With isEvent true, which only toCoins
        // passes, the coin detail page also opens with that value.
        String integral = data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getIntegral()) ? "0" : data.getData().getIntegral();
        mTvSignd.setText(integral);
        if (isEvent) {
            UserGoldDetailActivity.newInstance(_mActivity, integral, ParamUtils.getUid());
        }
    }

    // The filter drawer of the home screen answers with the chosen filters.
    @Subscribe
    public void onFilterChanged(ChangeDataHomePage filter) {
        mJobType = filter.getJobType();
        mLabel = filter.getJobWafre();
        mEducation = filter.getJobEdu();
        // An empty salary or "0-0" means no salary filter and sends "0"; for example, "3000-5000"
        // is sent as it is.
        mSalary = TextUtils.isEmpty(filter.getJobSalary()) || TextUtils.equals(filter.getJobSalary(), "0-0") ? "0" : filter.getJobSalary();
        // A chosen settlement is the salary type, else the drawer's salary type, as the other lists do.
        String settlement = filter.getJobSettlementType();
        // For example, settlement "1" gives "1", while settlement "0" or empty with an empty
        // drawer type gives "2".
        mSalaryType = !TextUtils.isEmpty(settlement) && !TextUtils.equals(settlement, "0") ? settlement
                : TextUtils.isEmpty(filter.getJobSalaryType()) ? "2" : filter.getJobSalaryType();
        mSort = filter.getJobSort();
        // Reloads from page 1 through onRefresh, using the new filter fields.
        twinkling_refreshlayout.startRefresh();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_screen:
                // Posts the request to open the filter drawer; the chosen filters come back
                // through onFilterChanged.
                EventBus.getDefault().post(new ChangeDataHomePageOpen(true));
                break;
            case R.id.tv_search_jobs:
            case R.id.lin_serch:
                openPlatformPage(46);
                break;
            case R.id.tv_home_city:
            case R.id.lin_select_city:
                // The picked city comes back in onActivityResult under REQUEST_CITY.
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
                // These tiles open as fragments started by the parent fragment, not as activities
                // of their own.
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
                // The web page gets the user's appkey, token, client id, user id and phone as
                // query parameters.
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
            case R.id.btn_every_chek_corn:
            case R.id.rl_coin_service:
                toCoins();
                break;
            case R.id.rl_check_salary:
                toCheckSalary();
                break;
            case R.id.rl_earn_money:
                toEarnMoney();
                break;
            case R.id.bottom_adv_banner:
                if (!mBottomBanners.isEmpty()) {
                    // getCurrentItem picks the ad shown now. mBottomBanners is the list handed to
                    // the banner, so the indexes line up.
                    AdvResourcePubRecord ad = mBottomBanners.get(bottom_adv_banner.getCurrentItem());
                    if (ad.getResource() != null && !TextUtils.isEmpty(ad.getResource().getLinkUrl())) {
                        WebViewWithTitleActivity.newIntance(_mActivity, ad.getResource().getLinkUrl(), ad.getTitle(), "");
                    }
                }
                break;
            case R.id.tv_copy_wechat:
                copyWechat();
                break;
            case R.id.rl_wechat:
                copyWechat();
                // Copies the account first, then asks the presenter to go on after 1500 ms.
                mPresenter.delayToweChat(1500);
                break;
            case R.id.rl_salaryhelper:
                startActivity(new Intent(_mActivity, EmploHelperActivity.class));
                break;
            // 求职失败: the user's applications and how each ended.
            case R.id.rl_job_fail:
                openPlatformPage(33);
                break;
            // 招聘会: the day's on-site interviews.
            case R.id.btn_zhaopinhui:
                openPlatformPage(2);
                break;
            // 公寓: jobs with board and lodging.
            case R.id.rl_partment:
                openPlatformPage(26);
                break;
            default:
                break;
        }
    }

    private void copyWechat() {
        if (TextUtils.isEmpty(mWechatNum)) return;
        ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, mWechatNum));
        ToastUtilMsg.showToast(_mActivity, "复制成功，去微信添加好友");
    }

    // Login or binding done for a tile: the tile goes on.
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Values other than the eight tile codes fall through and are ignored.
        switch (refreshUrl.getmValue()) {
            case LOGIN_CHAT_JOB:
            case BIND_CHAT_JOB:
                toChatFindJob();
                break;
            case LOGIN_COIN:
            case BIND_COIN:
                toCoins();
                break;
            case LOGIN_CHECK_SALARY:
            case BIND_CHECK_SALARY:
                toCheckSalary();
                break;
            case LOGIN_EARN_MONEY:
            case BIND_EARN_MONEY:
                toEarnMoney();
                break;
        }
    }

    private void toCoins() {
        // A signed-in user with a bound phone gets the coin info fetched with isEvent true, so
        // freshaUserInfo opens the coin page. Otherwise isLoginOrBind is given LOGIN_COIN and
        // BIND_COIN.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, LOGIN_COIN, BIND_COIN)) {
            mPresenter.getUserInfo(params(), true);
        }
    }

    private void toCheckSalary() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, LOGIN_CHECK_SALARY, BIND_CHECK_SALARY)) {
            // The reply comes back through refreshSalaryPasswordSet, which picks the page by
            // status.
            mPresenter.getCheckSalaryPasswordSet(params());
        }
    }

    // 赚钱: the games link, where coins are earned.
    private void toEarnMoney() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, LOGIN_EARN_MONEY, BIND_EARN_MONEY)) {
            // The reply comes back through refreshShandianGameUrl.
            mPresenter.getrequestShanDianGamesUrl(params());
        }
    }

    // Another home list picked a city: this list follows it.
    @Subscribe
    public void changeCityd(changeCity city) {
        // An empty city name is ignored. Otherwise the label changes and the list reloads from
        // page 1.
        if (city != null && !TextUtils.isEmpty(city.getmCityName())) {
            mTvHomeCity.setText(city.getmCityName());
            twinkling_refreshlayout.startRefresh();
        }
    }

    private void openPlatformPage(int type) {
        // Quick repeat taps are dropped. The type decides which page PlatformForFragmentActivity
        // shows.
        if (CommonUtils.isFastDoubleClick()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    // Full pages open over the home screen, which hosts this tab.
    private void startFromHome(SupportFragment fragment) {
        // With no parent fragment the tap does nothing.
        SupportFragment home = (SupportFragment) getParentFragment();
        if (home != null) home.start(fragment);
    }

    // Finding a job by chat needs a signed-in user with a bound phone.
    private void toChatFindJob() {
        // Passes LOGIN_CHAT_JOB and BIND_CHAT_JOB so that refreshData can resume this step once
        // login or binding is done.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, LOGIN_CHAT_JOB, BIND_CHAT_JOB)) {
            startActivity(new Intent(_mActivity, BestJobActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker that carries data is used.
        if (requestCode != REQUEST_CITY || resultCode != Activity.RESULT_OK || data == null) return;
        String city = data.getStringExtra("picked_city");
        String cityId = data.getStringExtra("picked_city_id");
        // Both name and id are needed; if either is missing, the saved city stays as it is.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(cityId)) return;
        AbSharedUtil.putString(_mActivity, "cityName", city);
        // The id is saved under both citycode and cityCodeSecond.
        AbSharedUtil.putString(_mActivity, "citycode", cityId);
        AbSharedUtil.putString(_mActivity, "cityCodeSecond", cityId);
        // changeCityd handles this event by updating the label and reloading the list.
        EventBus.getDefault().post(new changeCity(city));
    }
}
