/*
 * Shows a paged, searchable job list for one search category, chosen by the "type" argument, and
 * sends users toward a job-finding page based on their login and phone-binding state. The IME
 * search action starts a pull-to-refresh. The refresh listener resets paging before calling
 * getSearchResult, while load-more advances the page. The presenter answers through
 * refreshWeekSearch, searchResultException and doSearchResultFinally. These read the shared
 * mIsRefresh flag to choose between replacing and appending, and between finishing the refresh and
 * finishing the load-more, so the flag and mIndex must be set before each request.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.WeekSearchContract;
import com.bm.recruit.rxmvp.presenter.WeekSearchPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.GrowingIO;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WeekSearchFragment extends BaseMvpFragment<WeekSearchPresenter> implements WeekSearchContract.View {

    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_search_clear)
    ImageView iv_search_clear;
    @Bind(R.id.tv_gojob_home)
    TextView tv_gojob_home;

    /**
     * Holds the displayed rows; refreshWeekSearch edits its data list in place and then calls
     * notifyDataSetChanged.
     */
    private JoneBaseAdapter<JobDataModel.JobModel> mJobDataAdapter;

    /**
     * 登录与绑定手机后的回调值
     */
    private static final int mBestJobValue = 624604;
    /**
     * mBestJobValue and mBestJobBindValue are handed to isLoginOrBind, and refreshData accepts
     * either one when it comes back inside a RefreshUrl event.
     */
    private static final int mBestJobBindValue = 624605;
    /**
     * Passed to BindMobileActivity from the tv_gojob_home click; refreshData treats an event
     * carrying it like the other two codes.
     */
    public static final int mToBindBestJOBValue = 624601;

    /**
     * Set by the refresh listener just before each request and read by all three presenter
     * callbacks, so they act on the kind of request that was last sent.
     */
    private boolean mIsRefresh = true;//是否执行刷新
    /**
     * One-based page number sent as "page"; with size 10, the first load-more after a refresh asks
     * for page 2, which holds items 11 to 20.
     */
    private int mIndex = 1;// 当前的页数
    /**
     * Stays -1 when the arguments lack "type"; it is then sent as "-1" in requests and maps to an
     * empty fromWhere on item clicks.
     */
    private int mType = -1;
    /**
     * 高返搜索
     */
    public static final int HIGH_RETURN_SEARCH_TYPE = 1;
    /**
     * 小时工资类型
     */
    public static final int HOUR_SALARY_SEARCH_TYPE = 2;

    /**
     * 周薪搜索页
     */
    public static final int WEEK_SARALY_SEARCH_TYPE = 3;

    /**
     * The type goes into the arguments bundle rather than a field, so onCreate reads it from
     * there, including when the fragment is recreated.
     */
    public static  WeekSearchFragment newInstance(int type){
        WeekSearchFragment fragment=new WeekSearchFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle that newInstance sets up.
        mType=getArguments().getInt("type",-1);
        // The page name is just the type number as text, for example "3" for the week-salary
        // search.
        GrowingIO.getInstance().setPageName(this, mType + "");
    }

    @Override
    protected WeekSearchPresenter getPresenter() {
        // The presenter receives this fragment as its view, and its results come back through the
        // Contract.View methods below.
        return new WeekSearchPresenter(_mActivity,this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // No search runs here; the list stays empty until the IME search action starts a refresh.
        super.onLazyInitView(savedInstanceState);
        tv_gojob_home.setText("快速找工作");
        initSearchEdittext();
        initRecycleView();
        initRefresh();//搜索的刷新
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler for three ids, reached through the debounced listeners the binder installs.
     */
    @OnClick({R.id.img_back,R.id.iv_search_clear,R.id.tv_gojob_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_search_clear:
                // Emptying the text also fires afterTextChanged, which hides this clear icon.
                // Status 0 drops the empty-state view, but the rows already loaded are not
                // removed.
                et_search.setText("");
                ll_loading.setStatus(0);
                break;
            case R.id.tv_gojob_home:
                // TextUtils.isEmpty treats a missing token the same as an empty one, so both count
                // as a guest.
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {//游客跳转简历填写
                    Intent intentRegister = new Intent(_mActivity, ResumeGuidanceActivity.class);
                    startActivity(intentRegister);

                } else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {//登录了没有绑定手机号
                    // The flow continues in refreshData once an event with mToBindBestJOBValue
                    // arrives.
                    BindMobileActivity.newInstance(_mActivity,mToBindBestJOBValue);
                } else {//已登录且绑定手机号
                    Intent workIntent = new Intent(_mActivity, BestJobActivity.class);
                    startActivity(workIntent);

                }
                break;
        }
    }

    /**
     * 登录或绑定手机后跳转到找工作页面
     *
     * @param mRefreshUrl
     */
    @Subscribe
    public void refreshData(RefreshUrl mRefreshUrl) {
        // Values other than the three codes are ignored. For a matching code, the login and
        // binding state is checked again, and BestJobActivity opens only when isLoginOrBind
        // returns true.
        switch (mRefreshUrl.getmValue()) {
            case mBestJobValue:
            case mBestJobBindValue:
            case mToBindBestJOBValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mBestJobBindValue)) {
                    Intent workIntent = new Intent(getActivity(), BestJobActivity.class);
                    startActivity(workIntent);
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);//封装了Toast
    }

    @Override
    public void refreshWeekSearch(JobDataModel jobIdData) {
        // A response can arrive after the views are unbound; the null field is the signal to drop
        // it.
        if (mRefreshLayout == null) {
            return;
        }
        // Non-empty results replace the rows on refresh and are appended on load-more. For
        // example, 10 rows followed by a load-more returning 10 more leaves 20.
        if (jobIdData != null && jobIdData.getData() != null && jobIdData.getData().size() > 0) {//区分空布局的界面
            setViewViable(true);// 不显示空的界面
            if (mIsRefresh) {
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.getData().addAll(jobIdData.getData());

            } else {
                mJobDataAdapter.getData().addAll(jobIdData.getData());

            }
            mJobDataAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadmore(true);
        } else {//搜索结果为空
            // An empty load-more leaves the current rows and the empty-state view as they were.
            if (mIsRefresh) {//刷新的显示空的title
                setViewViable(false);// 显示空的界面
                mJobDataAdapter.getData().clear();
                mJobDataAdapter.notifyDataSetChanged();//刷新的时候才去显示空的状态
            }
            mRefreshLayout.setEnableLoadmore(true);
        }

    }

    @Override
    public void doSearchResultFinally() {
        // Ends whichever animation the last request started, chosen by mIsRefresh.
        if (mRefreshLayout == null) {
            return;
        }
        if (mIsRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void searchResultException() {
        if (ll_loading == null) {
            return;
        }
        showToast("出错了！");
        // If a load-more for page 3 fails, mIndex returns to 2, so the next load-more asks for
        // page 3 again. The empty state is shown for both refresh and load-more failures.
        if (!mIsRefresh) mIndex--;
        setViewViable(false);
    }

    /**
     * 获取搜索结果
     */
    private void getSearchResult() {
        // Builds one page request: fixed size 10, the current page, the category type and the
        // trimmed search text. For example, the first refresh sends page=1 and size=10.
        Map<String, String> params = new HashMap<>();
        params.put("branch_id", ParamUtils.getBranchId());
        params.put("size", "10");
        params.put("page", mIndex + "");//默认1
        params.put("type", mType + "");
        params.put("search_param", et_search.getText().toString().trim());
        getPresenter().requestWeekSearch(params);

    }

    private void initSearchEdittext() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the clear icon visible only while there is text; this also runs after the
                // programmatic setText("") in the clear click.
                if (TextUtils.isEmpty(editable.toString())) {
                    iv_search_clear.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean flag = false;

                // Only the search action is consumed by returning true; other actions return false
                // so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    hideSoftInput();
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        Toast.makeText(_mActivity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // Starting the refresh fires onRefresh, which resets the page and sends
                        // the request; an empty query only shows a toast and sends nothing.
                        mRefreshLayout.startRefresh();
                    }
                    flag = true;

                }

                return flag;

            }

        });

        GrowingIO.getInstance().trackEditText(et_search);
    }

    /**
     * 设置空布局的界面的显示
     *
     * @param isViable
     */
    private void setViewViable(boolean isViable) {
        // Maps the boolean onto LoadingLayout statuses 0 and 1; refreshWeekSearch and
        // searchResultException are its only callers.
        if (isViable) {//有数据显示空的布局退出
            ll_loading.setStatus(0);//不显示空的界面

        } else {
            ll_loading.setStatus(1);//显示空的界面
        }
    }

    private void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(_mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mJobDataAdapter = new JoneBaseAdapter<JobDataModel.JobModel>(recyclerView, R.layout.item_good_job_forth) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
                // Only the exact string "1" marks a row as hot; null or any other value hides the
                // hot image.
                if (TextUtils.equals(model.getIsHot(), "1")) {//1是热门
                    helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.img_hot).setVisibility(View.GONE);
                }

                //满天薪用图片形式显示
                if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
                    helper.getView(R.id.img_fullday).setVisibility(View.GONE);
                }
                // Work type "5" shows the hourly range and every other type shows the monthly
                // range; both ends must be non-empty. For example, from "20" and to "25" give
                // "20-25" with the per-hour unit.
                if (TextUtils.equals(model.getWorkType(), "5")) {//小时工显示为小时工资
                    if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())) {
                        helper.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                        helper.setText(R.id.unit_money, "元/小时");
                        helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                        helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
                    } else {//都是没有薪资的类型
                        helper.getView(R.id.tv_money).setVisibility(View.GONE);
                        helper.getView(R.id.unit_money).setVisibility(View.GONE);
                    }
                } else {//其他类型显示月薪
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

                //赏金显示
                if (TextUtils.isEmpty(model.getRewardPrice())) {//没有赏金
                    helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);//不显示赏金
                    helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);

                } else {
                    helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_reward, model.getRewardPrice() + "元");
                    helper.getImageView(R.id.img_anim).setBackgroundResource(R.color.transparent);

                }


                //地理位置显示县区,市区,时间
                String mPosition = "";
                if (TextUtils.isEmpty(model.getCountyText())) {//如果县不存在
                    if (!TextUtils.isEmpty(model.getCityText())) {//要是大市存在
                        mPosition = mPosition + model.getCityText();
                    } else {
                        mPosition = "";
                    }
                } else {//县存在
                    mPosition = mPosition + model.getCountyText();
                }
                if (!TextUtils.isEmpty(model.getTimeString())) {//发布时间
                    mPosition = mPosition + "·" + model.getTimeString();
                }
                helper.setText(R.id.tv_focus, mPosition);
                //标签显示

                if (TextUtils.isEmpty(model.getJobLabel())) {//标签集合
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);//不显示标签

                    helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                } else {

                    helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
                    if (model.getJobLabel().contains(",")) {
                        String[] array = model.getJobLabel().split(",");
                        if (array.length >= 1) {//有1个标签
                            helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_label01, array[0]);
                        } else {
                            helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
                            helper.setText(R.id.tv_label01, "");
                        }

                        if (array.length >= 2) {//有2个标签
                            helper.getView(R.id.tv_label02).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_label02, array[1]);
                        } else {
                            helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                            helper.setText(R.id.tv_label02, "");
                        }

                        if (array.length >= 3) {//有3个标签
                            helper.getView(R.id.tv_label03).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_label03, array[2]);
                        } else {
                            helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                            helper.setText(R.id.tv_label03, "");
                        }
                    } else {//没有逗号只有1个标签
                        helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_label01, model.getJobLabel());
                        helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
                    }
                }
                // When both the tag row and the salary are gone, switching the tag row to
                // INVISIBLE keeps its height, so the row does not collapse.
                if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {//金额和标签都不显示的时候
                    helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);

                }
                //标题显示
                helper.setText(R.id.tv_company_name, model.getTitle());
                //公司名字显示与公司logo显示
                if (TextUtils.isEmpty(model.getCompanyName())) {//如果公司名字为空
                    helper.setText(R.id.tv_company_name_detail, "");

                } else {
                    helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
                }
                // The placeholder image shows while loading and also when the logo is missing or
                // fails; dontAnimate stops a fade when the image replaces it in recycled rows.
                Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).
                        error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));


            }
        };
        recyclerView.setAdapter(mJobDataAdapter);

        mJobDataAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Negative positions are ignored, so get(position) below only receives
                // non-negative positions.
                if (position < 0) {
                    return;
                }
                // Repeated fast taps are filtered so that one tap opens one detail page.
                if(!CommonUtils.isFastDoubleClick()){
                    UserBehaviorHabitsUtil.saveJobName(mJobDataAdapter.getData().get(position).getJobType());
                    String mUrl =UserUtils.getWaparameter(_mActivity,false)+"&cc="+ MyApplication.getmAppQD();
                    Bundle mBundle=new Bundle();
                    mBundle.putInt("type",55);
                    mBundle.putString("jobId",mJobDataAdapter.getData().get(position).getJobId());
                    mBundle.putString("branchId",mJobDataAdapter.getData().get(position).getBranchId());
                    // Maps the type to the source tag: 2 gives "HourWork", 1 gives "HighReturn", 3
                    // gives "FullDaySalary", and any other value gives "".
                    mBundle.putString("fromWhere",mType==HOUR_SALARY_SEARCH_TYPE?"HourWork":mType==HIGH_RETURN_SEARCH_TYPE?"HighReturn":mType==WEEK_SARALY_SEARCH_TYPE?"FullDaySalary":"");
                    PlatformForFragmentActivity.newInstance(_mActivity,mBundle);
                }
            }
        });
    }


    /**
     * 设置刷新
     */
    private void initRefresh() {
        // The header height range is 100 to 120 and the footer range is 40 to 80; the refresh
        // layout drives recyclerView as its scroll target.
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(recyclerView);
        // refreshWeekSearch turns load-more on after the first response, so paging can only start
        // after a search has returned.
        mRefreshLayout.setEnableLoadmore(false);//默认没有更多
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1, and the response will replace the rows
                // instead of appending.
                mIsRefresh = true;//执行刷新
                mIndex = 1;
                getSearchResult();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // The page number goes up before the request. A failed load-more moves mIndex
                // back.
                mIndex++;
                getSearchResult();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binder looks up, including img_back, which has no
        // field.
        return R.layout.fragment_week_search;
    }
}
