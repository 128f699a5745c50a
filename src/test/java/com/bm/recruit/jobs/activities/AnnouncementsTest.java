package com.bm.recruit.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CampaignActivity;
import com.bm.recruit.mvp.view.activity.OpenClickActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J50 a pushed campaign notice opens the announcements; their list (under its campaign strip) opens J61 the campaign page. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void pushedNoticeOpensTheAnnouncementsAndARowItsCampaignPage() {
        Ui.start(OpenClickActivity.class, new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"7\",\"n_title\":\"活动\",\"n_extras\":\"{\\\"noticeType\\\":\\\"activity\\\"}\"}"));
        Intent next = Ui.nextStarted();
        assertEquals(SystemAnnountActivitys.class.getName(), next.getComponent().getClassName());

        SystemAnnountActivitys a = Ui.start(SystemAnnountActivitys.class, next);
        RecyclerView list = Ui.list(a, R.id.re_notice_message, 3);
        View first = list.getChildAt(1);
        assertEquals("签到领金币活动", Ui.text(first, R.id.tv_content));
        assertEquals("春季招聘会报名开启", Ui.text(list.getChildAt(2), R.id.tv_content));

        Ui.tap(first, R.id.lin_system_annount);
        Intent page = Ui.nextStarted();
        assertEquals(CampaignActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEBURL").startsWith("https://app.m.recruit.example/app/activity/sign.html"));
        assertEquals("签到领金币活动", page.getStringExtra("TITLE"));
    }
}
