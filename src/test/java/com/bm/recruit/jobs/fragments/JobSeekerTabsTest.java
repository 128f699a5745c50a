package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.activity.YLJobActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 40, 47 and 51 (the job-seeker tabs, which nothing starts): the intention search asks for a
// city first; "more" opens the user's resume page with the session and the support chat.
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
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.btn_search_job));
        assertEquals(a.getString(R.string.select_intention_city), Ui.toast());

        Ui.tap(a, R.id.tab_more_server);
        while (Ui.nextStarted() != null) ;
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.tv_user_resume));
        Intent resume = Ui.nextStarted();
        assertEquals(WebViewWithTitleActivity.class.getName(), resume.getComponent().getClassName());
        assertTrue(resume.toUri(0).contains("token%3D" + Ui.pref("token")) || resume.toUri(0).contains("token=" + Ui.pref("token")));
        Ui.tap(ApplicationsTest.find(a.getWindow().getDecorView(), R.id.tv_yl_serve));
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_917132", chat.getStringExtra("userId"));
    }
}
