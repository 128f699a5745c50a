/*
 * Lets the user pick a start time, an end time and a set of weekdays, then asks the device's clock
 * app to create a repeating alarm at the start time. Clicks arrive in onViewClicked: the two time
 * rows set isUpTime and open pvCustomTime, whose callback stores the hour and minute for that side
 * and marks it chosen; the week row opens showDialogView, whose checkboxes fill mWeekList and the
 * seven label strings. Save needs both times chosen plus a non-empty week label and day list, then
 * passes mUpHour, mUpMin and mWeekList to setAlarm. The weekday label is kept between visits in
 * AbSharedUtil under "SETALARM".
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.GioUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.pickview.CustomListener;
import com.bm.recruit.util.pickview.OnTimeSelectListener;
import com.bm.recruit.util.pickview.TimePickerBuilder;
import com.bm.recruit.util.pickview.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FullSkySalarySettingFragment extends BaseMvpFragment {

    @Bind(R.id.img_save)
    ImageView mImgSave;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_week)
    TextView mTvWeek;
    @Bind(R.id.tv_up_time)
    TextView mTvUpTime;
    @Bind(R.id.rl_up_time)
    RelativeLayout mRlUpTime;
    @Bind(R.id.tv_down_time)
    TextView mTvDownTime;
    @Bind(R.id.rl_down_time)
    RelativeLayout mRlDownTime;
    /**
     * Must be set before pvCustomTime is shown; both picker callbacks read it when a time is
     * picked to decide whether the up or the down fields receive it.
     */
    private boolean isUpTime;// 是否为选择上班时间
    /**
     * Save is refused until both flags are true; only the picker callbacks set them, and nothing
     * here clears them.
     */
    private boolean isChoolseUpTime;//是否选择了 上班时间
    private boolean isChoolseDwonTime;//是否选择了下班时间
    /**
     * Hours-and-minutes picker built in onLazyInitView; the time rows in onViewClicked open
     * pvCustomTime, not this one.
     */
    private com.bigkoo.pickerview.TimePickerView pvTime;

    /**
     * One flag per checkbox of the weekday dialog; the OK button shows the every_day label only
     * when all of them are true.
     */
    private boolean mIsEverydayOne;
    private boolean mIsEverydayTwo;
    private boolean mIsEverydayThree;
    private boolean mIsEverydayFour;
    private boolean mIsEverydayFive;
    private boolean mIsEverydaySix;
    private boolean mIsEverydaySeven;

    /**
     * These stay 0 until a pick, so the isChoolse flags, not these values, tell whether a time was
     * chosen.
     */
    private int mUpHour, mUpMin;
    private int mDownHour, mDownMin;
    /**
     * Days for the alarm as java.util.Calendar day constants, 1 (SUNDAY) to 7 (SATURDAY), sent as
     * AlarmClock.EXTRA_DAYS. ck_seven maps to 1 and ck_one to ck_six map to 2 to 7, so checking
     * ck_one then ck_seven gives [2, 1].
     */
    private ArrayList<Integer> mWeekList;

    /**
     * Each holds its weekday string plus one trailing space, or "" when unchecked. They are joined
     * in fixed order one to seven, so the label ignores click order: checking seven then one still
     * puts week_one's text first.
     */
    private String mSEverydayOne;
    private String mSEverydayTwo;
    private String mSEverydayThree;
    private String mSEverydayFour;
    private String mSEverydayFive;
    private String mSEverydaySix;
    private String mSEverydaySeven;

    /**
     * The arguments bundle is empty and nothing here reads it.
     */
    public static FullSkySalarySettingFragment newInstance() {
        Bundle args = new Bundle();
        FullSkySalarySettingFragment fragment = new FullSkySalarySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalatysetting;
    }

    /**
     * Reports the screen open, builds both pickers, restores the saved week label and starts with
     * an empty day list.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Map<String, String> map = new HashMap<>();
        map.put("uid", ParamUtils.getUid());
        // Reports the open with the user id; the save button reports mtx_clkinremind_savebtn the
        // same way.
        GioUtil.trackEvent("mtx_clkinremind", map);
        // Runs before any click can reach onViewClicked, which calls isShowing on pvCustomTime
        // without a null check.
        initCustomTimePicker();
        // Restores the weekday label saved by the dialog's OK button. mWeekList starts empty here,
        // so saving on a later visit still needs the weekday dialog.
        mTvWeek.setText(AbSharedUtil.getString(_mActivity, "SETALARM"));
        mWeekList = new ArrayList<>();
        // The header shows the text save button in place of the image one.
        mTvSave.setVisibility(View.VISIBLE);
        mImgSave.setVisibility(View.GONE);
        mTvTitle.setText(Res.getString(R.string.setting_tips));

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        pvTime = new com.bigkoo.pickerview.TimePickerView(_mActivity, com.bigkoo.pickerview.TimePickerView.Type.HOURS_MINS);

        pvTime.setCyclic(false);
        // The year bounds are set to the current year on both ends; HOURS_MINS shows only hour and
        // minute.
        pvTime.setRange(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.YEAR));

        pvTime.setTime(new Date());

        // Same routing as pvCustomTime's callback: isUpTime picks which side gets the hour and
        // minute.
        pvTime.setOnTimeSelectListener(new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (isUpTime) {
                    mUpHour = DateUtils.getHour(date);
                    mUpMin = DateUtils.getMinute(date);
                    mTvUpTime.setText(mUpHour + ":" + mUpMin);
                    isChoolseUpTime = true;
                } else {
                    mDownHour = DateUtils.getHour(date);
                    mDownMin = DateUtils.getMinute(date);

                    mTvDownTime.setText(mDownHour + ":" + mDownMin);
                    isChoolseDwonTime = true;
                }
            }
        });

    }

    /**
     * Close, week and both time rows ignore clicks that CommonUtil.isFastDoubleClick flags; save
     * has no such check, and on any failed condition it shows a toast and returns before tracking
     * or scheduling.
     */
    @OnClick({R.id.fl_close, R.id.rl_up_time, R.id.rl_down_time, R.id.rl_week, R.id.fl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.fl_save:// 设置完成
                // Checks run in the order up time, down time, week, and the first failure picks
                // the toast: with nothing chosen yet, please_choose_up_time is shown.
                if (!isChoolseUpTime) {
                    ToastUtil(Res.getString(R.string.please_choose_up_time));
                    return;
                }
                if (!isChoolseDwonTime) {
                    ToastUtil(Res.getString(R.string.please_choose_down_time));

                    return;
                }
                // Both are needed: the label can be restored from AbSharedUtil while mWeekList is
                // still empty, and OK with no box checked keeps the old label but leaves the list
                // empty.
                if (TextUtils.isEmpty(mTvWeek.getText().toString()) || mWeekList.isEmpty()) {
                    ToastUtil(Res.getString(R.string.please_choose_week_tips));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("uid", ParamUtils.getUid());
                GioUtil.trackEvent("mtx_clkinremind_savebtn", map);
                // setAlarm does nothing when no app handles the intent. The
                // success toast below still shows in that case.
                setAlarm("上班时间到了,赶紧去打卡", mUpHour, mUpMin);
                ToastUtil(Res.getString(R.string.ok_setting_ling));
                break;
            case R.id.rl_week:// 选择周工作天数
                if (!CommonUtil.isFastDoubleClick()) {

                    showDialogView();
                }
                break;

            case R.id.rl_up_time:// 设置上班时间
                if (!CommonUtil.isFastDoubleClick()) {
                    // isUpTime is set before show so the callback fills the up fields; the
                    // isShowing check stops a second click from showing the picker again.
                    isUpTime = true;
                    if (!pvCustomTime.isShowing()) {
                        pvCustomTime.show();
                    }
                }
                break;
            case R.id.rl_down_time:// 设置下班时间
                if (!CommonUtil.isFastDoubleClick()) {
                    // Same as the up row but clears isUpTime, so the pick fills mDownHour and
                    // mDownMin.
                    isUpTime = false;
                    if (!pvCustomTime.isShowing()) {
                        pvCustomTime.show();
                    }
                }
                break;
        }
    }

    /**
     * Opens the weekday dialog. All seven flags and labels are reset first because the checkboxes
     * start unchecked in a new inflated view. mWeekList is cleared for the same reason; Cancel
     * puts back the days it held.
     */
    private void showDialogView() {
        // The copy must be made before the clear below; copying afterwards would give Cancel an
        // empty list to restore.
        final ArrayList<Integer> lastWeekList = new ArrayList<>(mWeekList);
        mWeekList.clear();
        mIsEverydayOne = false;
        mIsEverydayTwo = false;
        mIsEverydayThree = false;
        mIsEverydayFour = false;
        mIsEverydayFive = false;
        mIsEverydaySix = false;
        mIsEverydaySeven = false;
        mSEverydayOne = "";
        mSEverydayTwo = "";
        mSEverydayThree = "";
        mSEverydayFour = "";
        mSEverydayFive = "";
        mSEverydaySix = "";
        mSEverydaySeven = "";
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.AppTheme).create();
        View view = View.inflate(mContext, R.layout.fullskysalary_setting_choseweek, null);
        //保证了与界面底部的位置
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //点击外部消失，保证返回键有效
        dialog.setCanceledOnTouchOutside(true);
        // show comes before setContentView: AlertDialog installs its own content when first shown,
        // so the inflated layout set afterwards is the one displayed.
        dialog.show();
        VdsAgent.showDialog(dialog);
        //设置内容View
        window.setContentView(view);
        //要重写一下，否则无法显示完全
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Assigning flags replaces every flag the window had with FLAG_DIM_BEHIND alone; dimAmount
        // 0.5 dims the content behind to half.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);

        TextView btnOk = view.findViewById(R.id.btn_ok);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every box checked shows the every_day label instead of the joined day names.
                if (mIsEverydayOne && mIsEverydayTwo && mIsEverydayThree && mIsEverydayFour && mIsEverydayFive && mIsEverydayFive && mIsEverydaySix && mIsEverydaySeven) {
                    mTvWeek.setText(Res.getString(R.string.every_day));
                } else {
                    // Example: ck_two and ck_five checked give week_two's text, a space,
                    // week_five's text and a trailing space; that string is shown and stored under
                    // SETALARM.
                    String s = mSEverydayOne + mSEverydayTwo + mSEverydayThree + mSEverydayFour + mSEverydayFive + mSEverydaySix + mSEverydaySeven;
                    if (!TextUtils.isEmpty(s)) {
                        mTvWeek.setText(s);
                        AbSharedUtil.putString(_mActivity, "SETALARM", s);
                    } else {
                        // Nothing checked: toast, label unchanged, and mWeekList stays empty, so
                        // save is refused until days are picked again.
                        ToastUtil(Res.getString(R.string.please_choose_week_re));
                    }
                }
                // The dialog closes in every branch, the empty one included.
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores only the day list; the flags, label strings and mTvWeek keep their
                // current state, and the next open resets the flags.
                mWeekList.clear();
                mWeekList.addAll(lastWeekList);
                dialog.dismiss();
            }
        });


        CheckBox ckOne, ckTwo, ckThree, ckFour, ckFive, ckSix, ckseven;

        ckOne = view.findViewById(R.id.ck_one);
        ckTwo = view.findViewById(R.id.ck_two);
        ckThree = view.findViewById(R.id.ck_three);
        ckFour = view.findViewById(R.id.ck_four);
        ckFive = view.findViewById(R.id.ck_five);
        ckSix = view.findViewById(R.id.ck_six);
        ckseven = view.findViewById(R.id.ck_seven);


        // These listeners fire only on a change and each box starts unchecked, so one click adds
        // its day and the next removes it.
        ckOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mSEverydayOne = "";
                    mSEverydayOne = Res.getString(R.string.week_one) + " ";
                    mIsEverydayOne = true;
                    // add does not check for an existing entry. The uncheck branch removes one
                    // copy.
                    mWeekList.add(2);
                } else {
                    mSEverydayOne = "";
                    mIsEverydayOne = false;

                    // remove(2) would drop the element at index 2, not the value 2, so the index
                    // of the value is looked up first.
                    if (mWeekList.contains(2)) {
                        mWeekList.remove(mWeekList.indexOf(2));
                    }
                }
            }
        });
        ckTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mSEverydayTwo = "";
                    mSEverydayTwo = Res.getString(R.string.week_two) + " ";
                    mIsEverydayTwo = true;
                    mWeekList.add(3);
                } else {
                    mSEverydayTwo = "";
                    mIsEverydayTwo = false;
                    if (mWeekList.contains(3)) {
                        mWeekList.remove(mWeekList.indexOf(3));
                    }
                }
            }
        });
        ckThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mSEverydayThree = "";
                    mSEverydayThree = Res.getString(R.string.week_three) + " ";
                    mIsEverydayThree = true;
                    mWeekList.add(4);
                } else {
                    mSEverydayThree = "";
                    mIsEverydayThree = false;
                    if (mWeekList.contains(4)) {
                        mWeekList.remove(mWeekList.indexOf(4));
                    }
                }
            }
        });
        ckFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mSEverydayFour = "";
                    mSEverydayFour = Res.getString(R.string.week_four) + " ";
                    mIsEverydayFour = true;
                    mWeekList.add(5);
                } else {
                    mSEverydayFour = "";
                    mIsEverydayFour = false;
                    if (mWeekList.contains(5)) {
                        mWeekList.remove(mWeekList.indexOf(5));
                    }
                }
            }
        });
        ckFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mIsEverydayFive = true;
                    mWeekList.add(6);
                    mSEverydayFive = "";
                    mSEverydayFive = Res.getString(R.string.week_five) + " ";
                } else {
                    mIsEverydayFive = false;
                    if (mWeekList.contains(6)) {
                        mWeekList.remove(mWeekList.indexOf(6));
                    }
                    mSEverydayFive = "";
                }
            }
        });
        ckSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mSEverydaySix = Res.getString(R.string.week_six) + " ";
                    mIsEverydaySix = true;
                    mWeekList.add(7);
                } else {
                    mSEverydaySix = "";
                    mIsEverydaySix = false;
                    if (mWeekList.contains(7)) {
                        mWeekList.remove(mWeekList.indexOf(7));
                    }
                }
            }
        });
        // ck_seven maps to 1, which is Calendar.SUNDAY.
        ckseven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mSEverydaySeven = Res.getString(R.string.week_seven) + " ";
                    mIsEverydaySeven = true;
                    mWeekList.add(1);
                } else {
                    mSEverydaySeven = "";
                    mIsEverydaySeven = false;
                    if (mWeekList.contains(1)) {
                        mWeekList.remove(mWeekList.indexOf(1));
                    }
                }
            }
        });

    }

    /**
     * Sends ACTION_SET_ALARM with the given time and mWeekList as repeat days; EXTRA_SKIP_UI asks
     * the clock app to create the alarm without showing its own screen. Does nothing when
     * mWeekList is null or empty.
     */
    private void setAlarm(String message, int hour, int minutes) {

        if (mWeekList != null && !mWeekList.isEmpty()) {
            _mActivity.getApplication().getPackageName();

            Intent alarmIntent = new Intent(AlarmClock.ACTION_SET_ALARM).putExtra(AlarmClock.EXTRA_HOUR, hour).putExtra(AlarmClock.EXTRA_MINUTES, minutes).putExtra(AlarmClock.EXTRA_MESSAGE, message).putExtra(AlarmClock.EXTRA_VIBRATE, true).putExtra(AlarmClock.EXTRA_DAYS, mWeekList).putExtra(AlarmClock.EXTRA_SKIP_UI, true);

            // 验证是否存在App实现的Intents ACTION_SET_ALARM
            if (alarmIntent.resolveActivity(_mActivity.getPackageManager()) != null) {
                // startActivity throws ActivityNotFoundException when no activity handles the
                // intent, so resolveActivity is checked first.
                startActivity(alarmIntent);
            }
        }
    }

    /**
     * The time rows show this picker; it is null until initCustomTimePicker runs from
     * onLazyInitView.
     */
    private TimePickerView pvCustomTime;

    /**
     * Builds pvCustomTime with a custom layout whose finish and cancel buttons drive it. The
     * setType flags follow the order of the setLabel units, year to second, with only hour and
     * minute switched on.
     */
    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 1 here is February and 2 for endDate is March.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isUpTime) {
                    mUpHour = DateUtils.getHour(date);
                    mUpMin = DateUtils.getMinute(date);
                    mTvUpTime.setText(mUpHour + ":" + mUpMin);
                    isChoolseUpTime = true;
                } else {
                    mDownHour = DateUtils.getHour(date);
                    mDownMin = DateUtils.getMinute(date);

                    mTvDownTime.setText(mDownHour + ":" + mDownMin);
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
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView title = (TextView) v.findViewById(R.id.title);
                        title.setVisibility(View.GONE);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        // Finish calls returnData before dismiss; cancel below calls only dismiss,
                        // not returnData.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The field is read at click time, after build() has returned and
                                // assigned it.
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

    /**
     * Closes an open picker and still returns the superclass result, so one back press does both.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (pvCustomTime != null && pvCustomTime.isShowing()) {
            pvCustomTime.dismiss();
        }
        return super.onBackPressedSupport();
    }
}
