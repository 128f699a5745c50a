/*
 * Tests the 求职顾问 row in the user centre. With no application, tapping the row only shows a toast.
 * After signUp, retapping eventually starts screen type 54, which shows an adviser whose WeChat id
 * can be copied and whose number is dialled. The call path is checked twice: with the SIM absent
 * it shows the nosim toast and starts nothing, and with the SIM ready it starts ACTION_CALL to the
 * copied number.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.MyJobAdviserFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// 我的 → 求职顾问 (PFA 54) is the agent of my latest application; the page copies the WeChat id and calls.
@RunWith(RobolectricTestRunner.class)
public class JobAdviserTest {
    /**
     * The application context, used for the clipboard, the telephony service, permissions and
     * strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void theAdviserIsTheAgentOfMyApplicationAndCanBeCopiedAndCalled() {
        Backend.signIn();
        View centre = TrackerTest.userCentre().getView();
        while (Ui.nextStarted() != null) ;
        Ui.tap(centre, R.id.item_job_consultant);
        // Before any application there is no adviser, so the tap toasts and starts nothing.
        assertTrue(Ui.toasted("你暂时还没有求职顾问"));
        assertNull(Ui.nextStarted());

        Backend.signUp("1");
        PlatformUserCenterFragment again = TrackerTest.userCentre();
        // The array is a holder because the lambda can only capture effectively final locals. It
        // keeps the intent that ended the wait.
        Intent[] page = new Intent[1];
        Backend.await(() -> {
            // The centre learns of the adviser from a server answer, so the row is tapped again on
            // each poll until a tap starts a page.
            Ui.tap(again.getView(), R.id.item_job_consultant);
            return (page[0] = Ui.nextStarted()) != null;
        });
        assertEquals(54, page[0].getIntExtra("type", 0));
        View v = Ui.find(Ui.start(PlatformForFragmentActivity.class, page[0]), MyJobAdviserFragment.class).getView();
        // The adviser's name is two or three CJK characters.
        assertTrue(Ui.text(v, R.id.tv_name).matches("[\\u4e00-\\u9fa5]{2,3}"));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Ui.tap(v, R.id.tv_wechatcontact);
        String wx = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied id is 136 followed by eight digits, an 11-digit number.
        assertTrue(wx.matches("136\\d{8}"));
        assertTrue(Ui.toasted("复制成功"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // CALL_PHONE is already granted, so the only thing blocking the call here is the absent
        // SIM state set above.
        Ui.tap(v, R.id.tv_telcontact);
        assertTrue(Ui.toasted(app.getString(R.string.nosim)));
        assertNull(Ui.nextStarted());
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        Ui.tap(v, R.id.tv_telcontact);
        Intent call = Ui.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number equals the copied WeChat id, e.g. tel: followed by that 11-digit
        // value.
        assertEquals("tel:" + wx, call.getDataString());
    }
}
