/*
 * Lets the user edit the highest-education entry of a resume and save it to the server. The resume
 * arrives through the fragment arguments, and onLazyInitView pre-fills the school, major, degree
 * and the start and end "year.month" texts from its last education. It also builds two year-month
 * pickers and a degree picker. The picker listeners share the start and end year and month fields,
 * each rejecting a choice later than the current month or one that puts the start after the end.
 * Tapping save checks the inputs and POSTs them; on success it raises a local update flag, posts a
 * ChangeUserResume event and goes back.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound in onCreateView and unbound in onDestroyView, while the pickers are only created
 * in onLazyInitView, so any click or back handling that uses them relies on the lazy init having
 * run.
 */
public class UserResumeHighEducationFragment extends BaseFragment {

    @Bind(R.id.edit_user_university)
    EditText editUserUniversity;
    @Bind(R.id.edit_user_skill)
    EditText editUserSkill;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_user_education_lever)
    TextView tvUserEducationLever;

    /**
     * 选择器
     */
    private TimePickerView pvTime;

    private OptionsPickerView pvUserEducation;

    /**
     * Key under which newInstance stores the resume and onCreate reads it back.
     */
    private static String RESUMEID = "RESUMEID";

    private UserResumeInfos mUserResume;
    private ArrayList<String> mlist;
    /**
     * mDateFrom and mDateTo hold the displayed start and end texts, captured at save time and sent
     * as date_from and date_to.
     */
    private String mEduPosition = "";
    private String mDateFrom = "";
    private String mDateTo;
    @Bind(R.id.img_user_colose)
    ImageView mImgUserColose;
    @Bind(R.id.img_save_info)
    ImageView mImgSaveInfo;
    //当前年份
    private int mCurrentYear;
    //当前月份
    private int mCurrentMonth;
    //起始时间
    private int mStartTime = 0;
    //结束时间
    private int mEndTime = 0;
    private int mDateTimeFromDay = 0;
    private int mDateTimeToDay = 0;
    /**
     * Snapshots taken before each picker writes its new value, so a rejected choice can restore
     * the previous year and month.
     */
    private int mPreStartTime;
    private int mPreEndTime;
    private int mPreDateTimeFromDay;
    private int mPreDateTimeToDay;
    private TimePickerView pvTime1;

    /**
     * The resume is stored as a Serializable argument, so it survives fragment re-creation and is
     * read back in onCreate.
     */
    public static UserResumeHighEducationFragment newInstance(UserResumeInfos resume) {

        Bundle args = new Bundle();
        args.putSerializable(RESUMEID, resume);
        UserResumeHighEducationFragment fragment = new UserResumeHighEducationFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_resume_education, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Reads the resume that newInstance stored; a fragment created without those arguments
         // has no resume to read.
         mUserResume = (UserResumeInfos) getArguments().getSerializable(RESUMEID);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // pvTime edits the start date and pvTime1 the end date, but both write into the shared
        // fields that the other's listener checks against.
        pvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        pvTime1 = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);

        // getResume() is null-checked before it is dereferenced, so a null resume or a null last
        // education is skipped.
        if (mUserResume.getResume() != null
                && mUserResume.getResume().getLastEducation() != null
                && mUserResume.getResume().getLastEducation() != null ) {

            editUserUniversity.setText(mUserResume.getResume().getLastEducation().getSchoolName());
            editUserSkill.setText(mUserResume.getResume().getLastEducation().getMajor());

            if (!TextUtils.isEmpty(mUserResume.getResume().getLastEducation().getDateFrom())) {

                String dateStart = mUserResume.getResume().getLastEducation().getDateFrom();
                tvOne.setText(dateStart);
                tvOne.setTextColor(Res.getColor(R.color.use_code_lin_round_bg));

                // Stored dates are expected as "YYYY.M": the first four characters are the year
                // and everything after index 5 is the month, so "2015.9" gives mStartTime 2015 and
                // mDateTimeFromDay 9. A shorter value is skipped; a non-numeric one throws here.
                if (dateStart.length() > 5) {
                    String start = dateStart.substring(0, 4);
                    String startday = dateStart.substring(5, dateStart.length()).trim();
                    mStartTime = Integer.parseInt(start);
                    mDateTimeFromDay = Integer.parseInt(startday);
                }

            }

            if (!TextUtils.isEmpty(mUserResume.getResume().getLastEducation().getDateTo())) {


                String endTme = mUserResume.getResume().getLastEducation().getDateTo();
                if (!TextUtils.isEmpty(endTme) && endTme.length() > 5) {

                    tvTwo.setText(endTme);
                    tvTwo.setTextColor(Res.getColor(R.color.use_code_lin_round_bg));

                    String endYear = endTme.substring(0, 4);
                    String endmonth = endTme.substring(5, endTme.length()).trim();
                    mEndTime = Integer.parseInt(endYear);
                    mDateTimeToDay = Integer.parseInt(endmonth);

                }

            }

            if (!TextUtils.isEmpty(mUserResume.getResume().getLastEducation().getDegreeName())) {
                tvUserEducationLever.setText(mUserResume.getResume().getLastEducation().getDegreeName());
                tvUserEducationLever.setTextColor(Res.getColor(R.color.use_code_lin_round_bg));
            }

        }

        // The degree options come from a string array resource, and the picker's selected index
        // maps straight into this list.
        String[] education = _mActivity.getResources().getStringArray(R.array.user_education);
        mlist = new ArrayList<>();

        for (int i = 0; i < education.length; i++) {
            mlist.add(education[i]);
        }

        Calendar calendar = Calendar.getInstance();
        // Both pickers offer the last twenty years up to the current one; the month limit within
        // the current year is enforced by the listeners, not by the range.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));//年份，选择范围
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));//年份，选择范围
        pvTime1.setTime(new Date());
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        mCurrentYear = calendar.get(Calendar.YEAR);//当前年份
        // Calendar months are zero-based, so one is added to compare with the 1-based month from
        // DateUtils.getMonth.
        mCurrentMonth = (calendar.get(Calendar.MONTH) + 1);//当前月份

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Saves the current start so either rejection below can roll back only the start
                // pair, leaving the end untouched.
                mPreStartTime = mStartTime;
                mPreDateTimeFromDay = mDateTimeFromDay;
                mStartTime = DateUtils.getYear(date);
                mDateTimeFromDay = DateUtils.getMonth(date);
                // Rejects a start in a later year, or in the current year with a later month; with
                // the current month at 5, picking month 7 of this year is reverted and a toast is
                // shown.
                if (mStartTime > mCurrentYear || (mStartTime == mCurrentYear && mDateTimeFromDay > mCurrentMonth)) {

                    mStartTime = mPreStartTime;
                    mDateTimeFromDay = mPreDateTimeFromDay;
                    Toast toast = Toast.makeText(_mActivity, "时间不能晚于当前月份", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }


                // Enforces start not after end once an end exists: with end Y.4, picking start Y.6
                // passes year equality and fails 6 > 4, so it is reverted; picking (Y-1).6 passes.
                if ((mStartTime > mEndTime && mEndTime != 0)||(mStartTime == mEndTime && mDateTimeFromDay > mDateTimeToDay && mDateTimeFromDay != 0)) {

                    mStartTime = mPreStartTime;
                    mDateTimeFromDay = mPreDateTimeFromDay;
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.mosts), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }

                // Writes the "year.month" form without zero padding, the same format that
                // onLazyInitView parses from index 5 onward.
                tvOne.setText(DateUtils.getYear(date) + "." + DateUtils.getMonth(date));
                tvOne.setTextColor(Res.getColor(R.color.use_code_lin_round_bg));
            }
        });

        // Mirrors the start listener but rolls back the end pair, so each picker only undoes its
        // own choice.
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                mPreEndTime = mEndTime;
                mPreDateTimeToDay = mDateTimeToDay;
                mEndTime = DateUtils.getYear(date);
                mDateTimeToDay = DateUtils.getMonth(date);
                if (mEndTime > mCurrentYear || (mEndTime == mCurrentYear && mDateTimeToDay > mCurrentMonth)) {
                    mEndTime = mPreEndTime;
                    mDateTimeToDay = mPreDateTimeToDay;
                    Toast toast = Toast.makeText(_mActivity, "时间不能晚于当前月份", Toast.LENGTH_SHORT);
                    toast.show();

                    VdsAgent.showToast(toast);
                    return;
                }

                // Same order rule as the start listener; choosing an end earlier than the saved
                // start restores the previous end.
                if ((mStartTime > mEndTime && mEndTime != 0)||(mStartTime == mEndTime && mDateTimeFromDay > mDateTimeToDay && mDateTimeFromDay != 0)) {

                    mEndTime = mPreEndTime;
                    mDateTimeToDay = mPreDateTimeToDay;
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.mosts), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                tvTwo.setTextColor(Res.getColor(R.color.use_code_lin_round_bg));

                tvTwo.setText(DateUtils.getYear(date) + "." + DateUtils.getMonth(date));
            }
        });


        // Single-column picker, so only options1 matters in the listener.
        pvUserEducation = new OptionsPickerView(_mActivity);
        pvUserEducation.setPicker(mlist);
        pvUserEducation.setCyclic(false);
        pvUserEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The chosen index comes from the same list the picker was filled with, so it is
                // always in range.
                tvUserEducationLever.setText(mlist.get(options1));
                tvUserEducationLever.setTextColor(Res.getColor(R.color.use_code_lin_round_bg));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; code that runs later, such as the save runnable, must null-check
        // them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_user_colose, R.id.tv_one, R.id.tv_two, R.id.tv_user_education_lever, R.id.img_save_info})
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_user_colose:

                // Each branch is guarded by CommonUtil.isFastDoubleClick, so a rapid second tap is
                // dropped and no picker or request runs twice.
                if (!CommonUtil.isFastDoubleClick()) {

                    _mActivity.onBackPressed();
                }

                break;
            case R.id.tv_one:

                if (!CommonUtil.isFastDoubleClick()) {
                    // The keyboard is hidden first so it does not cover the picker shown next.
                    hideSoftInput();
                    pvTime.show();
                }

                break;
            case R.id.tv_two:

                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    pvTime1.show();
                }

                break;
            case R.id.tv_user_education_lever:

                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    pvUserEducation.show();
                }

                break;
            case R.id.img_save_info:

                if (!CommonUtil.isFastDoubleClick()) {
                    savaUserEducation();
                }

                break;
        }
    }


    /**
     * Reads all fields from the views rather than from the picker state, validates them in order
     * and stops at the first failure with a toast, then sends one POST request.
     */
    private void savaUserEducation() {

        String userDegree = editUserUniversity.getText().toString();
        String userMajor = editUserSkill.getText().toString();
        String userAdvanceEducationLever = tvUserEducationLever.getText().toString();
        mDateFrom = tvOne.getText().toString();
        mDateTo = tvTwo.getText().toString();

        // Each check treats empty text or text equal to the given string resource as missing; the
        // major field is not checked and may be sent empty.
        if (TextUtils.isEmpty(userDegree) || userDegree.equals(Res.getString(R.string.select_you_school))) {

            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.select_you_school), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        if (TextUtils.isEmpty(userAdvanceEducationLever) || userAdvanceEducationLever.equals(Res.getString(R.string.select_you_education))) {

            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.input_user_high_education), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // Start and end are compared against the same string resource, plese_select_resume, but
        // each shows its own toast.
        if (TextUtils.isEmpty(mDateFrom) || mDateFrom.equals(Res.getString(R.string.plese_select_resume))) {

            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plese_select_dataone), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        if (TextUtils.isEmpty(mDateTo) || mDateTo.equals(Res.getString(R.string.plese_select_resume))) {

            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plese_select_datatwo), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // The request carries app key, device id, stored token, resume id, education id and the
        // five form values as query parameters.
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v7/resume/exp/saveEduExp").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("resume_id", mUserResume.getResume().getId());
        // With no last education, edu_id is sent as an empty string.
        if (mUserResume.getResume() != null && mUserResume.getResume().getLastEducation() != null) {
            builder.appendQueryParameter("edu_id", mUserResume.getResume().getLastEducation().getId());
        } else {
            builder.appendQueryParameter("edu_id", "");
        }

        builder.appendQueryParameter(Constant.school_name, userDegree);
        builder.appendQueryParameter("major", userMajor);
        builder.appendQueryParameter("degree_name", userAdvanceEducationLever);
        builder.appendQueryParameter("date_from", mDateFrom);
        builder.appendQueryParameter("date_to", mDateTo);

        // only the path is logged, the query carries the token and app key
        Log.d("userEdu", builder.build().getPath());

        // The task is tagged "saveUserEducation" and sent with Volley's POST method.
        RequestBasicTask task = new RequestBasicTask(_mActivity, "saveUserEducation", builder, Request.Method.POST);
        taskHelper.setTask(task);

        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                // The loading dialog from onPreExecute is closed before any result branch runs,
                // including failures.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    // FAIL and EXCEPTION share one network-failure toast, and any other code does
                    // nothing.
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:

                        // On success the server's message is shown, and the
                        // "is_update_resume_by_personal" flag is set so that other screens can see
                        // the resume changed.
                        toast = Toast.makeText(_mActivity, result.getMsg(), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                        // The update and navigation are handed to enqueueAction as a Runnable
                        // rather than run inline in the callback.
                        UserResumeHighEducationFragment.this.enqueueAction(new Runnable() {
                            @Override
                            public void run() {

                                ChangeUserResume changeUserResume = new ChangeUserResume();
                                changeUserResume.setmTytpe(12121);
                                // The views may already be unbound when this runs; if the level or
                                // university view is null, no event is posted and no back
                                // navigation happens.
                                if (tvUserEducationLever != null && editUserUniversity != null) {

                                    // When an end date exists, the summary joins degree, end text
                                    // and the R.string.by suffix; otherwise it is the degree
                                    // alone.
                                    if (tvTwo != null && !TextUtils.isEmpty(tvTwo.getText().toString())) {
                                        changeUserResume.setUserEducationLever(tvUserEducationLever.getText().toString() + tvTwo.getText().toString() + Res.getString(R.string.by));
                                    } else {
                                        changeUserResume.setUserEducationLever(tvUserEducationLever.getText().toString());
                                    }


                                    changeUserResume.setUserUniversityName(editUserUniversity.getText().toString());
                                    EventBus.getDefault().post(changeUserResume);
                                    // Going back only after posting lets subscribers receive the
                                    // new values before this screen closes.
                                    _mActivity.onBackPressed();
                                }

                            }
                        });

                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });

        taskHelper.execute();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Dismisses whichever pickers are open before handing back handling to the base fragment.
        hideSoftInput();
        if (pvTime.isShowing()) {
            pvTime.dismiss();
        }

        if (pvTime1.isShowing()) {
            pvTime1.dismiss();
        }

        if (pvUserEducation.isShowing()) {
            pvUserEducation.dismiss();
        }

        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The analytics calls run in the order shown, with this screen's page start set between
        // the agent's pause and resume.
        MobclickAgent.onPause(getContext());
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_zuigaoxueli);
        MobclickAgent.onResume(getContext());

    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the page started in onResume, then calls the agent's pause and resume in that
        // order.
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_zuigaoxueli);
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }
}
