/*
 * Fragment that shows and submits an entry form: company, position, entry date, nation, marital
 * status, school, work experience, bank card and name, accumulation-fund and social-security
 * status and account, plus into_qq and into_wx. On lazy init it builds a date picker and four
 * option pickers, then asks the presenter for stored data; refreshAutoCompanyInfo copies each
 * non-empty value into its row. Text rows are edited in child fragments, and their results come
 * back as events to changeEmploInfo, keyed by a type code. The submit button checks that every
 * required row no longer shows its prompt, then sends all row texts through
 * saveAutoIntoCompanyParams, and a success reply opens a finish dialog. Two flags, isEdit and
 * isRecruEdit, decide in onBackPressedSupport whether leaving first asks to save.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.EmploEditInfoBean;
import com.bm.recruit.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.bm.recruit.mvp.model.enties.platform.EmploLeaveBean;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AutoCompanyContract;
import com.bm.recruit.rxmvp.presenter.AutoCompanyPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SettingItemView;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.EmploFinishInfoDialog;
import com.bm.recruit.witgets.dialog.EmploTipSaveDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 入职信息填写
 */

public class AutoIntoCompanyFragment extends BaseMvpFragment<AutoCompanyPresenter> implements AutoCompanyContract.View {

    @Bind(R.id.into_company_name)
    SettingItemView into_company_name;
    @Bind(R.id.into_job_position)
    SettingItemView into_job_position;
    @Bind(R.id.into_time)
    SettingItemView into_time;
    @Bind(R.id.into_nation)
    SettingItemView into_nation;
    @Bind(R.id.into_marry_state)
    SettingItemView into_marry_state;
    @Bind(R.id.into_over_school)
    SettingItemView into_over_school;
    @Bind(R.id.into_work_experience)
    SettingItemView into_work_experience;
    @Bind(R.id.into_bank_card)
    SettingItemView into_bank_card;
    @Bind(R.id.into_bank_name)
    SettingItemView into_bank_name;
    @Bind(R.id.into_gjj_state)
    SettingItemView into_gjj;
    @Bind(R.id.into_gjj_card)
    SettingItemView into_gjj_card;
    /**
     * Submit button. Its click runs the required-row checks in onViewClicked before anything is
     * sent.
     */
    @Bind(R.id.entercompany_button)
    Button entercompany_button;

    @Bind(R.id.into_sb_state)
    SettingItemView into_sb_state;
    @Bind(R.id.into_sb_card)
    SettingItemView into_sb_card;
    @Bind(R.id.into_qq)
    SettingItemView into_qq;
    @Bind(R.id.into_wx)
    SettingItemView into_wx;

    /**
     * Both dialogs are built anew each time they are shown. These fields keep only the latest one,
     * so its listener can dismiss it.
     */
    private EmploTipSaveDialog emplotipDialog;
    private EmploFinishInfoDialog finishInfoDialog;
    /**
     * Entry-date picker, built in initSelectData. It must exist before the date row is clicked,
     * since onViewClicked calls show() on it.
     */
    private TimePickerView mPvUserBirth;
    private int mBirthYear, mBirthMonth, mBirthDay;
    /**
     * The mPre values keep the date chosen before the latest pick. Both triples start at zero and
     * are written only by the date picker's callback.
     */
    private int mPreYear, mPreMonth, mPreDay;
    private ArrayList<String> mlist;
    /**
     * Starts true. Every picker selection and every edit event sets it false, and the exit and
     * finish dialogs set it back to true. While it is false, a back press shows the save dialog.
     */
    private boolean isEdit = true;//是否编辑过
    /**
     * Starts true and is set false only by the exit and finish dialogs. While it is true, a back
     * press first consults dealEquiContent.
     */
    private boolean isRecruEdit = true;//招聘基本信息是否编辑过

    private OptionsPickerView pvUserMarryStatus, pvemploNation, pv_G_J_j_Status, pv_S_B_Status;
    /**
     * Option labels loaded from string-array resources. A picker's selected index is read from the
     * list at the same position, so index 0 yields the array's first entry.
     */
    private ArrayList<String> mListUserMarryStatus, mListEmploNation, mListGJJ, mListSB;

    /**
     * These four hold the last picked index as decimal text, such as "1" for the second entry.
     * They stay empty until a pick is made.
     */
    private String userMarryStatus = "";//婚姻状况
    private String emploNationStatus = "";//民族
    private String emploGJJStatus = "";//公积金
    private String emploSBStatus = "";//社保
    /**
     * Read from the arguments in onCreate and sent as the id by the submit button.
     */
    private String resume_id = "";
    /**
     * Sent as lastEnterpriseId. It stays "0" until a company event or a server response replaces
     * it.
     */
    private String CompanyID="0";
    private View mView;
    /**
     * Data from the last load that carried a data part. It is null until then, and while it is
     * null dealEquiContent returns false.
     */
    AutoDefaultResumeBean.DataBean resumeInfo;

    /**
     * Only resume_id goes into the arguments bundle, which onCreate reads back. The fragment must
     * be created through this method for that read to succeed.
     */
    public static AutoIntoCompanyFragment newInstance(String resume_id, boolean edit) {
        AutoIntoCompanyFragment fragment = new AutoIntoCompanyFragment();
        Bundle args = new Bundle();
        args.putString("resume_id", resume_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this call
        // then throws.
        resume_id = getArguments().getString("resume_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.emplo_detail_info;
    }

    /**
     * initSelectData has to run before any row click that opens a picker, because onViewClicked
     * calls show() on those fields. setAutoIntoCompanyParams then starts the load whose reply
     * fills the rows.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initSelectData();
        mlist = new ArrayList<>();
        setAutoIntoCompanyParams();
    }

    /**
     * Each call builds a new presenter tied to this view. The two request methods call this
     * directly, so each request goes through a fresh instance.
     */
    @Override
    protected AutoCompanyPresenter getPresenter() {
        return new AutoCompanyPresenter(_mActivity, this);
    }

    @OnClick({R.id.into_company_name, R.id.into_job_position, R.id.into_time, R.id.into_nation,
            R.id.into_marry_state, R.id.into_over_school, R.id.into_work_experience, R.id.into_bank_card,
            R.id.into_bank_name, R.id.into_gjj_state, R.id.into_gjj_card, R.id.entercompany_button,
            R.id.into_sb_state, R.id.into_sb_card, R.id.into_qq, R.id.into_wx, R.id.img_back})
    public void onViewClicked(View view) {
        // A tap that CommonUtil.isFastDoubleClick() reports as too quick is dropped before the id
        // is examined. This check comes in addition to the binder's debouncing.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_back:
                _mActivity.onBackPressed();
                break;

            // Checks run in row order and stop at the first row whose text still equals its
            // prompt, showing that prompt as a toast. For example, a chosen company with an
            // untouched position row stops at the position check. The work-experience, into_qq and
            // into_wx rows are not checked.
            case R.id.entercompany_button:
                if (into_company_name.getValueText().equals("请选择公司名称")) {
                    Toast.makeText(_mActivity, "请选择公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_job_position.getValueText().equals("请输入岗位/职位")) {
                    Toast.makeText(_mActivity, "请输入岗位/职位", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_time.getValueText().equals("请选择入职时间")) {
                    Toast.makeText(_mActivity, "请选择入职时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_nation.getValueText().equals("请选择民族")) {
                    Toast.makeText(_mActivity, "请选择民族", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_marry_state.getValueText().equals("请选择婚姻状况")) {
                    Toast.makeText(_mActivity, "请选择婚姻状况", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_over_school.getValueText().equals("请输入毕业院校")) {
                    Toast.makeText(_mActivity, "请输入毕业院校", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (into_bank_card.getValueText().equals("请输入银行卡号")) {
                    Toast.makeText(_mActivity, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (into_bank_name.getValueText().equals("请输入银行名称")) {
                    Toast.makeText(_mActivity, "请输入银行名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (into_gjj.getValueText().equals("是否首次办理公积金")) {
                    Toast.makeText(_mActivity, "是否首次办理公积金", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (into_gjj_card.getValueText().equals("请输入公积金账号")) {
                    Toast.makeText(_mActivity, "请输入公积金账号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (into_sb_state.getValueText().equals("是否首次缴纳社保")) {
                    Toast.makeText(_mActivity, "是否首次缴纳社保", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (into_sb_card.getValueText().equals("请输入社保账号")) {
                    Toast.makeText(_mActivity, "请输入社保账号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Arguments follow the parameter order of saveAutoIntoCompanyParams, where entry
                // time comes before position. Swapping these two would send each value under the
                // other's key.
                saveAutoIntoCompanyParams(resume_id, into_company_name.getValueText(), into_time.getValueText(),
                        into_job_position.getValueText(), into_over_school.getValueText(), into_marry_state.getValueText(),
                        into_nation.getValueText(), into_qq.getValueText(), into_wx.getValueText(),
                        into_bank_card.getValueText(), into_bank_name.getValueText(), into_gjj.getValueText(),
                        into_gjj_card.getValueText(), into_sb_state.getValueText(),
                        into_sb_card.getValueText(),   CompanyID);
                break;

            // Opens the company search. Type 9 in changeEmploInfo is what sets the company row
            // together with CompanyID.
            case R.id.into_company_name:
                start(AutoIntoCompanySearchFragment.newInstance(1));
                break;
            // Each text row opens AutoIntoCompanyEditInfoFragment with a title string and the
            // row's current text. changeEmploInfo writes an edited value back by type code: 0
            // position, 1 school, 2 bank card, 3 bank name, 4 fund account, 5 social-security
            // account, 6 into_qq, 7 into_wx.
            case R.id.into_job_position:
                String jobName = into_job_position.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.position_job), jobName));
                break;

            // Opens the date picker. Its callback writes the row text and clears isEdit.
            case R.id.into_time:
                mPvUserBirth.show();
                break;
            case R.id.into_nation:
                pvemploNation.show();
                break;
            case R.id.into_marry_state:
                pvUserMarryStatus.show();
                break;
            case R.id.into_over_school:
                String userUniversityName = into_over_school.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.finish_university), userUniversityName));
                break;
            // Work experience has no picker and no submit check. Case 8 in changeEmploInfo is what
            // fills it.
            case R.id.into_work_experience:
                start(AutoIntoCompanySkillFragment.newInstance());
                break;
            case R.id.into_bank_card:
                String bankCard = into_bank_card.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.bank_card), bankCard));
                break;
            case R.id.into_bank_name:
                String bankName = into_bank_name.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.bank_name), bankName));
                break;

            case R.id.into_gjj_state:
                pv_G_J_j_Status.show();
                break;

            case R.id.into_gjj_card:
                String gjj_card = into_gjj_card.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.gjj_card), gjj_card));
                break;
            case R.id.into_sb_state:
                pv_S_B_Status.show();
                break;
            case R.id.into_sb_card:
                String sbCard = into_sb_card.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.sb_card), sbCard));
                break;
            case R.id.into_qq:
                String qq = into_qq.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.QQ), qq));
                break;
            case R.id.into_wx:
                String wx = into_wx.getValueText();
                start(AutoIntoCompanyEditInfoFragment.newInstance(Res.getString(R.string.wechat), wx));
                break;


        }
    }

    /**
     * super runs first, then the flags decide. If isRecruEdit is true and dealEquiContent returns
     * false, or else if isEdit is false, the save dialog is shown and returning true consumes the
     * back press. The dialogs set isEdit true and isRecruEdit false before calling onBackPressed
     * again, so that second pass reaches return false and the back press goes through.
     */
    @Override
    public boolean onBackPressedSupport() {
        super.onBackPressedSupport();
        hideSoftInput();
        Log.d("isEdit=1==", isEdit + "");
        Log.d("isEdit=2==", isRecruEdit + "");
        //判断是否编辑过
        if (isRecruEdit) {
            if (!dealEquiContent()) {
                showExitDialog();
                return true;
            }
        }

        Log.d("isEdit=3==", isEdit + "");
        Log.d("isEdit=4==", isRecruEdit + "");
        if (!isEdit) {
            showExitDialog();
            return true;
        }

        return false;
    }

    /**
     * Returns true only when resumeInfo is non-null, at least one of the twelve text fields from
     * the server is non-empty, and at least one of those fields equals the text of its row. For
     * example, a server company "A" with the company row still showing "A" gives true whatever the
     * other rows hold. If every server text field is empty, it gives false.
     */
    public boolean dealEquiContent() {
        if (resumeInfo != null) {
            String company_name = resumeInfo.getLastEnterprise();
            String job_position = resumeInfo.getLastPosition();
            String time = resumeInfo.getLastEntryTime();
            String nation = resumeInfo.getNation();
            String marry_state = resumeInfo.getMaritalStatus();
            String over_school = resumeInfo.getLastSchool();
            String bank_card = resumeInfo.getSalaryBankCard();//银行卡号
            String bank_name = resumeInfo.getSalaryBankName();//银行名称
            boolean gjj_state = resumeInfo.isFirstAccumulationFund();
            String gjj_card = resumeInfo.getAccumulationFundAccount();
            boolean sb_state = resumeInfo.isFirstSocialSecurity();
            String sb_card = resumeInfo.getSocialSecurityAccount();
            String QQ = resumeInfo.getQq();
            String WX = resumeInfo.getWechat();


            if (!StringUtils.isEmpty(company_name) || !StringUtils.isEmpty(job_position) || !StringUtils.isEmpty(time) ||
                    !StringUtils.isEmpty(nation) || !StringUtils.isEmpty(marry_state) || !StringUtils.isEmpty(over_school) ||
                    !StringUtils.isEmpty(bank_card) || !StringUtils.isEmpty(bank_name) ||
                    !StringUtils.isEmpty(gjj_card) || !StringUtils.isEmpty(sb_card) ||
                    !StringUtils.isEmpty(QQ) || !StringUtils.isEmpty(WX)) {
                // Server fields may be null; a null field counts as not matching its row.
                if (TextUtils.equals(company_name, into_company_name.getValueText()) || TextUtils.equals(job_position, into_job_position.getValueText())
                        || TextUtils.equals(time, into_time.getValueText()) || TextUtils.equals(nation, into_nation.getValueText())
                        || TextUtils.equals(marry_state, into_marry_state.getValueText())
                        || TextUtils.equals(over_school, into_over_school.getValueText())
                        || TextUtils.equals(bank_card, into_bank_card.getValueText())
                        || TextUtils.equals(bank_name, into_bank_name.getValueText())
                        || TextUtils.equals(gjj_card, into_gjj_card.getValueText()) || TextUtils.equals(sb_card, into_sb_card.getValueText())
                        || TextUtils.equals(QQ, into_qq.getValueText()) || TextUtils.equals(WX, into_wx.getValueText())) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * 资料有修改，是否保存离开
     */
    public void showExitDialog() {
        // A new dialog is built on each call, and the listener is attached after show(). Close and
        // exit leave without saving, while save_exit sends the form first. Both paths set isEdit
        // true and isRecruEdit false before onBackPressed, which onBackPressedSupport then lets
        // through.
        emplotipDialog = new EmploTipSaveDialog(_mActivity);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int which) {
                switch (which) {
                    case R.id.img_colose:
                    case R.id.exit:

                        emplotipDialog.dismiss();
                        isEdit = true;
                        isRecruEdit = false;
                        _mActivity.onBackPressed();
                        break;
                    case R.id.save_exit:
                        emplotipDialog.dismiss();
                        // Uses ParamUtils.getResumeId() as the id, whereas the submit button sends
                        // the resume_id argument.
                        saveAutoIntoCompanyParams(ParamUtils.getResumeId(), into_company_name.getValueText(), into_time.getValueText(),
                                into_job_position.getValueText(), into_over_school.getValueText(), into_marry_state.getValueText(),
                                into_nation.getValueText(), into_qq.getValueText(), into_wx.getValueText(),
                                into_bank_card.getValueText(), into_bank_name.getValueText(), into_gjj.getValueText(),
                                into_gjj_card.getValueText(), into_sb_state.getValueText(),
                                into_sb_card.getValueText(),  CompanyID );
                        isEdit = true;
                        isRecruEdit = false;
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
    }

    /**
     * Builds every picker once. Each callback clears isEdit and writes the chosen label into its
     * row.
     */
    public void initSelectData() {
        //选择入职时间
        mPvUserBirth = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1. The three current values only feed the
        // log line in the callback.
        final int currentMonth = calendar.get(Calendar.MONTH) + 1;
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        //设置年月最大时间
        mPvUserBirth.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));//设置可选范围。
        mPvUserBirth.setTime(new Date());
        mPvUserBirth.setCyclic(false);
        mPvUserBirth.setCancelable(true);
        //时间选择后回调
        mPvUserBirth.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The previous date is copied out before the new one overwrites the mBirth values,
                // so the two triples hold the last two picks.
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);
                mBirthDay = DateUtils.getDay(date);
                Log.d("TAG==", mBirthYear + "" + mBirthMonth + mBirthDay + "   " + currentYear + currentMonth + currentDay);
                isEdit = false;
                // Row text is year, 年, month, 月, day, 日, built from ints, so there is no zero
                // padding: month 3 and day 7 appear as 3月7日.
                String inputTime = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月" + DateUtils.getDay(date) + "日";
                into_time.setValueText(inputTime);
            }
        });

        //选择婚姻状况
        pvUserMarryStatus = new OptionsPickerView(_mActivity);
        // A copy of the resource array backs the picker. The selected index is looked up in this
        // list, so the list and the picker must keep the same order.
        mListUserMarryStatus = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_marry_status)));
        pvUserMarryStatus.setPicker(mListUserMarryStatus);
        pvUserMarryStatus.setCyclic(false);
        pvUserMarryStatus.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    // isEdit is cleared before the lookup, so it stays false even if the lookup
                    // throws and the row keeps its old text.
                    isEdit = false;
                    userMarryStatus = String.valueOf(options1);
                    into_marry_state.setValueText(mListUserMarryStatus.get(options1));
                } catch (Exception e) {
                }
            }
        });

        //选择民族
        pvemploNation = new OptionsPickerView(_mActivity);
        mListEmploNation = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.emplo_nation)));
        pvemploNation.setPicker(mListEmploNation);
        pvemploNation.setCyclic(false);
        pvemploNation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    emploNationStatus = String.valueOf(options1);
                    into_nation.setValueText(mListEmploNation.get(options1));
                } catch (Exception e) {
                }
            }
        });

        //是否首次办理公积金
        pv_G_J_j_Status = new OptionsPickerView(_mActivity);
        // The fund and social-security pickers both use the yes_no array, but each keeps its own
        // list copy.
        mListGJJ = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.yes_no)));
        pv_G_J_j_Status.setPicker(mListGJJ);
        pv_G_J_j_Status.setCyclic(false);
        pv_G_J_j_Status.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    emploGJJStatus = String.valueOf(options1);
                    into_gjj.setValueText(mListGJJ.get(options1));
                } catch (Exception e) {
                }
            }
        });


        //是否首次缴纳社保
        pv_S_B_Status = new OptionsPickerView(_mActivity);
        mListSB = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.yes_no)));
        pv_S_B_Status.setPicker(mListSB);
        pv_S_B_Status.setCyclic(false);
        pv_S_B_Status.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    emploSBStatus = String.valueOf(options1);
                    into_sb_state.setValueText(mListSB.get(options1));
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 接收修改之后的信息
     */

    @Subscribe
    public void changeEmploInfo(final EmploEditInfoBean emploeditInfo) {
        if (emploeditInfo == null) {
            return;
        }
        Log.i("binaji", "=========" + emploeditInfo.getmTytpe());
        switch (emploeditInfo.getmTytpe()) {
            case 0:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Appending "" turns a null value into the text "null" rather than
                        // failing.
                        into_job_position.setValueText(emploeditInfo.getPositionjob() + "");
                    }
                });
                isEdit = false;
                break;
            case 1:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_over_school.setValueText(emploeditInfo.getUserUniversityName() + "");
                    }
                });
                isEdit = false;
                break;
            case 2:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_bank_card.setValueText(emploeditInfo.getBankcard() + "");//银行卡
                    }
                });
                isEdit = false;
                break;
            case 3:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_bank_name.setValueText(emploeditInfo.getBankname() + "");//银行名称
                    }
                });
                isEdit = false;
                break;

            case 4:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_gjj_card.setValueText(emploeditInfo.getGjjcard() + "");//公积金
                    }
                });
                isEdit = false;
                break;
            case 5:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_sb_card.setValueText(emploeditInfo.getSbcard() + "");//社保
                    }
                });
                isEdit = false;
                break;
            case 6:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_qq.setValueText(emploeditInfo.getQq() + "");
                    }
                });
                isEdit = false;
                break;
            case 7:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_wx.setValueText(emploeditInfo.getWechat() + "");
                    }
                });
                isEdit = false;
                break;
            case 8:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_work_experience.setValueText(emploeditInfo.getWorkexper() + "");
                    }
                });
                isEdit = false;
                break;
            case 9:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        into_company_name.setValueText(emploeditInfo.getCompanyName() + "");
                        // CompanyID changes inside the same Runnable as the company row, so both
                        // update together.
                        CompanyID=emploeditInfo.getCompanyID();
                    }
                });
                isEdit = false;
                break;


        }
    }

    /**
     * 保存自动填写入职信息
     */
    public void saveAutoIntoCompanyParams(
            String resume_id,
            String lastEnterprise,  //当前公司
            String lastEntryTime,   //入职时间
            String lastPosition,    //职位
            String lastSchool,      //毕业院校
            String maritalStatus,    //婚姻状况
            String nation,          //民族
            String qq,              //QQ 号码
            String wechat,      //微信
            String salaryBankCard, //银行卡
            String salaryBankName, //银行名称
            String firstAccumulationFund, //是否首次办理公积金
            String accumulationFundAccount, //公积金账号
            String firstSocialSecurity,    //是否首次缴纳社保
            String socialSecurityAccount,   //社保账号
            String CompanyID
    ) {
        // Builds a flat string map of request fields: appkey, the saved token, the device id and
        // the mobile number, then one entry per form value.
        Map<String, String> map = new HashMap<>();

        map.put("appkey", "YOUR_APP_KEY");
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("mobile", ParamUtils.getMobilePhone());
        map.put("id", resume_id);//简历Id
        map.put("lastEnterprise", lastEnterprise);//当前公司
        map.put("lastEnterpriseId", CompanyID);//当前公司的id
        map.put("lastEntryTime", lastEntryTime);//入职时间
        map.put("lastPosition", lastPosition); //职位
        map.put("lastSchool", lastSchool); //毕业院校
        // The marital-status label passes through StringUtils.intoState rather than being sent as
        // it appears in the row.
        map.put("maritalStatus", StringUtils.intoState(maritalStatus)); //婚否
        map.put("nation", nation);
        map.put("qq", qq); //QQ
        map.put("wechat", wechat);
        map.put("salaryBankCard", salaryBankCard); //银行卡号
        // Sent as "true" only when the row text is exactly "是"; "否" or any other text gives
        // "false". A null argument throws here.
        map.put("firstAccumulationFund", "" + firstAccumulationFund.equals("是"));
        map.put("salaryBankName", salaryBankName); //银行名称
        map.put("accumulationFundAccount", accumulationFundAccount); //公积金账号
        map.put("firstSocialSecurity", "" + firstSocialSecurity.equals("是"));
        map.put("socialSecurityAccount", socialSecurityAccount); //社保账号

        // The presenter sends the map, and its reply arrives in refreshSaveAutoCompanyInfo.
        getPresenter().setSaveAutoCompany(map);
    }

    /**
     * 请求自动填写所需要的入职信息
     */
    public void setAutoIntoCompanyParams() {
        // Only appkey, token and device id are sent, with no resume id. The reply comes back
        // through refreshAutoCompanyInfo.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));

        getPresenter().setAutoCompanyParames(map);
    }

    /**
     * 提交信息后
     */
    public void showfinishInfoDialog() {
        // Shown after a successful save. Closing it by either control resets the flags the same
        // way as the exit dialog and leaves the fragment.
        finishInfoDialog = new EmploFinishInfoDialog(_mActivity);
        finishInfoDialog.show();
        finishInfoDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int which) {
                switch (which) {
                    case R.id.img_colose:
                    case R.id.save_exit_tv:
                        finishInfoDialog.dismiss();
                         isEdit = true;
                         isRecruEdit = false;
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
    }

    @Override
    public void showToast(String msg) {
        // Delegates to ToastUtil from the base fragment.
        ToastUtil(msg);
    }

    @Override
    public void refreshAutoCompanyInfo(AutoDefaultResumeBean autoCompanyEntity) {
        // The loading dialog is stopped first, even when the response is null.
        CommonProgressDialog.stopLoading();
        if (autoCompanyEntity != null) {
            if (autoCompanyEntity.getData() != null) {
                resumeInfo = autoCompanyEntity.getData();
                // Rows whose server value is empty keep their current text, so a prompt left in
                // place still fails the submit check.
                String bankName = resumeInfo.getSalaryBankName();
                if (!StringUtils.isEmpty(bankName)) {
                    into_bank_name.setValueText(bankName);
                }
                String bank_card = resumeInfo.getSalaryBankCard();
                if (!StringUtils.isEmpty(bank_card)) {
                    into_bank_card.setValueText(bank_card);
                }

                // The two yes/no rows are always overwritten from the booleans, so after a load
                // with data they never show their prompts.
                boolean gjj_fist = resumeInfo.isFirstAccumulationFund();
                if (gjj_fist) {
                    into_gjj.setValueText("是");
                } else {
                    into_gjj.setValueText("否");
                }

                String gjj_card = resumeInfo.getAccumulationFundAccount();
                if (!StringUtils.isEmpty(gjj_card)) {
                    into_gjj_card.setValueText("" + gjj_card);
                }

                boolean sb_fist = resumeInfo.isFirstSocialSecurity();
                if (sb_fist) {
                    into_sb_state.setValueText("是");
                } else {
                    into_sb_state.setValueText("否");
                }

                String sb_card = resumeInfo.getSocialSecurityAccount();
                if (!StringUtils.isEmpty(sb_card)) {
                    into_sb_card.setValueText("" + sb_card);
                }

                if (!StringUtils.isEmpty(resumeInfo.getLastEnterprise())){
                    into_company_name.setValueText(resumeInfo.getLastEnterprise());
                }

                if (!StringUtils.isEmpty(resumeInfo.getLastPosition())){
                    into_job_position.setValueText(resumeInfo.getLastPosition());
                }
                if (!StringUtils.isEmpty(resumeInfo.getLastEntryTime())){
                    into_time.setValueText(resumeInfo.getLastEntryTime());
                }
                if (!StringUtils.isEmpty(resumeInfo.getNation())){
                    into_nation.setValueText(resumeInfo.getNation());
                }
                // The server's marital status is turned into a row label by
                // StringUtils.marryState, and the row changes only when that result is non-empty.
                String mattial=StringUtils.marryState(resumeInfo.getMaritalStatus());
                if (!StringUtils.isEmpty(mattial)){
                    into_marry_state.setValueText(mattial);
                }
                if (!StringUtils.isEmpty(resumeInfo.getLastSchool())){
                    into_over_school.setValueText(resumeInfo.getLastSchool());
                }
                if (!StringUtils.isEmpty(resumeInfo.getQq())){
                    into_qq.setValueText(resumeInfo.getQq());
                }
                if (!StringUtils.isEmpty(resumeInfo.getWechat())){
                    into_wx.setValueText(resumeInfo.getWechat());
                }
                // Unlike the rows, CompanyID is taken without an emptiness check, so whatever the
                // server sent replaces "0".
                CompanyID=resumeInfo.getLastEnterpriseId();

            }
        }

    }

    @Override
    public void refreshSaveAutoCompanyInfo(EmploLeaveBean autoCompanyEntityBean) {
        CommonProgressDialog.stopLoading();
        if (autoCompanyEntityBean != null) {
            // Success needs both the message text "操作成功" and code 10000. Any other reply stops the
            // loading dialog and shows nothing more.
            if (TextUtils.equals(autoCompanyEntityBean.getMsg(), "操作成功") && autoCompanyEntityBean.getCode() == 10000) {
                showfinishInfoDialog();
            }
        }
    }

    @Override
    public void loadView() {
        // Shows a cancelable progress dialog; cancelling it only stops the loading display. Both
        // refresh methods also stop it when a reply arrives.
        CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CommonProgressDialog.stopLoading();
            }
        });
    }

    @Override
    public void hideView() {

    }
}
