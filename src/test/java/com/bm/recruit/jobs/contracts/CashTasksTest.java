/*
 * Opens the 做现金任务 page the way a user does, from the home screen's fourth tab, and checks that its
 * three task rows follow the user's progress. openFromMeTab finds the BottomBar by walking the
 * view tree, clears pending started intents, taps the entry, checks the router type, and waits for
 * the rows. The test opens the page twice, once before and once after a job sign-up made through
 * JobDetailTest.openJob. The agent row toasts before the sign-up and opens the agent's web page
 * after it.
 */
package com.bm.recruit.jobs.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.witgets.BottomBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * 做现金任务 on the 我的 tab (router type 70, the daily red-packet page): the server's banner and the day's
 * tasks, done by what the user did; the agent task needs an agent, which a sign-up brings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CashTasksTest {

    @After
    public void close() {
        // Runs after each test, so the home screen and the pages started here are closed before
        // the next test.
        Ui.closeAll();
    }

    /** The 我的 tab's 做现金任务, as the router opens it. */
    private static PlatformForFragmentActivity openFromMeTab() {
        HomeAlexLazzyActivity home = Ui.start(HomeAlexLazzyActivity.class, new Intent());
        // Index 3 is the fourth tab; that tab holds ll_cash_task.
        bar(home.getWindow().getDecorView()).setCurrentItem(3);
        Ui.idle();
        while (Ui.nextStarted() != null) ; // the home screen's permission requests
        Ui.tap(home, R.id.ll_cash_task);
        Intent intent = Ui.nextStarted();
        // getIntExtra falls back to 0, so an intent without a type fails this check.
        assertEquals(70, intent.getIntExtra("type", 0));
        PlatformForFragmentActivity page = Ui.start(PlatformForFragmentActivity.class, intent);
        // The rows are read by index 0 to 2 later, so the wait is for exactly three.
        Backend.await(() -> tasks(page).getChildCount() == 3);
        return page;
    }

    /**
     * Depth-first search that returns the first BottomBar found, or null, in which case
     * setCurrentItem throws.
     */
    private static BottomBar bar(View v) {
        if (v instanceof BottomBar) return (BottomBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BottomBar bar = bar(((ViewGroup) v).getChildAt(i));
                if (bar != null) return bar;
            }
        }
        return null;
    }

    private static ViewGroup tasks(PlatformForFragmentActivity page) {
        return page.findViewById(R.id.rv_red_packet_task);
    }

    private static String state(PlatformForFragmentActivity page, int row) {
        // The text of a row's action button, "去完成" while the task is open and "已完成" once it is
        // done.
        return Ui.text(tasks(page).getChildAt(row), R.id.tv_task_go);
    }

    @Test
    public void tasksFollowWhatTheUserDidAndTheAgentTaskOpensTheAgentsPage() {
        Backend.signIn();
        PlatformForFragmentActivity page = openFromMeTab();
        Backend.await(() -> "每日领红包，天天有惊喜".equals(Ui.text(page, R.id.tv_banner_title))); // its own request
        assertEquals("报名一个职位", Ui.text(tasks(page).getChildAt(0), R.id.tv_task_title));
        assertEquals("去完成", state(page, 0));
        Ui.tap(tasks(page).getChildAt(2), R.id.tv_task_go); // no agent before a sign-up
        assertTrue(Ui.toasted("报名职位后即可联系您的专属经纪人"));
        Ui.tap(tasks(page).getChildAt(0), R.id.tv_task_go);
        assertEquals(67, Ui.nextStarted().getIntExtra("type", 0)); // the job list

        // The sign-up is made on job 5's detail page, and the test waits for "已报名" so that the
        // server holds it before the task page is reopened.
        PlatformForFragmentActivity detail = JobDetailTest.openJob("5");
        Ui.tap(detail, R.id.ll_signup);
        Backend.await(() -> "已报名".equals(Ui.text(detail, R.id.tv_isapply)));

        PlatformForFragmentActivity again = openFromMeTab();
        // The sign-up task now shows as done, while the second task stays open.
        assertEquals("已完成", state(again, 0));
        assertEquals("去完成", state(again, 1));
        // A one-element array lets the lambda pass back the intent it caught.
        Intent[] opened = new Intent[1]; // once the page has the user's agent
        Backend.await(() -> {
            // Each poll taps again, because a tap made before the agent is known starts nothing.
            Ui.tap(tasks(again).getChildAt(2), R.id.tv_task_go);
            return (opened[0] = Ui.nextStarted()) != null;
        });
        Intent agentPage = opened[0];
        assertEquals(WebViewWithTitleActivity.class.getName(), agentPage.getComponent().getClassName());
        // 9003 (张敏): the seeded 上海 agent whose turn job 5 is.
        assertEquals("张敏", Ui.text(detail, R.id.tv_agnet_name));
        // The "&" on both sides makes the id match as a whole parameter, not as the start of a
        // longer id.
        assertTrue(agentPage.getStringExtra(WebViewWithTitleActivity.WEBURL).contains("&agentId=9003&"));
    }
}
