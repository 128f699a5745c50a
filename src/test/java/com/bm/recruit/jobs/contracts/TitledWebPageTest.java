package com.bm.recruit.jobs.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.CustomShareBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The titled web page (WebViewWithTitleActivity, here the agent's page from the job detail): it loads
 * the caller's url, its page reaches the app through the "control" bridge (a call is logged with the
 * server), and a share of a job page is reported and rewarded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TitledWebPageTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** Calls the page's bridge as its script does, a while after the last tap (past the double-tap guard). */
    private static void bridge(WebViewWithTitleActivity page, String method, Object... args) throws Exception {
        // CommonUtils.lastClickTime is a static field, so it is set with a null target. Resetting
        // it to 0 makes the call look long after the last tap; otherwise the double-tap guard
        // could drop it.
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // "control" is the name the page's script uses for the bridge.
        Object control = shadowOf((WebView) page.findViewById(R.id.wv_web)).getJavascriptInterface("control");
        // Every declared method with this name is invoked with the same args, so an overload with
        // other parameter types would throw.
        for (Method m : control.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(control, args);
            }
        }
        // Runs whatever the bridge call posted before the caller checks the result.
        Ui.idle();
    }

    @Test
    public void agentPageCallsThroughTheBridgeAndAJobPageShareIsRewarded() throws Exception {
        Backend.signIn();
        PlatformForFragmentActivity detail = JobDetailTest.openJob("6");
        while (Ui.nextStarted() != null) ;
        // Earlier starts were drained just above, so the next start read is the agent page's.
        Ui.tap(detail, R.id.ll_agentlayout);
        Intent open = Ui.nextStarted();
        WebViewWithTitleActivity agentPage = Ui.start(WebViewWithTitleActivity.class, open);
        assertEquals("经纪人主页", Ui.text(agentPage, R.id.tv_web_title));
        String url = shadowOf((WebView) agentPage.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertEquals(open.getStringExtra(WebViewWithTitleActivity.WEBURL), url);
        // The page's url carries the signed-in user's token.
        assertTrue(url.contains("token=" + ParamUtils.getToken()));

        // The page's 拨打 button: the call, logged with the server, which then counts the day's agent task done.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        bridge(agentPage, "telPhone", "13611110001");
        Intent call = Ui.nextStarted();
        // The bridge dials (ACTION_DIAL), unlike the job detail's call button, which places the
        // call (ACTION_CALL).
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13611110001", call.getDataString());
        PlatformForFragmentActivity tasks = Ui.open(70, new Bundle());
        ViewGroup rows = tasks.findViewById(R.id.rv_red_packet_task);
        Backend.await(() -> rows.getChildCount() == 3);
        // Row 2 is the agent task. The logged bridge call is what marks it done.
        assertEquals("已完成", Ui.text(rows.getChildAt(2), R.id.tv_task_go));

        // The page opens a job page in a titled page of its own, whose share earns the job's reward.
        String jobPage = "https://h5.recruit.example/app/#/jobDetail?branchId=1&jobId=6";
        // The url is expected to reach the new page unchanged.
        bridge(agentPage, "toNewPage", "职位详情", jobPage);
        Intent next = Ui.nextStarted();
        assertEquals(jobPage, next.getStringExtra(WebViewWithTitleActivity.WEBURL));
        WebViewWithTitleActivity job = Ui.start(WebViewWithTitleActivity.class, next);
        Ui.tap(job, R.id.tv_web_share);
        Field listener = CustomShareBoard.class.getDeclaredField("mShareResultListener");
        listener.setAccessible(true);
        ((CustomShareBoard.OnShareResultListener) listener.get(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()))
                .success(0); // as the share platform reports it
        Backend.await(() -> Ui.toasted("分享成功，获得10金币"));
    }
}
