/*
 * Runs the employee entry-registration screen: on lazy init it asks the presenter for the user's
 * entry info, then fills the form rows from the reply and preselects a company and job. The user
 * can change the company in a selection dialog, pick an emergency contact from the phone's
 * contacts, or edit single values in a child fragment whose result comes back as an
 * EmploEditInfoBean event. Two sets of fields hold the selection: CompanyName, CompanyId,
 * defaultJOBName and JobId take the dialog's current pick, and the Ready* fields hold the
 * confirmed choice that submit sends. Submit does nothing until a successful info reply has set
 * getEntryInfoVO, and a successful save posts a RefreshUserStatusData event and leaves the screen.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.bm.recruit.mvp.data.EmploEditInfoBean;
import com.bm.recruit.mvp.data.RefreshUserStatusData;
import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.mvp.model.enties.platform.EmploSaveEntryBean;
import com.bm.recruit.mvp.model.enties.platform.InterviewCompanyBean;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.EmploEntryContract;
import com.bm.recruit.rxmvp.contract.EmploEntryInfoContract;
import com.bm.recruit.rxmvp.presenter.EmploEntryPresenter;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.EmployeeItemView;
import com.bm.recruit.witgets.dialog.EmploInterviewEntryDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Both contracts feed the same form: refreshEmploInfo simply forwards to refreshEmploEntryInfo, so
 * the two info callbacks behave identically.
 */
public class EmploIntoCompanyFragment extends BaseMvpFragment<EmploEntryPresenter> implements EmploEntryContract.View, EmploEntryInfoContract.View
{
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings, or
     * onCreate reads back the default value.
     */
    private static String COMPANY_REGITER="COMPANY_REGITER";
    private static String IS_SERVER="IS_SERVER";
    private static final String COMPANY_NAME = "company_name";
    private static final String M_TITLE = "title";
    private static final String M_BASEID = "base_id";
    private static final String COMPANY_ID="company_id";
    private static final String JOBAPPLULY_ID="jobapply_id";

    /**
     * Injected by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.img_back)
    RelativeLayout imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.company_logo)
    TextView companyLogo;
    @Bind(R.id.view_lin)
    TextView viewLin;
    @Bind(R.id.entry_phone)
    EmployeeItemView entryPhone;
    @Bind(R.id.entry_indentity_card)
    EmployeeItemView entryIndentityCard;
    @Bind(R.id.entry_username)
    EmployeeItemView entryUsername;
    @Bind(R.id.entry_sex)
    EmployeeItemView entrySex;
    @Bind(R.id.entry_job)
    EmployeeItemView entryJob;
    @Bind(R.id.entry_company)
    EmployeeItemView entryCompany;
    @Bind(R.id.entry_bank_card)
    EmployeeItemView entryBankCard;
    @Bind(R.id.entry_bank_type)
    EmployeeItemView entryBankType;
    @Bind(R.id.entry_bank_open_hu)
    EmployeeItemView entryBankOpenHu;
    @Bind(R.id.entry_sos_phone)
    EmployeeItemView entrySosPhone;
    @Bind(R.id.entry_submit)
    Button entrySubmit;

    /**
     * True when the screen was opened with a preset company and job; it decides which extra params
     * setEntryCompanyParams sends and which branch refreshEmploEntryInfo takes.
     */
    private boolean from_source;


    /**
     * Created on the first popCompanyDialog call and reused until either dialog button dismisses
     * it and nulls the field.
     */
    private EmploInterviewEntryDialog ChooseCompanyDialog;
    /**
     * The interview companies from the info reply; popCompanyDialog hands this same list to the
     * dialog, so a clicked position indexes straight into it.
     */
    private List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean> InterviewInfoList;
    /**
     * Stays null until an info reply with code 10000 and allowStatus 1 arrives; submit sends
     * nothing while it is null.
     */
    private EmploEntryInfoBean.DataBean.EntryInfoVOBean getEntryInfoVO;
    /**
     * Set only by refreshEmploEntryInfo: true when a non-empty company list came back without
     * preset arguments, and false on the preset path or for an empty list.
     */
    boolean showCompanyDialog;
    /**
     * Pending choice written by a dialog item click; it reaches the form and the Ready* fields
     * only when the dialog's OK button is pressed.
     */
    String CompanyName;
    int CompanyId;
    String JobId;
    String defaultJOBName;

    /**
     * Confirmed company and job used by submit; ReadyCompanyId keeps its default 0 until a reply
     * or the dialog sets it.
     */
    String ReadyCompanyName;
    int ReadyCompanyId;
    String ReadyJobId;
    String ReadydefaultJOBName;
    List<InterviewCompanyBean> companylist;

    /**
     * Request code for the contacts permission; onPermissionsGranted compares against it before
     * opening the picker.
     */
    private static final int READCONTACT = 0x008a;

    @Bind(R.id.sos_username)
    TextView sos_username;


    /**
     * The item passed to newInstance; stays null when none was passed or the cast in onCreate
     * fails.
     */
    private JobNotivicationData.JobNotivicationItem entey_company_bean;


    /**
     * Preset values copied from the arguments; they start as "" and onCreate reads them with ""
     * defaults, so they are never null.
     */
    private String fromCompanyName = "";
    private String fromTitle = "";
    private String fromBaseId = "";
    private String fromCompanyId ="";
    private String fromjobApplyId="";


    /**
     * Packs the flag and the item into arguments; the item's fields are also stored as separate
     * strings so onCreate can read them without the serialized object.
     */
    public static EmploIntoCompanyFragment newInstance(String title, boolean isServer, JobNotivicationData.JobNotivicationItem data)
    {

        EmploIntoCompanyFragment fragment = new EmploIntoCompanyFragment();
        Bundle args = new Bundle();

        args.putSerializable(COMPANY_REGITER, data);
        args.putBoolean(IS_SERVER, isServer);
        // With a null item only the flag and a null serializable are stored, and every preset
        // string later reads back as "".
        if (data != null)
        {
            args.putString(COMPANY_NAME, data.getCompanyName());
            args.putString(M_TITLE, data.getTitle());
            args.putString(M_BASEID, data.getBaseId());
            args.putString(COMPANY_ID,data.getCompanyId());
            args.putString(JOBAPPLULY_ID,data.getJobApplyId());
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A failed cast is swallowed here, leaving entey_company_bean null while the string fields
        // below are still read.
        try
        {
            entey_company_bean = (JobNotivicationData.JobNotivicationItem) getArguments().getSerializable(COMPANY_REGITER);
        } catch (Exception e)
        {
        }
        // getArguments() is dereferenced without a check; newInstance always sets arguments, so
        // this holds when the fragment is built through it.
        from_source = getArguments().getBoolean(IS_SERVER);
        fromCompanyName = getArguments().getString(COMPANY_NAME, "");
        fromTitle = getArguments().getString(M_TITLE, "");
        fromBaseId = getArguments().getString(M_BASEID, "");
        fromCompanyId = getArguments().getString(COMPANY_ID, "");
        fromjobApplyId=getArguments().getString(JOBAPPLULY_ID, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow inflation so the binder can find each id in the returned view; the
        // matching unbind is in onDestroyView.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        // The info request goes out on lazy init rather than in onCreateView, so the form stays on
        // its placeholders until the reply arrives.
        setEntryCompanyParams();
    }

    /**
     * Builds the info request; the reply is handled by the contract callbacks refreshEmploInfo and
     * refreshEmploEntryInfo.
     */
    public void setEntryCompanyParams()
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        map.put("appkey", ParamUtils.getAppKey());
        // Only the preset path sends company and job context; otherwise the request carries just
        // the three credential params.
        if (from_source) {
            map.put("companyId", fromCompanyId);
            map.put("companyName", fromCompanyName);
            map.put("jobId", fromBaseId);
            map.put("jobName", fromTitle);
            map.put("jobApplyId", fromjobApplyId);
        }
        getPresenter().setEmploEntryParames(map);
    }


    @Override
    protected EmploEntryPresenter getPresenter()
    {
        // The presenter is built with the host activity and this fragment as its view callback.
        return new EmploEntryPresenter(_mActivity, this);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.emplo_enter_regiter_fragment;
    }


    @Override
    public void showToast(String msg)
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this the bound view fields are null, so callbacks that arrive later must not touch
        // them.
        ButterKnife.unbind(this);
    }

    /**
     * This id list must match the listeners the binder attaches; each of those clicks lands in
     * this one method.
     */
    @OnClick({R.id.img_back, R.id.tv_title, R.id.company_logo, R.id.view_lin, R.id.entry_phone, R.id.entry_indentity_card, R.id.entry_username, R.id.entry_sex, R.id.entry_job, R.id.entry_company, R.id.entry_bank_card, R.id.entry_bank_type, R.id.entry_bank_open_hu, R.id.entry_sos_phone, R.id.entry_submit, R.id.sos_username, R.id.phone_content})

    public void onViewClicked(View view)
    {
        // Ids with an empty case accept the click and do nothing.
        switch (view.getId())
        {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_title:
                break;
            case R.id.company_logo:
                break;
            case R.id.view_lin:
                break;

            // Goes through the permission check first; the picked contact is handled in
            // onActivityResult.
            case R.id.phone_content:
                submitFlag();
                break;


            case R.id.sos_username:
                // Opens an edit screen seeded with the current value; the edited value comes back
                // through the changeEmploInfo event, not as a return value.
                start(AutoIntoCompanyEditInfoFragment.newInstance("紧急联系人姓名", sos_username.getText().toString()));
                break;
            case R.id.entry_bank_card:
                start(AutoIntoCompanyEditInfoFragment.newInstance("银行卡号", entryBankCard.getValueText()));
                break;
            case R.id.entry_bank_type:

                String bank_type_info=entryBankType.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.bank_name),bank_type_info));
                break;
            case R.id.entry_bank_open_hu:

                start(AutoIntoCompanyEditInfoFragment.newInstance("开户行",entryBankOpenHu.getValueText()));
                break;
            case R.id.entry_company:
                // Builds three sample beans with only the first marked selected and keeps them in
                // companylist; the dialog itself is filled from InterviewInfoList.
                companylist = new ArrayList<>();
                for(int i=0;i<3;i++) {
                    InterviewCompanyBean interviewCompanyBean = new InterviewCompanyBean();
                    if(i==0){
                        interviewCompanyBean.setSeleted(true);
                    }else{
                        interviewCompanyBean.setSeleted(false);
                    }
                    interviewCompanyBean.setCompanyName("示例公司" + i);
                    companylist.add(interviewCompanyBean);
                }
                // The dialog opens only when the info reply enabled it, that is, a non-empty
                // company list without preset arguments.
                if (showCompanyDialog)
                    popCompanyDialog();
                break;
            case R.id.entry_job:
                break;
            case R.id.entry_phone:

                break;
            case R.id.entry_indentity_card:

                break;

            case R.id.entry_sos_phone:
                start(AutoIntoCompanyEditInfoFragment.newInstance("紧急联系电话", entrySosPhone.getValueText()));
                break;
            case R.id.entry_submit:
                // Checks run in order and stop at the first row still showing its placeholder
                // text, so an unfilled row must display exactly the string compared here.
                if (entryCompany.getValueText().equals("请选择入职企业"))
                {
                    Toast toast = Toast.makeText(_mActivity, "请选择入职企业", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (entryJob.getValueText().equals("请选择入职职位"))
                {
                    Toast toast = Toast.makeText(_mActivity, "请选择入职职位", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (entryBankCard.getValueText().equals("请输入银行卡号"))
                {
                    Toast toast = Toast.makeText(_mActivity, "请请输入银行卡号", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (entryBankType.getValueText().equals("请输入银行卡类型"))
                {
                    Toast toast = Toast.makeText(_mActivity, "请输入银行卡类型", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (TextUtils.equals(sos_username.getText().toString(), "请输入紧急联系人姓名") || TextUtils.isEmpty(sos_username.getText().toString()))
                {
                    Toast toast = Toast.makeText(_mActivity, "请输入紧急联系人姓名", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (entrySosPhone.getValueText().equals("请输入紧急联系人电话"))
                {
                    Toast toast = Toast.makeText(_mActivity, "请输入紧急联系人电话", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                else
                {
                    // When no info reply has filled getEntryInfoVO, submit silently does nothing.
                    if(getEntryInfoVO!=null){
                        String myself_phone=getEntryInfoVO.getMobile();
                        String emegency_phone=entrySosPhone.getValueText();
                        // Plain string equality, so the emergency number is rejected only when it
                        // matches the user's own mobile character for character.
                        if(emegency_phone.equals(myself_phone)){
                            Toast toast2 = Toast.makeText(_mActivity, "请勿填写自己的手机号", Toast.LENGTH_SHORT);
                            toast2.show();
                            VdsAgent.showToast(toast2);
                            // This break leaves the whole switch, so nothing is saved.
                            break;
                        }
                        // A missing job id is sent as "" rather than null.
                        if(TextUtils.isEmpty(ReadyJobId)){
                            ReadyJobId="";
                        }
                        // The company id is sent as text, for example "0" when no company was ever
                        // confirmed; the contact's name goes into the emergencyTel parameter and
                        // the phone into emgrencyTelPhone.
                        setSaveInterviewParams(ReadyCompanyId + "", entryCompany.getValueText(),ReadyJobId, entryJob.getValueText(), entryBankCard.getValueText(), entryBankType.getValueText(), sos_username.getText().toString(), entrySosPhone.getValueText());
                    }

                }
                break;
        }
    }

    /**
     * Builds the save request from the given values plus credentials; the reply is handled in
     * refreshEmploSaveEntryInfo.
     */
    public void setSaveInterviewParams(String companyID, String companyName, String jobId, String jobName, String bankCardNum, String bankName, String emergencyTel, String emgrencyTelPhone)
    {
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("client_id", ParamUtils.getClientId());
        map.put("appkey", ParamUtils.getAppKey());
        map.put("companyId", companyID);
        map.put("companyName", companyName);
        map.put("jobId", jobId);
        map.put("jobName", jobName);
        map.put("salaryBankCard", bankCardNum);
        map.put("salaryBankName", bankName);
        // openingBank is always sent empty; the entryBankOpenHu row's value is not part of this
        // request.
        map.put("openingBank", "");
        map.put("emergencyContact", emergencyTel);
        map.put("emergencyContactPhone", emgrencyTelPhone);
        getPresenter().setEmploSaveEntryParames(map);
    }




    /**
     * Opens a picker for phone-number entries; the request code 48 must match the check in
     * onActivityResult.
     */
    public void content(){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(i, 48);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        // Only the contacts request code leads to the picker; grants for any other code are
        // ignored here.
        if (requestCode == READCONTACT)
        {
            content();
        }
    }

    public void submitFlag(){
        // With the permission already held the picker opens at once; otherwise EasyPermissions
        // requests it, and a grant arrives in onPermissionsGranted, which opens the picker.
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.READ_CONTACTS))
        {
            content();
        } else
        {
            EasyPermissions.requestPermissions(this, getString(R.string.readcontact), READCONTACT, Manifest.permission.READ_CONTACTS);
        }
    }

    /*返回处理*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results with null data are ignored; resultCode itself is not
        // checked.
        if (requestCode == 48 && data != null) {
            Uri uri = data.getData();
            String name = null;
            String num = null;
            // 获取内容解析者对象
            ContentResolver resolver = _mActivity.getContentResolver();
            // 查询联系人数据
            Cursor cursor = null;
            if (uri != null) {
                cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            }

            if (cursor != null) {
                // Every row overwrites name and num, so the last row's values are the ones kept;
                // with no rows both stay null.
                while (cursor.moveToNext()) {
                    // 获取姓名和电话号码
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                }

                cursor.close();
            }
            // 替换指定的字符串
            if (num != null) {
                // Dashes become spaces and then all spaces are removed, for example
                // "138-1234-5678" becomes "138 1234 5678" and then "13812345678".
                num = num.replaceAll("-", " ").replaceAll(" ", "");

            }

            // The name is written even when the number below is rejected.
            sos_username.setText(name);
            // Accepts only an 11-character number that also passes isMobileNo; a null number or
            // one with a prefix such as "+86" fails, and a toast is shown instead.
            if (!TextUtils.isEmpty(num) && num.length()==11 && UserUtils.isMobileNo(num)) {
                entrySosPhone.setRightText("" + num);
            } else {
                ToastUtil(Res.getString(R.string.input_you_ok_phonenumber));
            }
        }
    }

    /**
     * 弹出入职企业选择框
     * */
    private void popCompanyDialog()
    {
        // Listeners are attached only when the dialog is first built; since both buttons null the
        // field, the next open builds a fresh one.
        if (ChooseCompanyDialog == null)
        {
            ChooseCompanyDialog = new EmploInterviewEntryDialog(_mActivity);
            ChooseCompanyDialog.setBGAOnRVItemClickListener(new BGAOnRVItemClickListener()
            {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position)
                {
                    // All flags are cleared before the clicked one is set, so exactly one entry
                    // stays marked.
                    for(int i=0;i<ChooseCompanyDialog.getAdapter().getData().size();i++){
                        ((EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean) ChooseCompanyDialog.getAdapter().getData().get(i)).setSeleted(false);
                    }
                    ((EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean) ChooseCompanyDialog.getAdapter().getData().get(position)).setSeleted(true);
                    for(int i=0;i<ChooseCompanyDialog.getAdapter().getData().size();i++){
                        Log.v("CHOOSE",((EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean) ChooseCompanyDialog.getAdapter().getData().get(i)).isSeleted()+"");
                    }
                    ChooseCompanyDialog.getAdapter().notifyDataSetChangedWrapper();
                    // Only the pending fields change here; the form and the Ready* fields change
                    // when OK is pressed.
                    CompanyName = InterviewInfoList.get(position).getCompanyName();
                    CompanyId = InterviewInfoList.get(position).getCompanyId();
                    // 默认选中第一个职位
                    List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean> jobList = InterviewInfoList.get(position).getJobList();
                    // Preselects the company's first job; if it has none, defaultJOBName and JobId
                    // keep the values they already held.
                    if (jobList != null && jobList.size() > 0) {
                        EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                        defaultJOBName = jobListBean.getJobName();
                        JobId =jobListBean.getJobId();
                    }
                }
            });
            ChooseCompanyDialog.setOnDialogClickListener(new OnDialogClickListener()
            {
                @Override
                public void onDialogClick(Dialog dialog, int id)
                {
                    switch (id)
                    {
                        case R.id.cancle_schedule:
                            ChooseCompanyDialog.dismiss();
                            ChooseCompanyDialog = null;
                            break;
                        case R.id.ok_interview_tv:
                            // OK copies the pending choice to the company row, the job row (only
                            // if a job name exists) and the Ready* fields; cancel leaves all of
                            // them unchanged.
                            entryCompany.setRightText(CompanyName);
                            if(!StringUtils.isEmpty(defaultJOBName)){
                                entryJob.setRightText(defaultJOBName);
                            }
                            ReadyCompanyName=CompanyName;
                            ReadyCompanyId=CompanyId;
                            ReadydefaultJOBName=defaultJOBName;
                            ReadyJobId=JobId;
                            ChooseCompanyDialog.dismiss();
                            ChooseCompanyDialog=null;
                            break;
                    }
                }
            });
        }

        // Title and data are set on every open, so a reused dialog still shows the current
        // InterviewInfoList.
        ChooseCompanyDialog.setText(R.id.interview_name_title, "入职企业");
        ChooseCompanyDialog.setData(InterviewInfoList);
        ChooseCompanyDialog.show();
        VdsAgent.showDialog(ChooseCompanyDialog);
    }

    @Override
    public void refreshEmploInfo(EmploEntryInfoBean emploEntryInfoBean)
    {
        refreshEmploEntryInfo(emploEntryInfoBean);
    }

    @Override
    public void refreshEmploEntryInfo(EmploEntryInfoBean bean)
    {
        if (bean != null)
        {
            int code = bean.getCode();
            // Only code 10000 is handled; any other code leaves the form unchanged.
            if (code == 10000)
            {
                EmploEntryInfoBean.DataBean data = bean.getData();
                if (data != null)
                {
                    int allowStatus = data.getAllowStatus();
                    // allowStatus 1 fills the form, 2 leaves the screen, and any other status does
                    // nothing.
                    if (allowStatus == 1)
                    {

                        getEntryInfoVO = data.getEntryInfoVO();

                        if (getEntryInfoVO != null)
                        {
                            String mobile = getEntryInfoVO.getMobile();
                            // Each row is updated only for a non-empty value, so an empty field
                            // keeps its placeholder, which the submit checks rely on.
                            if (!StringUtils.isEmpty(mobile))
                            {
                                entryPhone.setRightText(mobile);
                            }

                            if (!StringUtils.isEmpty(getEntryInfoVO.getIdCard()))
                            {
                                entryIndentityCard.setRightText(getEntryInfoVO.getIdCard());
                            }

                            if (!StringUtils.isEmpty(getEntryInfoVO.getFullName()))
                            {
                                entryUsername.setRightText(getEntryInfoVO.getFullName());
                            }

                            if (!StringUtils.isEmpty(getEntryInfoVO.getGender()))
                            {
                                entrySex.setRightText(getEntryInfoVO.getGender());
                            }

                            if (!StringUtils.isEmpty(getEntryInfoVO.getSalaryBankCard()))
                            {
                                entryBankCard.setRightText(getEntryInfoVO.getSalaryBankCard());
                            }

                            if (!StringUtils.isEmpty(getEntryInfoVO.getSalaryBankName()))
                            {
                                entryBankType.setRightText(getEntryInfoVO.getSalaryBankName());
                            }

                            if (!StringUtils.isEmpty(getEntryInfoVO.getSalaryBankName()))
                            {
                                entryBankOpenHu.setRightText(getEntryInfoVO.getSalaryBankName());
                            }
                            if (!StringUtils.isEmpty(getEntryInfoVO.getEmergencyContact()))
                            {
                                sos_username.setText(getEntryInfoVO.getEmergencyContact());
                            }
                            if (!StringUtils.isEmpty(getEntryInfoVO.getEmergencyContactPhone()))
                            {
                                entrySosPhone.setRightText(getEntryInfoVO.getEmergencyContactPhone());
                            }



                            /*构造面试公司*/
                            InterviewInfoList = getEntryInfoVO.getInterviewInfoList();

                            if(from_source){
                                // The branch needs only one of the two ids; an empty or
                                // non-numeric company id leaves ReadyCompanyId as it was.
                                if(!TextUtils.isEmpty(fromCompanyId)||!TextUtils.isEmpty(fromBaseId)){
                                    entryCompany.setRightText(fromCompanyName);
                                    entryCompany.setRightImg(-1);
                                    entryJob.setRightText(fromTitle);
                                    // The preset path disables the company dialog, so the preset
                                    // company can't be changed here.
                                    showCompanyDialog=false;
                                    ReadyJobId=fromBaseId;
                                    try {
                                        ReadyCompanyId = Integer.valueOf(fromCompanyId);
                                    } catch (NumberFormatException e) {
                                    }
                                }
                            }else{
                                // Without preset arguments the first company is preselected, and
                                // the dialog is enabled only when there is at least one company.
                                if (InterviewInfoList != null && InterviewInfoList.size() > 0) {
                                    showCompanyDialog=true;
                                    //默认选中第一个
                                    EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean infoListBean = InterviewInfoList.get(0);
                                    // If the first company has an empty name it is not marked
                                    // selected, and ReadyCompanyId keeps its previous value.
                                    if (!StringUtils.isEmpty(infoListBean.getCompanyName())) {
                                        InterviewInfoList.get(0).setSeleted(true);
                                        CompanyName=infoListBean.getCompanyName();
                                        CompanyId=infoListBean.getCompanyId();
                                        ReadyCompanyId=infoListBean.getCompanyId();
                                        entryCompany.setRightText(infoListBean.getCompanyName());
                                    }
                                    List<EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean> jobList = infoListBean.getJobList();
                                    if (jobList != null && jobList.size() > 0) {
                                        EmploEntryInfoBean.DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean jobListBean = jobList.get(0);
                                        // The first job fills both the pending and the confirmed
                                        // fields, so submitting without opening the dialog sends
                                        // this job.
                                        if (jobListBean != null && !StringUtils.isEmpty(jobListBean.getJobName())) {
                                            entryJob.setRightText(jobListBean.getJobName());
                                            defaultJOBName=jobListBean.getJobName();
                                            JobId=jobListBean.getJobId();
                                            ReadyJobId=jobListBean.getJobId();
                                        }
                                    }
                                }else{
                                    showCompanyDialog=false;
                                }

                            }

                        }


                    } else if (allowStatus == 2)
                    {
                        // Status 2 leaves the screen before showing the toast.
                        _mActivity.onBackPressed();
                        Toast toast = Toast.makeText(_mActivity, "当前没有入职登记..", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        }
    }

    @Override
    public void refreshEmploSaveEntryInfo(EmploSaveEntryBean bean)
    {
        if (bean != null)
        {
            int code = bean.getCode();
            // On 10000 the screen reacts only when there is a non-empty message: toast, a
            // RefreshUserStatusData event, then back; with an empty message it stays put.
            if (code == 10000)
            {
                if (!StringUtils.isEmpty(bean.getMsg()))
                {
                    ToastUtil(bean.getMsg());
                    EventBus.getDefault().post(new RefreshUserStatusData());
                    _mActivity.onBackPressed();
                }
            } else if (code == 10001)
            {
                if (!StringUtils.isEmpty(bean.getMsg()))
                {
                    ToastUtil(bean.getMsg());
                }
            }
        }
    }

    /**
     * EventBus subscriber that carries values back from the edit screens; getmTytpe selects which
     * row changes.
     */
    @Subscribe
    public void changeEmploInfo(EmploEditInfoBean emploeditInfo)
    {

        if (emploeditInfo == null)
        {
            return;
        }


        Log.i("binaji","========="+emploeditInfo.getmTytpe());


        // 9 is the emergency phone, 10 the emergency name, 2 the bank card plus bank name, and 3
        // the bank name alone; any other type is ignored.
        switch (emploeditInfo.getmTytpe()){
            case 9:
                //紧急联系人电话
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        entrySosPhone.setRightText(""+emploeditInfo.getSosphone());
                    }
                });
                break;
            case 10:
                //紧急联系人姓名
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        sos_username.setText(""+emploeditInfo.getSosusername());
                    }
                });
                break;
            case 2:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Type 2 writes both the card and the bank name, so a card edit also
                        // overwrites the bank-type row.
                        entryBankCard.setRightText(""+emploeditInfo.getBankcard());
                        entryBankType.setRightText(""+emploeditInfo.getBankname());
                    }
                });
                break;
            case 3:
                //银行名称
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        entryBankType.setRightText(""+emploeditInfo.getBankname());
                    }
                });
                break;
        }
    }


}
