/*
 * Shows a job's detail page and runs the actions on it. onLazyInitView reads jobId, branchId and
 * fromWhere, sets up the four intro lists, the comment list and pull-to-refresh, then
 * requestJobDetail asks for the detail and the first comments. refreshJobDetailInfo checks the
 * answer, keeps it in mGoodJobDetail and fills every section. Every job action in onViewClicked
 * waits for that field. Actions that need a signed-in user pass a gate with a pair of codes, and
 * when the user comes back, refreshData matches the code and reruns the same action. Calling the
 * agent needs CALL_PHONE and a SIM card, then dials a privacy number fetched from the server and
 * logs the call.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.AddCollectDetail;
import com.bm.recruit.mvp.model.enties.platform.GoodJobDetail;
import com.bm.recruit.mvp.model.enties.platform.JobDetailCommentData;
import com.bm.recruit.mvp.model.enties.platform.ShareGetGoldBean;
import com.bm.recruit.mvp.model.enties.platform.SignUpInfo;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.HomeJobDetailContract;
import com.bm.recruit.rxmvp.data.model.AgentModel;
import com.bm.recruit.rxmvp.data.model.AgentTelModel;
import com.bm.recruit.rxmvp.presenter.HomeJobDetailPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.EvaluateStarView;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 岗位详情: the job, its pay, welfare, requirements, company, agent and comments, with sign-up,
 * favourite, share, calling the agent and asking support. Opened through the router (type 55) with
 * the caller's jobId and branchId (and fromWhere, where the caller names its list).
 */
public class HomeJobDetailFragment extends BaseMvpFragment<HomeJobDetailPresenter> implements HomeJobDetailContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * View fields used by the methods below. The answer callbacks check one of them for null and
     * return early, so an answer that arrives with no views bound changes nothing.
     */
    TextView tvWuManDay;
    TextView tvWuManPrice;
    TextView tvManDay;
    TextView tvManPrice;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvAllPrice;
    LinearLayout root_view;
    FrameLayout ad_frame;
    LinearLayout interview_lin;
    View pro_include;
    TextView pro_content;
    TextView pro_ask_quest;
    TextView look_more_answer;
    LinearLayout lin_more;
    RelativeLayout img_back;
    ImageView img_share;
    TextView tv_toolbar_title;
    ScrollView scrollView;
    BGABanner banner_detail_company;
    TextView tv_jobtype;
    TextView tv_mothsalary;
    LinearLayout ll_tag;
    TextView tv_subsidy_intro;
    TextView tv_img_num;
    TextView tv_update_time;
    LinearLayout ll_weeksalary_intro;
    LinearLayout ll_return;
    LinearLayout linPlatfrom;
    LinearLayout linBusniss;
    LinearLayout linWuman;
    LinearLayout linMan;
    LinearLayout ll_empty;
    LinearLayout ll_botttomlayout;
    LinearLayout ll_salarywelfare;
    TextView tv_welfare;
    ImageView img_welfare;
    LinearLayout ll_postintro;
    TextView tv_jobintro;
    ImageView img_jobintro;
    LinearLayout ll_companyintro;
    TextView tv_companyintro;
    ImageView img_companyintro;
    LinearLayout ll_welfaredetail;
    LinearLayout ll_jobdetail_intro;
    LinearLayout ll_companydetail_intro;
    TextView tv_companydetail_intro;
    ImageView img_company;
    TextView tv_company_name;
    EvaluateStarView evaluateStarView;
    TextView tv_companynum;
    TextView tv_company_loc;
    TwinklingRefreshLayout mRefreshLayout;
    LinearLayout ll_signup;
    LinearLayout ll_telphone;
    LinearLayout ll_consultation;
    ImageView img_collect;
    RecyclerView condition_recycle;
    RecyclerView work_recycle;
    LinearLayout need_lin;
    TextView employ_condition;
    LinearLayout welfare_lin;
    LinearLayout make_money_lin;
    RecyclerView welfare_recycle;
    RecyclerView money_recycle;
    LinearLayout money_layout;
    LinearLayout ll_restaurant;
    LinearLayout ll_hiring_conditions;
    LinearLayout ll_requirements;
    TextView tv_isapply;
    ViewPager view_pager;
    TabLayout tabLayout;
    TabLayout tablelayout_intro;
    ViewPager view_pager02;
    RelativeLayout toolbar;
    RecyclerView comment_recycle;
    TextView bt_comment_more;
    LinearLayout company_img_labs;
    ImageView img_weekday_salary;
    LinearLayout ll_comment_content;
    LinearLayout ll_comment_empty;
    TextView tv_red_right;
    LinearLayout ll_publish_gov;
    TextView tv_publish_auth;
    ImageView img_agent;
    TextView tv_agnet_name;
    TextView tv_agnet_score;
    LinearLayout ll_reminder;
    RecyclerView rv_recommend_agent;
    LinearLayout ll_recomment_agent;
    TextView tv_agent_more;
    RecyclerView rv_reminder;
    LinearLayout ll_guwen;
    LinearLayout ll_viplayout;
    LinearLayout ll_blank_panel;
    View white_line;
    ImageView img_tel;
    TextView tv_tel;

    /** Login / bind codes the gate hands back through RefreshUrl, one per action it stands before. */
    private static final int mToLoginSignUp = 5505501, mToBindSignUp = 5505502;
    private static final int mToLoginCollect = 5505503, mToBindCollect = 5505504;
    private static final int mToLoginTel = 5505505, mToBindTel = 5505506;
    private static final int mToLoginAsk = 5505507, mToBindAsk = 5505508;
    private static final int mToLoginGuwen = 5505509, mToBindGuwen = 5505510;
    /**
     * Request code for CALL_PHONE. onPermissionsGranted matches it to resume the call.
     */
    private static final int PHONE_STATE_PREM = 126;

    /**
     * Sent with every request through baseParams.
     */
    private String jobId;
    private String branchId;
    private String fromWhere;
    /**
     * The last detail answer that passed the checks, null until then. It gates the job actions,
     * the login resumption and the permission resumption.
     */
    private GoodJobDetail mGoodJobDetail;
    /**
     * The favourite state now shown. collect asks the server for the opposite state.
     */
    private boolean isCollect;
    /**
     * Once true, sign-up stays disabled. A successful sign-up sets it, and each detail refresh
     * rereads it from the server.
     */
    private boolean isApply;
    /**
     * The privacy number last dialled, also stored in shared preferences.
     */
    private String mRealDialNum;

    /**
     * All four lists share the setup in introAdapter and are filled through show().
     */
    private JoneBaseAdapter<GoodJobDetail.DetailIntro> mMoneyAdapter, mWelfareAdapter, mWorkAdapter, mConditionAdapter;
    private JoneBaseAdapter<JobDetailCommentData.Data> mCommentAdapter;

    /**
     * onLazyInitView reads the arguments. Null arguments act as an empty bundle, which leaves
     * jobId null and falls back to the default branch.
     */
    public static HomeJobDetailFragment newInstance(Bundle args) {
        HomeJobDetailFragment fragment = new HomeJobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_job_detail;
    }

    @Override
    protected HomeJobDetailPresenter getPresenter() {
        return new HomeJobDetailPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        jobId = bundle.getString("jobId");
        // A missing or empty branchId falls back to ParamUtils.getBranchId().
        branchId = TextUtils.isEmpty(bundle.getString("branchId")) ? ParamUtils.getBranchId() : bundle.getString("branchId");
        // Defaults to "" so sign-up always sends a fromWhere value.
        fromWhere = bundle.getString("fromWhere", "");

        mMoneyAdapter = introAdapter(money_recycle);
        mWelfareAdapter = introAdapter(welfare_recycle);
        mWorkAdapter = introAdapter(work_recycle);
        mConditionAdapter = introAdapter(condition_recycle);
        comment_recycle.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mCommentAdapter = new JoneBaseAdapter<JobDetailCommentData.Data>(comment_recycle, R.layout.item_job_detail_comment) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, JobDetailCommentData.Data model) {
                // An anonymous comment hides its author's name.
                helper.setText(R.id.tv_name, model.getIsAnonymous() || model.getCommentUser() == null ? "匿名用户" : model.getCommentUser().getName());
                helper.setText(R.id.tv_content, model.getContent());
                helper.setText(R.id.tv_time, model.getCommentTime());
            }
        };
        comment_recycle.setAdapter(mCommentAdapter);

        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        // Only pull-down is enabled. Each pull reruns both the detail request and the comment
        // request.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setTargetView(scrollView);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                requestJobDetail();
            }
        });
        requestJobDetail();
    }

    /**
     * Gives the list a vertical layout manager and an adapter that writes each item's title and
     * content into the shared item layout.
     */
    private JoneBaseAdapter<GoodJobDetail.DetailIntro> introAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        JoneBaseAdapter<GoodJobDetail.DetailIntro> adapter = new JoneBaseAdapter<GoodJobDetail.DetailIntro>(recyclerView, R.layout.item_job_detail_intro) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, GoodJobDetail.DetailIntro model) {
                helper.setText(R.id.tv_title, model.getTitle());
                helper.setText(R.id.tv_content, model.getContent());
            }
        };
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Builds a fresh map on each call, so callers can add keys freely. The token comes from
     * ParamUtils here, not from shared preferences.
     */
    private Map<String, String> baseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("jobId", jobId);
        return map;
    }

    /**
     * Sends two separate requests. The comment request asks for page 1 with a limit of 3, so the
     * page shows at most three comments, and the button offers the full count.
     */
    private void requestJobDetail() {
        Map<String, String> map = baseParams();
        map.put("branchId", branchId);
        getPresenter().requestJobDetailInfo(map);
        Map<String, String> comments = baseParams();
        comments.put("page", "1");
        comments.put("limit", "3");
        getPresenter().requestComments(comments);
    }

    @Override
    public void doRequestJobDetailStart() {
    }

    /**
     * Runs after the detail request whether it succeeds or fails, so the refresh spinner always
     * stops.
     */
    @Override
    public void doRequestJobDetailFinally() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
        }
    }

    @Override
    public void doRequestJobDetaiException() {
        showEmpty();
    }

    /**
     * Shows the empty panel and hides both the content and the bottom bar, so no action buttons
     * remain after a failed load.
     */
    private void showEmpty() {
        if (ll_empty == null) {
            return;
        }
        ll_empty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        ll_botttomlayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshJobDetailInfo(GoodJobDetail result) {
        if (tv_jobtype == null) {
            return;
        }
        // A null answer, a code other than "10000", or missing data or detail all count as
        // failure. The server message is shown only when an answer object exists.
        if (result == null || !TextUtils.equals(result.getCode(), "10000") || result.getData() == null || result.getData().getDetail() == null) {
            if (result != null) {
                showToast(result.getMsg());
            }
            showEmpty();
            return;
        }
        // Stored only after the checks above, which lets later handlers call getData().getDetail()
        // without null checks.
        mGoodJobDetail = result;
        GoodJobDetail.Data data = result.getData();
        GoodJobDetail.Detail detail = data.getDetail();
        ll_empty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        ll_botttomlayout.setVisibility(View.VISIBLE);

        tv_toolbar_title.setText(detail.getTitle());
        tv_jobtype.setText(detail.getTitle());
        tv_mothsalary.setText(detail.getSalaryStr());
        tv_update_time.setText(detail.getUpdateTime());
        // A week-salary flag of "1" shows both the marker icon and the intro row. Any other value
        // hides both.
        img_weekday_salary.setVisibility(TextUtils.equals(detail.getIsWeekSalary(), "1") ? View.VISIBLE : View.GONE);
        ll_weeksalary_intro.setVisibility(TextUtils.equals(detail.getIsWeekSalary(), "1") ? View.VISIBLE : View.GONE);
        // Clearing the tags first stops a refresh from stacking duplicates. A label string of
        // "a,b" gives two tags.
        ll_tag.removeAllViews();
        if (!TextUtils.isEmpty(detail.getJobLabel())) {
            for (String label : detail.getJobLabel().split(",")) {
                TextView tag = (TextView) LayoutInflater.from(_mActivity).inflate(R.layout.item_job_detail_tag, ll_tag, false);
                tag.setText(label);
                ll_tag.addView(tag);
            }
        }

        // A null picture list is treated as empty, which hides the banner and blanks the count.
        // Three pictures show "3张".
        List<String> pictures = data.getAllPicture() == null ? new ArrayList<String>() : data.getAllPicture();
        banner_detail_company.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
        tv_img_num.setText(pictures.isEmpty() ? "" : pictures.size() + "张");
        if (!pictures.isEmpty()) {
            banner_detail_company.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    Glide.with(_mActivity).load(model).placeholder(R.mipmap.job_placeholder_img).error(R.mipmap.job_placeholder_img).into(itemView);
                }
            });
            banner_detail_company.setData(pictures, null);
        }

        // 返费: the reward after the onboarding days, and the rule for each gender where one is set.
        boolean reward = !TextUtils.isEmpty(data.getRewardPrice()) && !TextUtils.equals(data.getRewardPrice(), "0");
        // Shown when the price is neither empty nor exactly "0". For example, 30 days and a price
        // of 500 read "入职满30天，可得500元奖励".
        ll_return.setVisibility(reward ? View.VISIBLE : View.GONE);
        tv_subsidy_intro.setText(reward ? "入职满" + data.getOnboardDays() + "天，可得" + data.getRewardPrice() + "元奖励" : "");
        GoodJobDetail.JobSubsidyVo subsidy = data.getJobSubsidyVo();
        // Each gender row is visible only when its own price text is non-empty. The day and price
        // texts below are written whenever a subsidy object exists, even for rows that stay
        // hidden.
        linMan.setVisibility(subsidy != null && !TextUtils.isEmpty(subsidy.getManRewardPrice()) ? View.VISIBLE : View.GONE);
        linWuman.setVisibility(subsidy != null && !TextUtils.isEmpty(subsidy.getWomanRewardPrice()) ? View.VISIBLE : View.GONE);
        if (subsidy != null) {
            tvManDay.setText(subsidy.getManOnboardDays() + "天");
            tvManPrice.setText(subsidy.getManRewardPrice() + "元");
            tvWuManDay.setText(subsidy.getWomanOnboardDays() + "天");
            tvWuManPrice.setText(subsidy.getWomanRewardPrice() + "元");
        }

        // show hides a section whose list is null or empty, and gives the adapter an empty list in
        // place of null.
        show(money_layout, mMoneyAdapter, data.getMoney());
        show(welfare_lin, mWelfareAdapter, data.getWelfare());
        show(need_lin, mWorkAdapter, data.getWork());
        show(ll_hiring_conditions, mConditionAdapter, data.getCondition());
        employ_condition.setText(detail.getRecruitmentRequirements());
        ll_requirements.setVisibility(TextUtils.isEmpty(detail.getRecruitmentRequirements()) ? View.GONE : View.VISIBLE);

        tv_companydetail_intro.setText(detail.getIntroduction());
        tv_company_name.setText(detail.getCompanyName());
        tv_companynum.setText(detail.getStaffscaleString());
        tv_company_loc.setText(detail.getWorkAddress());
        Glide.with(_mActivity).load(detail.getCompanyLogo()).placeholder(R.mipmap.icon_company_default)
                .error(R.mipmap.icon_company_default).into(img_company);

        // With no agent, the call button is hidden and the agent's name, score and photo keep
        // whatever they showed before.
        AgentModel agent = data.getAgentBaseVo();
        if (agent != null) {
            tv_agnet_name.setText(agent.getUserName());
            tv_agnet_score.setText(agent.getScore() + "分");
            Glide.with(_mActivity).load(agent.getStaffImg()).placeholder(R.mipmap.agent_default_avarter)
                    .error(R.mipmap.agent_default_avarter).into(img_agent);
        }
        ll_telphone.setVisibility(agent != null ? View.VISIBLE : View.GONE);
        ll_recomment_agent.setVisibility(data.getAgentBaseVoList() != null && !data.getAgentBaseVoList().isEmpty() ? View.VISIBLE : View.GONE);

        // The server's favourite and apply states overwrite the local ones on each refresh.
        isCollect = data.isUserFavorite();
        showCollect();
        isApply = TextUtils.equals(data.getIsApply(), "1");
        showApply();
    }

    private void show(View section, JoneBaseAdapter<GoodJobDetail.DetailIntro> adapter, List<GoodJobDetail.DetailIntro> items) {
        section.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setData(items == null ? new ArrayList<GoodJobDetail.DetailIntro>() : items);
    }

    /**
     * The selected state and the icon both follow isCollect, so they always agree.
     */
    private void showCollect() {
        img_collect.setSelected(isCollect);
        img_collect.setImageResource(isCollect ? R.mipmap.icon_like : R.mipmap.icon_find_like);
    }

    private void showApply() {
        tv_isapply.setText(isApply ? "已报名" : "立即报名");
        // A disabled layout gets no clicks, so an applied job cannot be signed up for again from
        // this button.
        ll_signup.setEnabled(!isApply);
    }

    @Override
    public void refreshComments(JobDetailCommentData commentData) {
        if (ll_comment_content == null) {
            return;
        }
        // A null answer, a null list and an empty list all count as empty. The count text changes
        // only when there are comments: a total of 12 reads "查看全部12条点评".
        boolean empty = commentData == null || commentData.getData() == null || commentData.getData().isEmpty();
        ll_comment_content.setVisibility(empty ? View.GONE : View.VISIBLE);
        ll_comment_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        mCommentAdapter.setData(empty ? new ArrayList<JobDetailCommentData.Data>() : commentData.getData());
        if (!empty) {
            bt_comment_more.setText("查看全部" + commentData.getTotalCount() + "条点评");
        }
    }

    @Override
    public void refreshAddCollect(AddCollectDetail result) {
        if (result == null) {
            return;
        }
        if (TextUtils.equals(result.getCode(), "10000")) {
            // Takes the new state from the server, where "1" means favourite and any other value
            // means not. The message is shown on success and on failure alike.
            isCollect = TextUtils.equals(result.getData(), "1");
            if (img_collect != null) {
                showCollect();
            }
        }
        showToast(result.getMsg());
    }

    @Override
    public void doSignUpStart() {
        if (ll_signup != null) {
            // Disabled while the request runs so it cannot be sent twice. The finally step
            // restores the button from isApply, so it stays off only when the sign-up went
            // through.
            ll_signup.setEnabled(false);
        }
    }

    @Override
    public void doSignUpFinally() {
        if (ll_signup != null) {
            showApply();
        }
    }

    @Override
    public void refreshSignUp(SignUpInfo postSignUp) {
        if (postSignUp == null) {
            return;
        }
        if (TextUtils.equals(postSignUp.getCode(), "10000")) {
            isApply = true;
            if (tv_isapply != null) {
                showApply();
            }
        }
        showToast(postSignUp.getMsg());
    }

    @Override
    public void refreshShareSuccess(ShareGetGoldBean shareGetGoldBean) {
        if (shareGetGoldBean != null) {
            showToast(shareGetGoldBean.getMsg());
        }
    }

    @Override
    public void refreshRealTelNum(AgentTelModel result) {
        // Only a privacy number is dialled; any other answer means the line is busy.
        if (result != null && TextUtils.equals(result.getCode(), "10000") && result.getData() != null
                && result.getData().getSecretBindDTO() != null && !TextUtils.isEmpty(result.getData().getSecretBindDTO().getSecretNo())) {
            // Only a non-empty privacy number reaches here. It is kept in the field and in shared
            // preferences, with the binding's subscription id under "subsid".
            mRealDialNum = result.getData().getSecretBindDTO().getSecretNo();
            AbSharedUtil.putString(_mActivity, "subsid", result.getData().getSecretBindDTO().getSubsId());
            AbSharedUtil.putString(_mActivity, "secretNo", mRealDialNum);
            // ACTION_CALL dials without a confirm step and needs CALL_PHONE, which callAgent
            // checked before asking for the number.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mRealDialNum)));
            Map<String, String> map = new HashMap<>();
            map.put("clientId", ParamUtils.getClientId());
            map.put("token", ParamUtils.getToken());
            map.put("job_id", jobId);
            map.put("appkey", ParamUtils.getAppKey());
            map.put("user_mobile", ParamUtils.getMobilePhone());
            map.put("channel_code", ParamUtils.getChannelCode());
            map.put("dial_mobile", mRealDialNum);
            // mGoodJobDetail is set here, because callAgent, the only path to this request, runs
            // only after the detail loaded.
            map.put("company_id", mGoodJobDetail.getData().getDetail().getCompanyId());
            getPresenter().postTelPhoneLog(map);
        } else {
            showToast("当前电话占线，请稍后再试");
        }
    }

    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Back and the three fold-out sections need no job data, so they are handled first and
        // return.
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                return;
            case R.id.ll_salarywelfare:
                toggle(ll_welfaredetail, img_welfare);
                return;
            case R.id.ll_postintro:
                toggle(ll_jobdetail_intro, img_jobintro);
                return;
            case R.id.ll_companyintro:
                toggle(ll_companydetail_intro, img_companyintro);
                return;
            default:
                break;
        }
        // The rest act on the job and wait for it.
        if (mGoodJobDetail == null) {
            return;
        }
        GoodJobDetail.Detail detail = mGoodJobDetail.getData().getDetail();
        switch (view.getId()) {
            case R.id.ll_signup:
                // Sign-up is skipped when the job is already applied for. When the gate returns
                // false, the codes passed in let refreshData rerun the same action after login or
                // binding.
                if (!isApply && IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSignUp, mToBindSignUp)) {
                    signUp();
                }
                break;
            case R.id.img_collect:
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToLoginCollect, mToBindCollect)) {
                    collect();
                }
                break;
            case R.id.img_share:
            case R.id.tv_get_gold:
                share(detail);
                break;
            case R.id.ll_telphone:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginTel, mToBindTel)) {
                    callAgent();
                }
                break;
            case R.id.ll_consultation:
            case R.id.pro_ask_quest:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginAsk, mToBindAsk)) {
                    ask();
                }
                break;
            case R.id.ll_guwen:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginGuwen, mToBindGuwen)) {
                    adviser();
                }
                break;
            case R.id.tv_agent_more:
                // Opens the list of recommended agents and hands it the whole detail answer.
                start(RecommendAgentFragment.newInatance(mGoodJobDetail));
                break;
            case R.id.ll_agentlayout:
            case R.id.tv_guider:
                if (mGoodJobDetail.getData().getAgentBaseVo() != null) {
                    // Opens the agent page only when an agent exists. The address carries the
                    // client id, the token, the agent's staff id and the branch.
                    String url = "https://h5.example/agent/#/agent?clientId=" + ParamUtils.getClientId() + "&token=" + ParamUtils.getToken()
                            + "&agentId=" + mGoodJobDetail.getData().getAgentBaseVo().getYlStaffId() + "&branchId=" + branchId + "&source=1";
                    WebViewWithTitleActivity.newIntance(_mActivity, url, "经纪人主页", "");
                }
                break;
            case R.id.rl_companyitro:
                // Opens the company page only when the detail has a company id.
                if (!TextUtils.isEmpty(detail.getCompanyId())) {
                    CircledoingActivity.newIntance(_mActivity, StringUtils.getCompanyHomeUrl(_mActivity, detail.getCompanyId(), branchId, ""),
                            "企业主页", "企业主页", detail.getCompanyId(), "zhiwei");
                }
                break;
            case R.id.tv_company_loc:
                CircledoingActivity.newIntance(_mActivity, "https://h5.recruit.example/app/baiduMap.html?longitude=" + detail.getLongitude()
                        + "&latitude=" + detail.getLatitude() + "&cityId=" + detail.getCityId() + "&appSource=android", "", "");
                break;
            case R.id.bt_comment_more:
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/enterprise/comment?enterpriseCode="
                        + mGoodJobDetail.getData().getCompanyCode(), "企业点评", "企业点评");
                break;
            default:
                break;
        }
    }

    /**
     * Opens a section that is hidden or invisible and closes one that is visible. The arrow icon
     * follows the new state.
     */
    private void toggle(View section, ImageView arrow) {
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setImageResource(open ? R.mipmap.home_up_arrow : R.mipmap.home_down_arrow_default);
    }

    private void signUp() {
        Map<String, String> map = baseParams();
        map.put("branchId", branchId);
        map.put("fromWhere", fromWhere);
        // Sends fromWhere so the server can tell which list led to the sign-up.
        getPresenter().postSignUp(map);
    }

    private void collect() {
        Map<String, String> map = baseParams();
        // The wanted state: saving a saved job takes it off the list.
        map.put("isFavorite", isCollect ? "0" : "1");
        // The answer arrives in refreshAddCollect, which takes the state from the server rather
        // than flipping isCollect here.
        getPresenter().addCollectRequest(map);
    }

    private void share(GoodJobDetail.Detail detail) {
        Bundle bundle = new Bundle();
        // The shared link is built from the branch and the job. The title joins the job title and
        // salary with a space.
        bundle.putString(CustomShareBoard.TARGETURL, "https://h5.recruit.example/app/#/jobDetail?branchId=" + branchId + "&jobId=" + jobId);
        bundle.putString(CustomShareBoard.TITLE, detail.getTitle() + " " + detail.getSalaryStr());
        bundle.putString(CustomShareBoard.CONTENT, detail.getCompanyName());
        bundle.putString(CustomShareBoard.IMAGEURL, detail.getCompanyLogo());
        bundle.putSerializable(CustomShareBoard.OnShareResultListener, new TeacherEvalutionShareResultListener() {
            @Override
            public void success(int code) {
                // The reward is asked for once the share went out.
                getPresenter().shareSuccess(baseParams());
            }
        });
        CustomShareBoard.share(_mActivity, bundle);
    }

    /**
     * Runs in three steps. Without CALL_PHONE it asks for the permission and returns, and
     * onPermissionsGranted calls back in. Without a SIM card it stops with a notice. Otherwise it
     * requests a privacy number, and the answer arrives in refreshRealTelNum.
     */
    private void callAgent() {
        if (!EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
            return;
        }
        if (!UserUtils.hasSimCard()) {
            showToast(Res.getString(R.string.nosim));
            return;
        }
        AgentModel agent = mGoodJobDetail.getData().getAgentBaseVo();
        Map<String, String> map = baseParams();
        // Sends the agent's mobile and staff id along with the usual job parameters.
        map.put("mobile", agent.getMobile());
        map.put("agentId", agent.getYlStaffId());
        getPresenter().requestRealTelNum(map);
    }

    private void adviser() {
        Map<String, String> map = baseParams();
        map.put("appkey", ParamUtils.getAppKey());
        map.put("uid", ParamUtils.getUid());
        // Adds the app key and uid to the job parameters for the adviser binding request.
        getPresenter().goBindUseradviserInfo(map);
    }

    /** Asks support about this job in the chat, the job named in the first message. */
    private void ask() {
        GoodJobDetail.Detail detail = mGoodJobDetail.getData().getDetail();
        Intent intent = new Intent(_mActivity, ChatActivity.class);
        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
        intent.putExtra("userId", "kefuchannelimid_917132");
        intent.putExtra("userid", "kefuchannelimid_917132");
        intent.putExtra("fromUserid", "kefuchannelimid_917132");
        intent.putExtra("content", "咨询职位：" + detail.getCompanyName() + " " + detail.getTitle());
        // The user's nickname and stored picture path come from shared preferences. The logo extra
        // is added only when that path is non-empty.
        intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
            intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
        }
        intent.putExtra("toUserLogo", "");
        startActivity(intent);
    }

    /** Back from login or binding: the action the gate stood before goes on. */
    @Subscribe
    public void refreshData(RefreshUrl url) {
        int value = url.getmValue();
        // An event that arrives before the detail has loaded is dropped, since every resumed
        // action reads the job.
        if (mGoodJobDetail == null) {
            return;
        }
        // Codes come in login/bind pairs, and either code of a pair reruns the same action. A code
        // matching no pair does nothing.
        if (value == mToLoginSignUp || value == mToBindSignUp) {
            signUp();
        } else if (value == mToLoginCollect || value == mToBindCollect) {
            collect();
        } else if (value == mToLoginTel || value == mToBindTel) {
            callAgent();
        } else if (value == mToLoginAsk || value == mToBindAsk) {
            ask();
        } else if (value == mToLoginGuwen || value == mToBindGuwen) {
            adviser();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The call resumes only for the phone request code and once the detail has loaded, since
        // callAgent reads the agent from it.
        if (requestCode == PHONE_STATE_PREM && mGoodJobDetail != null) {
            callAgent();
        }
    }

    /**
     * A denial ends the call attempt without any message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
