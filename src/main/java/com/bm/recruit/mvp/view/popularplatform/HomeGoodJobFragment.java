/*
 * Shows a regional job list with a company banner, two horizontal chip rows (labels and job
 * types), a drop-down filter bar and a paged list with pull-to-refresh. The fields from mLable to
 * mContractType, plus mBranchId and mIndex, hold the current query. Chip taps, filter picks, city
 * changes and EventBus events rewrite those fields and then lead to mRefreshLayout.startRefresh,
 * whose onRefresh and onLoadMore callbacks run getAdResources to fetch a page and then replace or
 * extend mJObListData. onCreate reads the starting filter from the arguments, onLazyInitView
 * resolves the region through initData before it sends any request, and onDestroyView cancels the
 * five request tags and unbinds the views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.model.enties.platform.CompanyAdvertising;
import com.bm.recruit.mvp.model.enties.platform.HomeJobLabelsData;
import com.bm.recruit.mvp.model.enties.platform.HomeJobLabelsList;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.UserInterviewSignInActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AnimatorUtils;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*第三版首页版本优质工作*/
public class HomeGoodJobFragment extends BaseFragment {
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.img_header_comapny)
    ImageView img_header_comapny;
    @Bind(R.id.tv_header_title)
    TextView tv_header_title;
    @Bind(R.id.tv_header_hot)
    TextView tv_header_hot;
    @Bind(R.id.tv_header_nature_scale)
    TextView tv_header_nature_scale;
    @Bind(R.id.ll_hot_position_bg)
    LinearLayout ll_hot_position_bg;
    @Bind(R.id.tv_header_desc0)
    TextView tv_header_desc0;
    @Bind(R.id.tv_header_desc1)
    TextView tv_header_desc1;
    @Bind(R.id.tv_header_desc2)
    TextView tv_header_desc2;
    @Bind(R.id.tv_header_desc3)
    TextView tv_header_desc3;
    @Bind(R.id.ll_header_hot_company)
    LinearLayout ll_header_hot_company;
    //分类
    @Bind(R.id.ll_labellayout)
    LinearLayout ll_labellayout;
    //职能分类
    @Bind(R.id.ll_typelayout)
    LinearLayout ll_typelayout;
    @Bind(R.id.flite_view)
    FilterHomeView mFliteView;

    @Bind(R.id.ll_labs)
    LinearLayout ll_labs;
    @Bind(R.id.rv_labs)
    RecyclerView rv_labs;
    @Bind(R.id.view_gray_oval2)
    View view_gray_oval2;
    @Bind(R.id.iv_local_experience)
    ImageView iv_local_experience;
    @Bind(R.id.rv_types)
    RecyclerView rv_types;
    @Bind(R.id.tv_city)
    TextView tv_city;
    /**
     * hotLabAdapter drives the label chips in rv_labs and hotTypeAdapter drives the job-type chips
     * in rv_types. getAdResources reads their selected items directly when it builds the job
     * query, so a chip's isSelected flag is part of the query state.
     */
    private JoneBaseAdapter<HomeJobLabelsData> hotLabAdapter;
    private JoneBaseAdapter<HomeJobLabelsData> hotTypeAdapter;
    /**
     * Its header-and-footer adapter is what mRecycler displays. Item clicks look up rows in this
     * adapter's own data list.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mHomeJobListDataAdapter;
    /**
     * This is the same list object that is handed to mHomeJobListDataAdapter. A refresh clears and
     * refills it in place rather than replacing it.
     */
    List<JobDataModel.JobModel> mJObListData; //列表数据
    /**
     * Set only when getHotCompany gets a successful reply. While it is null, or while its
     * companyCode is empty, a tap on the banner does nothing.
     */
    private CompanyAdvertising.CompanyAdvertisingInfo companyAdvertisingInfo;
    /****附带筛选****/
    private String mLabel_Free_eat;/*优质工作:包吃*/
    private String mLabel_Free_live;/*优质工作:包住*/
    /**
     * mEnglishName, mTypeName and mTypeId come from the typed newInstance. In initData,
     * mEnglishName decides which query field is preset from mTypeName or mTypeId. Both chip
     * responses also preselect the chip whose English name and name match this pair.
     */
    private String mEnglishName;/*类型key*/
    private String mTypeName;/*类型value*/
    private String mTypeId;/*类型id*/
    private FilterHomeData filterData;
    /**
     * mBranchId is the region sent with the job list; a branch_id chip can change it and a
     * contract_type chip clears it. mBranchId_Init is the home region those chips restore.
     * mBundleBranchId is the branch_id argument, and when it is present initData uses it for both.
     */
    private String mBranchId, mBundleBranchId, mBranchId_Init;/*地区*/
    private ArrayList<String> mSubsidyCities;
    /**
     * Page number sent as pageNumber, starting at 1. It is reset to 1 before every refresh and
     * raised by one for each load-more.
     */
    private int mIndex = 1;
    /**
     * Set by the refresh listener before each request. It tells the job-list callback whether the
     * reply replaces the list (true) or is appended to it (false).
     */
    private boolean mIsRefresh;
    /**
     * Empty list given to hotLabAdapter at setup. getHotLabsData replaces it with the response
     * list once a reply arrives.
     */
    List<HomeJobLabelsData> mHotLabs = new ArrayList<>();
    /**
     * Filter-bar tab whose panel is open, or -1 when none is open. A second tap on the same type
     * closes the panel.
     */
    private int filterPosition = -1;//过滤的位置
    /**
     * Set from the filter panel's hide callback, so it is true while the panel is hidden. The app
     * bar listener turns pull-to-refresh on only while this is true.
     */
    private boolean isRefreshing = true; //是否处于刷新状态
    //接口请求参数
    private String mLable = "";
    private String mJobType = "不限";
    private String mEducation = "不限";
    private String mSalary = "0-0";
    private String mOderType = "0";
    /**
     * mCityName is the text shown in tv_city. It comes from the CityName argument or else the
     * saved cityName, and onActivityResult replaces it after a city pick.
     */
    private String mWorkType = "", mContractType = "",mCityName;
    /**
     * Index of the most recently selected chip in each row, or -1. The null-model branch of
     * hotLabPressedDeal and hotTypePressedDeal uses it to clear that one chip.
     */
    private int preSelectPosition = -1, preTypeSelectPosition = -1;


    /**
     * Request codes handed to the login and phone-binding flow. A RefreshUrl event carrying 444500
     * or 444502 reopens BestJobActivity through refreshData, and one carrying 444503 or 444504
     * reopens the interview sign-in.
     */
    private static final int mToBindBestJOBValue = 444500;
    private static final int mBestJobValue = 444501;
    private static final int mBestJobBindValue = 444502;
    private static final int mTologinSignValue = 444503;
    private static final int mToBindSignValue = 444504;


    private final int mPageSize = 20;

    /**
     * With an empty bundle, initData takes no preset and reads the region from the saved
     * cityCodeSecond.
     */
    public static HomeGoodJobFragment newInstance() {
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The branch_id given here takes precedence in initData over any saved city and over any type
     * preset.
     */
    public static HomeGoodJobFragment newInstance(String branchId, ArrayList<String> branchIds) {
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        Bundle bundle = new Bundle();
        bundle.putString("branch_id", branchId);
        bundle.putStringArrayList("mSubsidyCities", branchIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also passes the city name shown in tv_city. Without it, onCreate falls back to the saved
     * cityName.
     */
    public static HomeGoodJobFragment newInstance(String branchId, ArrayList<String> branchIds, String cityName) {
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        Bundle bundle = new Bundle();
        bundle.putString("branch_id", branchId);
        bundle.putStringArrayList("mSubsidyCities", branchIds);
        bundle.putString("CityName", cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static HomeGoodJobFragment newInstance(ArrayList<String> branchIds) {
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("mSubsidyCities", branchIds);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 带入类型key、value和id
     */
    public static HomeGoodJobFragment newInstance(String typeEnglishName, String typeValue, String typeId,
                                                  ArrayList<String> branchIds) {
        // initData presets a filter only when typeValue is non-empty and typeEnglishName is
        // job_type, label, work_type, branch_id or contract_type. With any other English name,
        // neither region field is assigned.
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_english_name", typeEnglishName);
        bundle.putString("type_value", typeValue);
        bundle.putString("type_id", typeId);
        bundle.putStringArrayList("mSubsidyCities", branchIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 带入两个福利key
     */
    public static HomeGoodJobFragment newInstance2(ArrayList<String> branchIds, String... parameters) {
        // parameters needs at least two entries, or the array access throws. initFilterView only
        // checks that both are non-empty and then applies its own two fixed welfare labels.
        HomeGoodJobFragment fragment = new HomeGoodJobFragment();
        Bundle bundle = new Bundle();
        bundle.putString("free_eat", parameters[0]);
        bundle.putString("free_live", parameters[1]);
        bundle.putStringArrayList("mSubsidyCities", branchIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle that each newInstance sets. A key that the chosen factory
        // did not put in comes back null.
        mLabel_Free_eat = getArguments().getString("free_eat");
        mLabel_Free_live = getArguments().getString("free_live");

        mEnglishName = getArguments().getString("type_english_name");
        mTypeName = getArguments().getString("type_value");
        mTypeId = getArguments().getString("type_id");
        mBundleBranchId = getArguments().getString("branch_id");
        mSubsidyCities = getArguments().getStringArrayList("mSubsidyCities");
        // The two-argument getString returns the saved cityName when the CityName key is absent.
        mCityName=getArguments().getString("CityName", AbSharedUtil.getString(_mActivity, "cityName"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homegood_third_edition, container, false);
        // The views are bound before EventBus registration, so an event handler that touches
        // mRefreshLayout never runs before the field is set.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so events are delivered only while the views
        // exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The steps below depend on their order. initData must fill mBranchId before the region
        // requests, and each adapter must exist before its response arrives and before initRefresh
        // starts the first job fetch, which reads both chip adapters.
        super.onLazyInitView(savedInstanceState);
        tv_city.setText(mCityName);
        //初始化变量
        initData();
        //公司广告主图
        getHotCompany(mBranchId);
        // getHotCompany, getHasShops and getHotLabsData fall back to the saved cityCodeSecond when
        // given an empty id, as happens after a contract_type preset. requestHotTypeData falls
        // back to ParamUtils.getBranchId() instead.
        getHasShops(mBranchId);
        //顶部过滤tab
        initFilterView();
        //mRecycler滑动contorl状态
        initAppBarChangeListener();
        //全部工作列表
        initJobListAdapter();
        initHotJobAdapter();
        //优质工作标签
        getHotLabsData(mBranchId);
        //职业类别标签
        initHotTypeAdapter();
        requestHotTypeData(mBranchId);

        //下拉刷新控件
        initRefresh();
    }

    private void initHotTypeAdapter() {
        // Horizontal chip row for job types. The selection lives on each HomeJobLabelsData item,
        // so fillItemData only colours the chip from isSelected.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_types.setLayoutManager(linearLayoutManager);
        hotTypeAdapter = new JoneBaseAdapter<HomeJobLabelsData>(rv_types, R.layout.item_homegood_label_new) {

            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, HomeJobLabelsData model) {
                viewHolderHelper.setText(R.id.tv_lab, model.getTypeName());
                if (model.isSelected()) {
                    viewHolderHelper.setTextColor(R.id.tv_lab, Res.getColor(R.color.color_27C4B6));
                } else {
                    viewHolderHelper.setTextColor(R.id.tv_lab, Res.getColor(R.color.color_333333));
                }
            }
        };
        rv_types.setHasFixedSize(true);
        rv_types.setAdapter(hotTypeAdapter);
        hotTypeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                HomeJobLabelsData model = hotTypeAdapter.getItem(position);
                // Tapping a selected chip clears its flag and forgets the recorded index.
                // hotTypePressedDeal then resets the matching field and reloads.
                if (model.isSelected()) {
                    model.setSelected(false);
                    preTypeSelectPosition = -1;
                    hotTypePressedDeal(model, false);
                } else {
                    // Counts the current selections before adding one. With four selected, the
                    // count of 4 passes the check and this chip becomes the fifth; with five
                    // selected, 5 > 4 shows the toast and returns without changing anything.
                    int currentSelectCount = 0;
                    for (HomeJobLabelsData data : hotTypeAdapter.getData()) {
                        if (data.isSelected()) {
                            currentSelectCount++;
                        }
                    }
                    if (currentSelectCount <= 4) {
                        model.setSelected(true);
                    } else {
                        ToastUtil("最多选择5个");
                        return;
                    }
                    // Only the latest index is recorded. The null-model branch of
                    // hotTypePressedDeal clears just that chip, while noChoosejobType clears them
                    // all.
                    preTypeSelectPosition = position;
                    hotTypePressedDeal(model, true);
                }
                // The flag was changed before hotTypePressedDeal started the refresh, so the job
                // query built from the selected chips already includes this tap. This call only
                // redraws the tapped chip.
                hotTypeAdapter.notifyItemChanged(position);
            }
        });
    }


    /**
     * The parameter shadows the field of the same name. An empty value makes the request ask
     * ParamUtils for the branch id.
     */
    private void requestHotTypeData(String mBranchId_Init) {
        String url = "https://api.recruit-platform.example/api/platform/v6/getJobTypeByBranchId";
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        if (TextUtils.isEmpty(mBranchId_Init)) {
            urlBuilder.appendQueryParameter("branchId", ParamUtils.getBranchId());
        } else {
            urlBuilder.appendQueryParameter("branchId", mBranchId_Init);
        }
        TaskHelper<HomeJobLabelsList, String> taskHelper = new TaskHelper<>();
        // "requestHotTypeData" is the tag that onDestroyView passes to MyVolley.cancleQueue. Each
        // request in this class uses its own tag.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, urlBuilder, "requestHotTypeData", Request.Method.GET, HomeJobLabelsList.class));
        taskHelper.setCallback(new Callback<HomeJobLabelsList, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, HomeJobLabelsList result, String s) {
                // Only SUCESS is handled. Any other code leaves the row and its adapter as they
                // were.
                switch (code) {
                    case SUCESS:
                        // A null reply, a status that differs from R.string.sucess, or missing or
                        // empty data ends the callback, and whatever the adapter held before stays
                        // in place.
                        if (result == null) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.getStatus())) {
                            return;
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        if (result.getData().size() == 0) {
                            return;
                        }
                        //附带职能类别
                        if (!TextUtils.isEmpty(mEnglishName) && !TextUtils.isEmpty(mTypeName)) {
                            // Selects the first chip whose English name and name both match the
                            // preset and records its index. After a city change this runs again,
                            // so the preset chip is reselected if the new region offers it.
                            for (int i = 0; i < result.getData().size(); i++) {
                                HomeJobLabelsData model = result.getData().get(i);
                                if (TextUtils.equals(model.getTypeEnglishName(), mEnglishName) && TextUtils.equals(model.getTypeName(), mTypeName)) {
                                    model.setSelected(true);
                                    preTypeSelectPosition = i;
                                    break;
                                }
                            }
                        }
                        ll_typelayout.setVisibility(View.VISIBLE);
                        // The response list becomes the adapter's data, so the selection flag set
                        // above is shown and is read by getAdResources.
                        hotTypeAdapter.setData(result.getData());
                        hotTypeAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int cur, long max, long progress, Object value) {

            }
        });
        taskHelper.execute();
    }

    /**
     * Decides the region and at most one preset filter before any request is sent. A branch_id
     * argument takes precedence and presets nothing else; otherwise mEnglishName picks which field
     * receives the preset.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mBundleBranchId)) {
            mBranchId_Init = mBranchId = mBundleBranchId;
        } else {
            if (!TextUtils.isEmpty(mEnglishName) && !TextUtils.isEmpty(mTypeName)) {
                // For example, ("job_type", X) sets mJobType to X, and both region fields take the
                // saved cityCodeSecond.
                if (TextUtils.equals(mEnglishName, "job_type")) {
                    mJobType = mTypeName;
                    mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "label")) {
                    mLable = mTypeName;
                    mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "work_type")) {
                    mWorkType = mTypeId;
                    mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "branch_id")) {
                    mBranchId = mTypeId;
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                } else if (TextUtils.equals(mEnglishName, "contract_type")) {//定向合作的=== 岗位
                    mContractType = mTypeId;
                    // The job query for this type is sent with an empty branchId, while
                    // mBranchId_Init still holds the saved city for the other requests to fall
                    // back on.
                    mBranchId = "";
                    mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                }
            } else {
                // No preset: both region fields take the saved cityCodeSecond.
                mBranchId = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                mBranchId_Init = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
            }
        }
    }

    private void initHotJobAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        rv_labs.setLayoutManager(linearLayoutManager);
        hotLabAdapter = new JoneBaseAdapter<HomeJobLabelsData>(rv_labs, R.layout.item_homegood_label_new) {

            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int position, HomeJobLabelsData model) {
                viewHolderHelper.setText(R.id.tv_lab, model.getTypeName());
                if (model.isSelected()) {
                    viewHolderHelper.setTextColor(R.id.tv_lab, Res.getColor(R.color.color_27C4B6));
                } else {
                    viewHolderHelper.setTextColor(R.id.tv_lab, Res.getColor(R.color.color_333333));
                }
            }
        };
        // Starting on the empty mHotLabs list lets getAdResources iterate getData() before the
        // label request has returned.
        hotLabAdapter.setData(mHotLabs);
        rv_labs.setHasFixedSize(true);
        rv_labs.setAdapter(hotLabAdapter);
        hotLabAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                HomeJobLabelsData model = hotLabAdapter.getItem(position);
                if (model.isSelected()) {
                    model.setSelected(false);
                    preSelectPosition = -1;
                    hotLabPressedDeal(model, false);
                } else {
                    int currentSelectCount = 0;
                    for (HomeJobLabelsData data : hotLabAdapter.getData()) {
                        if (data.isSelected()) {
                            currentSelectCount++;
                        }
                    }
                    // Limit of three: with three chips selected, 3 > 2 refuses the tap and shows
                    // the toast.
                    if (currentSelectCount <= 2) {
                        model.setSelected(true);
                    } else {
                        ToastUtil("最多选择3个");
                        return;
                    }
                    preSelectPosition = position;
                    hotLabPressedDeal(model, true);
                }
                hotLabAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Turns one type-chip change into query fields and restarts the list. With a null model it
     * only unselects the chip at preTypeSelectPosition, resets that chip's field and returns
     * without refreshing; the filter-bar listeners rely on this before applying their own values.
     * With a model, the chip's field is set on a press or reset on a release, and the other
     * chip-driven fields go back to their defaults.
     */
    private void hotTypePressedDeal(HomeJobLabelsData model, boolean pressed) {
        if (model == null) {
            if (preTypeSelectPosition != -1) {
                HomeJobLabelsData tempModel = hotTypeAdapter.getItem(preTypeSelectPosition);
                tempModel.setSelected(false);
                hotTypeAdapter.notifyItemChanged(preTypeSelectPosition);
                preTypeSelectPosition = -1;
                // Each English name maps to one field: job_type to mJobType, label to mLable,
                // work_type to mWorkType, branch_id to mBranchId, and contract_type to
                // mContractType, which also restores the home region.
                if (TextUtils.equals(tempModel.getTypeEnglishName(), "job_type")) {
                    mJobType = "不限";
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "label")) {
                    mLable = "";
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "work_type")) {
                    mWorkType = "";
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "branch_id")) {
                    mBranchId = mBranchId_Init;
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "contract_type")) {
                    mContractType = "";
                    mBranchId = mBranchId_Init;
                }
            }
            return;
        } else {
            if (TextUtils.equals(model.getTypeEnglishName(), "job_type")) {
                if (pressed) {
                    mJobType = model.getTypeName();
                    // The chosen job type is stored through UserBehaviorHabitsUtil only on a
                    // press.
                    UserBehaviorHabitsUtil.saveJobName(model.getTypeName());
                } else {
                    mJobType = "不限";
                }
                mLable = "";
                mWorkType = "";
                mBranchId = mBranchId_Init;
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "label")) {
                if (pressed) {
                    mLable = model.getTypeName();
                } else {
                    mLable = "";
                }
                mJobType = "不限";
                mWorkType = "";
                mBranchId = mBranchId_Init;
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "work_type")) {
                if (pressed) {
                    mWorkType = model.getTypeId() + "";
                } else {
                    mWorkType = "";
                }
                mJobType = "不限";
                mLable = "";
                mBranchId = mBranchId_Init;
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "branch_id")) {
                if (pressed) {
                    mBranchId = model.getTypeId() + "";
                    // The region name is stored with "招聘" removed, together with the chip's id.
                    UserBehaviorHabitsUtil.saveBranchId(model.getTypeName().replace("招聘", ""),
                            model.getTypeId() + "");
                } else {
                    mBranchId = mBranchId_Init;
                }
                mJobType = "不限";
                mLable = "";
                mWorkType = "";
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "contract_type")) {//定向===岗位
                if (pressed) {
                    mContractType = model.getTypeId() + "";
                } else {
                    mContractType = "";
                }
                mJobType = "不限";
                mLable = "";
                mWorkType = "";
                // contract_type clears mBranchId whether the chip was pressed or released, the
                // same empty region that initData uses for this type.
                mBranchId = "";
            }
        }
        // The filter-bar values go back to their defaults on every chip change, so a chip and a
        // filter-bar pick never apply together.
        mEducation = "不限";
        mSalary = "0-0";
        mOderType = "0";
        // Only a press also clears the filter bar's own selection display; a release leaves it as
        // it is.
        if (pressed) {
            mFliteView.resetAllFilterData();
        }
        // The list returns to the top at page 1, then startRefresh triggers onRefresh, which
        // fetches with the fields set above.
        mRecycler.scrollToPosition(0);
        mIndex = 1;
        mRefreshLayout.startRefresh();
    }

    /**
     * Clears every label chip but leaves preSelectPosition as it is. The filter-bar callers follow
     * it with hotLabPressedDeal(null, false) to reset the field that belongs to that chip.
     */
    public void noChoosewelfare() {
        for (HomeJobLabelsData data : hotLabAdapter.getData()) {
            data.setSelected(false);
        }
        hotLabAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every type chip; the filter-bar callers follow it with hotTypePressedDeal(null,
     * false) in the same way.
     */
    public void noChoosejobType() {
        for (HomeJobLabelsData data : hotTypeAdapter.getData()) {
            data.setSelected(false);
        }
        hotTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Follows the same rules as hotTypePressedDeal, but for the label row and preSelectPosition.
     * Chips in either row can carry any of the five English names, so both methods use the same
     * field mapping.
     */
    private void hotLabPressedDeal(HomeJobLabelsData model, boolean pressed) {
        if (model == null) {
            if (preSelectPosition != -1) {
                HomeJobLabelsData tempModel = hotLabAdapter.getItem(preSelectPosition);
                tempModel.setSelected(false);
                hotLabAdapter.notifyItemChanged(preSelectPosition);
                preSelectPosition = -1;
                if (TextUtils.equals(tempModel.getTypeEnglishName(), "job_type")) {
                    mJobType = "不限";
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "label")) {
                    mLable = "";
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "work_type")) {
                    mWorkType = "";
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "branch_id")) {
                    mBranchId = mBranchId_Init;
                } else if (TextUtils.equals(tempModel.getTypeEnglishName(), "contract_type")) {
                    mContractType = "";
                    mBranchId = mBranchId_Init;
                }
            }
            return;
        } else {
            if (TextUtils.equals(model.getTypeEnglishName(), "job_type")) {
                if (pressed) {
                    mJobType = model.getTypeName();
                    UserBehaviorHabitsUtil.saveJobName(model.getTypeName());
                } else {
                    mJobType = "不限";
                }
                mLable = "";
                mWorkType = "";
                mBranchId = mBranchId_Init;
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "label")) {
                if (pressed) {
                    mLable = model.getTypeName();
                } else {
                    mLable = "";
                }
                mJobType = "不限";
                mWorkType = "";
                mBranchId = mBranchId_Init;
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "work_type")) {
                if (pressed) {
                    mWorkType = model.getTypeId() + "";
                } else {
                    mWorkType = "";
                }
                mJobType = "不限";
                mLable = "";
                mBranchId = mBranchId_Init;
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "branch_id")) {
                if (pressed) {
                    mBranchId = model.getTypeId() + "";
                    UserBehaviorHabitsUtil.saveBranchId(model.getTypeName().replace("招聘", ""),
                            model.getTypeId() + "");
                } else {
                    mBranchId = mBranchId_Init;
                }
                mJobType = "不限";
                mLable = "";
                mWorkType = "";
                mContractType = "";
            } else if (TextUtils.equals(model.getTypeEnglishName(), "contract_type")) {//定向===岗位
                if (pressed) {
                    mContractType = model.getTypeId() + "";
                } else {
                    mContractType = "";
                }
                mJobType = "不限";
                mLable = "";
                mWorkType = "";
                mBranchId = "";
            }
        }
        mEducation = "不限";
        mSalary = "0-0";
        mOderType = "0";
        if (pressed) {
            mFliteView.resetAllFilterData();
        }
        mRecycler.scrollToPosition(0);
        mIndex = 1;
        mRefreshLayout.startRefresh();
    }

    /**
     * 根据AppBarLayout的偏移量判断是否允许下拉刷新
     */
    private void initAppBarChangeListener() {
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses.
        // Pull-to-refresh is on only at 0 and while the filter panel is hidden; over-scroll stays
        // off in both branches.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("offfect==", "" + verticalOffset);
                if (verticalOffset >= 0 && isRefreshing) {//滑到最顶部，允许下拉刷新
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);
                }
            }
        });
    }

    /**
     * Handles a RefreshUrl whose value is one of the request codes handed to IsLoginAndBindPhone
     * or BindMobileActivity. It runs the login and binding check again and, if the check returns
     * true, opens the screen that was first requested.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToBindBestJOBValue:
            case mBestJobBindValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    startActivity(new Intent(getActivity(), BestJobActivity.class));
                }
                break;
            case mTologinSignValue:
            case mToBindSignValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mTologinSignValue, mToBindSignValue)) {
                    UserInterviewSignInActivity.newInstance(_mActivity, 0, "", true);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Reloads page 1 when a changeCity event carries a non-empty city name. onActivityResult posts
     * this event after updating mBranchId, and this handler is what reloads the list after a city
     * pick.
     */
    @Subscribe
    public void changeCityd(changeCity event) {
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.getmCityName())) {
            return;
        }
        mIndex = 1;
        mRefreshLayout.startRefresh();
    }

    /**
     * Builds the filter bar and routes its three pickers into the query fields. Each pick first
     * clears both chip rows, because getAdResources prefers selected chips over mLable and
     * mJobType, and a picked label or type would otherwise be ignored.
     */
    private void initFilterView() {
        filterData = new FilterHomeData();
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setCategorys(ModelUtil.getHomeCategoryData());
        mFliteView.setFilterData(filterData);
        mFliteView.setOnFilterClickListener(new FilterHomeView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int type) {
                // Tapping the open tab again closes it, and any other tab opens its own panel. The
                // app bar collapses in either case.
                if (filterPosition == type) {
                    //再次点击取消当前筛选
                    mFliteView.resetAllStatus();
                    filterPosition = -1;
                } else {
                    filterPosition = type;
                    mFliteView.showFilterLayout(type);
                }
                mAppbar.setExpanded(false);
            }
        });
        //设置关闭的监听
        mFliteView.setHideChange(new FilterHomeView.hideChange() {
            @Override
            public void change(boolean hide) {
                //筛选布局隐藏后，允许下拉刷新
                if (hide) {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableOverScroll(false);
                    filterPosition = -1;
                } else {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableOverScroll(false);

                }
                isRefreshing = hide;
            }
        });
        //设置类别点击监听
        mFliteView.setOnItemCategoryClickListener(new FilterHomeView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterEntity category) {
                // The flags are cleared first, then the null-model calls reset each row's recorded
                // chip and its field. Those calls do not refresh, so the single startRefresh below
                // sends one request with the category applied.
                noChoosewelfare();
                noChoosejobType();
                hotLabPressedDeal(null, false);
                hotTypePressedDeal(null, false);
                filterPosition = -1;
                // The category value becomes the job type that is sent while no type chip is
                // selected.
                mJobType = category.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemSortClickListener(new FilterHomeView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(FilterEntity sort) {
                noChoosewelfare();
                noChoosejobType();
                hotLabPressedDeal(null, false);
                hotTypePressedDeal(null, false);
                filterPosition = -1;
                // Only the sort changes here; the other filter-bar values keep whatever they held.
                mOderType = sort.getValue();
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        mFliteView.setOnItemFilterClickListener(new FilterHomeView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(List<FilterEntity> welfares, List<FilterEntity> educations, List<FilterEntity> salarys) {
                noChoosewelfare();
                noChoosejobType();
                hotLabPressedDeal(null, false);
                hotTypePressedDeal(null, false);
                filterPosition = -1;
                // Joins the picked welfare values with commas: values A and B give "A,B", and no
                // pick gives an empty label.
                if (!welfares.isEmpty()) {
                    mLable = "";
                    for (int i = 0; i < welfares.size(); i++) {
                        if (i == welfares.size() - 1) {
                            mLable = mLable + welfares.get(i).getValue();
                        } else {
                            mLable = mLable + welfares.get(i).getValue() + ",";
                        }
                    }
                } else {
                    mLable = "";
                }

                if (!educations.isEmpty()) {
                    // Only the first education and the first salary pick are used; an empty pick
                    // restores the default.
                    mEducation = educations.get(0).getValue();
                } else {
                    mEducation = "不限";
                }
                if (!salarys.isEmpty()) {
                    mSalary = salarys.get(0).getValue();
                } else {
                    mSalary = "0-0";
                }
                mIndex = 1;
                mRefreshLayout.startRefresh();
            }
        });
        //判断--优质工作是否有附带筛选的标签
        if (!TextUtils.isEmpty(mLabel_Free_eat) && !TextUtils.isEmpty(mLabel_Free_live)) {
            List<FilterEntity> sortList = new ArrayList<>();
            sortList.add(new FilterEntity("包住宿", "包住"));
            sortList.add(new FilterEntity("包用餐", "包吃"));
            mFliteView.setFilterAdapter(sortList);
            if (!sortList.isEmpty()) {
                mLable = "";
                for (int i = 0; i < sortList.size(); i++) {
                    if (i == sortList.size() - 1) {
                        mLable = mLable + sortList.get(i).getValue();
                    } else {
                        mLable = mLable + sortList.get(i).getValue() + ",";
                    }
                }
            } else {
                mLable = "";
            }
        }
    }


    private void initJobListAdapter() {
        // A new list is created here and shared with the adapter through setData below.
        mJObListData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);
        initPlanDAdapter();
        mHomeJobListDataAdapter.setData(mJObListData);
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mHomeJobListDataAdapter.getHeaderAndFooterAdapter());
        mHomeJobListDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A negative position has no data item behind it and is ignored.
                if ((position < 0)) {
                    return;
                }
                // Repeated taps are filtered out, so one tap opens one detail screen. The job name
                // is recorded before navigating.
                if (!CommonUtils.isFastDoubleClick()) {
                    UserBehaviorHabitsUtil.saveJobName(mHomeJobListDataAdapter.getData().get(position).getJobType());
                    String wapUrl = UserUtils.getWaparameter(_mActivity, false) + "&cc=" + MyApplication.getmAppQD();
                    Bundle mBundle = new Bundle();
                    // The detail screen receives the tapped row's jobId and branchId in a bundle
                    // together with type 55.
                    mBundle.putInt("type", 55);
                    mBundle.putString("jobId", mHomeJobListDataAdapter.getData().get(position).getJobId());
                    mBundle.putString("branchId", mHomeJobListDataAdapter.getData().get(position).getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, mBundle);
                }
            }
        });
    }


    private void initPlanDAdapter() {
        // Binds one job row. Rows are recycled, so each branch sets visibility in both directions
        // and a row never keeps the icons or labels of the item shown in it before.
        mHomeJobListDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(mRecycler, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(final BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                // Only isHot "1" shows the hot icon.
                if (TextUtils.equals(model.getIsHot(), "1")) {/*热招职位：显示 otherwise 不显示*/
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(model.getTitle())) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                } else {
                    // Only a title that contains "满天薪" shows img_fullday. slanted_tv_hot is hidden
                    // in every branch.
                    if (model.getTitle().contains("满天薪")) {/*满天薪*/
                        helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                        helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                        helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                    }
                }
                // Rows with workType "5" show the hourly range and every other row shows the
                // monthly range; either is hidden unless both ends are non-empty. For example,
                // hourly values 20 and 25 display "20-25" with "元/小时".
                if (TextUtils.equals(model.getWorkType(), "5")) {
                    if (TextUtils.isEmpty(model.getHourSalaryFrom()) || TextUtils.isEmpty(model.getHourSalaryTo())) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (TextUtils.isEmpty(model.getMonthSalaryFrom()) || TextUtils.isEmpty(model.getMonthSalaryTo())) {
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                        helper.setText(R.id.unit_money, "元/月");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    }
                }
                // INVISIBLE keeps the reward area's space, so rows with and without a reward keep
                // the same layout.
                if (TextUtils.isEmpty(model.getRewardPrice())) {
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                }
                // The location line is the county if present, else the city, followed by "·" and
                // the time string. With county empty, city X and time Y it reads "X·Y"; with no
                // place at all it starts with "·".
                String contact = "";
                if (TextUtils.isEmpty(model.getCountyText())) {
                    if (!TextUtils.isEmpty(model.getCityText())) {
                        contact += model.getCityText();
                    }
                } else {
                    contact = contact + model.getCountyText();
                }
                if (!TextUtils.isEmpty(model.getTimeString())) {
                    contact = contact + "·" + model.getTimeString();
                }
                helper.setText(R.id.tv_focus, contact);
                if (TextUtils.isEmpty(model.getJobLabel())) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    // Up to three comma-separated labels are shown and further ones are dropped.
                    // For example, "a,b" fills the first two slots and hides the third.
                    if (model.getJobLabel().contains(",")) {
                        String split[] = model.getJobLabel().split(",");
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
                // Runs after both the salary and tag sections. When neither is shown, the tag row
                // becomes INVISIBLE instead of GONE, so the row keeps its height.
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tv_company_name, model.getTitle());
                if (TextUtils.isEmpty(model.getCompanyName())) {
                    helper.setText(R.id.tv_company_name_detail, "");
                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                // The placeholder shows while the logo loads and when it fails. dontAnimate turns
                // off Glide's transition when rows are rebound.
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));
            }
        };
    }


    /**
     * 下拉刷新控件
     */
    private void initRefresh() {
        // Sets up the pull-to-refresh wrapper and starts the first load. onRefresh and onLoadMore
        // both call getAdResources, and the mIsRefresh and mIndex values set just before decide
        // which page is fetched and whether it replaces the list or extends it.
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
                mIsRefresh = true;
                mIndex = 1;
                getAdResources();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Raised before the request, so after pages 1 and 2 the next load-more asks for
                // page 3.
                mIndex = mIndex + 1;
                getAdResources();
            }
        });
        // Triggers onRefresh for the first page once the listeners and adapters above are in
        // place.
        mRefreshLayout.startRefresh();
    }

    //全部工作列表
    private void getAdResources() {
        // Fetches one page of jobs with the current query fields, then replaces or extends
        // mJObListData according to mIsRefresh.
        String url = "https://api.recruit-platform.example/rest/job/v5/findJobListByZebra";
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        // mBranchId can be empty here after a contract_type chip or preset.
        urlBuilder.appendQueryParameter("branchId", mBranchId);
        StringBuffer stringBuffer = new StringBuffer();
        // The label and type strings come from the chips that are selected right now. When no chip
        // in a row is selected, the matching field is used instead. Example: chips "包吃" and "包住"
        // selected gives jobLabel "包吃,包住".
        for (HomeJobLabelsData data : hotLabAdapter.getData()) {
            if (data.isSelected()) {
                stringBuffer.append(data.getTypeName());
                stringBuffer.append(",");
            }
        }
        String tempStr = stringBuffer.toString();
        String jobLabel;
        // Removes the trailing comma added after each name. With no chip selected the buffer is
        // empty and mLable is sent instead.
        if (!StringUtils.isEmpty(tempStr)) {
            jobLabel = tempStr.substring(0, tempStr.length() - 1);
        } else {
            jobLabel = mLable;
        }
        StringBuffer stringBuffer1 = new StringBuffer();
        // Type chips work the same way: selected names are joined by commas. With none selected
        // mJobType is used instead, except that "不限" is sent as an empty string.
        for (HomeJobLabelsData data : hotTypeAdapter.getData()) {
            if (data.isSelected()) {
                stringBuffer1.append(data.getTypeName());
                stringBuffer1.append(",");
            }
        }
        String tempStr1 = stringBuffer1.toString();
        String jobType;
        if (!StringUtils.isEmpty(tempStr1)) {
            jobType = tempStr1.substring(0, tempStr1.length() - 1);
        } else {
            jobType = TextUtils.equals(mJobType, "不限") ? "" : mJobType;
        }
        urlBuilder.appendQueryParameter("jobLabel", jobLabel);
        urlBuilder.appendQueryParameter("jobType", jobType);
        urlBuilder.appendQueryParameter("education", mEducation);
        urlBuilder.appendQueryParameter("sort", mOderType);
        urlBuilder.appendQueryParameter("pageNumber", mIndex + "");
        // The page size is fixed at 20 per request.
        urlBuilder.appendQueryParameter("pageSize", "20");
        // An empty or "0-0" salary is sent as "0". The field itself is rewritten, so it stays "0"
        // until a filter pick or a reset sets it again.
        if (TextUtils.isEmpty(mSalary) || TextUtils.equals(mSalary, "0-0")) {
            mSalary = "0";
        }
        urlBuilder.appendQueryParameter("salarytotal", mSalary);
        urlBuilder.appendQueryParameter("salaryType", "2");
        Log.d("url==", urlBuilder.toString());
        TaskHelper<JobDataModel, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, urlBuilder, "getgoodjobs", Request.Method.GET, JobDataModel.class));
        taskHelper.setCallback(new Callback<JobDataModel, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, JobDataModel result, String s) {
                switch (code) {
                    case SUCESS:
                        // The views may already be unbound when the reply arrives. A null refresh
                        // layout ends the callback before any view is touched.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        // An empty page on refresh shows the empty state through
                        // setViewViable(false) and does not clear the old rows; on load-more it
                        // only stops the animation. Load-more stays enabled either way.
                        if ((result == null) || (result.getData() == null) || result.getData().size() <= 0) {
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        } else {
                            if (mIsRefresh) {
                                setViewViable(true);
                                // Cleared and refilled in place, because the adapter holds this
                                // same list.
                                mJObListData.clear();
                                mJObListData.addAll(result.getData());
                                mHomeJobListDataAdapter.setData(mJObListData);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                //加载更多
                                mHomeJobListDataAdapter.addMoreData(result.getData());
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(true);
                            }
                        }
                        break;
                    // Network failure leaves the list as it is and stops the running animation. A
                    // load-more that fails lowers mIndex again.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if (mIsRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mIndex = mIndex - 1;
                            mRefreshLayout.finishLoadmore();
                        }
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int cur, long max, long progress, Object value) {
            }
        });
        taskHelper.execute();
    }

    /**
     * true sets LoadingLayout status 0 and false sets status 1. getAdResources passes true when a
     * refresh returned rows and false when it returned none.
     */
    private void setViewViable(boolean flag) {
        if (flag) {
            ll_loading.setStatus(0);
        } else {
            ll_loading.setStatus(1);
        }
    }

    //公司广告主图
    private void getHotCompany(String mBranchId_Init) {
        String url = "https://api.recruit-platform.example/api/platform/v2/CompanyAdvertising/findCompanyAdvertising";
        // Loads the company banner for a region and falls back to the saved cityCodeSecond when
        // the id is empty. The banner is made visible only after a successful status with data
        // present.
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        urlBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        if (TextUtils.isEmpty(mBranchId_Init)) {
            urlBuilder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            urlBuilder.appendQueryParameter("branch_id", mBranchId_Init);
        }
        TaskHelper<CompanyAdvertising, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, urlBuilder, "getHotCompany", Request.Method.GET, CompanyAdvertising.class));
        taskHelper.setCallback(new Callback<CompanyAdvertising, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, CompanyAdvertising result, String s) {
                switch (code) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            return;
                        }
                        if (result.data == null) {
                            return;
                        }
                        ll_header_hot_company.setVisibility(View.VISIBLE);
                        // Kept so that a banner tap can open the company page later.
                        companyAdvertisingInfo = result.data;
                        tv_header_title.setText(result.data.getAbbreviation());
                        if (!TextUtils.isEmpty(result.data.labels)) {
                            tv_header_hot.setText(result.data.labels);
                            tv_header_hot.setVisibility(View.VISIBLE);
                        }
                        tv_header_nature_scale.setText(result.data.getNatureAndCompanyStaffscale());
                        if (result.data.jobType != null) {
                            // Up to four job types fill tv_header_desc0 through tv_header_desc3,
                            // and extra entries are ignored. This code only ever makes a slot
                            // visible, so a slot shown earlier stays visible with its old text
                            // when a later reply has fewer entries.
                            for (int i = 0; i < result.data.jobType.size(); i++) {
                                if (i == 0) {
                                    tv_header_desc0.setText(result.data.jobType.get(i));
                                    tv_header_desc0.setVisibility(View.VISIBLE);
                                } else if (i == 1) {
                                    tv_header_desc1.setText(result.data.jobType.get(i));
                                    tv_header_desc1.setVisibility(View.VISIBLE);
                                } else if (i == 2) {
                                    tv_header_desc2.setText(result.data.jobType.get(i));
                                    tv_header_desc2.setVisibility(View.VISIBLE);
                                } else if (i == 3) {
                                    tv_header_desc3.setText(result.data.jobType.get(i));
                                    tv_header_desc3.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // An empty cover path loads the local placeholder image directly;
                        // otherwise the same image is used only as the error fallback.
                        if (TextUtils.isEmpty(result.data.coverImagePath)) {
                            Glide.with(_mActivity).load(R.mipmap.icon_replace_interview).centerCrop().into(img_header_comapny);
                        } else {
                            Glide.with(_mActivity).load(result.data.coverImagePath).error(R.mipmap.icon_replace_interview).centerCrop().into(img_header_comapny);
                        }
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int cur, long max, long progress, Object value) {
            }
        });
        taskHelper.execute();
    }

    //判断城市是否有门店
    private void getHasShops(String mBranchId_Init) {
        // Checks whether the region has a store. A reply with code "10000" shows
        // iv_local_experience with a scale-in animation, and a null reply or any other code hides
        // it.
        String url = "https://api.recruit-platform.example/rest/v1/storeInfo/hasStore";
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        if (TextUtils.isEmpty(mBranchId_Init)) {
            urlBuilder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            urlBuilder.appendQueryParameter("branch_id", mBranchId_Init);
        }
        TaskHelper<YanlanShopList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, urlBuilder, "getHasShops", Request.Method.GET, YanlanShopList.class));
        taskHelper.setCallback(new Callback<YanlanShopList, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, YanlanShopList result, String s) {
                switch (code) {
                    case SUCESS:
                        if (result == null) {
                            iv_local_experience.setVisibility(View.GONE);
                            return;
                        }
                        if (!result.getCode().equals("10000")) {
                            iv_local_experience.setVisibility(View.GONE);
                            return;
                        }
                        AnimatorUtils.layoutAnimator(_mActivity,iv_local_experience, R.anim.dialog_anim_scale_in);
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int cur, long max, long progress, Object value) {
            }
        });
        taskHelper.execute();
    }

    //优质工作标签
    private void getHotLabsData(String mBranchId_Init) {
        // Loads the label chips for a region and falls back to the saved cityCodeSecond when the
        // id is empty. The chip matching the preset from the arguments is preselected, as in
        // requestHotTypeData.
        String url = "https://api.recruit-platform.example/api/platform/v6/getJobLabelByBranchId";
        Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
        if (TextUtils.isEmpty(mBranchId_Init)) {
            urlBuilder.appendQueryParameter("branchId", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));
        } else {
            urlBuilder.appendQueryParameter("branchId", mBranchId_Init);
        }
        TaskHelper<HomeJobLabelsList, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, urlBuilder, "getHotLabsData", Request.Method.GET, HomeJobLabelsList.class));
        taskHelper.setCallback(new Callback<HomeJobLabelsList, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, HomeJobLabelsList result, String s) {
                switch (code) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.getStatus())) {
                            return;
                        }
                        if (result.getData() == null) {
                            return;
                        }
                        if (result.getData().size() == 0) {
                            return;
                        }
                        // Unlike the type row, the label row is made visible before the preset
                        // matching. Either row is shown only after a non-empty successful reply.
                        ll_labellayout.setVisibility(View.VISIBLE);
                        //附带的标签
                        if (!TextUtils.isEmpty(mEnglishName) && !TextUtils.isEmpty(mTypeName)) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                HomeJobLabelsData model = result.getData().get(i);
                                if (TextUtils.equals(model.getTypeEnglishName(), mEnglishName) && TextUtils.equals(model.getTypeName(), mTypeName)) {
                                    model.setSelected(true);
                                    preSelectPosition = i;
                                    break;
                                }
                            }
                        }
                        hotLabAdapter.setData(result.getData());
                        hotLabAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int cur, long max, long progress, Object value) {
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Each tag matches the one given to its JoneBaseRequestTask, so this screen's pending
        // requests are cancelled by tag before the views are released.
        MyVolley.cancleQueue("getgoodjobs");
        MyVolley.cancleQueue("getHotCompany");
        MyVolley.cancleQueue("getHasShops");
        MyVolley.cancleQueue("getHotLabsData");
        MyVolley.cancleQueue("requestHotTypeData");
        // Unbinding last sets the @Bind fields to null, which the job-list callback checks through
        // mRefreshLayout.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_header_hot_company, R.id.iv_local_experience, R.id.ll_back, R.id.tv_signd, R.id.lin_serch, R.id.iv_intelligent_work, R.id.btn_home_fast_find_job, R.id.ll_citylayout})
    public void onViewClicked(View view) {
        // One handler for all eight clickable ids, chosen by getId().
        switch (view.getId()) {
            // This case has no break, so the fast-find button runs the same steps as
            // iv_intelligent_work below.
            case R.id.btn_home_fast_find_job: {
                //找工作机器人
            }
            case R.id.iv_intelligent_work: {
                MobclickAgent.onEvent(_mActivity, "work_robot");
                // With no token the guide screen opens. With a token and a securityMobile,
                // BestJobActivity opens. With a token but no mobile, the binding screen opens with
                // mToBindBestJOBValue, which refreshData handles afterwards.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {//未登录
                    startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                } else {//已登录
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {//已绑定
                        startActivity(new Intent(_mActivity, BestJobActivity.class));
                    } else {//未绑定
                        BindMobileActivity.newInstance(_mActivity, mToBindBestJOBValue);
                    }
                }
            }
            break;
            case R.id.iv_local_experience: {// 本地体验
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                String url1 = "";
                // The text shown in tv_city selects the store list. One city name maps to a fixed
                // branch id, and every other city uses ParamUtils.getBranchId().
                if (TextUtils.equals(tv_city.getText().toString().trim(), "苏州")) {
                    url1 = "https://h5.recruit-platform.example/store/storeList.html?branch_id=2";
                } else {
                    url1 = "https://h5.recruit-platform.example/store/storeList.html?branch_id=" + ParamUtils.getBranchId();
                    String city = ParamUtils.getCityName();
                }
                CircledoingActivity.newIntance(_mActivity, url1, "门店详情", "");
            }
            break;
            case R.id.ll_back:
                _mActivity.onBackPressed();
                break;
            case R.id.ll_header_hot_company: {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Nothing opens until getHotCompany has stored banner data that carries a company
                // code.
                if (companyAdvertisingInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(companyAdvertisingInfo.companyCode)) {
                    return;
                }
                String url = StringUtils.getCompanyHomeUrl(_mActivity, companyAdvertisingInfo.id, ParamUtils.getBranchId(), "");
                CircledoingActivity.newIntance(_mActivity, url, "企业主页", "企业主页",
                        companyAdvertisingInfo.id,
                        "zhiwei");
            }
            break;
            case R.id.tv_signd://面试签到
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Uses the same login and binding check as the sign-in case in refreshData, so
                // both paths end in UserInterviewSignInActivity.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mTologinSignValue, mToBindSignValue)) {
                    UserInterviewSignInActivity.newInstance(_mActivity, 0, "", true);
                }
                break;
            case R.id.ll_citylayout: {//切换城市
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(_mActivity, CityPickerActivity.class);
                // onActivityResult does not compare the request code; it reads the result code and
                // the picked_city and picked_city_id extras.
                startActivityForResult(intent, 233);
            }
            break;
            case R.id.lin_serch:
                Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
                intent.putExtra("type", 46);
                startActivity(intent);
                break;
        }
    }

    /**
     * Restores the five query fields that the filter bar and the chips write to their defaults.
     * The region, work type and contract type are left as they are.
     */
    private void resetRequestVariable() {
        mLable = "";
        mJobType = "不限";
        mEducation = "不限";
        mSalary = "0-0";
        mOderType = "0";
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent results) {
        super.onActivityResult(requestCode, resultCode, results);
        // Only an OK result that has both a city name and a city id continues.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (TextUtils.isEmpty(results.getStringExtra("picked_city")) ||
                TextUtils.isEmpty(results.getStringExtra("picked_city_id"))) {
            return;
        }
        String mPickedCityName = results.getStringExtra("picked_city");
        String mPickedCityId = results.getStringExtra("picked_city_id");
        mCityName=mPickedCityName;
        tv_city.setText(mPickedCityName);
        // Chip state and the filter fields are reset before the region requests. The chip rows are
        // then reloaded by getHotLabsData and requestHotTypeData for the new city.
        hotLabPressedDeal(null, false);
        hotTypePressedDeal(null, false);
        mFliteView.resetAllFilterData();
        resetRequestVariable();
        // These four requests use the picked id directly, because mBranchId is only updated a few
        // steps later.
        getHotCompany(mPickedCityId);
        getHasShops(mPickedCityId);
        getHotLabsData(mPickedCityId);
        requestHotTypeData(mPickedCityId);
        mBranchId = mPickedCityId;
        mBranchId_Init = mPickedCityId;
        // The list is not reloaded here; the changeCity event posted at the end reaches
        // changeCityd in this fragment, which starts the refresh with the new mBranchId.
        mRecycler.scrollToPosition(0);
        // Saving the pick makes later fallbacks to cityCodeSecond, and the default tv_city text in
        // onCreate, use the new city.
        AbSharedUtil.putString(_mActivity, "cityName", mPickedCityName);
        AbSharedUtil.putString(_mActivity, "citycode", mPickedCityId);
        AbSharedUtil.putString(_mActivity, "cityCodeSecond", mPickedCityId);
        EventBus.getDefault().post(new changeCity(results.getStringExtra("picked_city")));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are reported in pairs around the fragment being in the resumed
        // state.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_quanbugongzuo);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_quanbugongzuo);
    }

    private void measureHeader() {
        ll_hot_position_bg.measure(0, 0);
        int lay_width = ll_hot_position_bg.getMeasuredWidth();
        if(ll_hot_position_bg.getChildCount()>0){
            int child_width_sum = 0;
            for (int i = 0; i < ll_hot_position_bg.getChildCount(); i++) {
                child_width_sum += ll_hot_position_bg.getChildAt(i).getMeasuredWidth();
                if (child_width_sum > lay_width) {
                    ((TextView) ll_hot_position_bg.getChildAt(i)).setText("...");
                    break;
                }
            }
        }

    }
}
