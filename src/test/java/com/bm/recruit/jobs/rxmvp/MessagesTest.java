/*
 * Exercises the 消息 tab. Each test signs in and acts on a job detail screen to make the server
 * create messages. It then starts the home activity and moves its BottomBar to index 2. Rows are
 * checked through their count badge, which count reads as empty when hidden. Tapping a row opens a
 * child fragment over home whose list and close button are driven next. The first test follows a
 * sign-up to its service notice and agent message, ending in a call intent; the second follows a
 * share reward to the account reminder and checks the system messages.
 */
package com.bm.recruit.jobs.rxmvp;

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
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.HomeInteractionFragment;
import com.bm.recruit.rxmvp.ui.fragment.HomeMessageChildFragment;
import com.bm.recruit.rxmvp.ui.fragment.HomeMessageForAgentFragment;
import com.bm.recruit.rxmvp.ui.fragment.HomeSystemMessageFragment;
import com.bm.recruit.witgets.BottomBar;
import com.bm.recruit.witgets.CustomShareBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The 消息 tab shows the newest notice of each kind and each agent's message as the server
 * holds them (made by a sign-up and a rewarded share); a row opens its list and the server marks it read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MessagesTest {
    /**
     * Set by openMessagesTab and read by row and the tests, so row is only valid after the tab has
     * been opened.
     */
    private HomeAlexLazzyActivity home;

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Opens the job detail (type 55) with the job and branch in its bundle, and waits for the
     * toolbar title as the sign the detail loaded.
     */
    private static PlatformForFragmentActivity job(String jobId) {
        Bundle b = new Bundle();
        b.putString("jobId", jobId);
        b.putString("branchId", "1");
        PlatformForFragmentActivity a = Ui.open(55, b);
        Backend.await(() -> !Ui.text(a, R.id.tv_toolbar_title).isEmpty());
        return a;
    }

    /**
     * The BottomBar is found by walking the window's view tree; idling after the switch lets the
     * tab's fragment come up.
     */
    private void openMessagesTab() {
        home = Ui.start(HomeAlexLazzyActivity.class, new Intent());
        bar(home.getWindow().getDecorView()).setCurrentItem(2);
        Ui.idle();
    }

    /**
     * Depth-first search that returns the first BottomBar met, or null when the tree holds none.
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

    private View row(int id) {
        return home.findViewById(id);
    }

    /**
     * A hidden badge reads as "", so a read row compares empty whatever text the view still holds.
     */
    private static String count(View row) {
        TextView badge = row.findViewById(R.id.tv_notice_count);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * Returns null while the list has fewer than index + 1 children, which the waits use to tell
     * the list is not loaded yet.
     */
    private static View item(View list, int index) {
        return ((ViewGroup) list.findViewById(R.id.rv_message)).getChildAt(index);
    }

    @Test
    public void aSignUpBringsAServiceNoticeAndTheAgentsMessageBothReadOnceOpened() {
        Backend.signIn();
        PlatformForFragmentActivity detail = job("3");
        Ui.tap(detail, R.id.ll_signup);
        // The label changes once the server records the sign-up, so the messages exist before the
        // tab opens.
        Backend.await(() -> "已报名".equals(Ui.text(detail, R.id.tv_isapply)));

        openMessagesTab();
        View service = row(R.id.rl_service_notice);
        Backend.await(() -> "1".equals(count(service)));
        assertEquals("报名成功", Ui.text(service, R.id.tv_notice_title));
        ViewGroup agents = home.findViewById(R.id.rv_agent_message);
        Backend.await(() -> agents.getChildCount() == 1);
        assertTrue(Ui.text(agents.getChildAt(0), R.id.tv_agent_message).startsWith("您好，我是您的经纪人"));

        // 服务通知 opens over the home screen with its own title; the notice leads to the application.
        Ui.tap(service);
        // Looked up in home, because the list opens as a fragment over the home screen, not as a
        // new activity.
        HomeMessageChildFragment notices = Ui.find(home, HomeMessageChildFragment.class);
        Backend.await(() -> item(notices.getView(), 0) != null);
        assertEquals("服务通知", Ui.text(notices.getView(), R.id.tv_title));
        // The notice's company line must equal the job type shown on the detail screen where the
        // sign-up was made.
        assertEquals(Ui.text(detail, R.id.tv_jobtype), Ui.text(item(notices.getView(), 0), R.id.tv_company_name));
        while (Ui.nextStarted() != null) ;
        // The loop above drained intents started earlier, so nextStarted now returns the one this
        // tap fires.
        Ui.tap(item(notices.getView(), 0), R.id.rl_connect_server);
        assertEquals(UserOrderDetailActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());

        // Its close button goes back to the tab, where the server now counts the notice read.
        Ui.tap(notices.getView(), R.id.fl_close);
        // Closing the list must leave home running.
        assertTrue(!home.isFinishing());
        // Waits both for the badge to clear and for the row to show again, since the badge can be
        // read while the child fragment covers it.
        Backend.await(() -> count(service).isEmpty() && row(R.id.rl_service_notice).isShown());

        Ui.tap(agents.getChildAt(0));
        HomeMessageForAgentFragment thread = Ui.find(home, HomeMessageForAgentFragment.class);
        // In the thread fragment this id is the message list, so it is read as a ViewGroup.
        ViewGroup messages = thread.getView().findViewById(R.id.tv_agent_message);
        Backend.await(() -> messages.getChildCount() == 1);
        assertEquals(Ui.text(agents.getChildAt(0), R.id.tv_agent_name), Ui.text(thread.getView(), R.id.tv_agent_name));
        // 拨打 calls the agent's own number, which came with the message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the call permission granted and the SIM ready, the call tap is expected to start
        // ACTION_CALL directly.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        while (Ui.nextStarted() != null) ;
        Ui.tap(thread.getView(), R.id.rl_call_agent);
        Intent call = Ui.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only the number's shape is fixed; its last two digits are left free.
        assertTrue(call.getDataString().matches("tel:136111100\\d\\d"));
    }

    @Test
    public void aRewardedShareIsAnAccountReminderAndSystemMessagesAreForEveryone() throws Exception {
        Backend.signIn();
        PlatformForFragmentActivity detail = job("4");
        Ui.tap(detail, R.id.img_share);
        // The share board's result listener is reached by reflection on the latest popup window
        // and called as if the share platform had reported success.
        Field listener = CustomShareBoard.class.getDeclaredField("mShareResultListener");
        listener.setAccessible(true);
        ((CustomShareBoard.OnShareResultListener) listener.get(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()))
                .success(0); // as the share platform reports it
        // The toast shows the server granted the reward, so the account reminder exists before the
        // tab opens.
        Backend.await(() -> Ui.toasted("分享成功，获得10金币"));

        openMessagesTab();
        View account = row(R.id.rl_account_notice);
        // The share makes one account reminder and no service notice, while the system row counts
        // 2 whatever this user did.
        Backend.await(() -> "1".equals(count(account)));
        assertEquals("分享奖励", Ui.text(account, R.id.tv_notice_title));
        assertEquals("", count(row(R.id.rl_service_notice)));
        View system = row(R.id.rl_system_notice);
        assertEquals("2", count(system));

        // 账户提醒: gold rows say 金币 and open the gold detail.
        Ui.tap(account);
        HomeSystemMessageFragment reminders = Ui.find(home, HomeSystemMessageFragment.class);
        Backend.await(() -> item(reminders.getView(), 0) != null);
        // The first row is the reward: amount 10 with the gold unit.
        View reward = item(reminders.getView(), 0);
        assertEquals("10", Ui.text(reward, R.id.tv_content));
        assertEquals("金币", Ui.text(reward, R.id.tv_type_rmb));
        while (Ui.nextStarted() != null) ;
        Ui.tap(reward, R.id.rl_detaillayout);
        // Gold rows lead to the gold detail activity.
        assertEquals(UserGoldDetailActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        Ui.tap(reminders.getView(), R.id.fl_close);

        // 系统消息: the platform's messages, newest first.
        Ui.tap(system);
        HomeInteractionFragment systemList = Ui.find(home, HomeInteractionFragment.class);
        // Waits for a second row so both system messages are in before checking that the newest
        // comes first.
        Backend.await(() -> item(systemList.getView(), 1) != null);
        assertEquals("谨防求职诈骗提醒", Ui.text(item(systemList.getView(), 0), R.id.tv_name));
        Ui.tap(systemList.getView(), R.id.fl_close);
        // After both lists have been opened and closed, both badges must clear.
        Backend.await(() -> count(system).isEmpty() && count(account).isEmpty());
    }
}
