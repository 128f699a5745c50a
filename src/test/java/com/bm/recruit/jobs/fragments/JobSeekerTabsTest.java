/*
 * Exercises the job-seeker activity's search and "more" tabs and, separately, the borrowing
 * fragment hosted on the helper activity. Started activities are read one at a time from
 * Ui.nextStarted, so each check first drains that queue with an empty loop. Views are searched
 * from the window's decor view, so the search reaches views inside the tab fragments.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.LenderUserInfoActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.activity.YLJobActivity;
import com.bm.recruit.mvp.view.fragment.LendMoneyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

// The job-seeker tabs, which nothing starts: the intention search asks for a
// city first; "more" opens the user's resume page with the session and the support chat.
// Borrowing (a prototype nothing holds) opens the lender form.
@RunWith(RobolectricTestRunner.class)
public class JobSeekerTabsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void searchAsksForACityAndMoreOpensTheResumePageAndSupport() {
        Backend.signIn();
        YLJobActivity a = Ui.start(YLJobActivity.class, new Intent());
        Ui.tap(a, R.id.tab_search_job);
        // The search is tried with no intention city chosen.
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.btn_search_job));
        assertEquals(a.getString(R.string.select_intention_city), Ui.toast());

        Ui.tap(a, R.id.tab_more_server);
        while (Ui.nextStarted() != null) ;
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.tv_user_resume));
        Intent resume = Ui.nextStarted();
        assertEquals(WebViewWithTitleActivity.class.getName(), resume.getComponent().getClassName());
        // Accepts the token either URL-encoded inside a nested parameter or plain, so the check
        // holds whichever way the page address is built.
        assertTrue(resume.toUri(0).contains("token%3D" + Ui.pref("token")) || resume.toUri(0).contains("token=" + Ui.pref("token")));
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.tv_yl_serve));
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The support chat is opened with a fixed userId extra.
        assertEquals("kefuchannelimid_917132", chat.getStringExtra("userId"));
    }

    @Test
    public void borrowingOpensTheLenderFormOnlyWithAnSdCard() {
        // Nothing holds the borrowing page: it is put on a screen as a host would.
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        // Adding the fragment to android.R.id.content places it over the activity's own content.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LendMoneyFragment(), "lend").commit();
        Ui.idle();
        while (Ui.nextStarted() != null) ;
        // With storage removed, the tap must start nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.btn_lend_money));
        assertEquals(null, Ui.nextStarted());
        // Once storage is mounted, the same button starts the lender form.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.btn_lend_money));
        assertEquals(LenderUserInfoActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
