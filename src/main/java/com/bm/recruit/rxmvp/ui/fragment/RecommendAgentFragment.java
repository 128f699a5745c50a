/*
 * Shows the agent list carried by a serialized job detail and lets a signed-in user phone an agent
 * through a server-issued masked number. onLazyInitView unpacks the arguments into the agent list,
 * the job and company ids and a first resume-complete flag, then sets up the list and the refresh
 * layout. A tap on an agent's phone icon goes through a login check, a resume check and the
 * CALL_PHONE permission before the presenter is asked for a dial number. refreshRealTelNum
 * receives that number, stores it and places the call, and the call is then reported. The resume
 * flag is fetched again on every onResume and after login or phone-binding events.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.GoodJobDetail;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.RecommendAgentContract;
import com.bm.recruit.rxmvp.data.model.AgentModel;
import com.bm.recruit.rxmvp.data.model.AgentTelModel;
import com.bm.recruit.rxmvp.data.model.ResumeIntegrityModel;
import com.bm.recruit.rxmvp.presenter.RecommendAgentPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.GlideCircleTransform;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter calls back into refreshResumeIntegrity and refreshRealTelNum, and EasyPermissions
 * calls back into onPermissionsGranted and onPermissionsDenied.
 */
public class RecommendAgentFragment extends BaseMvpFragment<RecommendAgentPresenter> implements RecommendAgentContract.View, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Written only by the refresh listener: a pull-down sets true with page 1, and a load-more
     * sets false and adds one to the page.
     */
    private boolean isRefresh;
    private int pageIndex;

    JoneBaseAdapter<AgentModel> joneBaseAdapter;
    private String companyId;
    /**
     * Staff id of the agent whose phone icon was tapped last. It is sent as agentId for the number
     * request and as job_agent_id to the resume screen.
     */
    private String jobAgentId;


    private GoodJobDetail mGoodJobDetail;


    /**
     * Decides whether a phone tap starts a call or opens the resume screen. It is true only when
     * the latest integrity value is exactly "100".
     */
    private boolean isResumeDone = false;

    private String jobId;

    /**
     * Request codes passed to the login and bind check. They come back in RefreshUrl events, which
     * trigger a new resume check.
     */
    private static final int mLoginTel = 30108;
    private static final int mBindTel = 30109;
    /**
     * Permission request code. onPermissionsGranted compares against it before it resumes the call
     * flow.
     */
    private static final int PHONE_STATE_PREM = 1226;
    /**
     * 获取的虚拟电话号码
     */
    private String mFakeTelNum;

    /**
     * Masked number returned by the server. It is dialled and logged, and while it is empty
     * telPhone places no call.
     */
    private String mRealDialNum;

    /**
     * The argument is stored under "agentModelList". onLazyInitView uses it only when it is a
     * GoodJobDetail; any other value leaves the list empty.
     */
    public static RecommendAgentFragment newInatance(Serializable agentModels) {
        RecommendAgentFragment recommendAgentFragment = new RecommendAgentFragment();
        Bundle data = new Bundle();
        data.putSerializable("agentModelList", agentModels);
        recommendAgentFragment.setArguments(data);
        return recommendAgentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_agent;
    }


    @Override
    public void showToast(String data) {
        ToastUtilMsg.showToast(_mActivity, data);
    }

    @Override
    protected RecommendAgentPresenter getPresenter() {
        return new RecommendAgentPresenter(_mActivity, this);
    }


    @Override
    public void refreshResumeIntegrity(ResumeIntegrityModel data) {
        // Examples: data "100" sets true, while "80" or a null response sets false. Each response
        // replaces the flag set from the arguments.
        if (data != null) {
            if (TextUtils.equals(data.getData(), "100")) {
                isResumeDone = true;
            } else {
                isResumeDone = false;
            }
        } else {
            isResumeDone = false;
        }
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a resume completed on another screen allows calling when the
        // user returns.
        requestResumeIntegrity();
    }


    private void requestResumeIntegrity() {
        Map<String, String> mapRequest = new HashMap<String, String>();
        mapRequest.put("token", ParamUtils.getToken());
        mapRequest.put("appkey", ParamUtils.getAppKey());
        mapRequest.put("client_id", ParamUtils.getClientId());
        getPresenter().requestResumeIntegrity(mapRequest);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        Bundle bundle = getArguments();

        Serializable agentListModel = bundle.getSerializable("agentModelList");


        // instanceof is false for null too, so missing data skips the unpacking and leaves an
        // empty list with null ids.
        if (agentListModel instanceof GoodJobDetail) {
            mGoodJobDetail = (GoodJobDetail) agentListModel;
            if (mGoodJobDetail != null && mGoodJobDetail.getData() != null) {
                jobId = mGoodJobDetail.getData().getDetail().getJobId();
                companyId = mGoodJobDetail.getData().getDetail().getCompanyId();
                // The list is filled before initAdapter, which hands this same list to the
                // adapter.
                agentModels.addAll(((GoodJobDetail) agentListModel).getData().getAgentBaseVoList());

                // This only ever sets the flag to true. Otherwise it stays false until
                // refreshResumeIntegrity answers.
                if (TextUtils.equals("100", mGoodJobDetail.getData().getIntegrity())) {
                    isResumeDone = true;
                }
            }
        }


        initAdapter();
        initRefresh();
    }


    /**
     * 经纪人数据
     */

    private List<AgentModel> agentModels = new ArrayList<>();

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        joneBaseAdapter = new JoneBaseAdapter<AgentModel>(recyclerView, R.layout.item_reccommend_agent) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AgentModel model) {

                // Loads the avatar cropped to a circle, and shows the default avatar both while
                // loading and on error.
                Glide.with(_mActivity).load(model.getStaffImg())
                        .transform(new GlideCircleTransform(_mActivity)).placeholder(R.mipmap.agent_default_avarter)
                        .error(R.mipmap.agent_default_avarter)
                        .into(helper.getImageView(R.id.img_head));
                helper.setText(R.id.tv_name, model.getUserName());
                helper.setText(R.id.tv_num, model.getScore() + "分");
                // An empty or "0" service count shows the taking-orders text; a count such as "12"
                // shows the served-12-times text instead.
                if (TextUtils.isEmpty(model.getServiceNumber()) || TextUtils.equals(model.getServiceNumber(), "0")) {
                    helper.setText(R.id.tv_helper, "经纪人火热接单中");
                } else {
                    helper.setText(R.id.tv_helper, "我已成功服务" + model.getServiceNumber() + "人次");
                }

                // Registers the phone icon so its taps reach the child-click listener below and
                // not the row-click listener.
                helper.setItemChildClickListener(R.id.img_tel);
            }
        };
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.img_tel:
                        // When the user is not logged in or has no bound phone, nothing more
                        // happens here. The outcome returns later as a RefreshUrl event carrying
                        // mLoginTel or mBindTel.
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginTel, mBindTel)) {
                            jobAgentId = joneBaseAdapter.getData().get(position).getYlStaffId();


                            if (isResumeDone) {
                                // The agent's listed mobile is sent as "mobile" and exchanged by
                                // the server for the masked number in refreshRealTelNum.
                                mFakeTelNum = joneBaseAdapter.getData().get(position).getMobile();
                                if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
                                    requestRealTelNum();
                                } else {
                                    // The grant arrives through onRequestPermissionsResult and
                                    // then onPermissionsGranted, which calls requestRealTelNum
                                    // with the values stored above.
                                    EasyPermissions.requestPermissions(RecommendAgentFragment.this, getString(R.string.phone_telpe), PHONE_STATE_PREM, new String[]{Manifest.permission.CALL_PHONE});
                                }
                            } else {
                                // With an incomplete resume, it opens the platform screen with
                                // type 31 and baseType "directbaseresume", passing along the
                                // tapped agent's id.
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 31);
                                bundle.putString("baseType", "directbaseresume");
                                bundle.putString("job_agent_id", jobAgentId);

                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                            }
                        }

                        break;
                }
            }
        });
        joneBaseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Builds the agent profile page address from the client id, token, tapped agent's
                // staff id and branch id, then opens it in a titled web view.
                String url = "https://h5.example/agent/#/agent?clientId=" + ParamUtils.getClientId() + "&token=" + ParamUtils.getToken() + "&agentId=" + joneBaseAdapter.getData().get(position).getYlStaffId() + "&branchId=" + ParamUtils.getBranchId() + "&source=1";
                WebViewWithTitleActivity.newIntance(_mActivity,url,"经纪人主页","");
            }
        });
        recyclerView.setAdapter(joneBaseAdapter);
        // The adapter is attached first, and the list filled from the arguments is then handed
        // over as its data.
        joneBaseAdapter.setData(agentModels);

    }


    private void requestRealTelNum() {
        // Without a SIM card, no request is sent and a toast explains why.
        if (UserUtils.hasSimCard()) {
            Map<String, String> mapRequest = new HashMap<>();
            mapRequest.put("mobile", mFakeTelNum);
            mapRequest.put("token", ParamUtils.getToken());
            mapRequest.put("clientId", ParamUtils.getClientId());
            mapRequest.put("agentId", jobAgentId);

            // jobId is null when the arguments held no job detail.
            mapRequest.put("jobId", jobId);

            getPresenter().requestRealTelNum(mapRequest);
        } else {
            ToastUtil(Res.getString(R.string.nosim));
        }
    }


    /**
     * 刷新真是隐私号码
     */
    @Override
    public void refreshRealTelNum(AgentTelModel data) {
        // Success needs code "10000" and non-null nested data and bind objects. Any other
        // response, or an empty secret number, shows the line-busy toast.
        if (data != null && TextUtils.equals(data.getCode(), "10000") && data.getData() != null && data.getData().getSecretBindDTO() != null) {
            if (!TextUtils.isEmpty(data.getData().getSecretBindDTO().getSecretNo())) {
                mRealDialNum = data.getData().getSecretBindDTO().getSecretNo();
                // Saves the bind's subsId and secretNo to shared preferences under "subsid" and
                // "secretNo" before dialling.
                AbSharedUtil.putString(_mActivity, "subsid", data.getData().getSecretBindDTO().getSubsId());
                AbSharedUtil.putString(_mActivity, "secretNo", data.getData().getSecretBindDTO().getSecretNo());
                goTel();
            } else {
                showToast("当前电话占线，请稍后再试");
            }
        } else {
            showToast("当前电话占线，请稍后再试");
        }
    }


    /**
     * 判断电话拨打逻辑
     */
    public void goTel() {
        // Hands the number stored in mRealDialNum to telPhone.
        telPhone();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the phone request code restarts the flow, fetching the masked number now that
        // calling is allowed.
        if (requestCode == PHONE_STATE_PREM) {
            requestRealTelNum();
        }

    }

    /**
     * On a denial the tap simply ends without a call.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 拨打隐私号码
     */
    private void telPhone() {

        // The SIM card is checked again when dialling, after the server response has arrived.
        if (UserUtils.hasSimCard()) {
            if (!TextUtils.isEmpty(mRealDialNum)) {
                // ACTION_CALL dials at once instead of opening the dialer, so it relies on the
                // CALL_PHONE permission checked earlier.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mRealDialNum));
                startActivity(intent);
                // The call is logged only after the call activity has been started.
                postTelPhoneLog();
            }
        } else {
            ToastUtil(Res.getString(R.string.nosim));
        }
    }


    /**
     * 上报拨打记录
     */
    public void postTelPhoneLog() {
        // Reports the call with the user's mobile, the dialled masked number and the job and
        // company ids taken from the arguments.
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("clientId", ParamUtils.getClientId());
        mapRequest.put("token", ParamUtils.getToken());
        mapRequest.put("job_id", jobId);
        mapRequest.put("appkey", ParamUtils.getAppKey());
        mapRequest.put("user_mobile", ParamUtils.getMobilePhone());
        mapRequest.put("channel_code", ParamUtils.getChannelCode());
        mapRequest.put("dial_mobile", mRealDialNum);
        mapRequest.put("company_id", companyId);
        getPresenter().postTelPhoneLog(mapRequest);
    }


    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only the login and bind request codes lead to a new resume check; other values are
        // ignored.
        int refreshData = refreshUrl.getmValue();
        if (refreshData == mLoginTel || refreshData == mBindTel) {
            requestResumeIntegrity();
        }
    }

    private void initRefresh() {
        //头部
        ProgressLayout header = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(header);
        // Sets a floating progress header and header and footer heights. Load-more and overscroll
        // are turned off.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);

        refreshLayout.setTargetView(recyclerView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down goes back to the first page.
                pageIndex = 1;
                isRefresh = true;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ++pageIndex;
                isRefresh = false;
            }
        });

        // With both refresh and load-more off, gestures do not trigger the listener above, and the
        // list shows only the agents from the arguments.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);


    }


}
