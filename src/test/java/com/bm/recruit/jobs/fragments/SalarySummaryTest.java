/*
 * Checks the salary summary opened by Ui.open after EmployeeHelperTest.employ has set up an
 * employed user. The expected month label is built from the device clock, so the test follows
 * whatever month it runs in. A month of last year then serves as the month before the entry, for
 * which every figure is empty.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.mvp.view.fragment.CheckSalaryBaseInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

// An employee's salary summary shows this month's pay and the year's sum; the detail opens
// the month's page; a month before the entry has none.
@RunWith(RobolectricTestRunner.class)
public class SalarySummaryTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void showsThisMonthsPayAndItsDetailAndNoneBeforeTheEntry() {
        EmployeeHelperTest.employ();
        // A null argument opens the screen with no extras.
        PlatformForFragmentActivity a = Ui.open(38, null);
        View v = Ui.find(a, CheckSalaryBaseInfoFragment.class).getView();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March gives 2, and 2 + 1 makes the label end in 3月,
        // with no leading zero.
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        Backend.await(() -> "4500.00".equals(Ui.text(v, R.id.tv_currentsalary)));
        assertEquals(month, Ui.text(v, R.id.time));
        // The yearly total and the average both match this month's 4500.00.
        Backend.await(() -> "4500.00".equals(Ui.text(v, R.id.tv_totalsalary)));
        assertEquals("4500.00", Ui.text(v, R.id.tv_averagesalary));
        Ui.tap(v, R.id.tv_salarydetail);
        Intent[] detail = new Intent[1];
        Backend.await(() -> (detail[0] = Ui.nextStarted()) != null);
        assertEquals(WebViewForIntroInfoActivity.class.getName(), detail[0].getComponent().getClassName());

        Ui.tap(v, R.id.choose_time_layout);
        // March of last year must fall before the entry, which the empty message confirms.
        Ui.pick(now.get(Calendar.YEAR) - 1, 3);
        Backend.await(() -> (now.get(Calendar.YEAR) - 1 + "年3月").equals(Ui.text(v, R.id.time)));
        assertEquals("当前月份没有查询到您的收入哦~", Ui.text(v, R.id.tv_currentsalary));
        // The total reads 0.00 rather than blank.
        Backend.await(() -> "0.00".equals(Ui.text(v, R.id.tv_totalsalary)));
        Ui.tap(v, R.id.tv_salarydetail);
        // With no pay, the detail shows this toast instead of starting a page.
        assertEquals("当前月份没有查询到您的收入哦~", Ui.toast());
    }
}
