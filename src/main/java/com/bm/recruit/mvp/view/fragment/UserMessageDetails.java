/*
 * Shows the progress of one job application: a header with job, agent, subsidy and step details
 * above a list of notices, plus action buttons chosen by the current flow node. onCreate reads the
 * UserNoticeCenter passed to newInstance and prepares the WeChat API. onEnterAnimationEnd inflates
 * the header and popup, wires the refresh layout and starts the first refresh. Each refresh calls
 * getDatelis, and the view callback refreshJobNotificatin stores mUserNoticeCenterJobDetails,
 * rebuilds mlist and redraws through refreshJobInfoDisplay and resetStepView. The registration
 * buttons set btnC before requestRealName, and refreshRellaynfo reads btnC to choose the next
 * screen.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserMessageDetailsAdapter;
import com.bm.recruit.mvp.data.RefreshUserStatusData;
import com.bm.recruit.mvp.model.enties.platform.JobInfoDetail;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenterList;
import com.bm.recruit.mvp.model.task.GetUserMessageDetailsTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.UserMessageDetailsContract;
import com.bm.recruit.rxmvp.data.model.UserNoticeCenterAll;
import com.bm.recruit.rxmvp.data.model.UserNoticeCenterJobDetails;
import com.bm.recruit.rxmvp.presenter.UserMessageDetailsPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bm.recruit.witgets.StepView;
import com.bm.recruit.witgets.dialog.AbnormalFeedbackDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的消息-面试
 */
public class UserMessageDetails extends BaseMvpFragment<UserMessageDetailsPresenter> implements UserMessageDetailsContract.View {
    /**
     * Argument key under which newInstance stores the notice and onCreate reads it back; both must
     * use this same key.
     */
    private static String MESSAGE = "MESSAGE";


    @Bind(R.id.img_show_more)
    ImageView mImgShowMore;
    @Bind(R.id.rl_parent)
    RelativeLayout mRlParent;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_company_name)
    TextView tvConpanyName;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.rv_content)
    RecyclerView rvContent;
    @Bind(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    //headerView控件


    private TextView tvPinagtai;
    /**
     * The header fields from here on are not bound by annotation. onEnterAnimationEnd looks them
     * up inside mHeaderView, so they stay null until the enter animation has ended, and
     * refreshJobInfoDisplay relies on that having happened.
     */
    private TextView tvShanghu;
    private TextView tvShanghuPrice;
    private TextView tvPinagtaiPrice;
    private TextView tvPublicPlatform;
    private TextView tvPublicPrice;
    private TextView tvAllPrice;
    private ImageView mImgAvatar;//岗位消息头像
    private LinearLayout mLinOccupation;
    private TextView mTvOccupationNameOne;
    private ImageView mImgJobAvatar;
    private RelativeLayout mRlParentJob;
    private TextView mTvJobSalary;
    private TextView mTvJobTitle;
    private LinearLayout ll_label;
    private TextView tv_label01;
    private TextView tv_label02;
    private TextView tv_label03;
    private FrameLayout fl_reward;
    private TextView tv_reward;
    private TextView tvInterviewTip;
    private TextView tvInterviewTipClose;
    private StepView stepView;
    /**
     * refreshJobInfoDisplay shows this row on every call, before choosing which buttons inside it
     * are visible.
     */
    @Bind(R.id.lin_interview_status)
    LinearLayout linInterViewStatus;//面试状态

    private RelativeLayout mRlButie;//补贴
    private RelativeLayout mRlAgent;//经纪人
    private ImageView mAgentView;//经纪人头像
    private TextView tvAgentName;//经纪人名字
    private TextView tv_star;
    private TextView tv_high_prise;
    private ImageView img_new;
    private ImageView img_urgent;
    private ImageView img_hot;
    private LinearLayout mLinLookJobDetails;//查看职位详情
    private ImageView mImageCall;
    private LinearLayout mLinFeedBack;

    //PopView控件
    private View mHeaderView;
    /**
     * Inflated once in onEnterAnimationEnd and reused by every PopupWindowHelper that showPopView
     * creates, so its listeners are set only once.
     */
    private View mPopView;
    private UserMessageDetailsAdapter userMessageDetailsAdapter;

    @Bind(R.id.btn_post)
    Button btnPost;
    @Bind(R.id.btn_daohang)
    Button btnDaoHang;
    @Bind(R.id.btn_dengji)
    Button btnDengji;
    @Bind(R.id.btn_shensu)
    Button btnShenSu;
    @Bind(R.id.btn_ruzhi)
    Button btnRuzhi;

    /**
     * Holds the popup currently shown, if any; showPopView dismisses and replaces it, and the
     * feedback click dismisses it.
     */
    private PopupWindowHelper popupWindowHelper;

    /**
     * The notice this screen was opened for. Its linkEntityId is the jobApplyId sent with every
     * list request, and its weburl is used as the job id for the job-detail page.
     */
    private UserNoticeCenter userNoticeCenter;

    /**
     * True for a pull refresh, false for load more. The refresh listener sets it before the
     * request, and the response handlers read it to decide whether mlist is rebuilt and which
     * finish call closes the gesture.
     */
    private boolean isRefresh;

    /**
     * Interview details from the latest response that carried them; null until then, which is why
     * the click handlers check it before use.
     */
    private UserNoticeCenterJobDetails mUserNoticeCenterJobDetails;
    private IWXAPI iwxapi;
    /**
     * Created on first use in showDialogTips and kept for later shows.
     */
    private AbnormalFeedbackDialog abnormalFeedbackDialog;


    /**
     * Arguments are attached only here: a fragment built with its plain constructor has no MESSAGE
     * bundle, and onCreate would throw on the null arguments.
     */
    public static UserMessageDetails newInstance(UserNoticeCenter userNoticeCenter) {
        Bundle args = new Bundle();
        args.putSerializable(MESSAGE, userNoticeCenter);
        UserMessageDetails fragment = new UserMessageDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userNoticeCenter = (UserNoticeCenter) getArguments().getSerializable(MESSAGE);
        //注册微信
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        // iwxapi is used later to check whether WeChat is installed and to open it, from the copy
        // button in showDialogTips and from openWeChat.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_details;
    }

    /**
     * Builds the rest of the screen only after the enter animation has ended.
     * refreshLayout.startRefresh at the end of this method triggers the first data load, so no
     * list request is sent before then.
     */
    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Inflated with a null parent, so layout attributes on each root are ignored; the header
        // is later attached through the adapter and the popup through PopupWindowHelper.
        mHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.header_message_job_detail, null);
        mPopView = LayoutInflater.from(_mActivity).inflate(R.layout.popview_message_details, null);
        mLinFeedBack = ButterKnife.findById(mPopView, R.id.lin_feed_backs);
        mLinLookJobDetails = ButterKnife.findById(mPopView, R.id.lin_look_jobs);

        mImgAvatar = ButterKnife.findById(mHeaderView, R.id.img_avatar);
        mImageCall = ButterKnife.findById(mHeaderView, R.id.img_call);
        mTvOccupationNameOne = ButterKnife.findById(mHeaderView, R.id.tv_occupation_name_one);
        mLinOccupation = ButterKnife.findById(mHeaderView, R.id.lin_occupation);
        tvPinagtai = ButterKnife.findById(mHeaderView, R.id.tv_pingtai);
        tvShanghu = ButterKnife.findById(mHeaderView, R.id.tv_shanghu);
        tvShanghuPrice = ButterKnife.findById(mHeaderView, R.id.tv_shanghu_price);
        tvPinagtaiPrice = ButterKnife.findById(mHeaderView, R.id.tv_pingtai_price);
        tvPublicPlatform = ButterKnife.findById(mHeaderView, R.id.tv_pingtai_b);
        tvPublicPrice = ButterKnife.findById(mHeaderView, R.id.tv_pingtai_bprice);
        tvAllPrice = ButterKnife.findById(mHeaderView, R.id.tv_all_price);
        mRlAgent = ButterKnife.findById(mHeaderView, R.id.rl_agent);
        mAgentView = ButterKnife.findById(mHeaderView, R.id.img_agent);
        tvAgentName = ButterKnife.findById(mHeaderView, R.id.tv_agent_name);
        mRlButie = ButterKnife.findById(mHeaderView, R.id.rl_butie);

        mImgJobAvatar = ButterKnife.findById(mHeaderView, R.id.img_job_avatar);
        mTvJobAddress = ButterKnife.findById(mHeaderView, R.id.tv_company_address);
        mTvJobCompanyName = ButterKnife.findById(mHeaderView, R.id.tv_company_name);
        mRlParentJob = ButterKnife.findById(mHeaderView, R.id.rl_parent_job);
        mTvJobSalary = ButterKnife.findById(mHeaderView, R.id.tv_job_salary);
        mTvJobTitle = ButterKnife.findById(mHeaderView, R.id.tv_title);


        tv_label01 = ButterKnife.findById(mHeaderView, R.id.tv_label01);
        tv_label02 = ButterKnife.findById(mHeaderView, R.id.tv_label02);
        tv_label03 = ButterKnife.findById(mHeaderView, R.id.tv_label03);
        ll_label = ButterKnife.findById(mHeaderView, R.id.ll_label);

        fl_reward = ButterKnife.findById(mHeaderView, R.id.fl_reward);
        tv_reward = ButterKnife.findById(mHeaderView, R.id.tv_reward);
        tvInterviewTip = ButterKnife.findById(mHeaderView, R.id.tv_interview_tip);
        tvInterviewTipClose = ButterKnife.findById(mHeaderView, R.id.tv_interview_tip_close);
        stepView = (StepView) mHeaderView.findViewById(R.id.step_view);
        tv_star = ButterKnife.findById(mHeaderView, R.id.tv_star);
        tv_high_prise = ButterKnife.findById(mHeaderView, R.id.tv_high_prise);
        img_new = ButterKnife.findById(mHeaderView, R.id.img_new);
        img_urgent = ButterKnife.findById(mHeaderView, R.id.img_urgent);
        img_hot = ButterKnife.findById(mHeaderView, R.id.img_hot);

        // Opens the agent page in a web view with clientId, token, the agent account id from the
        // details and branchId as query parameters; before the first details arrive the click only
        // logs.
        mRlAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUserNoticeCenterJobDetails != null) {
                    Log.d("经纪人", "");
                    String url = "https://h5.recruit.example/agent/#/agent?clientId=" + ParamUtils.getClientId() +
                            "&token=" + ParamUtils.getToken() +
                            "&agentId=" + mUserNoticeCenterJobDetails.getAgentAccountId() + "&branchId=" +
                            ParamUtils.getBranchId() + "&source=1";
                    WebViewWithTitleActivity.newIntance(_mActivity, url, "经纪人主页", "");
                } else {
                    Log.d("经纪人", "null");
                }
            }
        });

        // mlist is still empty here, so resetStepView takes its default branch: four titles with
        // the first step marked complete.
        resetStepView();//归位


        userMessageDetailsAdapter = new UserMessageDetailsAdapter(rvContent);

        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });

        // Load more starts disabled. The response handlers enable it only after a page of 15 or
        // more notices, and disable it again on a shorter or empty page.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(80);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);
        refreshLayout.setTargetView(rvContent);
        refreshLayout.setEnableLoadmore(false);


        rvContent.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // rvContent shows the wrapping adapter from getHeaderAndFooterAdapter, the one that
        // carries mHeaderView; setData hands over mlist, which is empty until the first response.
        userMessageDetailsAdapter.addHeaderView(mHeaderView);
        rvContent.setAdapter(userMessageDetailsAdapter.getHeaderAndFooterAdapter());
        userMessageDetailsAdapter.setData(mlist);

        // Both gestures send the same request through getDatelis; only isRefresh differs, and the
        // response handler uses it to replace or extend mlist.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                getDatelis();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                getDatelis();
            }
        });

        // Starting the refresh from code fires onRefresh above, which is what loads the screen the
        // first time.
        refreshLayout.startRefresh();

        // Opens the feedback page. The token, client id and mobile are appended only when a token
        // is stored, and the b parameter is the stored cityCodeSecond, or 1 when none is stored.
        // For example, with no token and no city code the query ends with appSource=android&b=1.
        // The popup is dismissed afterwards, whichever branch ran.
        mLinFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fast repeated tap is ignored, so only one web page is opened.
                if (!CommonUtil.isFastDoubleClick()) {
                    // 意见反馈
                    String url ;
                    if(!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "cityCodeSecond"))) {
                        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                            url =  "";
                        } else {
                            url =
                                    "&token=" + AbSharedUtil.getString(_mActivity, "token")
                                            + "&client_id=" + UserUtils.getDeviceIds(_mActivity)
                                            + "&mobile=" + ParamUtils.getMobilePhone();
                        }
                        WebViewWithTitleActivity.newIntance(_mActivity,
                                "https://h5.recruit.example/app/feedback.html?appSource=android" + url + "&b="+
                                        AbSharedUtil.getString(_mActivity, "cityCodeSecond"),
                                Res.getString(R.string.fkyi), "h5_feedback");
                    }else {
                        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                            url =  "";
                        } else {
                            url =
                                    "&token=" + AbSharedUtil.getString(_mActivity, "token")
                                            + "&client_id=" + UserUtils.getDeviceIds(_mActivity)
                                            + "&mobile=" + ParamUtils.getMobilePhone();
                        }
                        WebViewWithTitleActivity.newIntance(_mActivity,
                                "https://h5.recruit.example/app/feedback.html?appSource=android" + url + "&b="+1,
                                Res.getString(R.string.fkyi), "h5_feedback");
                    }

                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                }
            }
        });

        //岗位信息布局点击事件
        mRlParentJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the job detail screen (type 55) for the details' job base id and the
                // current branch; clicks before the first details arrive do nothing.
                if (mUserNoticeCenterJobDetails == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 55);//岗位详情
                bundle.putString("jobId", mUserNoticeCenterJobDetails.getJobBaseId());
                bundle.putString("branchId", ParamUtils.getBranchId());//分店Id
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });

        // Starts CareerCounselorFragment with fixed arguments, ignoring fast repeat taps.
        mTvOccupationNameOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                    start(CareerCounselorFragment.newInstance("anzhi", "111"));
                }
            }
        });

    }

    /**
     * Declared here but found in mHeaderView together with the other header views in
     * onEnterAnimationEnd.
     */
    private TextView mTvJobAddress;
    private TextView mTvJobCompanyName;

    /*
    岗位信息详情
     */
    private JobInfoDetail.InfoDetail infoDetail;

    /**
     * Filled field by field in refreshJobInfoDisplay and passed to the registration fragments from
     * refreshRellaynfo. The inner class needs an enclosing JobNotivicationData, so a throwaway one
     * is created just to build it.
     */
    private JobNotivicationData.JobNotivicationItem entry_adapterItem = (new JobNotivicationData()).new JobNotivicationItem();

    /**
     * Builds a GET with appkey and the notice's weburl as jobId and runs it through TaskHelper. It
     * uses the same name that onDestroyView passes to MyVolley.cancleQueue.
     */
    private void requestJobdetailInfo() {

        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v6/interview/findInterviewById").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("jobId", userNoticeCenter.getWeburl());
        Log.v("TAG", "builder=" + builder.build().getPath());

        TaskHelper taskHelper = new TaskHelper();
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestJobdetailInfo", Request.Method.GET, JobInfoDetail.class));
        taskHelper.setCallback(new Callback<JobInfoDetail, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long resent, long total, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, JobInfoDetail result, String tag) {

                // Only a SUCESS code with a body whose status is "success" reaches the data;
                // EXCEPTION and FAIL leave the screen as it is.
                switch (code) {
                    case EXCEPTION:
                        break;
                    case SUCESS:
                        if (result != null) {
                            if (TextUtils.equals(result.getStatus(), "success")) {
                                result.getData();
                            }
                        }
                        break;
                    case FAIL:
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }


    /**
     * Rows shown below the header. After a refresh with server data it holds the server items
     * followed by one locally built notice, and its first item's getOmsNodeStatus drives
     * resetStepView.
     */
    private List<UserNoticeCenter> mlist = new ArrayList<>();
    private int mindex = 1;

    /**
     * Redraws the header from mUserNoticeCenterJobDetails. It copies the ids the registration
     * screens need into entry_adapterItem, sets the company and agent texts, chooses tip and
     * button visibility from the recent flow node, fills the subsidy rows and loads the job logo.
     * It is called only after a response has stored non-null details.
     */
    private void refreshJobInfoDisplay() {
        if (mUserNoticeCenterJobDetails == null) {
            _mActivity.onBackPressed();
        }
        // jobApplyId comes from the notice, not from the details, so the registration screens get
        // the same id the list request used.
        entry_adapterItem.setBaseId(mUserNoticeCenterJobDetails.getJobBaseId());
        entry_adapterItem.setCompanyId(mUserNoticeCenterJobDetails.getCompanyId());//公司的Id
        entry_adapterItem.setTitle(mUserNoticeCenterJobDetails.getTitle());
        entry_adapterItem.setCompanyName(mUserNoticeCenterJobDetails.getCompanyName());//公司名字
        entry_adapterItem.setJobApplyId(userNoticeCenter.getLinkEntityId());//岗位ID


        if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getCompanyName())) {
            mTvJobTitle.setText("");
        } else {
            mTvJobTitle.setText(mUserNoticeCenterJobDetails.getCompanyName());
        }
        // The agent row is shown only when an agent name is present; its text comes from
        // getCropnameANdAgentName rather than the bare name.
        if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getAgentName())) {
            mRlAgent.setVisibility(View.GONE);
        } else {
            mRlAgent.setVisibility(View.VISIBLE);
            tvAgentName.setText(mUserNoticeCenterJobDetails.getCropnameANdAgentName());
            GlideUtils.loadRoundImageByUrl(mUserNoticeCenterJobDetails.getStaffImg(), mAgentView);
        }
        // btnDengji, btnDaoHang, btnRuzhi and btnPost all start hidden on each call, so each
        // branch below only has to show what its node needs.
        linInterViewStatus.setVisibility(View.VISIBLE);
        btnDengji.setVisibility(View.GONE);
        btnDaoHang.setVisibility(View.GONE);
        btnRuzhi.setVisibility(View.GONE);
        btnPost.setVisibility(View.GONE);
        mTvJobSalary.setText(mUserNoticeCenterJobDetails.getTitle());

        //流程节点为空时隐藏
        if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getRecentFlowNode())) {
            // The node test is a chain on getRecentFlowNode(). This empty check runs first, so the
            // equals calls after it never see null, and any code not listed falls to the final
            // branch.
            fl_reward.setVisibility(View.GONE);
            tvInterviewTip.setVisibility(View.GONE);
        }
        //面试环节
        else if (mUserNoticeCenterJobDetails.getRecentFlowNode().equals("11")) {
            //待面试报名
            fl_reward.setVisibility(View.VISIBLE);
            tvInterviewTip.setVisibility(View.VISIBLE);
            tvInterviewTip.setText("等待安排面试");
        } else if (mUserNoticeCenterJobDetails.getRecentFlowNode().equals("21")) {
            //待面试
            fl_reward.setVisibility(View.VISIBLE);
            tvInterviewTip.setVisibility(View.VISIBLE);
            tvInterviewTip.setText("等待面试");
            // Only cooperation type "10" shows the registration button and btnDaoHang. For
            // example, node "21" with type "10" and no site registration snapshot gives an enabled
            // btnDengji reading 面试登记; with a snapshot it is disabled and reads 已登记. Any other type
            // hides both.
            if (TextUtils.equals(mUserNoticeCenterJobDetails.getCooperationType(), "10")) {
                //未提交现场面试登记
                if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getSiteInterviewRegistrationSnapshot())) {
                    btnDengji.setEnabled(true);
                    btnDengji.setVisibility(View.VISIBLE);
                    btnDengji.setText("面试登记");
                    btnDengji.setBackground(Res.getDrawable(R.drawable.btn_select_post));
                } else {
                    btnDengji.setText("已登记");
                    btnDengji.setEnabled(false);
                    btnDengji.setVisibility(View.VISIBLE);
                    btnDengji.setBackground(Res.getDrawable(R.drawable.text_has_post));
                }
                btnDaoHang.setVisibility(View.VISIBLE);
                linInterViewStatus.setVisibility(View.VISIBLE);

            } else {
                btnDengji.setVisibility(View.GONE);
                btnDaoHang.setVisibility(View.GONE);
            }

        }
        else if (mUserNoticeCenterJobDetails.getRecentFlowNode().equals("28") || mUserNoticeCenterJobDetails.getRecentFlowNode().equals("46")) {
            //面试失败或入职失败，可申诉
            linInterViewStatus.setVisibility(View.VISIBLE);
            // Nodes 28 and 46 leave only btnShenSu among the action buttons; tvInterviewTip is not
            // touched in this branch.
            fl_reward.setVisibility(View.VISIBLE);
            btnPost.setVisibility(View.GONE);
            btnDengji.setVisibility(View.GONE);
            btnDaoHang.setVisibility(View.GONE);
            btnRuzhi.setVisibility(View.GONE);
            btnShenSu.setVisibility(View.VISIBLE);
        } else if (mUserNoticeCenterJobDetails.getRecentFlowNode().equals("33")) {
            //待入职
            fl_reward.setVisibility(View.VISIBLE);
            tvInterviewTip.setVisibility(View.VISIBLE);
            btnPost.setVisibility(View.GONE);
            btnDengji.setVisibility(View.GONE);
            btnDaoHang.setVisibility(View.GONE);
            tvInterviewTip.setText("面试成功/等待入职");
            //现场入职登记
            if (TextUtils.equals(mUserNoticeCenterJobDetails.getCooperationType(), "10")) {
                // With cooperation type "10" the entry button depends on two snapshot ids. With no
                // entry form id, the button is an enabled 入职登记. With an entry form id plus an
                // interview registration id, it is the same enabled button. With an entry form id
                // alone, it is a disabled 已登记. Other types hide the button.
                linInterViewStatus.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getEntryFormSnapshotId())) {
                    btnRuzhi.setEnabled(true);
                    btnRuzhi.setVisibility(View.VISIBLE);
                    btnRuzhi.setText("入职登记");
                    btnRuzhi.setBackground(Res.getDrawable(R.drawable.btn_select_post));
                } else {
                    linInterViewStatus.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mUserNoticeCenterJobDetails.getEntryFormSnapshotId()) && !TextUtils.isEmpty(mUserNoticeCenterJobDetails.getInterviewRegistrationSnapshotId())) {
                        btnRuzhi.setEnabled(true);
                        btnRuzhi.setVisibility(View.VISIBLE);
                        btnRuzhi.setText("入职登记");
                        btnRuzhi.setBackground(Res.getDrawable(R.drawable.btn_select_post));
                    } else {
                        linInterViewStatus.setVisibility(View.VISIBLE);
                        btnRuzhi.setEnabled(false);
                        btnRuzhi.setVisibility(View.VISIBLE);
                        btnRuzhi.setText("已登记");
                        btnRuzhi.setBackground(Res.getDrawable(R.drawable.text_has_post));
                    }
                }
            } else {
                btnRuzhi.setVisibility(View.GONE);
            }
        } else if (mUserNoticeCenterJobDetails.getRecentFlowNode().equals("41") || mUserNoticeCenterJobDetails.getRecentFlowNode().equals("51")) {
            //入职成功
            linInterViewStatus.setVisibility(View.VISIBLE);
            btnPost.setVisibility(View.VISIBLE);
            btnDaoHang.setVisibility(View.GONE);
            btnDengji.setVisibility(View.GONE);
            btnRuzhi.setVisibility(View.GONE);
            // Only "1" as the evaluation flag marks the button as done and disables it; any other
            // value leaves it enabled with the 评价 text.
            if (StringUtils.equals(mUserNoticeCenterJobDetails.getWhetherToEvaluate(), "1")) { //"1"已评价
                btnPost.setEnabled(false);
                btnPost.setText("已评价");
                btnPost.setBackground(Res.getDrawable(R.drawable.text_has_post));
            } else {
                btnPost.setEnabled(true);
                btnPost.setText("评价");
                btnPost.setBackground(Res.getDrawable(R.drawable.btn_select_post));
            }

            fl_reward.setVisibility(View.VISIBLE);
            tvInterviewTip.setVisibility(View.VISIBLE);
            tvInterviewTip.setText("入职成功");
        } else {
            // Any other non-empty node hides tvInterviewTip and shows the closed text in
            // tvInterviewTipClose instead.
            fl_reward.setVisibility(View.VISIBLE);
            tvInterviewTip.setVisibility(View.GONE);
            tvInterviewTipClose.setVisibility(View.VISIBLE);
            tvInterviewTipClose.setText("已关闭");
        }


        // A missing or non-numeric subsidy string counts as zero. Example: platform "5" and
        // business "3" show both rows, and the total shows getSumSubsidy().
        if ((parseSubsidy(mUserNoticeCenterJobDetails.getPlatformSubsidy()) > 0) && parseSubsidy(mUserNoticeCenterJobDetails.getBusinessSubsidies()) > 0) {
            mRlButie.setVisibility(View.VISIBLE);
            tvPinagtai.setVisibility(View.VISIBLE);
            tvPinagtaiPrice.setVisibility(View.VISIBLE);
            tvShanghu.setVisibility(View.VISIBLE);
            tvShanghuPrice.setVisibility(View.VISIBLE);
            tvAllPrice.setVisibility(View.VISIBLE);
            // Prices show the raw strings, not the parsed values, so "5.50" appears as ￥5.50.
            tvShanghuPrice.setText("￥" + mUserNoticeCenterJobDetails.getBusinessSubsidies());
            tvPinagtaiPrice.setText("￥" + mUserNoticeCenterJobDetails.getPlatformSubsidy());
            tvAllPrice.setText("￥" + mUserNoticeCenterJobDetails.getSumSubsidy());
        } else {
            // When at most one subsidy is positive, the two-row layout is hidden and the single
            // public row shows the positive one, checking platform first, with the total repeating
            // it. For example, platform "" and business "8" give 商户补贴 with ￥8 as both price and
            // total. If neither is positive, the whole subsidy row is hidden.
            tvPinagtai.setVisibility(View.GONE);
            tvPinagtaiPrice.setVisibility(View.GONE);
            tvShanghu.setVisibility(View.GONE);
            tvShanghuPrice.setVisibility(View.GONE);
            tvAllPrice.setVisibility(View.VISIBLE);
            tvPublicPlatform.setVisibility(View.VISIBLE);
            tvPublicPrice.setVisibility(View.VISIBLE);
            if (parseSubsidy(mUserNoticeCenterJobDetails.getPlatformSubsidy()) > 0) {
                mRlButie.setVisibility(View.VISIBLE);
                tvPublicPlatform.setText("平台补贴：");
                tvPublicPrice.setText("￥" + mUserNoticeCenterJobDetails.getPlatformSubsidy());
                tvAllPrice.setText("￥" + mUserNoticeCenterJobDetails.getPlatformSubsidy());
            } else if (parseSubsidy(mUserNoticeCenterJobDetails.getBusinessSubsidies()) > 0) {
                mRlButie.setVisibility(View.VISIBLE);
                tvPublicPlatform.setText("商户补贴：");
                tvPublicPrice.setText("￥" + mUserNoticeCenterJobDetails.getBusinessSubsidies());
                tvAllPrice.setText("￥" + mUserNoticeCenterJobDetails.getBusinessSubsidies());
            } else {
                mRlButie.setVisibility(View.GONE);
            }
        }

        mLinOccupation.setVisibility(View.GONE);


        // Glide is skipped when the fragment has no activity; the placeholder image is shown both
        // while loading and when loading fails.
        if (_mActivity != null) {
            Glide.with(_mActivity)
                    .load(mUserNoticeCenterJobDetails.getLogoImgPath())
                    .centerCrop()
                    .placeholder(R.mipmap.item_job_placeholder_img)
                    .error(R.mipmap.item_job_placeholder_img)
                    .into(mImgJobAvatar);
        }

    }

    /**
     * Turns a subsidy string into a number for the positive tests only. null or "" give 0, "abc"
     * fails parsing and gives 0, "12.5" gives 12.5, and "-3" gives -3. The callers treat -3 like
     * zero because they test for greater than 0.
     */
    private static float parseSubsidy(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Runs unbind first so the bound fields become null, then cancels through MyVolley the queues
     * named after the two tasks in this class.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getUserMessageDetails");
        MyVolley.cancleQueue("requestJobdetailInfo");
    }

    /**
     * Stored in MyApplication by openWeChat just before WeChat is launched.
     */
    private final int MSG_OPEM_WECHAT = 90912131;
    /**
     * Text placed on the clipboard by the copy button of the dialog in showDialogTips.
     */
    private String mWeChatNum = "demo_service_wechat";

    /**
     * Remembers which button asked for the real-name check, since the answer arrives later in
     * refreshRellaynfo: 1 for btnDengji, 2 for btnRuzhi, 3 for btnPost. refreshRellaynfo acts only
     * on 1 and 2.
     */
    private int btnC = 1;


    /**
     * Shared handler for the ids listed here; the view binder installs a debounced listener on
     * each of them that calls this method.
     */
    @OnClick({R.id.img_show_more, R.id.rl_user_job_name, R.id.btn_dengji,
            R.id.btn_daohang, R.id.btn_ruzhi, R.id.btn_post, R.id.btn_shensu})
    public void onClick(View view) {
        String url;
        switch (view.getId()) {
            case R.id.btn_shensu:
                showDialogTips();
                break;
            // btnC is set before the asynchronous real-name request so that its answer opens the
            // interview registration. Only cooperation type "10" does anything here, and an
            // existing site snapshot just shows a toast.
            case R.id.btn_dengji:
                if (mUserNoticeCenterJobDetails == null) {
                    return;
                }
                btnC = 1;
                if (TextUtils.equals(mUserNoticeCenterJobDetails.getCooperationType(), "10")) {
                    if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getSiteInterviewRegistrationSnapshot())) {
                        requestRealName();
                    } else {
                        ToastUtil("您已登记");
                    }
                }
                break;
            // Opens a map page in CircledoingActivity with the interview address longitude and
            // latitude from the details. The button is made visible only in the node "21", type
            // "10" branch of refreshJobInfoDisplay, which runs after details have loaded.
            case R.id.btn_daohang:
                url = "https://h5.recruit.example/app/baiduMap.html?longitude=" + mUserNoticeCenterJobDetails.getInterviewReportAddressLongitude() + "&latitude=" + mUserNoticeCenterJobDetails.getInterviewReportAddressLatitudes() + "&cityId=&appSource=android";
                CircledoingActivity.newIntance(_mActivity, url, "", "");
                break;
            case R.id.btn_post:
                btnC = 3;
                if (mUserNoticeCenterJobDetails != null) {
                    if (StringUtils.equals(mUserNoticeCenterJobDetails.getWhetherToEvaluate(), "1")) { //"1"已评价
                        ToastUtil("您已评价");
                        return;
                    }
                    // The fourth argument is the first row's link entity id when the adapter holds
                    // more than one row, otherwise an empty string. For example, after a refresh
                    // that returned two notices there are three rows, so the first notice's id is
                    // sent; with only the local notice there is one row and "" is sent.
                    PostcommentActivity.newIntance(_mActivity,
                            mUserNoticeCenterJobDetails.getCompanyId(),
                            mUserNoticeCenterJobDetails.getTitle(),
                            mUserNoticeCenterJobDetails.getJobBaseId(),
                            userMessageDetailsAdapter.getData() != null && userMessageDetailsAdapter.getData().size() > 1
                                    ? userMessageDetailsAdapter.getData().get(0).getLinkEntityId()
                                    : "",
                            "");
                }
                break;
            case R.id.img_show_more:
                if (!CommonUtils.isFastDoubleClick()) {
                    showPopView();
                }
                break;
            // btnC = 2 routes the later answer to the entry registration. No entry form id asks
            // for the real-name check, and an entry form id together with an interview
            // registration id asks again. An entry form id alone only shows the 您已登记 toast.
            case R.id.btn_ruzhi:
                if (mUserNoticeCenterJobDetails == null) {
                    return;
                }
                btnC = 2;
                if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getEntryFormSnapshotId())) {
                    requestRealName();
                } else {
                    if (TextUtils.isEmpty(mUserNoticeCenterJobDetails.getEntryFormSnapshotId()) || TextUtils.isEmpty(mUserNoticeCenterJobDetails.getInterviewRegistrationSnapshotId())) {
                        ToastUtil("您已登记");
                    } else {
                        requestRealName();
                    }
                }
                break;
            // Opens the job detail screen only when the notice has both a link entity id and a
            // weburl. Unlike the header click, it takes the job id from the notice's weburl, so it
            // works before details load.
            case R.id.rl_user_job_name:
                if (!TextUtils.isEmpty(userNoticeCenter.getLinkEntityId())) {
                    if (TextUtils.isEmpty(userNoticeCenter.getWeburl())) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 55);//岗位详情
                    bundle.putString("jobId", userNoticeCenter.getWeburl());
                    bundle.putString("branchId", ParamUtils.getBranchId());//分店Id
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

                break;
        }
    }

    /**
     * Fetches the application detail with a GET carrying appkey, clientId, the stored token and
     * the notice's linkEntityId as jobApplyId, under the name that onDestroyView cancels. Its
     * success handling merges results into mlist the same way refreshJobNotificatin does.
     */
    private void getMessageDetails(final int mindex) {
        TaskHelper getUserMangerDataTaskHelper = new TaskHelper<>();

        Uri.Builder builder = Uri.parse("https://api.recruit.example" + "/rest/v5/jobApply/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("jobApplyId", userNoticeCenter.getLinkEntityId());
        Log.d("usercenterList==", builder.build().getPath());

        getUserMangerDataTaskHelper.setTask(new GetUserMessageDetailsTask(_mActivity, "getUserMessageDetails", builder, Request.Method.GET));
        getUserMangerDataTaskHelper.setCallback(new Callback<UserNoticeCenterAll, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long resent, long total, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, UserNoticeCenterAll result, String tag) {
                switch (code) {
                    case SUCESS:

                        // Details are replaced and redrawn only when the response carries them;
                        // otherwise the previous details stay on screen while the list is still
                        // updated.
                        if (null != result && null != result.getInterviewDetailsInfo()) {
                            mUserNoticeCenterJobDetails = result.getInterviewDetailsInfo();
                            refreshJobInfoDisplay();
                        }
                        if (null != result && null != result.getData() && !result.getData().isEmpty()) {

                            // A refresh rebuilds mlist: server notices first, then one local
                            // notice with the success texts and status "1", dated with the last
                            // server notice's publish time. For example, three server notices give
                            // four rows, the fourth dated like the third. Load more only appends
                            // the new notices.
                            if (isRefresh) {
                                mlist.clear();
                                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                                userNoticeCenter.setContent(Res.getString(R.string.interview_sucess));
                                userNoticeCenter.setTitle(Res.getString(R.string.bm_success));
                                userNoticeCenter.setStatus("1");
                                if (result.getData().size() != 0) {
                                    userNoticeCenter.setPublishTime(result.getData().get(result.getData().size() - 1).getPublishTime());
                                } else {
                                    userNoticeCenter.setPublishTime(System.currentTimeMillis() + "");
                                }

                                mlist.addAll(result.getData());
                                mlist.add(userNoticeCenter);
                                resetStepView();
                            } else {
                                mlist.addAll(result.getData());
                                resetStepView();
                            }

                            userMessageDetailsAdapter.setData(mlist);
                            // 15 is taken as a full page: a page of 15 or more leaves load more
                            // on, and a shorter one turns it off.
                            if (result.getData().size() >= 15) {
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.setEnableLoadmore(false);
                            }
                        } else {
                            // With no notices, a refresh leaves only the local notice, dated with
                            // the current time in milliseconds as text, while a load more leaves
                            // mlist as it was. Either way load more is switched off.
                            if (isRefresh) {
                                mlist.clear();
                                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                                userNoticeCenter.setContent(Res.getString(R.string.interview_sucess));
                                userNoticeCenter.setTitle(Res.getString(R.string.bm_success));
                                userNoticeCenter.setStatus("1");
                                userNoticeCenter.setPublishTime(System.currentTimeMillis() + "");
                                mlist.add(userNoticeCenter);

                                userMessageDetailsAdapter.setData(mlist);
                                resetStepView();
                            }
                            refreshLayout.setEnableLoadmore(false);
                        }
                        // The finish call must match the gesture that started the request, which
                        // isRefresh records; refreshLayout is null after unbind.
                        if (isRefresh) {
                            if (null != refreshLayout)
                                refreshLayout.finishRefreshing();
                        } else {
                            if (null != refreshLayout)
                                refreshLayout.finishLoadmore();
                        }
                        break;
                    case FAIL:
                    // FAIL and EXCEPTION share one path: close the gesture and show the network
                    // failure toast; mlist and the header stay unchanged.
                    case EXCEPTION:
                        if (isRefresh) {
                            if (null != refreshLayout)
                                refreshLayout.finishRefreshing();
                        } else {
                            if (null != refreshLayout)
                                refreshLayout.finishLoadmore();
                        }
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }

            }
        });
        getUserMangerDataTaskHelper.execute();

    }

    /**
     * 根据面式步骤，来确定如何显示
     * 1.报名，参加面试，报到入职，入职成功
     */
    private void resetStepView() {
        // Always starts with 报名成功 and adds three more titles. Completion, status and the error
        // flag come from mlist.get(0).getOmsNodeStatus() once the list has more than one row. For
        // example, status "33" gives the normal titles with step 3 complete and status 1. A status
        // not listed below sets nothing, so stepView keeps what it showed before.
        List<String> stepTitles = new ArrayList<String>();
        stepTitles.add("报名成功");
        // A single row is only the local notice added by a refresh with no server data, so the
        // default view is used for it, as for an empty list.
        if (mlist.size() > 1) {
            String type = mlist.get(0).getOmsNodeStatus();
            //报名成功 待面试
            if (TextUtils.equals(type, "21") || TextUtils.equals(type, "12")) {
                stepTitles.add("参加面试");
                stepTitles.add("报到入职");
                stepTitles.add("入职成功");
                stepView.setIsError(false);
                stepView.setStepTitles(stepTitles);
                stepView.setCompleteStep(2);
                stepView.setStepStatus(1);
            }
            //待入职
            else if (TextUtils.equals(type, "33")) {
                stepTitles.add("参加面试");
                stepTitles.add("报到入职");
                stepTitles.add("入职成功");
                stepView.setStepTitles(stepTitles);
                stepView.setIsError(false);
                stepView.setCompleteStep(3);
                stepView.setStepStatus(1);
            }
            //入职成功 显示4个状态
            else if (TextUtils.equals(type, "41") || TextUtils.equals(type, "51")) {
                stepTitles.add("参加面试");
                stepTitles.add("报到入职");
                stepTitles.add("入职成功");
                stepView.setStepTitles(stepTitles);
                stepView.setIsError(false);
                stepView.setCompleteStep(4);
                stepView.setStepStatus(4);
            }
            //面试未到
            else if (TextUtils.equals(type, "23") || TextUtils.equals(type, "25")) {
                stepTitles.add("参加面试");
                stepTitles.add("面试未到");
                stepTitles.add("入职成功");
                stepView.setStepTitles(stepTitles);
                stepView.setIsError(true);
                stepView.setCompleteStep(3);
                stepView.setStepStatus(3);
            }
            //入职失败
            else if (TextUtils.equals(type, "34") || TextUtils.equals(type, "46")) {
                stepTitles.add("参加面试");
                stepTitles.add("报道入职");
                stepTitles.add("入职失败");
                stepView.setStepTitles(stepTitles);
                stepView.setIsError(true);
                stepView.setCompleteStep(4);
                stepView.setStepStatus(3);
            }
            //面试失败
            else if (TextUtils.equals(type, "28")) {
                stepTitles.add("参加面试");
                stepTitles.add("面试失败");
                stepTitles.add("入职成功");
                stepView.setStepTitles(stepTitles);
                stepView.setIsError(true);
                stepView.setCompleteStep(3);
                stepView.setStepStatus(3);
            }
            //面试取消
            else if (TextUtils.equals(type, "22")) {
                stepTitles.add("面试取消");
                stepTitles.add("报道入职");
                stepTitles.add("入职成功");
                stepView.setStepTitles(stepTitles);
                stepView.setIsError(true);
                stepView.setCompleteStep(2);
                stepView.setStepStatus(3);
            }
        } else {
            //默认加载
            stepTitles.add("参加面试");
            stepTitles.add("报到入职");
            stepTitles.add("入职成功");
            stepView.setIsError(false);
            stepView.setStepTitles(stepTitles);
            stepView.setCompleteStep(1);
            stepView.setStepStatus(1);
        }
    }

    /**
     * Only one popup exists at a time: the previous helper is dismissed and dropped before a new
     * one is built around the same mPopView and shown below mImgShowMore.
     */
    private void showPopView() {
        if (popupWindowHelper != null) {
            popupWindowHelper.dismiss();
            popupWindowHelper = null;
        }
        popupWindowHelper = new PopupWindowHelper(mPopView);
        popupWindowHelper.showAsDropDown(mImgShowMore);
        popupWindowHelper.setCancelable(true);
        // Once set, this listener consumes every touch on mRlParent by returning true, and
        // dismisses the current popup on each ACTION_UP.
        mRlParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //点击pop以外时，使popupWindow隐藏
                    popupWindowHelper.dismiss();
                }
                return true;
            }

        });

    }

    /**
     * Page start and end are reported in pairs from onResume and onPause under the same event
     * name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_mianshi_xiangqing);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_mianshi_xiangqing);
    }

    /**
     * 刷新面试详情及流程列表
     *
     * @param userNoticeCenterList
     */
    @Override
    public void refreshJobNotificatin(UserNoticeCenterList userNoticeCenterList) {

        // View callback for the getDatelis request. Details are stored and redrawn only when
        // present. The list is then merged as in getMessageDetails: a refresh rebuilds mlist with
        // the server notices plus a closing local notice, a load more appends, and an empty answer
        // on refresh leaves only the local notice.
        if (null != userNoticeCenterList && null != userNoticeCenterList.getData() && null != userNoticeCenterList.getData().getInterviewDetailsInfo()) {
            mUserNoticeCenterJobDetails = userNoticeCenterList.getData().getInterviewDetailsInfo();
            refreshJobInfoDisplay();
        }
        if (null != userNoticeCenterList && null != userNoticeCenterList.getData() && null != userNoticeCenterList.getData().getData() && userNoticeCenterList.getData().getData().size() > 0) {

            if (isRefresh) {
                mlist.clear();
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                userNoticeCenter.setContent(Res.getString(R.string.interview_sucess));
                userNoticeCenter.setTitle(Res.getString(R.string.bm_success));
                userNoticeCenter.setStatus("1");
                if (userNoticeCenterList.getData().getData().size() != 0) {
                    userNoticeCenter.setPublishTime(userNoticeCenterList.getData().getData().get(userNoticeCenterList.getData().getData().size() - 1).getPublishTime());
                } else {
                    userNoticeCenter.setPublishTime(System.currentTimeMillis() + "");
                }

                mlist.addAll(userNoticeCenterList.getData().getData());
                mlist.add(userNoticeCenter);
                resetStepView();
            } else {
                mlist.addAll(userNoticeCenterList.getData().getData());
                resetStepView();
            }

            userMessageDetailsAdapter.setData(mlist);
            // Load more stays on only after a page of 15 or more notices.
            if (userNoticeCenterList.getData().getData().size() >= 15) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        } else {
            if (isRefresh) {
                mlist.clear();
                UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
                userNoticeCenter.setContent(Res.getString(R.string.interview_sucess));
                userNoticeCenter.setTitle(Res.getString(R.string.bm_success));
                userNoticeCenter.setStatus("1");
                userNoticeCenter.setPublishTime(System.currentTimeMillis() + "");
                mlist.add(userNoticeCenter);
                userMessageDetailsAdapter.setData(mlist);
                resetStepView();
            }
            refreshLayout.setEnableLoadmore(false);
        }


        // Closes whichever gesture started this request; the null check covers a view already
        // unbound.
        if (isRefresh) {

            if (null != refreshLayout)
                refreshLayout.finishRefreshing();
        } else {
            if (null != refreshLayout)
                refreshLayout.finishLoadmore();

        }
    }

    @Override
    public void requestJobNotificatinException() {


    }

    /**
     * Closes the refresh header; refreshLayout is null once onDestroyView has unbound the view,
     * hence the check.
     */
    @Override
    public void requestJobNotificatinFinally() {
        if (null != refreshLayout)
            refreshLayout.finishRefreshing();
    }

    @Override
    public void showToast(String tg) {
    }

    /**
     * Answer to requestRealName. A response with code 10000 and data true opens the registration
     * screen chosen by btnC, passing entry_adapterItem. Any other answer opens the verification
     * form with formType 17 for btnRuzhi or 18 for btnDengji. btnC 3, set by btnPost, leads
     * nowhere here.
     */
    @Override
    public void refreshRellaynfo(UserReallyIdcardBean userCertificationBean) {

        if (null != userCertificationBean && userCertificationBean.getCode() == 10000 && userCertificationBean.isData()) {
            if (btnC == 2) {
                start(EmploIntoCompanyFragment.newInstance("", true, entry_adapterItem));//已认证通过
            } else if (btnC == 1) {
                start(EmploInterviewRegiterFragment.newInstance("", true, entry_adapterItem));//已认证通过
            }
        } else {

            if (btnC == 2) {
                intoReallyUserName(17);
            } else if (btnC == 1) {
                intoReallyUserName(18);
            }


        }
    }

    /**
     * Records MSG_OPEM_WECHAT in MyApplication, then asks the WeChat API registered in onCreate to
     * launch the app.
     */
    @Override
    public void openWeChat() {
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }


    /**
     * Opens the real-name form inside PlatformForFragmentActivity as type 72; formType tells it
     * which registration asked, 17 or 18 as passed by refreshRellaynfo.
     */
    public void intoReallyUserName(int formType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 72);
        bundle.putInt("formType", formType);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    /**
     * Builds a new presenter bound to this view on each call.
     */
    @Override
    protected UserMessageDetailsPresenter getPresenter() {
        return new UserMessageDetailsPresenter(_mActivity, this);
    }

    /**
     * 查询实名认证状态
     */

    private void requestRealName() {
        // Sends clientId and token to the presenter; the answer is handled in refreshRellaynfo, so
        // the caller must set btnC first.
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        mPresenter.requestRellayName(map);
    }

    /**
     * 获取刷新数据
     */

    private void getDatelis() {
        // Request parameters for the notice list: appkey, clientId, the stored token and the
        // notice's linkEntityId as jobApplyId; the list answer is handled in
        // refreshJobNotificatin.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(getActivity(), "token"));
        map.put("jobApplyId", userNoticeCenter.getLinkEntityId());
        mPresenter.requestJobNotification(map);
    }

    /**
     * EventBus subscriber: any RefreshUserStatusData event restarts the pull refresh and so
     * reloads through getDatelis; the null check skips it once the view has been unbound.
     */
    @Subscribe
    public void refreshUserstatus(RefreshUserStatusData mD) {
        if (null != refreshLayout)
            refreshLayout.startRefresh();
    }


    /**
     * The dialog is created once and reused, but its texts and click listener are set again on
     * every show. Closing only dismisses it. Copying puts mWeChatNum on the clipboard and, when
     * WeChat is installed, shows a toast and passes 1500 to alterOpenWeChat on a presenter.
     */
    private void showDialogTips() {
        if (abnormalFeedbackDialog == null) {
            abnormalFeedbackDialog = new AbnormalFeedbackDialog(_mActivity);
        }
        abnormalFeedbackDialog.setTvContent(Res.getString(R.string.abnormal_feedback));
        abnormalFeedbackDialog.setBtnContent(Res.getString(R.string.abcopywechat));
        abnormalFeedbackDialog.show();
        abnormalFeedbackDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int btnId) {
                switch (btnId) {
                    case R.id.img_close:
                        if (abnormalFeedbackDialog != null) {
                            abnormalFeedbackDialog.dismiss();
                        }
                        break;
                    case R.id.tv_copy:
                        // The clip has no label; only its text, mWeChatNum, matters here.
                        ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService
                                (_mActivity.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText(null, mWeChatNum));
                        if (iwxapi.isWXAppInstalled()) {
                            ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                            getPresenter().alterOpenWeChat(1500);
                        } else {
                            showToast("您未安装微信,请安装后重试");
                        }

                        break;
                }
            }
        });
    }
}
