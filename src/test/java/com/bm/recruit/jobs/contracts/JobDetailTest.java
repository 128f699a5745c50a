package com.bm.recruit.jobs.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.witgets.CustomShareBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The job detail (router type 55) shows the server's job; signed in, sign up, save, share, call, ask and the adviser. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The bundle the job lists pass. */
    static Bundle job(String jobId) {
        // Every job is opened under branch "1".
        Bundle b = new Bundle();
        b.putString("jobId", jobId);
        b.putString("branchId", "1");
        return b;
    }

    static PlatformForFragmentActivity openJob(String jobId) {
        PlatformForFragmentActivity a = Ui.open(55, job(jobId));
        // Waits for either the title or the empty view. This way a missing job such as 999999
        // still returns instead of timing out.
        Backend.await(() -> !Ui.text(a, R.id.tv_toolbar_title).isEmpty() || a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void showsTheJobFromTheServerSignsUpAGuestAfterLoginAndTellsAMissingJob() {
        PlatformForFragmentActivity a = openJob("1");
        assertEquals("普工", Ui.text(a, R.id.tv_jobtype));
        assertEquals("18-20元/时", Ui.text(a, R.id.tv_mothsalary));
        assertEquals("星河电子（上海）有限公司", Ui.text(a, R.id.tv_company_name));
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_tag)).getChildCount());
        assertEquals("入职满15天，可得300元奖励", Ui.text(a, R.id.tv_subsidy_intro));
        assertEquals("立即报名", Ui.text(a, R.id.tv_isapply));
        // the comments part, empty or with the reviews that other tests of the run wrote for this job
        Backend.await(() -> a.findViewById(R.id.ll_comment_empty).getVisibility() == View.VISIBLE
                || a.findViewById(R.id.ll_comment_content).getVisibility() == View.VISIBLE);

        // A guest's 报名 goes through the login gate; once signed in there, the sign-up goes on.
        while (Ui.nextStarted() != null) ;
        // The loop above drained earlier starts, so the next one read is the login gate's.
        Ui.tap(a, R.id.ll_signup);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        // Completes the login from the gate's intent. The pending sign-up is expected to go on by
        // itself afterwards.
        Backend.signIn(login);
        Backend.await(() -> "已报名".equals(Ui.text(a, R.id.tv_isapply)));

        PlatformForFragmentActivity gone = openJob("999999");
        assertEquals(View.VISIBLE, gone.findViewById(R.id.ll_empty).getVisibility());
        // A missing job shows the empty view and tells the user the job is offline.
        assertTrue(Ui.toasted("该职位已下线"));
    }

    @Test
    public void signedInUserSignsUpSavesSharesCallsAndAsks() throws Exception {
        Backend.signIn();
        PlatformForFragmentActivity a = openJob("2");
        Ui.tap(a, R.id.ll_signup);
        Backend.await(() -> "已报名".equals(Ui.text(a, R.id.tv_isapply)));
        assertTrue(Ui.toasted("报名成功"));
        Ui.tap(a, R.id.img_collect);
        // A selected img_collect means the job is saved.
        Backend.await(() -> a.findViewById(R.id.img_collect).isSelected());

        // Opened again, the server holds the application and the saved job.
        PlatformForFragmentActivity again = openJob("2");
        // Both states are read back from the server on reopening, not carried over from the first
        // page.
        assertEquals("已报名", Ui.text(again, R.id.tv_isapply));
        assertTrue(again.findViewById(R.id.img_collect).isSelected());
        Ui.tap(again, R.id.img_collect);
        Backend.await(() -> !again.findViewById(R.id.img_collect).isSelected());

        // Share: the board goes up; the share platform's success reports it and the reward is told.
        Ui.tap(again, R.id.img_share);
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board instanceof CustomShareBoard && board.isShowing());
        // Real sharing cannot run here, so the board's own result listener is called with success,
        // as the share platform would call it. Renaming this field breaks the lookup.
        Field listener = CustomShareBoard.class.getDeclaredField("mShareResultListener");
        listener.setAccessible(true);
        ((CustomShareBoard.OnShareResultListener) listener.get(board)).success(0);
        Backend.await(() -> Ui.toasted("分享成功，获得10金币"));

        // Call: the agent is reached through the privacy number the server binds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission and a ready SIM are set before the tap, so the call path can run.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        while (Ui.nextStarted() != null) ;
        Ui.tap(again, R.id.ll_telphone);
        Intent[] call = new Intent[1];
        // The call is started only after the server binds a privacy number, so it is awaited.
        Backend.await(() -> (call[0] = Ui.nextStarted()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        // "tel:170" followed by eight digits, for example tel:17012345678, which is eleven digits
        // in all.
        assertTrue(call[0].getData().toString().matches("tel:170\\d{8}"));

        // Ask: support's chat opens with the job named.
        Ui.tap(again, R.id.ll_consultation);
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The content is the company name, one space, then the job type.
        assertEquals("咨询职位：星河电子（上海）有限公司 " + Ui.text(again, R.id.tv_jobtype), chat.getStringExtra("content"));

        // 顾问: the adviser the sign-up gave the user opens.
        Ui.tap(again, R.id.ll_guwen);
        Intent adviser = Backend.started();
        assertEquals(54, adviser.getIntExtra("type", 0));
        // The adviser is the same agent that CashTasksTest sees for a sign-up.
        assertEquals("张敏", ((AdviserInfo) adviser.getSerializableExtra("AdviserInfo")).getData().getCustomerName());
    }
}
