/*
 * Shows a month calendar of the user's clock records and lets the user submit a missed clock-in,
 * clock-out or both for a past day inside a window that depends on the weekday. Lazy init limits
 * the calendar range, builds the night-shift option picker and asks the presenter for the current
 * month. refreshUserSignInfo turns the reply into calendar marks and a lookup by day of month.
 * Selecting a day resets the picked times and uses that lookup to decide which rows stay editable.
 * Time pickers fill mDateUp and mDateDown, and the submit click validates them, derives
 * replenishType and sends the request; on success the month is reloaded.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryPatchcardContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.bm.recruit.rxmvp.data.model.FullSkySignList;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryPatchcardPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.GioUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.pickview.CustomListener;
import com.bm.recruit.util.pickview.OnOptionsSelectListener;
import com.bm.recruit.util.pickview.OnTimeSelectListener;
import com.bm.recruit.util.pickview.OptionsPickerBuilder;
import com.bm.recruit.util.pickview.OptionsPickerView;
import com.bm.recruit.util.pickview.TimePickerBuilder;
import com.bm.recruit.util.pickview.TimePickerView;
import com.bm.recruit.witgets.dialog.FullSkySalaryCenterDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FullSkySalaryPatchcardFragment extends BaseMvpFragment<FullSkySalaryPatchcardPresenter> implements FullSkySalaryPatchcardContract.View,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnMonthHiddenListener {

    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_save)
    TextView mTvSave;

    @Bind(R.id.img_save)
    ImageView mImgSave;
    @Bind(R.id.fl_save)
    FrameLayout mFlSave;
    @Bind(R.id.img_go)
    RelativeLayout mImgGo;
    @Bind(R.id.tv_deta_year)
    TextView mTvDetaYear;
    @Bind(R.id.tv_deta)
    TextView mTvDeta;
    @Bind(R.id.img_next)
    RelativeLayout mImgNext;
    @Bind(R.id.tv_surplus_number)
    TextView mTvSurplusNumber;
    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    @Bind(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @Bind(R.id.tv_title_scrollow)
    TextView tvTitleScrow;
    @Bind(R.id.img_arrow)
    ImageView mImgArrow;
    @Bind(R.id.tv_ye)
    TextView mTvYe;
    @Bind(R.id.tv_up_time_h)
    TextView mTvUpTimeH;
    @Bind(R.id.tv_down_time_h)
    TextView mTvDownTimeH;
    @Bind(R.id.img_one)
    ImageView mImgOne;
    @Bind(R.id.img_two)
    ImageView mImgTwo;
    @Bind(R.id.img_three)
    ImageView mImgThree;
    @Bind(R.id.rl_choose_ye)
    RelativeLayout mRlChooseYe;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_up_time)
    TextView mTvUpTime;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.tv_down_time)
    TextView mTvDownTime;
    @Bind(R.id.btn_sumbit)
    Button mBtnSumbit;
    @Bind(R.id.rl_content)
    LinearLayout rlContent;
    /**
     * Single dialog instance reused by showDialogTips for both the help tip and the success
     * message.
     */
    private FullSkySalaryCenterDialog fullDaySalaryDialog;
    /**
     * Year, month and day being worked on. Calendar paging and day selection update them, and they
     * build the request month and the date labels.
     */
    private int mYear;
    private int mMonth;


    private int mDay;
    /**
     * Night-shift choice, one of the two strings in mListChoose. "是" sends isNightShift 2 and
     * moves the clock-out picker to the next day; any other value sends 1. It is reset to "否" on
     * every day selection.
     */
    private String mChooseYe = "否";
    /**
     * Millis of the last day selected in the calendar. The time picker's allowed day and the
     * night-shift clock-out date are derived from it.
     */
    private Long mTimeYe;
    //是上班卡时间还是下班
    private boolean isUpTime;

    /**
     * Calendar marks for the loaded month, keyed by each mark's toString and handed whole to
     * setSchemeDate.
     */
    private Map<String, Calendar> mapDate = new HashMap<>();
    /**
     * Records of the loaded month keyed by day of month as a string, for example "5", so only one
     * month is held at a time. A later record with the same day replaces an earlier one.
     */
    private Map<String, FullSkySignList> mUserSingData = new HashMap<>();
    private List<FullSkySignList> mUseerSignList = new ArrayList<>();

    /**
     * Last reply accepted from the server. Its remaining-count field gates submission.
     */
    FullskySalarySignList mSignList;


    /**
     * Last day that may be patched, split into parts by setCalendarViewRange. It is used for the
     * calendar range and for the out-of-range toast.
     */
    private int patchMaxYear;
    private int patchMaxMonth;
    private int patchMaxDay;

    /**
     * First day that may be patched, set alongside the max parts.
     */
    private int patchMinYear;
    private int patchMinMonth;
    private int patchMinDay;
    @Bind(R.id.rl_up_time)
    RelativeLayout rl_up_time;
    @Bind(R.id.rl_down_time)
    RelativeLayout rl_down_time;
    /**
     * Picked clock-out and clock-in times in millis; 0 means nothing has been picked. sumbitBuka
     * refuses a side that is 0 when the day's record lacks that time.
     */
    private Long mDateDown = 0L;
    private Long mDateUp = 0L;
    //补卡类型  =1代表上班  =2代表下班   3同时补上班和下班卡

    private String replenishType;

    //是否选择了上班卡时间
    private boolean isChoolseUpTime;
    //是否选择了下班卡时间
    private boolean isChoolseDwonTime;


    /**
     * Night-shift options: index 0 is "否" and index 1 is "是", matching the picker position passed
     * to onOptionsSelect.
     */
    private ArrayList<String> mListChoose;
    private OptionsPickerView pvCustomOptions;
    /**
     * Rebuilt on every click of the clock-in or clock-out row, so its day range reflects the
     * current selection and night-shift choice.
     */
    private TimePickerView pvCustomTime;


    /**
     * Server record for the selected day, or null when the day has none or is out of range.
     * sumbitBuka reuses its existing times and only sends picked times for the missing side.
     */
    private FullSkySignList currentFullSkySignList = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_patchcard;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Tracking event for opening the screen, tagged with the user id.
        Map<String, String> map = new HashMap<>();
        map.put("uid", ParamUtils.getUid());
        GioUtil.trackEvent("mtx_reclkin", map);

        mTvTitle.setText(Res.getString(R.string.fullskysalary));
        mImgSave.setVisibility(View.VISIBLE);
        mImgSave.setImageResource(R.mipmap.icon_sign_record);
        // The record icon is forced to a 16dp square, converted to pixels for the screen density.
        ViewGroup.LayoutParams layoutParams = mImgSave.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(_mActivity, 16);
        layoutParams.width = DensityUtil.dip2px(_mActivity, 16);
        mImgSave.setLayoutParams(layoutParams);
        mTvTips.setText(Res.getString(R.string.buka_record));
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnMonthHiddenListener(this);

        // Seeds the working date from the calendar's today. This must happen before the first
        // request, which reads mYear and mMonth.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mDay = mCalendarView.getCurDay();
        Log.v("TAG", "kevin onLazyInitView mYear=" + mYear + " mMonth=" + mMonth + " mDay=" + mDay);
        setCalendarViewRange();

        // The labels start on the current year and month; later paging updates only the month
        // label.
        mTvDetaYear.setText(mYear + "年");
        mTvDeta.setText(mMonth + "月");


        // The list must be filled before initCustomOptionPicker, which passes it to setPicker at
        // the end.
        mListChoose = new ArrayList<>();
        mListChoose.add("否");
        mListChoose.add("是");

        initCustomOptionPicker();

        // The reply arrives in refreshUserSignInfo, which draws the marks and fills the lookup
        // used when a day is selected.
        getUserSignList();
    }

    /**
     * Computes a patchable window that ends now and starts a weekday-dependent number of days
     * earlier. Both ends are stored as year, month and day and applied as the calendar's
     * selectable range.
     */
    private void setCalendarViewRange() {

        //系统当前时间
        Long currentTime = System.currentTimeMillis();
        //计算当前 周几
        int week = DateUtils.getCurrentWeekday();
        //时间戳
        long min = 0L;
        long max = currentTime;
        Log.v("TAG", "kevin  week==" + week);


        //可补卡的最早日期随星期变化
        if (week == 1) {

            max = currentTime;
            min = currentTime - 86400000l * 6;

        } else if (week == 2) {
            max = currentTime;
            min = currentTime - 86400000l * 7;
        } else if (week == 3) {

            max = currentTime;
            min = currentTime - 86400000l * 8;

        } else if (week == 4) {

            max = currentTime;
            min = currentTime - 86400000l * 9;

        } else if (week == 5) {

            max = currentTime;
            min = currentTime - 86400000l * 3;

        } else if (week == 6) {

            max = currentTime;
            min = currentTime - 86400000l * 4;

        } else if (week == 7) {

            max = currentTime;
            min = currentTime - 86400000l * 5;

        }

        // Only the date parts are kept, so both ends of the window are whole days whatever the
        // current time of day.
        patchMaxYear = DateUtils.getYear(new Date(max));
        patchMaxMonth = DateUtils.getMonth(new Date(max));
        patchMaxDay = DateUtils.getDay(new Date(max));

        patchMinYear = DateUtils.getYear(new Date(min));
        patchMinMonth = DateUtils.getMonth(new Date(min));
        patchMinDay = DateUtils.getDay(new Date(min));


        Log.v("TAG", "kevin patchMaxYear==" + patchMaxYear + "  patchMaxMonth==" + patchMaxMonth + " patchMaxDay==" + patchMaxDay
                + " patchMinYear=" + patchMinYear + " patchMinMonth==" + patchMinMonth + "  patchMinDay==" + patchMinDay);

        // Days outside this range are reported through onCalendarOutOfRange instead of
        // onCalendarSelect.
        mCalendarView.setRange(patchMinYear, patchMinMonth, patchMinDay, patchMaxYear, patchMaxMonth, patchMaxDay);

    }


    /**
     * Requests the records for the month held in mYear and mMonth. The date parameter is the year,
     * a dash and a two-digit month, so month 3 gives "-03" and month 11 gives "-11".
     */
    private void getUserSignList() {

        Map map = new HashMap();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));

        if (mMonth < 10) {
            map.put("date", mYear + "-" + "0" + mMonth);
        } else {
            map.put("date", mYear + "-" + mMonth);
        }

        getPresenter().getUserSignInfo(map);
    }



    /**
     * Single click handler for every bound clickable view, branching on view id. Each branch first
     * drops fast repeated clicks.
     */
    @OnClick({R.id.btn_sumbit,R.id.fl_close, R.id.fl_save, R.id.img_go, R.id.img_next, R.id.img_warring, R.id.rl_choose_ye, R.id.rl_down_time, R.id.rl_up_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_sumbit:

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }

                // 添加数字判空逻辑
                if (mSignList == null || mSignList.getData() == null || Integer.parseInt(mSignList.getData().getShengyu()) <= 0) {
                    ToastUtil(Res.getString(R.string.no_shegnyu));
                    return;
                }
                // Refuses the selected day when its day number equals today's day number.
                if (mDay == mCalendarView.getCurDay()) {
                    ToastUtil(Res.getString(R.string.not_buka));
                    return;
                }

                // 添加是否选择了夜班逻辑
                if (TextUtils.isEmpty(mChooseYe)) {
                    ToastUtil(Res.getString(R.string.please_choose_ye));
                    return;
                }

                //埋点
                Map<String, String> map = new HashMap<>();
                map.put("uid", ParamUtils.getUid());
                GioUtil.trackEvent("mtx_reclkin_submitbtn", map);

                //都被选中
                if (isChoolseDwonTime && isChoolseUpTime) {
                    //这里需要验证时间
                    boolean isExit = DateUtils.getDistanceTime(mDateDown, mDateUp);
                    if (isExit) {
                        ToastUtil(Res.getString(R.string.please_choose_ok_time));
                        return;
                    }
                    //等于3代表 两者都有
                    replenishType = "3";


                } else if (isChoolseUpTime && !isChoolseDwonTime) {
                    replenishType = "1";
                } else if (!isChoolseUpTime && isChoolseDwonTime) {
                    replenishType = "2";
                } else {
                    ToastUtil("请选择上下班时间");
                    return;
                }
                // sumbitBuka checks again against the day's record and may still refuse, for
                // example type 1 on a day with no record.
                sumbitBuka();


                break;
            case R.id.fl_close:

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Closing leaves the screen through the activity's back handling.
                _mActivity.onBackPressed();
                break;

            case R.id.fl_save:

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Opens the patch-record list on top of this fragment.
                start(FullSkySalaryPatchRecordFragment.newInstance());

                break;
            case R.id.img_go:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Paging the calendar leads to onMonthChange, which refetches the month shown.
                mCalendarView.scrollToPre();


                break;
            case R.id.img_next:

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                mCalendarView.scrollToNext();
                break;

            case R.id.img_warring:

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Help dialog with both text lines, layout option 2 and no image; any value other
                // than 1 hides the image.
                showDialogTips(Res.getString(R.string.tips_daka_number), Res.getString(R.string.tips_shichang), 2, 6);
                break;

            case R.id.rl_choose_ye:

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }

                // The option picker is built once in onLazyInitView; the check keeps it from being
                // shown twice.
                if (!pvCustomOptions.isShowing())
                    pvCustomOptions.show();
                break;
            case R.id.rl_down_time://下班选择卡

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }

                // onTimeSelect reads isUpTime when a time is confirmed, so it must be set before
                // the picker is built and shown.
                isUpTime = false;
                initCustomTimePicker();
                pvCustomTime.show();
                break;

            case R.id.rl_up_time://上班选卡

                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }

                isUpTime = true;
                initCustomTimePicker();
                pvCustomTime.show();

                break;
        }
    }


    @Override
    protected FullSkySalaryPatchcardPresenter getPresenter() {
        // Returns a new presenter bound to this view on each call.
        return new FullSkySalaryPatchcardPresenter(_mActivity, this);
    }


    @Override
    public void onYearChange(int year) {

        // A year change only drops the picked times; the month callback does the reload.
        mDateDown = mDateUp = 0L;
    }


    @Override
    public void onMonthChange(int year, int month) {


        // Tracks the month paged to, clears the picked times and reloads that month's records,
        // which rebuild the marks and the day lookup.
        mMonth = month;
        mYear = year;

        mTvDeta.setText(mMonth + "月");

        //在选号的时候更改月份   时间就清空了
        mDateDown = mDateUp = 0L;
        getUserSignList();

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {


        /**
         * 超出可以补卡的范围以外的日期滑动过去的时候
         */
        showCalendarRangeToast(calendar);
        // A day outside the window drops the selected record and the picked times, so a later
        // submit cannot reuse them.
        currentFullSkySignList = null;

        //选择时间就清空了
        mDateDown = mDateUp = 0L;

    }

    /**
     * Parses two yyyy-MM-dd strings and returns DateUtils' gap between them. An unparsable string
     * leaves the result at 0. The unpadded strings built by showCalendarRangeToast still parse,
     * because numeric fields accept fewer digits.
     */
    private long calInMillis(String date1InString, String date2InString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long in_milli = 0;
        try {
            Date date1 = formatter.parse(date1InString);
            Date date2 = formatter.parse(date2InString);

            in_milli = DateUtils.getGapInMillis(date1, date2);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return in_milli;
    }

    /**
     * Turns the window ends and the tapped day into strings and picks the toast by the sign of
     * each gap. A negative gap from the min day shows out_tips_along; otherwise a zero or positive
     * gap from the max day shows out_tips; otherwise nothing is shown.
     */
    private void showCalendarRangeToast(Calendar calendar) {

        Log.v("TAG", "kevin showCalendarRangeToast year==" + calendar.getYear() + " getMonth==" + calendar.getMonth()
                + " getday==" + calendar.getDay());

        String minString = patchMinYear + "-" + patchMinMonth + "-" + patchMinDay;
        String maxString = patchMaxYear + "-" + patchMaxMonth + "-" + patchMaxDay;

        String curString = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();

        long diffrentMin = calInMillis(minString, curString);

        long differentMax = calInMillis(maxString, curString);

        if (diffrentMin < 0) {
            ToastUtil(Res.getString(R.string.out_tips_along));
        } else if (differentMax >= 0) {
            ToastUtil(Res.getString(R.string.out_tips));
        }

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Only the month and day come from the tapped day; mYear keeps its value from the last
        // year or month callback and feeds the date labels below.
        mMonth = calendar.getMonth();
        mDay = calendar.getDay();

        Log.d("mday===", mDay + "");
        //选择时间就清空了
        mDateDown = mDateUp = 0L;
        // Clears both picked flags and the night choice, so each day starts with nothing selected;
        // the submit check relies on these flags.
        isChoolseDwonTime = false;
        isChoolseUpTime = false;
        mChooseYe = "否";
        // Picker ranges and the night-shift clock-out date are computed from this time.
        mTimeYe = calendar.getTimeInMillis();
        // The range toast is shown only for taps, not for selections that are not clicks.
        if (isClick) {
            showCalendarRangeToast(calendar);
        }
        currentFullSkySignList = null;
        // Looks the day up by its day-of-month string, the same key that refreshUserSignInfo
        // writes.
        String dayStr = String.valueOf(calendar.getDay());
        if ((mUserSingData != null)) {
            FullSkySignList fullSkySignList = mUserSingData.get(dayStr);
            if ((fullSkySignList != null)) {

                //这一天已有打卡记录
                currentFullSkySignList = fullSkySignList;


                // With a record, submit shows and each row stays editable only where a time is
                // missing. A record with only a clock-in locks the clock-in row and leaves
                // clock-out and night-shift open. A record with both times hides submit and locks
                // all three rows.
                mBtnSumbit.setVisibility(TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString()) ||
                        TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString()) ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString())) {
                    rl_up_time.setClickable(true);
                } else {
                    rl_up_time.setClickable(false);
                }

                if (TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString())) {
                    rl_down_time.setClickable(true);
                } else {
                    rl_down_time.setClickable(false);
                }


                if (TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString()) || TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString())) {
                    mRlChooseYe.setClickable(true);
                } else {
                    mRlChooseYe.setClickable(false);
                }


                // The night label is "否" while a time is missing. With both times it shows "是"
                // only when DateUtils.isLikeDay returns false for them.
                if (TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString()) || TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString())) {
                    mTvYe.setText("否");
                } else {
                    boolean isLike = DateUtils.isLikeDay(Long.parseLong(currentFullSkySignList.getClockUpTimeString()), Long.parseLong(currentFullSkySignList.getClockDownTimeString()));

                    if (!isLike) {
                        mTvYe.setText("是");
                    } else {
                        mTvYe.setText("否");
                    }
                }


                // An existing time shows its own date and HH:mm. A missing side shows the selected
                // date zero-padded, so month 3 and day 5 end in "-03-05", plus the please-choose
                // hint.
                if (!(TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString()))) {
                    mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(currentFullSkySignList.getClockDownTimeString()), "yyyy-MM-dd"));
                    mTvDownTimeH.setText(TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(currentFullSkySignList.getClockDownTimeString()), "HH:mm"));
                } else {
                    mTvDownTimeH.setText(Res.getString(R.string.please_choose));
                    mTvDownTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                }

                if (!(TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString()))) {
                    mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(currentFullSkySignList.getClockUpTimeString()), "yyyy-MM-dd"));
                    mTvUpTimeH.setText(TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(currentFullSkySignList.getClockUpTimeString()), "HH:mm"));

                } else {

                    mTvUpTimeH.setText(Res.getString(R.string.please_choose));
                    mTvUpTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));

                }


            } else {

                /**
                 * 清理数据
                 */
                if (mCalendarView != null && mDay == mCalendarView.getCurDay()) {

                    //不能补今天的卡

                    mBtnSumbit.setVisibility(View.GONE);

                    // With no record, today's day number hides submit and locks every row; any
                    // other day in range shows submit and opens all rows.
                    rl_up_time.setClickable(false);
                    rl_down_time.setClickable(false);
                    mRlChooseYe.setClickable(false);
                } else {
                    mBtnSumbit.setVisibility(View.VISIBLE);
                    rl_up_time.setClickable(true);
                    rl_down_time.setClickable(true);
                    mRlChooseYe.setClickable(true);
                }

                // Both date labels fall back to the selected date and the hours to the hint, so
                // nothing from a previous day remains on screen.
                mTvUpTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                mTvUpTimeH.setText(Res.getString(R.string.please_choose));

                mTvDownTime.setText(mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-" + (mDay < 10 ? "0" + mDay : mDay));
                mTvDownTimeH.setText(Res.getString(R.string.please_choose));
                mTvYe.setText(Res.getString(R.string.please_choose));

            }
        }
    }

    @Override
    public void onMonthChange(boolean isUp) {

        // Flips the scroll hint when the month view is hidden or shown: true shows "下滑" with the
        // down arrow, and false shows "上滑" with the up arrow.
        if (isUp) {
            tvTitleScrow.setText("下滑");
            mImgArrow.setImageResource(R.mipmap.icon_down_scrollw);
        } else {
            tvTitleScrow.setText("上滑");
            mImgArrow.setImageResource(R.mipmap.icon_up_srcoll);
        }
        // The month label is refreshed from mMonth here as well.
        mTvDeta.setText(mMonth + "月");

    }


    @Override
    public void refreshUserSignInfo(FullskySalarySignList fullskySalarySignList) {

        //失效了
        if(fullskySalarySignList.getCode().equals("10002")){
            ToastUtil(Res.getString(R.string.user_exper));
            return;
        }
        // Stored before the data check, so the remaining-count gate on submit sees the newest
        // reply even when it has no data.
        mSignList = fullskySalarySignList;
        //请求补卡数据

        if (fullskySalarySignList.getData() != null) {
            // The remaining count is formatted into the surplus_number text.
            mTvSurplusNumber.setText(String.format(Res.getString(R.string.surplus_number), fullskySalarySignList.getData().getShengyu()));

            if (mUseerSignList != null) {
                mUseerSignList.clear();
            }
            mUseerSignList = fullskySalarySignList.getData().getRecordList();

            // Both maps are rebuilt from scratch for this month, so records missing from the reply
            // disappear.
            mapDate.clear();
            mUserSingData.clear();
            if (mUseerSignList != null && mUseerSignList.size() > 0) {

                for (int i = 0; i < mUseerSignList.size(); i++) {

                    //先解析  再补卡记录
                    mUserSingData.put(String.valueOf(CommonUtils.getDay(Long.parseLong(mUseerSignList.get(i).getCreateTime()))), mUseerSignList.get(i));
                    long l = Long.parseLong(mUseerSignList.get(i).getCreateTime());

                        // The record for the currently held day also refreshes the detail labels,
                        // so the panel matches the data after a reload such as the one after a
                        // successful submit.
                        if (mDay == CommonUtils.getDay(Long.parseLong(mUseerSignList.get(i).getCreateTime()))) {

                            // A record missing either time sets the night label to the hint and
                            // fills only the side that exists.
                            if ((TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString())) || TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())) {
                                mTvYe.setText(Res.getString(R.string.please_choose));
                                if (!(TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()))) {
                                    mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "yyyy-MM-dd"));
                                    mTvUpTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "HH:mm"));
                                }

                                if (!(TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString()))) {
                                    mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "yyyy-MM-dd"));
                                    mTvDownTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "HH:mm"));
                                }

                            } else {



                                // With both times, the night label follows isLikeDay the same way
                                // as in onCalendarSelect, and all four labels are filled.
                                boolean isLike = DateUtils.isLikeDay(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()));

                                if (!isLike) {
                                    mTvYe.setText("是");
                                } else {
                                    mTvYe.setText("否");
                                }
                                //都有值
                                mTvUpTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "yyyy-MM-dd"));
                                mTvUpTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockUpTimeString()), "HH:mm"));
                                mTvDownTime.setText(CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "yyyy-MM-dd"));
                                mTvDownTimeH.setText(TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString()) ? Res.getString(R.string.please_choose) : CommonUtils.getStringByFormat(Long.parseLong(mUseerSignList.get(i).getClockDownTimeString()), "HH:mm"));


                            }

                        }

                        // A day with both times gets a "卡" mark, in color_ff963d when isReplenish
                        // is "1" and point_color otherwise. The text after the comma is the reward
                        // amount when status is "1"; otherwise it is "异常" if an operator is set,
                        // and empty if not.
                        if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) && !TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())) {

                            //上下班卡都有

                            if (TextUtils.equals(mUseerSignList.get(i).getStatus(), "1")) {

                                //状态为 1  显示奖励金额

                                if (TextUtils.equals(mUseerSignList.get(i).getIsReplenish(), "1")) {

                                    //补卡
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_ff963d), "卡", mUseerSignList.get(i).getRewardAmount()).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_ff963d), "卡", mUseerSignList.get(i).getRewardAmount()));
                                } else {

                                    //签到
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.point_color), "卡", mUseerSignList.get(i).getRewardAmount()).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.point_color), "卡", mUseerSignList.get(i).getRewardAmount()));

                                }
                            } else {


                                String revberate = "";
                                if (!TextUtils.isEmpty(mUseerSignList.get(i).getOperator())) {
                                    //显示审核的状态
                                    revberate = "异常";
                                }


                                if (TextUtils.equals(mUseerSignList.get(i).getIsReplenish(), "1")) {
                                    //补卡
                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_ff963d), "卡", revberate).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_ff963d), "卡", revberate));
                                } else {

                                    mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.point_color), "卡", revberate).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.point_color), "卡", revberate));

                                }

                            }
                        } else {

                            //只有上班卡或下班卡


                            String revbrate = "";
                            // A day with one time is marked "下" if the clock-out exists and "上"
                            // otherwise, in color_00c3a6. "异常" is added only when status is not
                            // "1" and an operator is set. A record with neither time gets no mark.
                            if (!TextUtils.equals(mUseerSignList.get(i).getStatus(), "1")) {


                                if (!TextUtils.isEmpty(mUseerSignList.get(i).getOperator())) {

                                    //显示审核的状态
                                    revbrate = "异常";

                                }
                            }


                            if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())) {
                                //显示下
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_00c3a6), "下", revbrate).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_00c3a6), "下", revbrate));
                            } else if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString())) {
                                //显示上
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_00c3a6), "上", revbrate).toString(), getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(l), Res.getColor(R.color.color_00c3a6), "上", revbrate));
                            }
                        }
                }
                // Old marks are cleared before the new map is applied.
                mCalendarView.clearSchemeDate();
                mCalendarView.setSchemeDate(mapDate);
            }


            // Sets submit visibility for the held day from its mark. The key is the year plus a
            // two-digit month and day, so month 3 and day 5 give the year followed by 0305.
            // Today's day number hides submit, and a "卡" mark (both times present) hides it; a 上
            // or 下 mark, or no mark, shows it. Any exception is only logged.
            try {
                if (mapDate.get(mYear + (mMonth < 10 ? "0" + mMonth : mMonth + "") + (mDay < 10 ? "0" + mDay : mDay)) != null) {

                    if (mapDate.get(mYear + (mMonth < 10 ? "0" + mMonth : mMonth + "") + (mDay < 10 ? "0" + mDay : mDay)).getScheme() != null) {


                        if (mDay == mCalendarView.getCurDay()) {

                            mBtnSumbit.setVisibility(View.GONE);

                        } else {


                            String isCar = mapDate.get(mYear + (mMonth < 10 ? "0" + mMonth : mMonth + "") + (mDay < 10 ? "0" + mDay : mDay)).getScheme().split(",")[0];

                            if (isCar.equals("卡")) {
                                mBtnSumbit.setVisibility(View.GONE);
                            } else {
                                mBtnSumbit.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        mBtnSumbit.setVisibility(View.VISIBLE);
                    }

                } else {

                    mBtnSumbit.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                Log.d("补卡显示失败", e.toString());
            }
        }
    }


    @Override
    public void refreshBuKaStatus(BasicRequestResult basicRequestResult) {

        // On code "10000", other screens are told through EventBus, the month is reloaded so the
        // new mark and lookup appear, and the success dialog shows with its image. Any other code
        // shows the server's message.
        if (basicRequestResult.getCode().equals("10000")) {
            EventBus.getDefault().post(new UserSaveStatus());//发出消息；


            resetstatus();


            getUserSignList();

            showDialogTips(Res.getString(R.string.buka_success), "", 2, 1);


        } else {
            showToast(basicRequestResult.getMsg());
        }

    }

    @Override
    public void showToast(String msg) {

        ToastUtil(msg);

    }


    /**
     * Builds a calendar mark whose scheme is text and other joined by a comma, so an empty other
     * gives "上,". refreshUserSignInfo splits on that comma and reads the first part; other is also
     * set as the lunar text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, String other) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setLunar(other);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text + "," + other);
        return calendar;
    }

    public static FullSkySalaryPatchcardFragment newInstance() {

        // The fragment is created with an empty argument bundle.
        Bundle args = new Bundle();

        FullSkySalaryPatchcardFragment fragment = new FullSkySalaryPatchcardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void resetstatus() {
    }

    private void sumbitBuka() {

        /**
         * 需要补上班卡  或者下班卡
         */

        if(currentFullSkySignList == null){

            // With no record for the day, both times are needed. A one-sided type is refused with
            // a prompt for the side not picked: type 2 asks for the clock-in and type 1 for the
            // clock-out.
            if(TextUtils.equals(replenishType,"2")){
                //剩补上卡
                ToastUtilMsg.showToast(_mActivity, "请选择上班卡");
                return;

            }else if(TextUtils.equals(replenishType,"1")){
                ToastUtilMsg.showToast(_mActivity, "请选择下班卡");
                return;
            }


        }

        String ub = "";
        String db = "";

        // Clock-out: the record's time is reused, formatted as yyyy-MM-dd HH:mm:ss; otherwise a
        // picked mDateDown above 0 is required. If the record's time fails to format, db stays
        // empty.
        if ((currentFullSkySignList != null) && !TextUtils.isEmpty(currentFullSkySignList.getClockDownTimeString())) {

            try {
                db = DateUtils.formatMilliseconds(Long.parseLong(currentFullSkySignList.getClockDownTimeString()), "yyyy-MM-dd HH:mm:ss");

            } catch (Exception e) {

            }

        } else {
            //这里可以补卡啦


            if (mDateDown > 0) {
                //选择了 下班卡时间戳  需要拼接成时间格式
                db = CommonUtils.getStringByFormat(mDateDown, "yyyy-MM-dd HH:mm:ss");

            } else {
                //提示选择下班卡
                ToastUtilMsg.showToast(_mActivity, "请选择下班卡");
                return;

            }
        }

        // Clock-in follows the same rule. For a record with only a clock-in, ub comes from the
        // record and db from the picked time, which matches type 2 from the click handler.
        if ((currentFullSkySignList != null) && !TextUtils.isEmpty(currentFullSkySignList.getClockUpTimeString())) {
            //这个卡已经存在
            try {
                ub = DateUtils.formatMilliseconds(Long.parseLong(currentFullSkySignList.getClockUpTimeString()), "yyyy-MM-dd HH:mm:ss");

            } catch (Exception e) {

            }

        } else {
            //这里可以补卡啦

            if (mDateUp > 0) {
                //选择了 上班卡时间戳  需要拼接成时间格式
                ub = CommonUtils.getStringByFormat(mDateUp, "yyyy-MM-dd HH:mm:ss");


            } else {
                //提示选择上班卡
                ToastUtilMsg.showToast(_mActivity, "请选择上班卡");
                return;

            }
        }

        Log.v("TAG", "kevin submit upTime==" + ub + "  downTime==" + db);

        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // Stored coordinates are sent as they are; an empty stored value becomes "0.00".
        map.put("longitude", AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));

        map.put("latitude", AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty() ? "0.00" : AbSharedUtil.getString(_mActivity, "USERLATITUDE"));
        map.put("clockUpTime", ub);
        map.put("clockDownTime", db);
        map.put("replenishType", replenishType);


        // "是" sends "2"; any other choice sends "1".
        map.put("isNightShift", TextUtils.equals(mChooseYe, "是") ? "2" : "1");
        // The reply arrives in refreshBuKaStatus.
        mPresenter.sumbitBUKa(map);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Closes any open picker before the normal back handling, whose result is returned
        // unchanged.
        if (pvCustomTime != null) {
            if (pvCustomTime.isShowing()) {
                pvCustomTime.dismiss();
            }
        }
        if (pvCustomOptions != null) {
            if (pvCustomOptions.isShowing()) {
                pvCustomOptions.dismiss();
            }
        }
        return super.onBackPressedSupport();
    }

    /**
     * Reuses one dialog. It sets the first line, sets the second line only when it is non-empty,
     * shows the image only for imgvisable 1, passes spaceRang to setVisable and then shows the
     * dialog. Every button just dismisses it.
     */
    private void showDialogTips(String itemOne, String itemTwo, int spaceRang, int imgvisable) {

        if (fullDaySalaryDialog == null) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog(_mActivity);

        }
        fullDaySalaryDialog.setContent(itemOne);

        if (!TextUtils.isEmpty(itemTwo)) {
            fullDaySalaryDialog.setContent2(itemTwo);
        }

        if (imgvisable == 1) {

            fullDaySalaryDialog.setImgVisable(View.VISIBLE);
        } else {
            fullDaySalaryDialog.setImgVisable(View.GONE);
        }
        fullDaySalaryDialog.setVisable(spaceRang);

        fullDaySalaryDialog.show();
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {

                switch (id) {

                    case R.id.btn_ok:
                        fullDaySalaryDialog.dismiss();


                        break;

                    case R.id.btn_cancle:

                        fullDaySalaryDialog.dismiss();

                        break;
                    case R.id.btn_rest:
                        fullDaySalaryDialog.dismiss();
                        break;
                }

            }
        });

    }

    private void initCustomTimePicker() {
        /**
         * @description
         *
         * 注意事项：
         * 1.自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
         */

        pvCustomTime = null;

        // All three dates share one day, so the picker cannot leave it, and only the hour and
        // minute columns are shown. The day is the selected day, or the next day for a night-shift
        // clock-out: selected day 5 with "是" gives day 6 for the clock-out, while the clock-in
        // stays on day 5.
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();
        java.util.Calendar startDate = java.util.Calendar.getInstance();

        java.util.Calendar endDate = java.util.Calendar.getInstance();

        if (mChooseYe.equals("是") && !isUpTime) {


            //夜班的下班卡限定在选中日期的下一天
            startDate.set(DateUtils.getYear(new Date(mTimeYe + 86400000l)), DateUtils.getMonthFromDate(new Date(mTimeYe + 86400000l)), DateUtils.getDay(new Date(mTimeYe + 86400000l)));//选中日期的下一天

            endDate.set(DateUtils.getYear(new Date(mTimeYe + 86400000l)), DateUtils.getMonthFromDate(new Date(mTimeYe + 86400000l)), DateUtils.getDay(new Date(mTimeYe + 86400000l)));//选中日期的下一天

            selectedDate.set(DateUtils.getYear(new Date(mTimeYe + 86400000l)), DateUtils.getMonthFromDate(new Date(mTimeYe + 86400000l)), DateUtils.getDay(new Date(mTimeYe + 86400000l)));//选中日期的下一天


        } else {

            // Calendar.set with year, month and day changes only the date fields, so the picker
            // opens at the current hour and minute.
            startDate.set(DateUtils.getYear(new Date(mTimeYe)), DateUtils.getMonthFromDate(new Date(mTimeYe)), DateUtils.getDay(new Date(mTimeYe)));//选中日期
            endDate.set(DateUtils.getYear(new Date(mTimeYe)), DateUtils.getMonthFromDate(new Date(mTimeYe)), DateUtils.getDay(new Date(mTimeYe)));//选中日期

            selectedDate.set(DateUtils.getYear(new Date(mTimeYe)), DateUtils.getMonthFromDate(new Date(mTimeYe)), DateUtils.getDay(new Date(mTimeYe)));//选中日期

        }

        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调


                // Writes the full millis of the confirmed time, meaning the allowed day plus the
                // chosen hour and minute, into mDateUp or mDateDown. It then raises the matching
                // flag for the submit check.
                if (isUpTime) {

                    mDateUp = date.getTime();

                    mTvUpTimeH.setText(CommonUtils.getStringByFormat(date.getTime(), "HH:mm"));
                    Log.v("TAG", "kevin uptime upformat==" + CommonUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd HH:mm"));
                    isChoolseUpTime = true;
                } else {

                    mDateDown = date.getTime();

                    Log.v("TAG", "kevin uptime downformat==" + CommonUtils.getStringByFormat(date.getTime(), "yyyy-MM-dd HH:mm"));
                    mTvDownTimeH.setText(CommonUtils.getStringByFormat(date.getTime(), "HH:mm"));


                    isChoolseDwonTime = true;
                }
            }
        })

                .setOutSideCancelable(false)
                .setGravity(Gravity.CENTER)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_finish, title and iv_cancel. Finish
                        // commits through returnData, which hands the choice to onTimeSelect, and
                        // then dismisses.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvTitile  = (TextView) v.findViewById(R.id.title);
                        tvTitile.setVisibility(View.GONE);

                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时  ", "分  ", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#E5E5E5"))
                .build();
    }



    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        /**
         * @description
         *
         * 注意事项：
         * 1.如果是添加JavaBean实体数据，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         * 2.选项选择器初始化时，
         * 设置具体选中条目的方法 setSelectOptions，
         * 需要在初始化完成数据后，紧跟其后
         * 例如本例子的 pvCustomOptions.setPicker(mListChoose);
         * 如果你是从网络或者数据库获取的数据，那建议你在运行到setSelectOptions这个方法时，
         * 将选中项的position匹配到你的数据源的List中
         */
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The selection is ignored without a calendar and refused on today's day number;
                // in both cases mChooseYe stays unchanged.
                if (mCalendarView == null)
                    return;
                if (mCalendarView.getCurDay() == mDay) {
                    ToastUtil(Res.getString(R.string.not_buka));
                    return;
                }

                //根据这个设置上班卡和下班卡的最大的时间
                String previousYe = mChooseYe;
                // previousYe keeps the old choice, so clearing happens only on a switch away from
                // "是", not on picking "否" again.
                mChooseYe = mListChoose.get(options1);

                mTvYe.setText(mChooseYe);


                // Switching to "是" moves only the clock-out date label to the next day; an
                // mDateDown that was already picked is kept.
                if (mChooseYe.equals("是")) {

                    mTvDownTime.setText(CommonUtils.getStringByFormat(mTimeYe + 86400000l, "yyyy-MM-dd"));

                } else if ("是".equals(previousYe)) {
                    // A clock-out picked on the next day no longer fits, so it is cleared.
                    mTvDownTime.setText(CommonUtils.getStringByFormat((long) mTimeYe, "yyyy-MM-dd"));
                    mTvDownTimeH.setText(Res.getString(R.string.please_choose));
                    mDateDown = 0L;
                    isChoolseDwonTime = false;
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The options layout must contain tv_finish and iv_cancel. Finish commits
                        // through returnData, which reaches onOptionsSelect.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                }).setOutSideCancelable(false)

                .build();


        // Filled after build; the index received in onOptionsSelect maps back into mListChoose.
        pvCustomOptions.setPicker(mListChoose);//添加数据

    }
}
