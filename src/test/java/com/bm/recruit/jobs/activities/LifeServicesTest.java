/*
 * Opens the life-services hub as a signed-in user and taps each entry, checking which activity it
 * launches. Three entries launch at once and are read with started(a). The payroll entry first
 * gets its page address from the server, so that launch is awaited before its intent is read.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CommonServiceActivity;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The life-services hub: payroll page from the server, announcements, the loan and the company search. */
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void hubOpensItsServices() {
        Backend.signIn();
        CommonServiceActivity a = Ui.start(CommonServiceActivity.class, new Intent());
        // Called for its wait on the list holding a row, meaning the hub's data has loaded; the
        // returned list is not used.
        Ui.list(a, R.id.re_user_life, 1);
        tap(a, R.id.lin_fuli);
        assertEquals(SystemAnnountActivitys.class.getName(), started(a));
        tap(a, R.id.lin_yjgz);
        assertEquals(LoanApplicationActivity.class.getName(), started(a));
        tap(a, R.id.rl_search);
        assertEquals(SearchCompanyAttarchActivity.class.getName(), started(a));
        tap(a, R.id.look_gzlist);
        // peek leaves the queued payroll intent in place, so getNextStartedActivity below still
        // returns it.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent payroll = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewWithTitleActivity.class.getName(), payroll.getComponent().getClassName());
        // Only the start of the address is fixed by the test; any query after it is not checked.
        assertTrue(payroll.getStringExtra(WebViewWithTitleActivity.WEBURL).startsWith("https://h5.recruit.example/app/payroll.html"));
    }
}
