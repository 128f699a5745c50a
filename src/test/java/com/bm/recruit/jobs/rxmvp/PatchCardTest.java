/*
 * Drives the punch make-up screen under Robolectric. Each test signs in, calls Backend.signUp with
 * "1", selects a past day by calling the fragment's calendar callback directly, sets clock-in and
 * clock-out through the time pickers, and submits. The saved day is then read back through the
 * attendance screen, first its month list and then the chosen month's day list, so these checks
 * need the submit to be stored before those screens load.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchRecordFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignRecodDetailedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A missed day made up (both punches, in order), then read back in the make-up and attendance records. */
@RunWith(RobolectricTestRunner.class)
public class PatchCardTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Locale.CHINA is fixed so the compared strings do not vary with the machine's default locale;
     * every pattern used here is numeric.
     */
    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * Steps through the screen's refusals before the accepted submit, so each toast is tied to a
     * single cause.
     */
    @Test
    public void missedDayIsMadeUpAndShowsInTheRecords() {
        Backend.signIn();
        Backend.signUp("1");
        PlatformForFragmentActivity a = Ui.open(71, null);
        Backend.await(() -> Ui.text(a, R.id.tv_surplus_number).equals("本月剩余补卡次数：3"));
        Ui.tap(a, R.id.btn_sumbit);
        assertEquals("该日期无需补卡", Ui.toast()); // today is selected on open

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(yesterday.get(Calendar.YEAR));
        // java.util.Calendar counts months from 0 and the calendar view counts from 1, so a March
        // yesterday gives MONTH 2 and is set as 3.
        day.setMonth(yesterday.get(Calendar.MONTH) + 1);
        day.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        Ui.find(a, FullSkySalaryPatchcardFragment.class).onCalendarSelect(day, true); // a tap on the calendar
        Ui.idle();
        Ui.tap(a, R.id.rl_up_time);
        Ui.pick(9, 0);
        Ui.tap(a, R.id.rl_down_time);
        // Clock-in 9:00 and clock-out 8:30 make an invalid pair, which the submit below must
        // reject.
        Ui.pick(8, 30);
        Ui.tap(a, R.id.btn_sumbit);
        assertEquals("请选择正确的时间", Ui.toast()); // clock-out before clock-in
        // Only clock-out is picked again; clock-in keeps its 9:00, so the accepted pair is 9:00 to
        // 18:00.
        Ui.tap(a, R.id.rl_down_time);
        Ui.pick(18, 0);
        Ui.tap(a, R.id.btn_sumbit);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // On the first day of a month, yesterday lies in the previous month, whose count and
        // make-up list are not this month's. So those checks run only when both days format to the
        // same yyyy-MM.
        boolean thisMonth = format(yesterday, "yyyy-MM").equals(format(Calendar.getInstance(), "yyyy-MM"));
        if (thisMonth) {
            // One make-up has been used, so the count goes from 3 to 2.
            Backend.await(() -> Ui.text(a, R.id.tv_surplus_number).equals("本月剩余补卡次数：2"));
            Ui.tap(a, R.id.fl_save); // 补卡记录 (this month)
            View records = Ui.find(a, FullSkySalaryPatchRecordFragment.class).getView();
            ViewGroup list = records.findViewById(R.id.rv_activity);
            Backend.await(() -> list.getChildCount() == 1);
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_adopt).getVisibility());
        }

        // The attendance screen lists months; with one submitted day it shows one month row,
        // labelled with yesterday's yyyy-MM.
        PlatformForFragmentActivity months = Ui.open(84, null);
        ViewGroup monthList = months.findViewById(R.id.rv_activity);
        Backend.await(() -> monthList.getChildCount() == 1);
        assertEquals(format(yesterday, "yyyy-MM"), Ui.text(monthList.getChildAt(0), R.id.tv_content));
        Ui.tap(monthList.getChildAt(0));
        ViewGroup days = Ui.find(months, FullSkySalarySignRecodDetailedFragment.class).getView().findViewById(R.id.rv_activity);
        Backend.await(() -> days.getChildCount() == 1);
        assertEquals(format(yesterday, "yyyy-MM-dd") + " 09:00(上班卡)", Ui.text(days.getChildAt(0), R.id.tv_up_time));
        assertEquals(format(yesterday, "yyyy-MM-dd") + " 18:00(下班卡)", Ui.text(days.getChildAt(0), R.id.tv_dwon_time));
        assertTrue(Ui.text(days.getChildAt(0), R.id.tv_time).startsWith(format(yesterday, "yyyy-MM-dd")));
    }

    /**
     * Converts a java.util.Calendar to the calendar view's day, adding 1 to the zero-based month
     * in the same way the first test does inline.
     */
    private static com.haibin.calendarview.Calendar day(Calendar c) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(c.get(Calendar.YEAR));
        day.setMonth(c.get(Calendar.MONTH) + 1);
        day.setDay(c.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /**
     * A yes on the night-shift choice for the day before yesterday must not apply to yesterday,
     * which is selected next. The check is yesterday's clock-out saved as yesterday at 18:00.
     */
    @Test
    public void aNightShiftPickedForOneDayIsNotKeptForTheNextDayPicked() {
        Backend.signIn();
        Backend.signUp("1");
        PlatformForFragmentActivity a = Ui.open(71, null);
        Backend.await(() -> Ui.text(a, R.id.tv_surplus_number).equals("本月剩余补卡次数：3"));
        FullSkySalaryPatchcardFragment patch = Ui.find(a, FullSkySalaryPatchcardFragment.class);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Cloned so that stepping back one more day leaves yesterday unchanged.
        Calendar before = (Calendar) yesterday.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        patch.onCalendarSelect(day(before), true);
        Ui.idle();
        Ui.tap(a, R.id.rl_choose_ye);
        Ui.pick(1); // 是: a night shift on the day before
        patch.onCalendarSelect(day(yesterday), true); // then yesterday, whose choice starts anew
        Ui.idle();
        Ui.tap(a, R.id.rl_up_time);
        Ui.pick(9, 0);
        Ui.tap(a, R.id.rl_down_time);
        Ui.pick(18, 0);
        Ui.tap(a, R.id.btn_sumbit);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        PlatformForFragmentActivity months = Ui.open(84, null);
        ViewGroup monthList = months.findViewById(R.id.rv_activity);
        // Only yesterday was submitted, so one month row and then one day row are expected.
        Backend.await(() -> monthList.getChildCount() == 1);
        Ui.tap(monthList.getChildAt(0));
        ViewGroup days = Ui.find(months, FullSkySalarySignRecodDetailedFragment.class).getView().findViewById(R.id.rv_activity);
        Backend.await(() -> days.getChildCount() == 1);
        assertEquals(format(yesterday, "yyyy-MM-dd") + " 18:00(下班卡)", Ui.text(days.getChildAt(0), R.id.tv_dwon_time));
    }
}
