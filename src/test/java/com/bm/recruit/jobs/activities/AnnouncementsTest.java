/*
 * Robolectric tests that walk push notices, announcements and web pages screen by screen. Each
 * step reads the intent the current screen started through Ui.nextStarted and starts the next
 * screen from it with Ui.start, while Backend.signIn and Backend.await handle signing in and
 * waiting. The JavaScript bridge named control is reached through the WebView shadow and called by
 * reflection. Link handling is driven by calling the WebViewClient directly. Ui.closeAll runs
 * after every test, so no screen carries over into the next.
 */
package com.bm.recruit.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CampaignActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CompnayHomeActivity;
import com.bm.recruit.mvp.view.activity.OpenClickActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

/** A pushed campaign notice opens the announcements, a pushed job its detail (the opening reported); the announcements (under their campaign strip) open the campaign page (its chat bridge, its hotline, its title from the page's script); a campaign or company page opens a link to another site outside it. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void pushedNoticeOpensTheAnnouncementsAndARowItsCampaignPage() throws Exception {
        // n_extras is itself a JSON string inside the push JSON, which is why its quotes are
        // escaped twice; its noticeType is activity.
        Ui.start(OpenClickActivity.class, new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"7\",\"n_title\":\"活动\",\"n_extras\":\"{\\\"noticeType\\\":\\\"activity\\\"}\"}"));
        Intent next = Ui.nextStarted();
        assertEquals(SystemAnnountActivitys.class.getName(), next.getComponent().getClassName());

        SystemAnnountActivitys a = Ui.start(SystemAnnountActivitys.class, next);
        RecyclerView list = Ui.list(a, R.id.re_notice_message, 3);
        // Child 0 is the campaign strip, so the notices start at child 1.
        View first = list.getChildAt(1);
        assertEquals("签到领金币活动", Ui.text(first, R.id.tv_content));
        assertEquals("春季招聘会报名开启", Ui.text(list.getChildAt(2), R.id.tv_content));

        Ui.tap(first, R.id.lin_system_annount);
        Intent page = Ui.nextStarted();
        assertEquals(CampaignActivity.class.getName(), page.getComponent().getClassName());
        // Only the prefix is checked, because query parameters follow the page path.
        assertTrue(page.getStringExtra("WEBURL").startsWith("https://app.m.recruit.example/app/activity/sign.html"));
        assertEquals("签到领金币活动", page.getStringExtra("TITLE"));

        CampaignActivity campaign = Ui.start(CampaignActivity.class, page);
        WebView web = (WebView) campaign.findViewById(R.id.web_circle_activity);
        // The page loads exactly the WEBURL it was started with.
        assertEquals(page.getStringExtra("WEBURL"), shadowOf(web).getLastLoadedUrl());
        Object control = shadowOf(web).getJavascriptInterface("control");
        java.lang.reflect.Method goChat = control.getClass().getMethod("goChat");
        goChat.setAccessible(true); // as the page's JavaScript calls it
        // goChat is called the way the page's script would call it, and it must start a chat with
        // the fixed customer-service id.
        goChat.invoke(control);
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_000000", chat.getStringExtra("userId"));
        // A tel: link is handed to the WebViewClient, which answers with a dialog titled with
        // call_s.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        assertEquals(campaign.getString(R.string.call_s), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void pushedJobOpensItsDetailAndTheOpeningIsReported() {
        Backend.signIn();
        // The job push carries its id, branchId and sendTimes inside n_extras, and a member is
        // signed in first.
        OpenClickActivity push = Ui.start(OpenClickActivity.class, new Intent().putExtra("JMessageExtra",
                "{\"msg_id\":\"8\",\"n_extras\":\"{\\\"noticeType\\\":\\\"regeister_push_to_jobinfo\\\",\\\"id\\\":\\\"3\\\",\\\"branchId\\\":\\\"1\\\",\\\"sendTimes\\\":\\\"2\\\"}\"}"));
        Intent job = Ui.nextStarted();
        assertEquals(PlatformForFragmentActivity.class.getName(), job.getComponent().getClassName());
        // The host screen receives type 55 and the pushed id as jobId.
        assertEquals(55, job.getIntExtra("type", 0));
        assertEquals("3", job.getStringExtra("jobId"));
        // Waits until the push screen finishes itself.
        Backend.await(push::isFinishing);
    }

    /** A link on the page's own site loads in it; one to another site goes to the browser, not into the page with its bridge. */
    private static void linksToAnotherSiteOpenOutside(WebView web, String ownLink) {
        while (Ui.nextStarted() != null) ;
        // The drain above empties earlier started intents, so the intent read after the foreign
        // link is the one that link caused.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ownLink);
        assertEquals(ownLink, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.other.example/a.html");
        // The foreign link is not loaded: the last loaded URL is still the page's own link.
        assertEquals(ownLink, shadowOf(web).getLastLoadedUrl());
        Intent out = Ui.nextStarted();
        // Instead, an ACTION_VIEW intent carries the foreign URL out of the app.
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://news.other.example/a.html", out.getDataString());
    }

    private static CampaignActivity campaign() {
        // The WEBURL ends with an empty token value; the title is passed separately under TITLE.
        return Ui.start(CampaignActivity.class, new Intent().putExtra("WEBURL", "https://app.m.recruit.example/app/activity/sign.html?token=")
                .putExtra("TITLE", "签到领金币活动"));
    }

    @Test
    public void aCompanyPageOpensAnotherSitesLinkOutsideIt() {
        CompnayHomeActivity company = Ui.start(CompnayHomeActivity.class, new Intent()
                .putExtra("WEBURL", "https://app.m.recruit.example/app/company_3.html?token=").putExtra("TITLE", "申城电器"));
        // The own link shares the page's host, while the foreign link used by the helper does not.
        linksToAnotherSiteOpenOutside((WebView) company.findViewById(R.id.web_compnay_home), "https://app.m.recruit.example/app/zhaopin_3.html");
    }

    @Test
    public void aCampaignPageOpensAnotherSitesLinkOutsideIt() {
        linksToAnotherSiteOpenOutside((WebView) campaign().findViewById(R.id.web_circle_activity), "https://app.m.recruit.example/app/zhaopin_3.html");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured, so a title of two lines lays the bar out anew
    public void theCampaignPagesScriptSetsTheToolbarTitle() throws Exception {
        CampaignActivity campaign = campaign();
        // getTitle(String) is looked up on the bridge object by reflection, in the same way as
        // goChat.
        Object control = shadowOf((WebView) campaign.findViewById(R.id.web_circle_activity)).getJavascriptInterface("control");
        Method getTitle = control.getClass().getMethod("getTitle", String.class);
        getTitle.setAccessible(true);
        // A one-slot array lets the lambda hand a failure from the bridge thread back to the test.
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> { // the WebView calls the bridge on its own thread
            try {
                getTitle.invoke(control, "春季招聘会报名开启，百家名企现场招聘");
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        bridge.start();
        // join makes sure the bridge call has finished before the main looper runs.
        bridge.join();
        // Lets work queued for the main thread run before the title is read.
        Ui.idle();
        // The bridge call must not have thrown on its own thread.
        assertNull(failed[0]);
        assertEquals("春季招聘会报名开启，百家名企现场招聘", Ui.text(campaign, R.id.tv_toolbar_title));
    }
}
