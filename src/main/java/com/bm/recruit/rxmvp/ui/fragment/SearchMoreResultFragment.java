/*
 * Shows one page of search results, either jobs or companies depending on search_type, in a
 * pull-to-refresh list. newInstance stores the search text and type as arguments; onLazyInitView
 * reads them, builds the adapter and then starts a refresh. Pulling down resets pageIndex to 1 and
 * pulling up advances it, and each sets isRefresh before requestSearch sends the query to the
 * presenter. The presenter answers through refreshSearchResult, which replaces or extends
 * mDataResults, and through requestSearchResultFinally, which reads the same isRefresh flag to
 * close the matching header or footer animation. The value "1" for search_type picks the job
 * layout, binding and click action everywhere; any other value, null included, picks the company
 * ones.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.SearchingResult;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneMultiBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.SearchMoreResultContract;
import com.bm.recruit.rxmvp.presenter.SearchMoreResultPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.haozhang.lib.SlantedTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMoreResultFragment extends BaseMvpFragment<SearchMoreResultPresenter> implements SearchMoreResultContract.View {



    @Bind(R.id.refreshLayout_result)
    TwinklingRefreshLayout refreshLayout_result;
    @Bind(R.id.recycler_result_job)
    RecyclerView recycler_result_job;

    /**
     * Built in initPlanDAdapter; its item layout, row binding and click action all depend on
     * search_type.
     */
    private JoneMultiBaseAdapter<SearchingResult.SearchingResultInfo> searchingResultAdapter;
    /**
     * Rows shown by the adapter; refreshSearchResult clears this list on a refresh, appends to it
     * on load more, and then notifies the adapter.
     */
    private List<SearchingResult.SearchingResultInfo> mDataResults = new ArrayList<>();
    /**
     * Serves both as the size sent with each request and as the load more threshold: a page with
     * fewer items than this ends paging.
     */
    private int mDefaultPageSize = 20;
    /**
     * 1-based page number; it stays 0 until the first onRefresh sets it to 1.
     */
    private int pageIndex;
    /**
     * True when the last request came from pull-to-refresh and false for load more; it is read
     * when the response and the finally callback arrive.
     */
    private boolean isRefresh;

    private String search_param;
    private String search_type;


    /**
     * The keys written here must match the ones read in onLazyInitView; either value may be null.
     */
    public static SearchMoreResultFragment newInstance(String search_param,String search_type) {
        SearchMoreResultFragment searchMoreResultFragment = new SearchMoreResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_param",search_param);
        bundle.putString("search_type",search_type);
        searchMoreResultFragment.setArguments(bundle);
        return searchMoreResultFragment;
    }

    @OnClick({R.id.rl_back})
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is told of the click before the fast double click guard runs, so
        // ignored taps are reported too.
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Only rl_back is routed here, and it acts like the back key for the host activity.
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without arguments both fields stay null, so TextUtils.equals("1", null) is false and the
        // company layout is used.
        if (getArguments()!=null){
            search_param = getArguments().getString("search_param");
            search_type = getArguments().getString("search_type");
        }
        // The adapter must exist before initRefresh, because initRefresh starts a refresh whose
        // results go into the adapter.
        initSearchingResultAdapter();
        initRefresh();
    }

    private void initSearchingResultAdapter(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_result_job.setLayoutManager(mLayoutManager);
        // initPlanDAdapter assigns searchingResultAdapter, which must be non-null for the next
        // line.
        initPlanDAdapter();
        searchingResultAdapter.setData(mDataResults);
        recycler_result_job.setHasFixedSize(false);
        recycler_result_job.setAdapter(searchingResultAdapter);
        searchingResultAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Job rows open the job detail screen with the row's jobId, the current branch id
                // and type 55; company rows open the company home page instead.
                if (TextUtils.equals("1",search_type)){
                    // 岗位详情
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);
                    bundle.putString("jobId", searchingResultAdapter.getData().get(position).getJobId());
                    bundle.putString("branchId", ParamUtils.getBranchId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                } else {
                    // 企业主页
                    String companyHomeUrl = StringUtils.getCompanyHomeUrl(_mActivity,
                            searchingResultAdapter.getItem(position).getCompanyId(), ParamUtils.getBranchId(),"");
                    // The company page opens only when the row has a non-empty companyId;
                    // otherwise the tap does nothing.
                    if (!StringUtils.isEmpty(searchingResultAdapter.getItem(position).getCompanyId())){
                        CircledoingActivity.newIntance(_mActivity, companyHomeUrl, "企业主页", "企业主页"
                                , searchingResultAdapter.getItem(position).getCompanyId(),"zhiwei");
                    }
                }
            }
        });

    }

    private void initPlanDAdapter(){
        // The adapter is tied to recycler_result_job. getMultiItemViewType picks the layout and
        // fillMultiItemData fills it, both keyed on search_type, so each branch only looks up ids
        // from its own layout.
        searchingResultAdapter = new JoneMultiBaseAdapter<SearchingResult.SearchingResultInfo>(recycler_result_job) {
            @Override
            public void fillMultiItemData(BGAViewHolderHelper helper, int position, SearchingResult.SearchingResultInfo model) {
                if (TextUtils.equals("1",search_type)){
                    // img_hot shows only when isHot is exactly "1"; null or any other value hides
                    // it.
                    if (TextUtils.equals(model.getIsHot(),"1")){ // 是否是热招岗位
                        helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.img_hot).setVisibility(View.GONE);
                    }

                    // slanted_tv_hot is hidden in both branches; only img_fullday depends on the
                    // weekly flag.
                    if (TextUtils.equals(model.getIsWeekSalary(),"1")){ // 是否是周薪
                        helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                        helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                        helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                    }

                    // 职位薪资
                    if (TextUtils.equals(model.getWorkType(),"5")){ // 兼职
                        // Both ends of the hourly range are needed: from "20" and to "25" show
                        // "20-25" with the per hour unit, while a missing end hides both the
                        // amount and the unit.
                        if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())){
                            helper.setText(R.id.tv_money,model.getHourSalaryFrom()+"-"+model.getHourSalaryTo());
                            helper.setText(R.id.unit_money,"元/小时");
                            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                            helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tv_money).setVisibility(View.GONE);
                            helper.getView(R.id.unit_money).setVisibility(View.GONE);
                        }
                    } else { // 全职
                        // Any workType other than "5", null included, uses the monthly range under
                        // the same rule that both ends must be present.
                        if (!TextUtils.isEmpty(model.getMonthSalaryFrom()) && !TextUtils.isEmpty(model.getMonthSalaryTo())){
                            helper.setText(R.id.tv_money,model.getMonthSalaryFrom()+"-"+model.getMonthSalaryTo());
                            helper.setText(R.id.unit_money,"元/月");
                            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                            helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tv_money).setVisibility(View.GONE);
                            helper.getView(R.id.unit_money).setVisibility(View.GONE);
                        }
                    }

                    // INVISIBLE rather than GONE keeps the reward slot's space in the row when
                    // there is no reward.
                    if (TextUtils.isEmpty(model.getRewardPrice())){// 奖励
                        helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_reward,model.getRewardPrice()+"元");
                    }

                    // County wins over city, and the time text is added after a dot. For example,
                    // an empty county, city "X" and time "T" give "X·T"; with no place at all the
                    // result is "·T".
                    String address = "";
                    if (TextUtils.isEmpty(model.getCountyText())){
                        if (!TextUtils.isEmpty(model.getCityText())){
                            address = address + model.getCityText();
                        }
                    } else {
                        address = address + model.getCountyText();
                    }

                    if (!TextUtils.isEmpty(model.getTimeString())){
                        address = address + "·" + model.getTimeString();
                    }
                    helper.setText(R.id.tv_focus,address);

                    // With no labels the whole tag row is removed and the three label views are
                    // blanked.
                    if (TextUtils.isEmpty(model.getJobLabel())){
                        helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
                        helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    } else {
                        helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                        // split drops trailing empty strings, so "a,b" fills two labels and hides
                        // the third, "a," fills only the first, and a fourth or later label is
                        // never shown.
                        if (model.getJobLabel().contains(",")){
                            String[] strLabels = model.getJobLabel().split(",");
                            helper.getView(R.id.tv_label01).setVisibility(strLabels.length>=1 ? View.VISIBLE : View.INVISIBLE);
                            helper.setText(R.id.tv_label01,strLabels.length>=1 ? strLabels[0] : "");
                            helper.getView(R.id.tv_label02).setVisibility(strLabels.length>=2 ? View.VISIBLE : View.INVISIBLE);
                            helper.setText(R.id.tv_label02,strLabels.length>=2 ? strLabels[1] : "");
                            helper.getView(R.id.tv_label03).setVisibility(strLabels.length>=3 ? View.VISIBLE : View.INVISIBLE);
                            helper.setText(R.id.tv_label03,strLabels.length>=3 ? strLabels[2] : "");
                        } else {
                            helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_label01,model.getJobLabel());
                            helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                        }
                    }

                    // This reads the visibility set by the salary and label blocks, so it must
                    // stay after them. When both are gone, the tag row becomes INVISIBLE so it
                    // still takes up its space in the layout.
                    if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE
                            && helper.getView(R.id.tv_money).getVisibility() == View.GONE){

                        helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
                    }

                    // In this layout tv_company_name holds the job title; the company name goes to
                    // tv_company_name_detail, which is blank when the name is empty.
                    helper.setText(R.id.tv_company_name,model.getTitle());
                    if (TextUtils.isEmpty(model.getCompanyName())){
                        helper.setText(R.id.tv_company_name_detail,"");
                    } else {
                        helper.setText(R.id.tv_company_name_detail,model.getCompanyName());
                    }
                    // The logo shows the job placeholder while it loads and on error, and
                    // dontAnimate skips Glide's fade-in.
                    Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.job_placeholder_img)
                            .error(R.mipmap.job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));

                } else {
                    // Company branch: it fills the name, the attribute line, the job count, city
                    // and district, the cooperation tag and the logo.
                    helper.setText(R.id.tv_company_name,model.companyName);
                    // Non-empty nature, industry and staff scale are joined with " | "; for
                    // example, an empty nature, industry "I" and scale "S" give "I | S".
                    String attribute = "";
                    if (!TextUtils.isEmpty(model.getNature())){
                        attribute = attribute + model.getNature();
                    }
                    if (!TextUtils.isEmpty(model.getIndustry())){
                        if (attribute.length() > 0){
                            attribute = attribute + " | " + model.getIndustry();
                        } else {
                            attribute = attribute + model.getIndustry();
                        }
                    }
                    if (!TextUtils.isEmpty(model.getStaffscaleString())){
                        if (attribute.length() > 0){
                            attribute = attribute + " | " + model.getStaffscaleString();
                        } else {
                            attribute = attribute + model.getStaffscaleString();
                        }
                    }
                    // The count text is only written when totalJob is non-zero; a zero leaves the
                    // view's text as it was.
                    if (model.getTotalJob() != 0){
                        helper.setText(R.id.tv_company_job_num,model.getTotalJob()+"个岗位");
                    }

                    helper.setText(R.id.tv_company_attribute,attribute);
                    helper.setText(R.id.tv_company_address,model.getCityName() + "  " + model.getDistName());

                    // Cooperation types "1", "5" and "6" all show the same tag text; any other
                    // value hides the tag.
                    if (TextUtils.equals(model.getCooperationType(),"1")){
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        ((SlantedTextView)helper.getView(R.id.tv_tag)).setText("名企");
                    } else if (TextUtils.equals(model.getCooperationType(),"5")){
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        ((SlantedTextView)helper.getView(R.id.tv_tag)).setText("名企");
                    } else if (TextUtils.equals(model.getCooperationType(),"6")){
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        ((SlantedTextView)helper.getView(R.id.tv_tag)).setText("名企");
                    } else {
                        helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                    }

                    Glide.with(_mActivity).load(model.realLogoPath).placeholder(R.mipmap.enterprise_placehold)
                            .error(R.mipmap.enterprise_placehold).dontAnimate().into(helper.getImageView(R.id.img_company_avatar));

                }
            }

            // Returns a layout id as the view type, so every row of one search uses the same
            // layout; this choice must agree with the branch taken in fillMultiItemData.
            @Override
            public int getMultiItemViewType(int position) {
                if (TextUtils.equals("1",search_type)) {
                    return R.layout.item_good_job_forth;
                } else {
                    return R.layout.adapter_search_result_company_item;
                }

            }
        };

    }

    /**
     * Only pull-to-refresh is enabled at first; refreshSearchResult turns load more on once a full
     * page arrives.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout_result.setHeaderView(headerView);
        refreshLayout_result.setFloatRefresh(true);
        refreshLayout_result.setEnableLoadmore(false);
        refreshLayout_result.setEnableOverScroll(false);
        refreshLayout_result.setHeaderHeight(100);
        refreshLayout_result.setMaxHeadHeight(120);
        refreshLayout_result.setBottomHeight(40);
        refreshLayout_result.setMaxBottomHeight(80);
        refreshLayout_result.setTargetView(recycler_result_job);
        refreshLayout_result.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1 and sets isRefresh before requesting, so the
                // response replaces the list.
                pageIndex = 1;
                isRefresh = true;
                requestSearch();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load more advances the page before requesting: with pageIndex at 1, the next
                // request asks for page 2.
                pageIndex++;
                isRefresh = false;
                requestSearch();
            }
        });
        // Starting the refresh here runs the onRefresh path, which sends the first request for
        // page 1.
        refreshLayout_result.startRefresh();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moresearch_result;
    }

    @Override
    protected SearchMoreResultPresenter getPresenter() {
        // Creates a presenter that reports back to this fragment through the contract's View
        // methods.
        return new SearchMoreResultPresenter(_mActivity, this);
    }

    // 请求搜索结果
    private void requestSearch() {
        // page and size are sent as decimal strings; for example, the second load more after a
        // refresh sends page "3" and size "20".
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("branch_id", ParamUtils.getBranchId());
        params.put("search_param", search_param);
        params.put("search_type", search_type);
        params.put("page",""+pageIndex);
        params.put("size",""+mDefaultPageSize);
        getPresenter().getSearchingResult(params);
    }

    @Override
    public void showToast(String info) {
        // Messages from the presenter are shown through ToastUtilMsg, with the host activity as
        // the context.
        ToastUtilMsg.showToast(_mActivity, info);
    }

    @Override
    public void requestSearchResultFinally() {
        // isRefresh decides which animation to close; it was set by the listener that started this
        // request.
        if (isRefresh){
            refreshLayout_result.finishRefreshing();
        } else {
            refreshLayout_result.finishLoadmore();
        }

    }

    @Override
    public void refreshSearchResult(SearchingResult searchingResult) {
        // A null result, null data or any status other than the success string leaves the list and
        // the load more state unchanged.
        if (searchingResult == null || searchingResult.data == null){
            return;
        }
        if (!TextUtils.equals(Res.getString(R.string.sucess), searchingResult.status)) {
            return;
        }
        // On a refresh the old rows are cleared first; on load more the new page is appended after
        // them.
        if (isRefresh){
            mDataResults.clear();
            mDataResults.addAll(searchingResult.data);
        } else {
            mDataResults.addAll(searchingResult.data);
        }
        // A short page ends paging: with size 20, a page of 20 items keeps load more on and a page
        // of 7 turns it off.
        if (searchingResult.data.size() < mDefaultPageSize){
            refreshLayout_result.setEnableLoadmore(false);
        } else {
            refreshLayout_result.setEnableLoadmore(true);
        }
        // notifyDataSetChanged redraws every row, because the whole list may have been replaced.
        searchingResultAdapter.notifyDataSetChanged();

    }
}
