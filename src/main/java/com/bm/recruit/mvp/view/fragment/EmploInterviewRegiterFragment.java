/*
 * Loads, shows and submits an employee's interview registration, choosing the company and job
 * either from notification data or from the server's list. newInstance packs a notification item
 * into arguments, and onCreate copies them into the from* fields. onLazyInitView then sends a load
 * request through the presenter, which answers in refreshEmploInfo. That method fills the rows and
 * presets the Ready* selection, either from those arguments or from the first company in the
 * returned list. The company dialog lets the user change the selection; the Ready* fields change
 * only on confirm. The submit click reads the Ready* fields and the displayed row text to build
 * the save request, whose result comes back in submitInterviewInfo.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUserStatusData;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewBean;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.EmploInterviewContract;
import com.bm.recruit.rxmvp.presenter.EmploInterviewRegiterPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.EmployeeItemView;
import com.bm.recruit.witgets.dialog.InterviewChooseCompanyDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EmploInterviewRegiterFragment extends BaseMvpFragment<EmploInterviewRegiterPresenter> implements EmploInterviewContract.View {

    @Bind(R.id.img_back)
    RelativeLayout imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.company_logo)
    TextView companyLogo;
    /**
     * Notification item read back from the arguments in onCreate; it stays null if the read or the
     * cast throws.
     */
    private JobNotivicationData.JobNotivicationItem interview_regiter_bean;
    @Bind(R.id.interview_phone)
    EmployeeItemView interviewPhone;
    @Bind(R.id.view_lin)
    TextView viewLin;
    @Bind(R.id.interview_idendity_car)
    EmployeeItemView interviewIdendityCar;
    @Bind(R.id.interview_username)
    EmployeeItemView interviewUsername;
    @Bind(R.id.interview_sex)
    EmployeeItemView interviewSex;
    @Bind(R.id.interview_company)
    EmployeeItemView interviewCompany;
    @Bind(R.id.interview_job)
    EmployeeItemView interviewJob;
    @Bind(R.id.ok_submit)
    Button okSubmit;
    private static final String M_TITLE = "title";
    private static final String M_BASEID = "base_id";
    private static final String COMPANY_Regiter = "COMPANY_REGITER";
    private static final String IS_SERVER = "COMPANY_REGITER";
    private static final String COMPANY_NAME = "company_name";
    private static final String COMPANY_ID = "company_id";
    private static final String JOBNAME = "JOBNAME";
    private static final String JOBAPPLY_ID = "jobapply_id";
    /**
     * Registration snapshot from the last load with allowStatus 1; submission does nothing while
     * it is null.
     */
    private EmploInterviewBean.DataBean.InterviewRegistrationSnapshotBean InterviewRegistration;
    /**
     * Company entries from the server, shared with the company dialog through setData. Their
     * selection flags are changed here and drawn by the dialog. The list object is never replaced,
     * only cleared and refilled.
     */
    private List<EmploInterviewBean.DataBean.InterviewInfoListBean> InterviewInfoList = new ArrayList<>();
    private InterviewChooseCompanyDialog ChooseCompanyDialog;
    /**
     * True when opened from a notification. In that mode the company and job come from the
     * arguments instead of the server list.
     */
    private boolean from_source;
    private String JobApplyId;
    /**
     * CompanyName, CompanyId, defaultJOBName and JobId hold the choice under way in the dialog.
     * The Ready* fields hold the confirmed choice that submission uses. CompanyId and
     * ReadyCompanyId start at 0 until set.
     */
    String CompanyName, ReadyCompanyName, ReadydefaultJOBName;
    int CompanyId, ReadyCompanyId;
    String defaultJOBName, JobId, ReadyJobId;
    private String fromCompanyName = "";
    private String fromTitle = "";
    private String fromBaseId = "";
    private String fromCompanyId = "";
    private String fromjobApplyId = "";
    private String fromjobName = "";
    boolean showCompanyDialog;//是否选择面试企业对话框里面的数据


    /**
     * schedule may be null; then only the boolean is stored, and onCreate falls back to "" for
     * every string argument.
     */
    public static EmploInterviewRegiterFragment newInstance(String title, boolean source, JobNotivicationData.JobNotivicationItem schedule) {
        EmploInterviewRegiterFragment interview_regiter = new EmploInterviewRegiterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMPANY_Regiter, schedule);
        bundle.putBoolean(COMPANY_Regiter, source);
        if (schedule != null) {
            bundle.putString(COMPANY_NAME, schedule.getCompanyName());
            bundle.putString(M_TITLE, schedule.getTitle());
            bundle.putString(M_BASEID, schedule.getBaseId());
            bundle.putString(COMPANY_ID, schedule.getCompanyId());
            bundle.putString(JOBAPPLY_ID, schedule.getJobApplyId());
        }
        interview_regiter.setArguments(bundle);
        return interview_regiter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            interview_regiter_bean = (JobNotivicationData.JobNotivicationItem) getArguments().getSerializable(COMPANY_Regiter);
        } catch (Exception e) {
        }
        // Defaults to false when the key is absent, which selects the server-list path.
        from_source = getArguments().getBoolean(COMPANY_Regiter);
        fromCompanyName = getArguments().getString(COMPANY_NAME, "");
        fromTitle = getArguments().getString(M_TITLE, "");
        fromBaseId = getArguments().getString(M_BASEID, "");
        fromCompanyId = getArguments().getString(COMPANY_ID, "");
        // The string arguments default to "" rather than null, so the later TextUtils.isEmpty
        // checks and request maps never see null from them.
        fromjobApplyId = getArguments().getString(JOBAPPLY_ID, "");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the registration load. The rows stay empty until refreshEmploInfo runs with the
        // result.
        setEmploInterviewParams();
    }

    @Override
    protected EmploInterviewRegiterPresenter getPresenter() {
        return new EmploInterviewRegiterPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interview_regiter_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the layout from getLayoutId; the matching unbind in
        // onDestroyView clears the view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_title, R.id.company_logo, R.id.interview_phone, R.id.view_lin, R.id.interview_idendity_car, R.id.interview_username, R.id.interview_sex, R.id.interview_company, R.id.interview_job, R.id.ok_submit})
    public void onViewClicked(View view) {
        // Only back, company and submit clicks act; the other bound ids reach the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.interview_company:
                if (showCompanyDialog) {//从推送通知带着企业和岗位进来时不弹出面试企业选择框
                    popCompanyDialog();
                }
                break;
            case R.id.ok_submit:
                // An unchosen row is recognised by its exact placeholder text. If a row's initial
                // text differs from this string, the check no longer blocks submission.
                if (interviewCompany.getValueText().equals("请选择入职企业")) {
                    Toast.makeText(_mActivity, "请选择入职企业", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (interviewJob.getValueText().equals("请选择入职职位")) {
                    Toast.makeText(_mActivity, "请选择入职职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a loaded snapshot the submit click has no effect and shows no message.
                if (InterviewRegistration != null) {
                    String mobile = InterviewRegistration.getMobile();
                    mobile = TextUtils.isEmpty(mobile) ? "" : mobile;
                    String idCard = InterviewRegistration.getIdCard();
                    idCard = TextUtils.isEmpty(idCard) ? "" : idCard;
                    String RealName = InterviewRegistration.getFullName();
                    RealName = TextUtils.isEmpty(RealName) ? "" : RealName;
                    String gender = InterviewRegistration.getGender();
                    // "男" maps to "1", any other non-empty gender to "2", and empty or null to "".
                    gender = !StringUtils.isEmpty(gender) ? (gender.equals("男") ? "1" : "2") : "";
                    //不是从通知进来时,取服务器返回数据里第一个岗位的jobApplyId
                    if (!from_source && InterviewInfoList != null) {
                        // Outside notification mode, the submitted jobApplyId is the first job of
                        // the confirmed company in the list.
                        for (EmploInterviewBean.DataBean.InterviewInfoListBean info : InterviewInfoList) {
                            // Example: ReadyCompanyId 12 and a matching entry whose first job has
                            // jobApplyId "A1" gives "A1". With no matching entry, or no jobs,
                            // JobApplyId keeps whatever it held before.
                            if (info.getCompanyId() == ReadyCompanyId && info.getJobList() != null && info.getJobList().size() > 0) {
                                JobApplyId = info.getJobList().get(0).getJobApplyId();
                                break;
                            }
                        }
                    }
                    JobApplyId = TextUtils.isEmpty(JobApplyId) ? "" : JobApplyId;
                    String Address = InterviewRegistration.getInterviewReportToAddress();
                    Address = TextUtils.isEmpty(Address) ? "" : Address;
                    // Company and job names are read back from the displayed rows, while ids come
                    // from the Ready* fields. An id that was never set is sent as "0" for the
                    // company.
                    setSaveInterviewParams(mobile, idCard, RealName, gender, ReadyCompanyId + "", interviewCompany.getValueText(), ReadyJobId, interviewJob.getValueText(), JobApplyId, Address);
                }
                break;
        }
    }

    private void popCompanyDialog() {
        // One dialog is reused while it is open. Both buttons null the field after dismissing, so
        // the next tap builds a fresh dialog with fresh listeners.
        if (ChooseCompanyDialog == null)
            ChooseCompanyDialog = new InterviewChooseCompanyDialog(_mActivity);
        ChooseCompanyDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {//这个监听里面保存了更多的值用于保存时向服务器端传参所要用到的数据
                // Marks only the tapped entry as selected and records it as the choice under way.
                // The dialog's own confirm button decides whether that choice is kept.
                if (InterviewInfoList != null) {
                    for (int i = 0; i < InterviewInfoList.size(); i++) {
                        if (i == position) {
                            InterviewInfoList.get(i).setSeleted(true);
                        } else {
                            InterviewInfoList.get(i).setSeleted(false);
                        }
                    }
                    CompanyName = InterviewInfoList.get(position).getCompanyName();
                    CompanyId = InterviewInfoList.get(position).getCompanyId();
                    // The first job of the tapped company becomes its default. If that company has
                    // no jobs, JobApplyId, defaultJOBName and JobId keep the previous company's
                    // values.
                    if (InterviewInfoList.get(position).getJobList() != null && InterviewInfoList.get(position).getJobList().size() > 0) {
                        JobApplyId = InterviewInfoList.get(position).getJobList().get(0).getJobApplyId();
                    }
                    List<EmploInterviewBean.DataBean.InterviewInfoListBean.JobListBean> jobList = InterviewInfoList.get(position).getJobList();
                    if (jobList != null && jobList.size() > 0) {
                        EmploInterviewBean.DataBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                        defaultJOBName = jobListBean.getJobName();
                        JobId = jobListBean.getJobId();
                    }

                    // Redraws the list so the changed selection flags show at once.
                    ChooseCompanyDialog.getAdapter().notifyDataSetChanged();
                }
            }
        });
        ChooseCompanyDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int whichViewId) {
                switch (whichViewId) {
                    // Cancel leaves the Ready* fields and the rows untouched. The values under way
                    // from item taps are not reset, though.
                    case R.id.cancle_schedule:
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;
                    case R.id.ok_interview_tv:
                        // The job row is overwritten only when a default job name exists;
                        // otherwise it keeps its earlier text.
                        interviewCompany.setRightText(CompanyName);
                        if (!StringUtils.isEmpty(defaultJOBName)) {
                            interviewJob.setRightText(defaultJOBName);
                        }
                        // Only this confirm step copies the choice under way into the Ready*
                        // fields read by submission.
                        ReadyCompanyName = CompanyName;
                        ReadyCompanyId = CompanyId;
                        ReadydefaultJOBName = defaultJOBName;
                        ReadyJobId = JobId;
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;
                }
            }
        });
        ChooseCompanyDialog.setText(R.id.interview_name_title, "面试企业");
        ChooseCompanyDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (InterviewInfoList != null) {
                    for (int i = 0; i < InterviewInfoList.size(); i++) {
                        if (i == position) {
                            InterviewInfoList.get(i).setSeleted(true);
                        } else {
                            InterviewInfoList.get(i).setSeleted(false);
                        }
                    }
                    CompanyName = InterviewInfoList.get(position).getCompanyName();
                    CompanyId = InterviewInfoList.get(position).getCompanyId();
                    List<EmploInterviewBean.DataBean.InterviewInfoListBean.JobListBean> jobList = InterviewInfoList.get(position).getJobList();
                    if (jobList != null && jobList.size() > 0) {
                        EmploInterviewBean.DataBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                        defaultJOBName = jobListBean.getJobName();
                        JobId = jobListBean.getJobId();
                    }
                    ChooseCompanyDialog.getAdapter().notifyDataSetChanged();
                }
            }
        });
        ChooseCompanyDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int whichViewId) {
                switch (whichViewId) {
                    case R.id.cancle_schedule:
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;
                    case R.id.ok_interview_tv:
                        interviewCompany.setRightText(CompanyName);
                        if (!StringUtils.isEmpty(defaultJOBName)) {
                            interviewJob.setRightText(defaultJOBName);
                        }
                        ReadyCompanyName = CompanyName;
                        ReadyCompanyId = CompanyId;
                        ReadydefaultJOBName = defaultJOBName;
                        ReadyJobId = JobId;
                        ChooseCompanyDialog.dismiss();
                        ChooseCompanyDialog = null;
                        break;
                }
            }
        });
        ChooseCompanyDialog.setText(R.id.interview_name_title, "面试企业");
        // Passes the shared list itself, so flags set in refreshEmploInfo or by earlier taps show
        // as the current selection when it opens.
        ChooseCompanyDialog.setData(InterviewInfoList);
        ChooseCompanyDialog.show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    public void refreshEmploInfo(EmploInterviewBean user) {
        // A null response, null data or an allowStatus other than 1 or 2 leaves the form
        // unchanged.
        if (user != null) {
            EmploInterviewBean.DataBean data = user.getData();
            if (data != null) {
                int allowStatus = data.getAllowStatus();
                switch (allowStatus) {
                    case 1:
                        // Status 1 stores the snapshot and fills each personal row only when its
                        // value is non-empty, so empty server fields keep the row's layout text.
                        InterviewRegistration = data.getInterviewRegistrationSnapshot();
                        if (InterviewRegistration != null) {
                            String mobile = InterviewRegistration.getMobile();
                            if (!StringUtils.isEmpty(mobile)) {
                                interviewPhone.setRightText(mobile);
                            }
                            if (!StringUtils.isEmpty(InterviewRegistration.getIdCard())) {
                                interviewIdendityCar.setRightText(InterviewRegistration.getIdCard());
                            }
                            if (!StringUtils.isEmpty(InterviewRegistration.getFullName())) {
                                interviewUsername.setRightText(InterviewRegistration.getFullName());
                            }
                            if (!StringUtils.isEmpty(InterviewRegistration.getGender())) {
                                interviewSex.setRightText(InterviewRegistration.getGender());
                            }
                            if (from_source) {
                                // The notification values are applied only if a company id or a
                                // base id arrived. With both empty, every company row stays as
                                // laid out and showCompanyDialog keeps its previous value.
                                if (!TextUtils.isEmpty(fromCompanyId) || !TextUtils.isEmpty(fromBaseId)) {
                                    interviewCompany.setRightText(fromCompanyName);
                                    interviewCompany.setRightImg(-1);
                                    interviewJob.setRightText(fromTitle);
                                    // Disables the picker, so the company and job given by the
                                    // notification cannot be changed here.
                                    showCompanyDialog = false;
                                    // In notification mode the base id doubles as the job id,
                                    // matching the "jobId" sent in the load request.
                                    ReadyJobId = fromBaseId;
                                    // The company id arrives as a string in the bundle and is
                                    // parsed to int here. A value that does not parse leaves the
                                    // previous id.
                                    try {
                                        ReadyCompanyId = Integer.valueOf(fromCompanyId);
                                    } catch (NumberFormatException e) {
                                    }
                                    // Sets the jobApplyId used on submit. The list lookup in the
                                    // submit handler is skipped in this mode, so this value is
                                    // kept.
                                    JobApplyId = fromjobApplyId;
                                }
                            } else {
                                // Clears before adding, so a repeated load replaces the entries
                                // instead of duplicating them.
                                InterviewInfoList.clear();
                                if (data.getInterviewInfoList() != null)
                                    InterviewInfoList.addAll(data.getInterviewInfoList());
                                if (InterviewInfoList != null && InterviewInfoList.size() > 0) {
                                    showCompanyDialog = true;//可以弹出面试登记对话框
                                    //拿到该用户预约面试登记的面试企业数据默认选择第一个岗位
                                    EmploInterviewBean.DataBean.InterviewInfoListBean interviewInfoListBean = InterviewInfoList.get(0);
                                    // The first company is preselected only if it has a name. An
                                    // unnamed first entry leaves ReadyCompanyId and the company
                                    // row as they were.
                                    if (!StringUtils.isEmpty(interviewInfoListBean.getCompanyName())) {
                                        InterviewInfoList.get(0).setSeleted(true);
                                        ReadyCompanyId = interviewInfoListBean.getCompanyId();
                                        interviewCompany.setRightText(interviewInfoListBean.getCompanyName());
                                    }
                                    List<EmploInterviewBean.DataBean.InterviewInfoListBean.JobListBean> jobList = interviewInfoListBean.getJobList();
                                    if (jobList != null && jobList.size() > 0) {
                                        EmploInterviewBean.DataBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                                        if (jobListBean != null && !StringUtils.isEmpty(jobListBean.getJobName())) {
                                            // The job row and ReadyJobId are set together, and
                                            // only when the first job has a name. Example: first
                                            // company "A" (id 7) with jobs [X, Y] presets company
                                            // 7, job X.
                                            interviewJob.setRightText(jobListBean.getJobName());
                                            ReadyJobId = jobListBean.getJobId();
                                        }
                                    }
                                } else {
                                    // With an empty list there is nothing to pick, so tapping the
                                    // company row does nothing.
                                    showCompanyDialog = false;
                                }
                            }
                        }
                        break;

                    case 2://用户当前没有面试登记信息
                        _mActivity.onBackPressed();
                        Toast.makeText(_mActivity, "当前没面试登记..", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }


    @Override
    public void submitInterviewInfo(EmploInterviewSubmitBean bean) {
        // Code 10000 shows the message, posts RefreshUserStatusData and leaves the screen, but
        // only when the message is non-empty. Codes 10001 and 10009 only show a non-empty message.
        // Any other code is ignored.
        if (bean != null) {
            if (bean.getCode() == 10000) {
                if (!StringUtils.isEmpty(bean.getMsg())) {
                    ToastUtil(bean.getMsg());
                    EventBus.getDefault().post(new RefreshUserStatusData());
                    _mActivity.onBackPressed();
                }
            } else if (bean.getCode() == 10001) {
                if (!StringUtils.isEmpty(bean.getMsg())) {
                    ToastUtil(bean.getMsg());
                }
            } else if (bean.getCode() == 10009) {
                if (!StringUtils.isEmpty(bean.getMsg())) {
                    ToastUtil(bean.getMsg());
                }
            }

        }
    }

    //请求面试登记信息的接口参数
    public void setEmploInterviewParams() {
        // Sends no request when no mobile is stored. refreshEmploInfo then never runs and the form
        // keeps its layout values.
        String phoneStr = AbSharedUtil.getString("securityMobile");
        if (!StringUtils.isEmpty(phoneStr)) {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("token", ParamUtils.getToken());
            stringMap.put("client_id", ParamUtils.getClientId());
            stringMap.put("appkey", ParamUtils.getAppKey());
            stringMap.put("mobile", phoneStr);
            // In notification mode the request also carries the company and job from the
            // arguments, sent as "" where an argument was absent.
            if (from_source) {
                stringMap.put("companyId", fromCompanyId);
                stringMap.put("companyName", fromCompanyName);
                stringMap.put("jobId", fromBaseId);
                stringMap.put("jobName", fromTitle);
                stringMap.put("jobApplyId", fromjobApplyId);
            }
            mPresenter.setEmploParames(stringMap);
        }
    }

    //保存修改面试登记信息的接口参数
    public void setSaveInterviewParams(String phoneStr, String idCard, String realName, String gender,
                                       String companyId, String companyName, String jobId, String jobName,
                                       String jobApplyId, String interviewReportToAddress) {
        // Every field is sent on each save, including empty strings produced by the submit handler
        // for missing snapshot values.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("token", ParamUtils.getToken());
        stringMap.put("client_id", ParamUtils.getClientId());
        stringMap.put("appkey", ParamUtils.getAppKey());
        stringMap.put("mobile", phoneStr);
        stringMap.put("idCard", idCard);
        stringMap.put("fullName", realName);
        stringMap.put("gender", gender);
        stringMap.put("companyId", companyId);
        stringMap.put("companyName", companyName);
        stringMap.put("jobId", jobId);
        stringMap.put("jobName", jobName);
        // A null or empty jobApplyId is sent as "", so the key is always present in the request.
        if (!StringUtils.isEmpty(jobApplyId)) {
            stringMap.put("jobApplyId", jobApplyId);
        } else {
            stringMap.put("jobApplyId", "");
        }
        stringMap.put("interviewReportToAddress", interviewReportToAddress);
        mPresenter.setSaveEmploParames(stringMap);
    }

}
