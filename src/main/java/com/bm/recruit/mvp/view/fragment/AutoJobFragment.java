/*
 * Runs a resignation registration form. On first lazy init it requests the user's leave status,
 * and refreshLeaveCompanyInfo fills in the company, job and dates from the returned snapshot and
 * keeps that snapshot in leaveinfo. The user picks an application date, a planned leave date and a
 * reason through pickers and writes an explanation. The submit click checks these and passes them
 * to submitLeaveCompanyParams, and the save result comes back through
 * refreshsubmitLeaveCompanyInfo. Submission needs leaveinfo to be set first, and currentpop, set
 * by tapping one of the two state options, decides which reason list opens.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploLeaveBean;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AutoLeaveOfficeContract;
import com.bm.recruit.rxmvp.presenter.AutoLeaveOfficePresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EmployeeItemView;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.EmploLeaveFinishDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter type is fixed by the base class; the contract's View methods below are how the
 * presenter reports loading state and server responses back to this fragment.
 */
public class AutoJobFragment extends BaseMvpFragment<AutoLeaveOfficePresenter> implements AutoLeaveOfficeContract.View {

    /**
     * AutoJobFragment$$ViewBinder fills these fields when onCreateView calls ButterKnife.bind and
     * nulls them on unbind, so they keep package access.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lin_content)
    LinearLayout linContent;
    @Bind(R.id.lin_activity)
    TextView linActivity;
    @Bind(R.id.interview_company)
    EmployeeItemView interviewCompany;
    @Bind(R.id.interview_job)
    EmployeeItemView interviewJob;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.view_lin)
    TextView viewLin;
    @Bind(R.id.img_assistant_go)
    ImageView imgAssistantGo;
    @Bind(R.id.lin_bottom)
    LinearLayout linBottom;
    @Bind(R.id.submit_button_leave)
    Button submitButtonLeave;


    @Bind(R.id.leave_reason_tv)
    TextView leave_reason_tv;
    @Bind(R.id.bd_leave_state)
    TextView bd_leave_state;
    @Bind(R.id.zd_leave_state)
    TextView zd_leave_state;
    @Bind(R.id.leave_reason_lin)
    RelativeLayout leave_reason_lin;
    @Bind(R.id.apply_time_lin)
    LinearLayout apply_time_lin;
    @Bind(R.id.apply_tv)
    TextView apply_tv;
    @Bind(R.id.plan_apply_tv)
    TextView plan_apply_tv;
    @Bind(R.id.plan_apply_time_lin)
    LinearLayout plan_apply_time_lin;
    /**
     * Free-text explanation; while a snapshot is loaded, submit refuses an empty trimmed value.
     */
    @Bind(R.id.leave_speak)
    EditText leave_speak;
    @Bind(R.id.future_plan)
    EditText future_plan;
    /**
     * Shows the explanation's length as counted by the watcher set up in onLazyInitView.
     */
    @Bind(R.id.change_num)
    TextView change_num;
    @Bind(R.id.rootlin)
    LinearLayout rootlin;
    @Bind(R.id.root_scrollview)
    NestedScrollView root_scrollview;
    /**
     * Each reason picker lists its own string array; currentpop decides which one the reason row
     * opens.
     */
    private OptionsPickerView bdPicketView;
    private OptionsPickerView zdPicketView;
    /**
     * Date pickers for the application date and the planned leave date; both are built in
     * initLeaveData and write into apply_tv and plan_apply_tv.
     */
    private TimePickerView applyPicketView, planPicketView;
    private ArrayList<String> bdmListUser;
    private ArrayList<String> zdmListUser;
    /**
     * Shared by both date pickers: each selection first moves the last chosen year, month and day
     * into the mPre fields, then stores the new date in the mBirth fields, whichever picker made
     * it.
     */
    private int mPreYear, mPreMonth, mPreDay, mBirthYear, mBirthMonth, mBirthDay;
    /**
     * Starts true and is set to false by any reason or date selection.
     */
    private boolean isEdit = true;
    /**
     * 200 after tapping zd_leave_state, 404 after bd_leave_state, and 0 before either; any value
     * other than 404 makes the reason row open the zd list.
     */
    private int currentpop;
    /**
     * Position of the last chosen option as a string; stays empty until a selection is made in
     * that picker.
     */
    private String zdStatus = "";
    private String bdStatus = "";
    private EmploLeaveFinishDialog emplotipDialog;

    /**
     * Snapshot from the status response, set only when allowStatus is 1; while it is null the
     * submit click runs its checks but sends nothing.
     */
    private EmploHelpLeaveBean.DataBean.DimissionFormSnapshotBean leaveinfo;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static AutoJobFragment newInstance(String title, boolean hasRegistLease) {
        AutoJobFragment fragment = new AutoJobFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取状态的访问
     */
    public void setLeaveCompanyParams() {
        // Only the token, client id and app key are sent, so the request identifies the user by
        // session alone.
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("appkey", ParamUtils.getAppKey());
        getPresenter().setEmploLeaveParames(params);
    }

    /**
     * 提交离职登记
     */
    public void submitLeaveCompanyParams(String empsid, String bestblance, String comid, String job_id, String Wages, String remark, String unitinfo) {
        // Arguments are mapped by position, not by name: the second goes out as companyId, the
        // third as jobId, the fourth and fifth as the two dates, and the sixth as
        // dimissionReasons. remarkGoing is always sent empty. The submit click passes the
        // snapshot's company and job ids and the displayed date strings in exactly that order, so
        // reordering either side sends values under the wrong keys.
        Map<String, String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("client_id", ParamUtils.getClientId());
        params.put("appkey", ParamUtils.getAppKey());
        params.put("mobile", ParamUtils.getMobilePhone());
        params.put("companyId", bestblance);
        params.put("jobId", comid);
        params.put("applyDimissionTime", job_id);
        params.put("planDimissionTime", Wages);
        params.put("dimissionReasons", remark);
        params.put("remarkGoing", "");
        getPresenter().setsaveEmploLeaveParames(params);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // STATE_VISIBLE also asks the system to show the soft keyboard when this window takes
        // focus.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//键盘弹起时调整布局
        // The status request goes out first, then the pickers are built; the pickers must exist
        // before any row click calls show() on them.
        setLeaveCompanyParams();
        initLeaveData();
        //限制最多输入140字
        leave_speak.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        leave_speak.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("==================", s.toString().length() + "================================");
                // Counts characters after removing every space, so typing "a b " shows 2, and
                // empty or all-space text shows 0. A stripped length up to 140 updates the
                // counter; anything longer toasts instead.
                String noe = s.toString().replaceAll(" ", "").trim();
                if (!TextUtils.isEmpty(noe)) {
                    if (noe.length() < 141) {
                        change_num.setText("" + noe.length());
                    } else {
                        Toast.makeText(_mActivity, "已超过最大长度..", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    change_num.setText("0");
                }
            }
        });

        leave_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * ScrollView 平滑滚动到指定Y位置
     */
    private void smoothMoveToPosition(final int position) {
        root_scrollview.smoothScrollTo(0, position);
    }

    /**
     * Marks one of the two state options as chosen by swapping their left drawables, and records
     * the choice in currentpop. Example: mType 200 sets currentpop to 200 and gives zd_leave_state
     * the selected icon and bd_leave_state the default one. Any other value, such as 404 from the
     * bd click, does the reverse and sets currentpop to 404. The reason text already shown is left
     * unchanged.
     */
    private void dealChooseLeaveState(int mType) {
        if (mType == 200) {
            currentpop = 200;
            Drawable duationDawable = getResources().getDrawable(R.mipmap.icon_select_greement);
            // 这一步必须要做,否则不会显示.
            duationDawable.setBounds(0, 0, duationDawable.getMinimumWidth(), duationDawable.getMinimumHeight());
            zd_leave_state.setCompoundDrawables(duationDawable, null, null, null);

            Drawable mzDawable = getResources().getDrawable(R.mipmap.icon_select_default);
            // 这一步必须要做,否则不会显示.
            mzDawable.setBounds(0, 0, mzDawable.getMinimumWidth(), mzDawable.getMinimumHeight());
            bd_leave_state.setCompoundDrawables(mzDawable, null, null, null);
        } else {
            currentpop = 404;
            Drawable duationDawable = getResources().getDrawable(R.mipmap.icon_select_greement);
            // 这一步必须要做,否则不会显示.
            duationDawable.setBounds(0, 0, duationDawable.getMinimumWidth(), duationDawable.getMinimumHeight());
            bd_leave_state.setCompoundDrawables(duationDawable, null, null, null);

            Drawable mzDawable = getResources().getDrawable(R.mipmap.icon_select_default);
            // 这一步必须要做,否则不会显示.
            mzDawable.setBounds(0, 0, mzDawable.getMinimumWidth(), mzDawable.getMinimumHeight());
            zd_leave_state.setCompoundDrawables(mzDawable, null, null, null);

        }

    }


    /**
     * Builds all four pickers once, and each keeps its listener for the fragment's life. The
     * option lists come from string arrays, so the index a reason listener receives is a position
     * in that array.
     */
    private void initLeaveData() {
        //离职原因选择器初始化
        zdPicketView = new OptionsPickerView(_mActivity);
        //添加数据
        zdmListUser = new ArrayList<>(
                Arrays.asList(_mActivity.getResources().getStringArray(R.array.zd_leave_oiffice)));
        zdPicketView.setPicker(zdmListUser);
        zdPicketView.setCyclic(false);
        zdPicketView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The flag and status are set before the lookup, so if get throws, they are
                // updated while the reason text keeps its old value; the exception is swallowed.
                try {
                    isEdit = false;
                    // Stores the position, not the label: options1 of 2 gives "2".
                    zdStatus = options1 + "";
                    leave_reason_tv.setText(zdmListUser.get(options1));
                } catch (Exception e) {

                }
            }
        });

        //离职原因选择器初始化
        bdPicketView = new OptionsPickerView(_mActivity);
        //添加数据
        bdmListUser = new ArrayList<>(
                Arrays.asList(_mActivity.getResources().getStringArray(R.array.bd_leave_oiffice)));
        bdPicketView.setPicker(bdmListUser);
        bdPicketView.setCyclic(false);
        bdPicketView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    bdStatus = options1 + "";
                    leave_reason_tv.setText(bdmListUser.get(options1));
                } catch (Exception e) {

                }
            }
        });

        //申请时间选择器
        // 时间选择器
        applyPicketView = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        // 控制时间范围
        Calendar nCalendar = Calendar.getInstance();
        // The year range runs from 100 years before the current year to one year after, and
        // setTime opens the picker on today.
        applyPicketView.setRange(nCalendar.get(Calendar.YEAR) - 100, nCalendar.get(Calendar.YEAR) + 1);
        applyPicketView.setTime(new Date());
        applyPicketView.setCyclic(false);
        applyPicketView.setCancelable(true);
        applyPicketView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The previous date is moved out before the new one is stored, so after this the
                // mPre fields hold the selection made before the latest one, from either picker.
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);
                mBirthDay = DateUtils.getDay(date);
                isEdit = false;
                // Built from the DateUtils values with no zero padding. A one-digit month or day
                // still parses in the submit check, because SimpleDateFormat accepts fewer digits
                // when numeric fields are separated by other characters.
                String strBirthday = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月" + DateUtils.getDay(date) + "日";
                apply_tv.setText(strBirthday);
            }
        });

        //预计离职时间选择器
        // 时间选择器
        planPicketView = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        // 控制时间范围
        Calendar yCalendar = Calendar.getInstance();
        planPicketView.setRange(yCalendar.get(Calendar.YEAR) - 100, yCalendar.get(Calendar.YEAR) + 1);
        planPicketView.setTime(new Date());
        planPicketView.setCyclic(false);
        planPicketView.setCancelable(true);
        planPicketView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);
                mBirthDay = DateUtils.getDay(date);
                isEdit = false;
                // Same text format as the application date, so both labels parse with one pattern
                // at submit.
                String strBirthday = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月" + DateUtils.getDay(date) + "日";
                plan_apply_tv.setText(strBirthday);
            }
        });


    }

    @OnClick({R.id.rl_back, R.id.submit_button_leave, R.id.bd_leave_state, R.id.zd_leave_state, R.id.plan_apply_time_lin, R.id.leave_reason_lin, R.id.apply_time_lin})
    public void onViewClicked(View view) {
        // Drops rapid repeat clicks before any branch runs, on top of the binder's own debouncing.
        if (CommonUtil.isFastDoubleClick())
            return;

        switch (view.getId()) {
            case R.id.zd_leave_state:
                dealChooseLeaveState(200);
                break;

            case R.id.bd_leave_state:
                dealChooseLeaveState(404);
                break;
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.plan_apply_time_lin:
                planPicketView.show();
                break;
            case R.id.apply_time_lin:
                applyPicketView.show();
                break;
            // The bd list opens only after bd_leave_state was tapped; before any state tap
            // currentpop is 0 and the zd list opens.
            case R.id.leave_reason_lin:
                if (currentpop == 404) {
                    bdPicketView.show();
                } else {
                    zdPicketView.show();
                }
                break;
            // Each check compares a label with its placeholder text, so only an unchanged
            // placeholder blocks submission; a date loaded by refreshLeaveCompanyInfo replaces it
            // and passes.
            case R.id.submit_button_leave:
                //申请时间
                if (apply_tv.getText().toString().equals("请选择申请日期")) {
                    Toast.makeText(_mActivity, "请选择申请日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                //计划离职日期
                if (plan_apply_tv.getText().toString().equals("请选择计划离职日期")) {
                    Toast.makeText(_mActivity, "请选择计划离职日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (leave_reason_tv.getText().toString().equals("请选择离职原因")) {
                    Toast.makeText(_mActivity, "请选择离职原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                //离职日期先后判断
                try {
                    // Both labels are parsed back into dates. A planned date strictly earlier than
                    // the application date stops submission, and an equal date passes: an
                    // application on the 5th with a planned date on the 3rd of the same month is
                    // rejected. A parse failure is swallowed and submission carries on.
                    Date mfirstDate = new SimpleDateFormat("yyyy年MM月dd日").parse(apply_tv.getText().toString().trim());
                    Date msecondDate = new SimpleDateFormat("yyyy年MM月dd日").parse(plan_apply_tv.getText().toString().trim());
                    if (msecondDate.getTime() < mfirstDate.getTime()) {
                        ToastUtilMsg.showToast(_mActivity, "预计离职日期要大于或等于申请日期");
                        return;
                    }
                } catch (Exception e) {

                }

                int submitposition = currentpop;
                // Nothing is sent while the snapshot is null, so a submit tapped before the status
                // response arrives, or after one whose allowStatus was not 1, ends after the
                // checks.
                if (leaveinfo != null) {
                    if (StringUtils.isEmpty(leave_speak.getText().toString().trim())) {
                        Toast.makeText(_mActivity, "请说明离职原因", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Company and job ids come from the snapshot, the dates are the displayed
                    // Chinese-format strings, and the trimmed explanation goes out as the reason.
                    submitLeaveCompanyParams("", leaveinfo.getYlCompanyId() + "", leaveinfo.getYlJobId() + "", apply_tv.getText().toString().trim(), plan_apply_tv.getText().toString().trim(), leave_speak.getText().toString().trim(), "");

                }
                break;
        }
    }


    /**
     * Shows the completion dialog and fills in its user name from the USERNAME shared preference
     * when one is saved.
     */
    public void leaveOfficeDialog() {
        emplotipDialog = new EmploLeaveFinishDialog(_mActivity);
        emplotipDialog.show();
        String itemsName = AbSharedUtil.getString(_mActivity, "USERNAME");
        if (!StringUtils.isEmpty(itemsName))
            emplotipDialog.setText(R.id.username_, itemsName);
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                // Close only dismisses. The other two buttons finish the host activity, and
                // choose_job_tv first posts a RefreshUrl event so subscribers can refresh before
                // the activity closes.
                switch (viewId) {
                    case R.id.img_colose:
                        emplotipDialog.dismiss();
                        break;
                    case R.id.choose_job_tv:
                        //刷新页面的订阅
                        EventBus.getDefault().post(new RefreshUrl(744601));
                        //销毁当前的activity
                        _mActivity.finish();
                        break;
                    case R.id.into_person_center:
                        //销毁当前的activity
                        _mActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 员工离职的数据
     * applyDimissionTime,//申请离职
     * planDimissionTime,//计划离职
     * dimissionReasons
     */
    public void setParames(String applyDimissionTime, String planDimissionTime, String teamId, String dimissionReasons, String remarkGoing, String mobile) {
        // Unlike the other request builders, client_id comes from UserUtils.getDeviceIds and the
        // token from the stored "token" preference rather than from ParamUtils; the map goes to
        // the presenter's setLeaveOfficeParames.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", UserUtils.getDeviceIds(_mActivity));
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        params.put("mobile", ParamUtils.getMobilePhone());
        params.put("applyDimissionTime", applyDimissionTime);//申请离职日期
        params.put("planDimissionTime", planDimissionTime);//计划离职日期
        params.put("dimissionReasons", dimissionReasons);
        getPresenter().setLeaveOfficeParames(params);
    }

    /**
     * Builds a new presenter bound to this view on every call, so each getPresenter() call in this
     * fragment works with a fresh instance.
     */
    @Override
    protected AutoLeaveOfficePresenter getPresenter() {
        return new AutoLeaveOfficePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * 离职登记提交结果
     */
    @Override
    public void refreshLeaveInfo(EmploLeaveBean leaveinfo) {
        // Stops the loading dialog first. Then code 10000 shows the finish dialog, any other code
        // shows the server message, and a null response shows a generic error toast.
        CommonProgressDialog.stopLoading();
        if (leaveinfo != null) {
            if (leaveinfo.getCode() == 10000) {
                leaveOfficeDialog();
            } else {
                Toast.makeText(_mActivity, leaveinfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadloding() {
        // Cancelable loading dialog; cancelling it only calls stopLoading.
        CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonProgressDialog.stopLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        CommonProgressDialog.stopLoading();
    }


    /**
     * 刷新离职登记信息
     */
    @Override
    public void refreshLeaveCompanyInfo(EmploHelpLeaveBean leaveinfo) {
        // A null response or any code other than 10000 is ignored. With allowStatus 1 the snapshot
        // is stored and displayed, with 2 the fragment goes back and toasts, and other statuses
        // change nothing.
        if (leaveinfo == null)
            return;
        if (leaveinfo.getCode() == 10000) {
            //对页面的刷新
            EmploHelpLeaveBean.DataBean dataBean = leaveinfo.getData();
            if (dataBean != null) {
                int status = dataBean.getAllowStatus();
                if (status == 1) {//可以提交登记离职
                    //保存数据初始值
                    this.leaveinfo = dataBean.getDimissionFormSnapshot();

                    if (!StringUtils.isEmpty(this.leaveinfo.getYlJobName())) {
                        interviewJob.setRightText(this.leaveinfo.getYlJobName());
                    }
                    if (!StringUtils.isEmpty(this.leaveinfo.getYlCompanyName())) {
                        interviewCompany.setRightText(this.leaveinfo.getYlCompanyName());
                    }
                    //申请时间展示
                    if (this.leaveinfo.getApplyDimissionTime() > 0) {
                        // Milliseconds are formatted to yyyy-MM-dd, parsed, and reformatted as
                        // yyyy年MM月dd日, so the label matches the pattern the submit check parses. A
                        // time of 0 or less falls back to today, so the application date is filled
                        // here unless formatting fails.
                        String applyTime = DateUtils.formatMilliseconds(this.leaveinfo.getApplyDimissionTime(), "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(applyTime)) {
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(applyTime);
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                                String dateString = formatter.format(date);
                                apply_tv.setText(dateString);
                            } catch (Exception e) {

                            }

                        }
                    } else {
                        String applyTime = DateUtils.formatMilliseconds(System.currentTimeMillis(), "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(applyTime)) {
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(applyTime);
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                                String dateString = formatter.format(date);
                                apply_tv.setText(dateString);
                            } catch (Exception e) {

                            }
                        }
                    }

                    //计划离职日期展示
                    if (this.leaveinfo.getPlanDimissionTime() > 0) {
                        // The planned date is filled only for a positive time; otherwise the
                        // placeholder stays and submit asks the user to pick one.
                        String planTime = DateUtils.formatMilliseconds(this.leaveinfo.getPlanDimissionTime(), "yyyy-MM-dd");
                        if (!TextUtils.isEmpty(planTime)) {
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(planTime);
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                                String dateString = formatter.format(date);
                                plan_apply_tv.setText(dateString);
                            } catch (Exception e) {

                            }
                        }
                    }

                } else if (status == 2) {//跳出fragment
                    //返回上一页
                    _mActivity.onBackPressed();
                    Toast.makeText(_mActivity, "当前没有离职登记..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * 离职登记保存结果
     */
    @Override
    public void refreshsubmitLeaveCompanyInfo(EmpSaveLeaveBean leaveinfo) {
        // Code 10000 with a non-empty message toasts it and goes back, while an empty message
        // leaves the page open. Code 10001 only toasts, and other codes or a null response do
        // nothing.
        if (leaveinfo != null) {
            int code = leaveinfo.getCode();
            if (code == 10000) {
                if (!StringUtils.isEmpty(leaveinfo.getMsg())) {
                    ToastUtil(leaveinfo.getMsg());
                    //返回上一页
                    _mActivity.onBackPressed();
                }

            } else if (code == 10001) {
                if (!StringUtils.isEmpty(leaveinfo.getMsg())) {
                    ToastUtil(leaveinfo.getMsg());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emplo_leave_office;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; binding right after sets the @Bind
        // fields before the view is returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field once the view is gone.
        ButterKnife.unbind(this);
    }
}
