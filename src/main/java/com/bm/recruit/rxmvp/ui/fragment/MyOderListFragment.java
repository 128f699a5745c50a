/*
 * Shows the user's job orders as a paged, pull-to-refresh list and lets the user act on each order
 * according to its flow stage. initRefresh starts the first refresh. onRefresh and onLoadMore set
 * isRefresh and the page number mIndex, and requestJobInterviewNotification sends them to
 * NotificationPresenter, which answers through refreshJobNotificatin,
 * requestJobNotificatinException or requestJobNotificatinFinally. fillItemData draws each row from
 * its cooperationType and flowNode. Registration buttons first ask for real-name status, keeping
 * the clicked button and row in fields until refreshRellaynfo answers. A later
 * RefreshUserStatusData event sets a local flag on the clicked row so its button redraws as done.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.RefreshUserStatusData;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.fragment.EmploInterviewRegiterFragment;
import com.bm.recruit.mvp.view.fragment.EmploIntoCompanyFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.NotificationContract;
import com.bm.recruit.rxmvp.presenter.NotificationPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * As NotificationContract.View, this fragment receives the list and real-name results through the
 * overridden callbacks below; the presenter behind mPresenter is built by getPresenter.
 */
public class MyOderListFragment extends BaseMvpFragment<NotificationPresenter> implements NotificationContract.View {

    /**
     * These two values are compared with RefreshUrl.getmValue() in the refreshData event handler.
     */
    public static final int mBindMy_ENTRY = 30000000;
    public static final int mBindMy_INTERVIEW = 30000001;
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Created in onLazyInitView; refreshJobNotificatin hands it mDataList through setData, so the
     * adapter and the fragment share one list.
     */
    private JoneBaseAdapter<JobNotivicationData.JobNotivicationItem> joneBaseAdapter;
    /**
     * Holds every page loaded so far; only a successful refresh clears it, and load-more appends
     * to it.
     */
    private ArrayList<JobNotivicationData.JobNotivicationItem> mDataList = new ArrayList<>();
    /**
     * Page number sent as "page": a refresh resets it to 1, load-more adds one, and a failed
     * load-more takes the one back.
     */
    private int mIndex = 1;
    /**
     * Sent as "size"; any reply with fewer rows than this is taken as the last page and turns
     * load-more off.
     */
    private int pageSize = 10;
    /**
     * Set by the refresh listener before each request so the response callbacks know whether to
     * clear the list and which animation to end.
     */
    private boolean isRefresh = true;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @Bind(R.id.fl_close)
    FrameLayout flColse;
    /**
     * Rows waiting for real-name verification; refreshRellaynfo passes the matching one to the
     * entry or interview registration fragment.
     */
    JobNotivicationData.JobNotivicationItem entry_adapterItem;
    JobNotivicationData.JobNotivicationItem InterviewRegiter;

    /**
     * isChoseBtn is set by a button click and cleared by refreshUserstatus, so one status event
     * updates at most one row, the one at itemIndex.
     */
    private boolean isChoseBtn;
    private int itemIndex;

    private int TypeSelect = 0;  //0 是评价 1 是入职 2 面试

    /**
     * Id of the registration button whose real-name check is pending; while it is still -1,
     * refreshRellaynfo does nothing.
     */
    private int mCurrentClickId = -1;

    /**
     * The argument bundle is empty; the fragment takes no input.
     */
    public static MyOderListFragment newInstance() {
        Bundle args = new Bundle();
        MyOderListFragment fragment = new MyOderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemessage_child;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The base class sets up the views first; the bound fields are used right after this call.
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("我的订单");
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvMessage.setLayoutManager(manager);
        // initRefresh ends with startRefresh, which sends the page-1 request through the refresh
        // listener.
        initRefresh();
        flColse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is passed to VdsAgent before the fragment handles it; closing
                // delegates to the activity's back handling.
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });

        // Each row uses adapter_myoder_item. Rows are recycled, so every branch below sets both
        // visibility and content for the views it touches.
        joneBaseAdapter = new JoneBaseAdapter<JobNotivicationData.JobNotivicationItem>(rvMessage, R.layout.adapter_myoder_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper bgaViewHolderHelper, int i, JobNotivicationData.JobNotivicationItem item) {


                // Registering these ids on each bind is what routes taps on them to
                // onItemChildClick below.
                bgaViewHolderHelper.setItemChildClickListener(R.id.rl_content_1);
                bgaViewHolderHelper.setItemChildClickListener(R.id.btn_dengji);
                bgaViewHolderHelper.setItemChildClickListener(R.id.btn_ruzhi);
                bgaViewHolderHelper.setItemChildClickListener(R.id.btn_pingjia);
                bgaViewHolderHelper.setItemChildClickListener(R.id.btn_daohang);


                //代理名称
                if (TextUtils.isEmpty(item.getAgentName())) {
                    // Only the agent row's visibility depends on agentName; tv_agent_name is
                    // filled from getCompanyAndUserName in both cases.
                    bgaViewHolderHelper.setVisibility(R.id.lin_agent, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.view_lin, View.INVISIBLE);

                } else {
                    bgaViewHolderHelper.setVisibility(R.id.lin_agent, View.VISIBLE);
                    bgaViewHolderHelper.setVisibility(R.id.view_lin, View.VISIBLE);
                }
                bgaViewHolderHelper.setText(R.id.tv_agent_name, item.getCompanyAndUserName());

                //只有 cooperationType 为 10 时才展示操作按钮
                if (!TextUtils.equals(item.getCooperationType(), "10")) {

                    // Any cooperationType other than "10", including null, hides all four action
                    // buttons here.
                    bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.btn_daohang, View.GONE);
                } else {


                    if (TextUtils.equals(item.getCooperationType(), "10")) {
                        // For cooperationType "10", flowNode "11" shows no buttons, "21" shows
                        // interview registration and navigation, "33" shows entry registration,
                        // and any other value shows none.
                        if (TextUtils.equals(item.getFlowNode(), "11")) {
                            bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_daohang, View.GONE);


                        } else if (TextUtils.equals(item.getFlowNode(), "21")) {
                            bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.VISIBLE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_daohang, View.VISIBLE);
                            // The server flag "1" is checked first; if it is absent, the local
                            // isMianshi flag set by refreshUserstatus still shows the button as
                            // registered.
                            if (TextUtils.equals(item.getIsInterviewRegistration(), "1")) {
                                bgaViewHolderHelper.setText(R.id.btn_dengji, "已登记");
                                bgaViewHolderHelper.getView(R.id.btn_dengji).setBackground(Res.getDrawable(R.drawable.btn_select_post));
                            } else {
                                if (item.isMianshi()) {
                                    bgaViewHolderHelper.setText(R.id.btn_dengji, "已登记");
                                    bgaViewHolderHelper.getView(R.id.btn_dengji).setBackground(Res.getDrawable(R.drawable.text_has_post));
                                } else {
                                    bgaViewHolderHelper.setText(R.id.btn_dengji, "面试登记");
                                    bgaViewHolderHelper.getView(R.id.btn_dengji).setBackground(Res.getDrawable(R.drawable.btn_select_post));
                                }
                            }

                        } else if (TextUtils.equals(item.getFlowNode(), "33")) {
                            bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.VISIBLE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_daohang, View.GONE);

                            // The server's isEntryRegistration value of "1" wins; the local
                            // isRuzhi flag only matters before the server reports the
                            // registration.
                            if (TextUtils.equals(item.getIsEntryRegistration(), "1")) {
                                bgaViewHolderHelper.setText(R.id.btn_ruzhi, "已登记");
                                bgaViewHolderHelper.getView(R.id.btn_ruzhi).setBackground(Res.getDrawable(R.drawable.text_has_post));
                            } else {
                                // When only the local isRuzhi flag is true, the text changes to
                                // "已登记" and the registered background is used. Because row views
                                // are recycled, both text and background are set in each case.
                                if (item.isRuzhi()) {
                                    bgaViewHolderHelper.setText(R.id.btn_ruzhi, "已登记");
                                    bgaViewHolderHelper.getView(R.id.btn_ruzhi).setBackground(Res.getDrawable(R.drawable.text_has_post));
                                } else {
                                    bgaViewHolderHelper.setText(R.id.btn_ruzhi, "入职登记");
                                    bgaViewHolderHelper.getView(R.id.btn_ruzhi).setBackground(Res.getDrawable(R.drawable.btn_select_post));
                                }
                            }

                        } else {
                            bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.btn_daohang, View.GONE);

                        }


                    }

                }



                //flowNode: 11 等待安排面试 21 等待面试 33 等待入职 41/51 入职成功，其余为已关闭
                if (TextUtils.equals(item.getFlowNode(), "11")) {
                    // This second chain runs after the button chain and sets the status tip and
                    // the meeting time and address rows. Its writes to btn_pingjia, btn_dengji and
                    // btn_ruzhi override the first chain.
                    bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.GONE);

                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.GONE);

                    bgaViewHolderHelper.setVisibility(R.id.tv_interview_tip, View.VISIBLE);
                    bgaViewHolderHelper.setTextColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b));
                    bgaViewHolderHelper.setBackgroundColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b34));
                    bgaViewHolderHelper.setText(R.id.tv_interview_tip, "等待安排面试");

                } else if (TextUtils.equals(item.getFlowNode(), "21")) {
                    bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);

                    bgaViewHolderHelper.setTextColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b));
                    bgaViewHolderHelper.setBackgroundColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b34));
                    //待面试,有面试地点和面试时间

                    bgaViewHolderHelper.setVisibility(R.id.tv_interview_tip, View.VISIBLE);
                    bgaViewHolderHelper.setText(R.id.tv_interview_tip, "等待面试");

                    // The address label and its value are shown or hidden together, based on
                    // interviewPlace.
                    if (!TextUtils.isEmpty(item.getInterviewPlace())) {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.VISIBLE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.VISIBLE);
                        bgaViewHolderHelper.setText(R.id.tv_jihe_address, item.getInterviewPlace());
                    } else {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.GONE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.GONE);
                    }

                    if (!TextUtils.isEmpty(item.getInterviewTime())) {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.VISIBLE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.VISIBLE);

                        bgaViewHolderHelper.setText(R.id.tv_jihe_time, item.getInterviewTime());
                    } else {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.GONE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.GONE);
                    }
                } else if (TextUtils.equals(item.getFlowNode(), "33")) {
                    bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                    bgaViewHolderHelper.setTextColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b));
                    bgaViewHolderHelper.setBackgroundColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b34));

                    bgaViewHolderHelper.setVisibility(R.id.tv_interview_tip, View.VISIBLE);
                    bgaViewHolderHelper.setText(R.id.tv_interview_tip, "面试成功/等待入职");

                    // At flowNode "33" the address row shows entryAddress, while the time row
                    // still uses interviewTime.
                    if (!TextUtils.isEmpty(item.getEntryAddress())) {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.VISIBLE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.VISIBLE);

                        bgaViewHolderHelper.setText(R.id.tv_jihe_address, item.getEntryAddress());
                    } else {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.GONE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.getInterviewTime())) {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.VISIBLE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.VISIBLE);

                        bgaViewHolderHelper.setText(R.id.tv_jihe_time, item.getInterviewTime());
                    } else {
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.GONE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.GONE);
                    }
                } else if (TextUtils.equals(item.getFlowNode(), "41") || TextUtils.equals(item.getFlowNode(), "51")) {
                    // An entry that succeeded (flowNode "41" or "51") hides both info rows and
                    // both registration buttons.
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.GONE);

                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.GONE);

                    bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.GONE);
                    //入职成功,可评价
                    bgaViewHolderHelper.setTextColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b));
                    bgaViewHolderHelper.setBackgroundColor(R.id.tv_interview_tip, Res.getColor(R.color.clolor_ef953b34));
                    bgaViewHolderHelper.setVisibility(R.id.tv_interview_tip, View.VISIBLE);
                    bgaViewHolderHelper.setText(R.id.tv_interview_tip, "入职成功");

                    // btn_pingjia is made visible in all three cases, even when cooperationType is
                    // not "10", because this chain runs after the one that hid it. Server flag "1"
                    // or local isPingjia shows it as already evaluated.
                    if (TextUtils.equals(item.getWhetherToEvaluate(), "1")) {
                        bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.VISIBLE);
                        bgaViewHolderHelper.setText(R.id.btn_pingjia, "已评价");
                        bgaViewHolderHelper.getView(R.id.btn_pingjia).setBackground(Res.getDrawable(R.drawable.text_has_post));

                    } else {
                        if (item.isPingjia()) {
                            bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.VISIBLE);
                            bgaViewHolderHelper.setText(R.id.btn_pingjia, "已评价");
                            bgaViewHolderHelper.getView(R.id.btn_pingjia).setBackground(Res.getDrawable(R.drawable.text_has_post));

                        } else {

                            bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.VISIBLE);
                            bgaViewHolderHelper.setText(R.id.btn_pingjia, "评价");
                            bgaViewHolderHelper.getView(R.id.btn_pingjia).setBackground(Res.getDrawable(R.drawable.btn_select_post));

                        }

                    }


                } else {
                    // Any other flowNode, including null or empty, counts as closed: red tip, no
                    // info rows and no action buttons.
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_time, View.GONE);

                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_a, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_jihe_address, View.GONE);

                    bgaViewHolderHelper.setVisibility(R.id.btn_pingjia, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.btn_dengji, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.btn_ruzhi, View.GONE);

                    bgaViewHolderHelper.setTextColor(R.id.tv_interview_tip, Res.getColor(R.color.color_fb5c55));
                    bgaViewHolderHelper.setBackgroundColor(R.id.tv_interview_tip, Res.getColor(R.color.color_fb5c55_spsl));
                    bgaViewHolderHelper.setVisibility(R.id.tv_interview_tip, View.VISIBLE);
                    bgaViewHolderHelper.setText(R.id.tv_interview_tip, "已关闭");
                }


                //推广员头像  staffImg
                GlideUtils.loadRoundImageByUrl(item.getStaffImg(), bgaViewHolderHelper.getImageView(R.id.img_agent));

                //公司头像
                Glide.with(_mActivity)
                        .load(item.getLogoImgPath())
                        .placeholder(R.mipmap.app_icon)
                        .error(R.mipmap.app_icon)
                        .into(bgaViewHolderHelper.getImageView(R.id.img_company));
                bgaViewHolderHelper.setText(R.id.tv_company_name, item.getTitle());
                bgaViewHolderHelper.setText(R.id.tv_company, item.getCompanyName());

                //补贴 sumSubsidy sumSubsidyFen
                if (!TextUtils.isEmpty(item.getSumSubsidy())) {
                    // A value that Float.parseFloat rejects throws NumberFormatException, which
                    // the catch turns into hiding the subsidy row.
                    try {
                        float current = Float.parseFloat(item.getSumSubsidy());
                        // Only a positive amount is shown; "0" or a negative value hides the row.
                        if (current > 0) {
                            bgaViewHolderHelper.setVisibility(R.id.tv_butie, View.VISIBLE);
                            bgaViewHolderHelper.setVisibility(R.id.tv_butie_zhi, View.VISIBLE);
                            // The value is printed as a float, so "30" shows as "￥30.0" followed
                            // by a space and getSumSubsidyFen(), and "12.5" shows as "￥12.5".
                            bgaViewHolderHelper.setText(R.id.tv_butie_zhi, "￥" + Float.parseFloat(item.getSumSubsidy()) + " " + item.getSumSubsidyFen());
                        } else {
                            bgaViewHolderHelper.setVisibility(R.id.tv_butie, View.GONE);
                            bgaViewHolderHelper.setVisibility(R.id.tv_butie_zhi, View.GONE);
                        }
                    } catch (Exception e) {
                        bgaViewHolderHelper.setVisibility(R.id.tv_butie, View.GONE);
                        bgaViewHolderHelper.setVisibility(R.id.tv_butie_zhi, View.GONE);
                    }


                } else {
                    bgaViewHolderHelper.setVisibility(R.id.tv_butie, View.GONE);
                    bgaViewHolderHelper.setVisibility(R.id.tv_butie_zhi, View.GONE);
                }


                // createTime must be a whole number that Long.parseLong accepts; CommonUtils
                // formats it as yyyy-MM-dd HH:mm:ss.
                if (!TextUtils.isEmpty(item.getCreateTime())) {
                    bgaViewHolderHelper.setVisibility(R.id.tv_time, View.VISIBLE);
                    bgaViewHolderHelper.setText(R.id.tv_time, CommonUtils.getStringByFormat(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    bgaViewHolderHelper.setVisibility(R.id.tv_time, View.GONE);
                }

            }
        };

        // position is the adapter position of the tapped row, and each case reads that row from
        // the adapter.
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                JobNotivicationData.JobNotivicationItem item = joneBaseAdapter.getItem(position);

                switch (childView.getId()) {
                    case R.id.rl_content_1:
                        // The detail screen gets jobApplyId as the link id, baseId as weburl, an
                        // empty JobDetail and the whole row.
                        UserNoticeCenter noticeCenter = new UserNoticeCenter();
                        JobDetail jobDetail = new JobDetail();
                        noticeCenter.setLinkEntityId(item.getJobApplyId());
                        noticeCenter.setWeburl(item.getBaseId());
                        noticeCenter.setJobDetail(jobDetail);
                        noticeCenter.setJobNotivicationItem(joneBaseAdapter.getItem(position));
                        UserOrderDetailActivity.newInstance(_mActivity, noticeCenter);

                        break;
                    case R.id.btn_dengji:

                        // A row is already registered if the server flag is "1" or the local flag
                        // was set; otherwise the button, position and row are kept for the
                        // real-name check and the later status event.
                        if (TextUtils.equals(item.getIsInterviewRegistration(), "1") || item.isMianshi()) {
                            ToastUtil("您已登记");
                        } else {
                            isChoseBtn = true;
                            itemIndex = position;
                            TypeSelect = 2;

                            InterviewRegiter = joneBaseAdapter.getItem(position);
                            // The interview registration screen is opened only from
                            // refreshRellaynfo, after the real-name result arrives.
                            requestRealName(R.id.btn_dengji);
                        }


                        break;
                    case R.id.btn_ruzhi:

                        if (TextUtils.equals(joneBaseAdapter.getItem(position).getIsEntryRegistration(), "1") || item.isRuzhi()) {
                            ToastUtil("您已登记");
                        } else {
                            isChoseBtn = true;
                            itemIndex = position;
                            // TypeSelect 1 makes refreshUserstatus set isRuzhi on this row later.
                            TypeSelect = 1;
                            entry_adapterItem = joneBaseAdapter.getItem(position);
                            requestRealName(R.id.btn_ruzhi);
                        }
                        break;
                    case R.id.btn_pingjia:
                        if (TextUtils.equals(item.getWhetherToEvaluate(), "1") || item.isPingjia()) {
                            ToastUtil("您已评价");
                        } else {
                            // Evaluation skips the real-name check and opens the comment screen at
                            // once, passing companyId, title, baseId and jobApplyId twice.
                            isChoseBtn = true;
                            itemIndex = position;
                            TypeSelect = 0;
                            PostcommentActivity.newIntance(_mActivity, joneBaseAdapter.getItem(position).getCompanyId(), joneBaseAdapter.getItem(position).getTitle(), joneBaseAdapter.getItem(position).getBaseId(),
                                    joneBaseAdapter.getItem(position).getJobApplyId(), joneBaseAdapter.getItem(position).getJobApplyId());
                        }


                        break;
                    case R.id.btn_daohang:
                        // The navigation page gets the row's entry longitude and latitude as query
                        // parameters, with cityId left empty.
                        String url = "https://h5.app.example/app/baiduMap.html?longitude=" + joneBaseAdapter.getItem(position).getEntryLongitude() +
                                "&latitude=" + joneBaseAdapter.getItem(position).getEntryLatitudes() + "&cityId=&appSource=android";
                        CircledoingActivity.newIntance(_mActivity, url, "", "");

                        break;
                }
            }
        });
        rvMessage.setAdapter(joneBaseAdapter);

    }


    /**
     * Only the two registration buttons call this method.
     */
    private void requestRealName(int id) {
        // The id is stored before the request because the result comes back asynchronously in
        // refreshRellaynfo, which branches on it.
        mCurrentClickId = id;
        Map<String, String> maps = new HashMap<>();
        maps.put("clientId", ParamUtils.getClientId());
        maps.put("token", ParamUtils.getToken());

        mPresenter.requestRellayName(maps);
    }

    @Override
    public void refreshRellaynfo(UserReallyIdcardBean userReallyIdcardBean) {
        // A null reply, a code other than 10000, or isData false all take the unverified branch,
        // which opens real-name entry with formType 17 for the entry button and 18 for the
        // interview button.
        if (userReallyIdcardBean == null || userReallyIdcardBean.getCode() != 10000 || !userReallyIdcardBean.isData()) {
            if (mCurrentClickId == R.id.btn_ruzhi) {
                intoReallyUserName(17);
            } else if (mCurrentClickId == R.id.btn_dengji) {
                intoReallyUserName(18);
            }
        } else {
            if (mCurrentClickId == R.id.btn_ruzhi) {
                // Verified users go straight to the registration fragment, which receives the row
                // saved at click time.
                start(EmploIntoCompanyFragment.newInstance("", true, entry_adapterItem));
            } else if (mCurrentClickId == R.id.btn_dengji) {
                start(EmploInterviewRegiterFragment.newInstance("", true, InterviewRegiter));
            }

        }
    }

    /**
     * The bundle always carries type 72; only formType changes between the two callers.
     */
    public void intoReallyUserName(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 72);
        bundle.putInt("formType", type);
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }


    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
        switch (refreshUrl.getmValue()) {

            case mBindMy_ENTRY: {
                JobNotivicationData.JobNotivicationItem item = entry_adapterItem;

            }
            break;
            case mBindMy_INTERVIEW: {
                JobNotivicationData.JobNotivicationItem item = InterviewRegiter;
            }

            break;
        }
    }

    //登记或评价完成后，只更新所点条目的按钮状态，不重新请求列表

    @Subscribe
    public void refreshUserstatus(RefreshUserStatusData refreshUserStatusData) {
        // Events that arrive without a pending click are ignored. Clearing the flag first means a
        // repeated event does not mark the row twice.
        if (isChoseBtn) {
            isChoseBtn = false;
            // itemIndex is the position recorded at click time, so it refers to the intended row
            // only if the list has not been reloaded since the click.
            if (joneBaseAdapter != null && joneBaseAdapter.getData() != null && joneBaseAdapter.getData().size() > 0) {
                switch (TypeSelect) {
                    case 0:
                        // TypeSelect 0, 1 and 2 set the evaluated, entry-registered and
                        // interview-registered flags, and fillItemData reads those flags to draw
                        // the button as done.
                        joneBaseAdapter.getData().get(itemIndex).setPingjia(true);
                        break;
                    case 1:
                        joneBaseAdapter.getData().get(itemIndex).setRuzhi(true);
                        break;
                    case 2:
                        joneBaseAdapter.getData().get(itemIndex).setMianshi(true);
                        break;
                }
                // Redrawing the rows makes the changed flag show at once, without asking the
                // server for the list again.
                joneBaseAdapter.notifyDataSetChangedWrapper();
            }
        }

    }

    @Override
    public void requestJobNotificatinException() {
        // The views are null once unbind has run, so a reply that arrives after the view is gone
        // is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        // A failed request shows a network error. After a failed refresh with no rows loaded the
        // list is also hidden and the empty view is shown.
        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);

        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            if (mDataList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }
        } else {
            mRefreshLayout.finishLoadmore();
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again: if page 2 fails, mIndex returns to 1 and the next pull requests 2 again.
            mIndex--;
        }
    }

    @Override
    public void refreshJobNotificatin(JobNotivicationData data) {
        // Same guard as in the failure callback, because the views may already be unbound.
        if (mRefreshLayout == null) {
            return;
        }
        // Logs how many rows arrived, with 0 for a null reply or null data.
        Log.d("orderlist", "" + (data != null && data.getData() != null ? data.getData().size() : 0));
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            // A refresh replaces the list, so rows from earlier pages are dropped before page 1 is
            // added.
            mDataList.clear();

            // With pageSize 10, a reply of 10 rows keeps load-more on and a reply of 7 turns it
            // off; a null reply also turns it off.
            if (data == null || data.getData() == null || data.getData().size() < pageSize) {
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.setEnableLoadmore(true);
            }

            if (data != null && data.getData() != null) {
                mDataList.addAll(data.getData());
                // mDataList itself is handed over, so the adapter keeps drawing from the list this
                // fragment appends to.
                joneBaseAdapter.setData(mDataList);
            }

            joneBaseAdapter.notifyDataSetChanged();
            // An empty list after refresh shows the empty view in place of the RecyclerView.
            if (mDataList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // Load-more keeps existing rows and appends the new page; the empty view can only show
            // if every page so far was empty.
            mRefreshLayout.finishLoadmore();

            if (data == null || data.getData() == null || data.getData().size() < pageSize) {
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mRefreshLayout.setEnableLoadmore(true);
            }

            // A short or null page here still ends paging, through the setEnableLoadmore check
            // above.
            if (data != null && data.getData() != null) {
                mDataList.addAll(data.getData());
                joneBaseAdapter.setData(mDataList);
            }
            joneBaseAdapter.notifyDataSetChanged();
            if (mDataList.size() <= 0) {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            } else {
                linEmptyView.setVisibility(View.GONE);
                rvMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void requestJobNotificatinFinally() {
        // Ends whichever animation matches the current request kind, using isRefresh, as in the
        // other two callbacks.
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();

        }
    }

    @Override
    public void showToast(String message) {
        // Messages from the presenter are shown through the base class's ToastUtil.
        ToastUtil(message);
    }

    @Override
    protected NotificationPresenter getPresenter() {
        // Builds a new presenter bound to the host activity and to this fragment as its view.
        return new NotificationPresenter(_mActivity, this);
    }

    private void initRefresh() {
        // The progress header is shown while a refresh runs; the whole layout wraps rvMessage, set
        // as the target view below.
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);

        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        // Header and footer heights are in the refresh library's own units; the max values bound
        // how far each can be pulled.
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);

        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(rvMessage);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1 and marks the request so the reply clears
                // the list.
                isRefresh = true;
                mIndex = 1;
                requestJobInterviewNotification(); //请求面试通知信息
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                // Load-more asks for the next page; requestJobNotificatinException takes the
                // increment back if the request fails.
                mIndex++;
                requestJobInterviewNotification(); //请求面试通知信息
            }
        });
        // Triggers onRefresh, which makes the first list request when the view is first set up.
        mRefreshLayout.startRefresh();
    }

    private void requestJobInterviewNotification() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        // Page and size go as strings, for example page "2" and size "10" for the second load.
        map.put("page", mIndex + "");
        map.put("size", pageSize + "");

        // Results come back through refreshJobNotificatin, requestJobNotificatinException and
        // requestJobNotificatinFinally.
        getPresenter().requestJobNotification(map);
    }
}
