/*
 * Covers clock-in and the reminder alarm. The location is set through the USERLONGITUDE and
 * USERLATITUDE preferences before the clock screen (type 80) opens. Its location dialog is
 * dismissed, and each clock button is tapped until its text turns to the update form. workADay
 * repeats that path for MeTabTest. The first test also makes an out-of-range tap and checks the
 * day's pay in the wallet and the calendar. The second registers a fake alarm app, steps through
 * the reminder form's checks and then inspects the alarm intent's hour, minutes and days.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** Clocking in and out at the company of the sign-up, and the clock-in reminder alarm. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** Clocks in and out today at the company of the sign-up to job 1 (144 元 for the day). */
    static void workADay() {
        // The preferences are set before the screen opens so it reads coordinates within range of
        // job 1's company.
        Ui.putPref("USERLONGITUDE", "121.61");
        Ui.putPref("USERLATITUDE", "31.26");
        PlatformForFragmentActivity sign = Ui.open(80, null);
        // The screen opens with the location dialog; btn_rest closes it so the buttons beneath can
        // be tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rest).performClick();
        Ui.tap(sign, R.id.btn_get_up);
        // The text changes only after the server accepts the clock-in, so waiting here also keeps
        // the clock-out after it.
        Backend.await(() -> Ui.text(sign, R.id.btn_get_up).startsWith("更新上班打卡"));
        Ui.tap(sign, R.id.btn_get_down);
        Backend.await(() -> Ui.text(sign, R.id.btn_get_down).startsWith("更新下班打卡"));
    }

    @Test
    public void aDayClockedInRangeIsPaidIntoTheWallet() {
        Backend.signIn();
        Backend.signUp("1"); // 星河电子, at 121.6 / 31.26; 18 元 an hour
        Ui.putPref("USERLONGITUDE", "121.40");
        Ui.putPref("USERLATITUDE", "31.26");
        PlatformForFragmentActivity sign = Ui.open(80, null);
        // The latest dialog is the one the screen showed on opening.
        Dialog location = ShadowDialog.getLatestDialog(); // no location permission
        assertEquals("请开启定位服务后再打卡", Ui.text(location.getWindow().getDecorView(), R.id.tv_content));
        location.findViewById(R.id.btn_rest).performClick();

        Ui.tap(sign, R.id.btn_get_up); // 19 km away
        Backend.await(() -> Ui.toasted("不在打卡范围内，已记为异常打卡"));
        // Moving to the company's longitude brings the user in range, and the retry on the same
        // button then succeeds.
        Ui.putPref("USERLONGITUDE", "121.61");
        Ui.tap(sign, R.id.btn_get_up);
        Backend.await(() -> Ui.text(sign, R.id.btn_get_up).startsWith("更新上班打卡"));
        Ui.tap(sign, R.id.btn_get_down);
        Backend.await(() -> Ui.text(sign, R.id.btn_get_down).startsWith("更新下班打卡"));

        PlatformForFragmentActivity wallet = Ui.open(95, null);
        // 144.00 is eight paid hours at the 18 an hour noted above.
        Backend.await(() -> "144.00".equals(Ui.text(wallet, R.id.tv_money)));
        ArrayList<View> today = new ArrayList<>(); // the 打卡 tab's calendar: the day's pay under it, then its mark
        // findViewsWithText matches a case-insensitive substring, so the cell is found without
        // knowing the day number in front of the pay.
        SalaryHubTest.hub().findViewById(R.id.calendarView).findViewsWithText(today, "\n144\n卡", View.FIND_VIEWS_WITH_TEXT);
        // The full text is then checked with today's day of month in front, so a match on some
        // other day fails.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n144\n卡", ((TextView) today.get(0)).getText().toString());
    }

    @Test
    public void reminderNeedsBothTimesAndADayThenSetsARepeatingAlarm() {
        // A fake clock activity registered for ACTION_SET_ALARM makes the alarm intent resolve
        // under Robolectric.
        ResolveInfo alarmApp = new ResolveInfo();
        alarmApp.activityInfo = new ActivityInfo();
        alarmApp.activityInfo.packageName = "clock";
        alarmApp.activityInfo.name = "clock.Set";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SET_ALARM), alarmApp);
        Backend.signIn();
        PlatformForFragmentActivity a = Ui.open(80, null);
        // Here btn_ok on the location dialog sends the user to the app's details settings instead
        // of just closing it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // 开启定位: app settings
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.nextStarted().getAction());
        Ui.tap(a, R.id.rl_setting);
        View settings = Ui.find(a, FullSkySalarySettingFragment.class).getView(); // the clock screen has a tv_week too

        // Save is tapped after each field is filled to prove the check order: up time, then down
        // time, then at least one day.
        Ui.tap(settings, R.id.fl_save);
        assertEquals("请选择上班时间", Ui.toast());
        Ui.tap(settings, R.id.rl_up_time);
        Ui.pick(8, 30);
        // The hour is not zero-padded while the minutes keep two digits.
        assertEquals("8:30", Ui.text(settings, R.id.tv_up_time));
        Ui.tap(settings, R.id.fl_save);
        assertEquals("请选择下班时间", Ui.toast());
        Ui.tap(settings, R.id.rl_down_time);
        Ui.pick(17, 30);
        Ui.tap(settings, R.id.fl_save);
        assertEquals("请至少选择一天", Ui.toast());

        Ui.tap(settings, R.id.rl_week);
        Dialog week = ShadowDialog.getLatestDialog();
        ((CheckBox) week.findViewById(R.id.ck_one)).setChecked(true);
        ((CheckBox) week.findViewById(R.id.ck_three)).setChecked(true);
        week.findViewById(R.id.btn_ok).performClick();
        // Each chosen day is followed by a space, and the same string is stored in the SETALARM
        // preference.
        assertEquals("周一 周三 ", Ui.text(settings, R.id.tv_week));
        assertEquals("周一 周三 ", Ui.pref("SETALARM"));
        Ui.tap(settings, R.id.fl_save);
        assertEquals("设置成功", Ui.toast());
        Intent alarm = Ui.nextStarted();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        assertEquals(8, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        // Monday and Wednesday become 2 and 4, the Calendar day numbers EXTRA_DAYS takes, where
        // Sunday is 1.
        assertEquals(Arrays.asList(2, 4), alarm.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS));
    }
}
