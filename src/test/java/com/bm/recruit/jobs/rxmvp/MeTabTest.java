package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.SigndActivity;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 我的 tab greets a guest, its wallet item passes the login gate
 * first; signed in, it shows the balance, real name and subsidy the server keeps; the day's check-in;
 * the shortcuts that ask the server first (consultant, résumé, points mall, employee services, welfare).
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    private static View meTab() {
        return Ui.find(Ui.home(3), PlatformUserCenterFragment.class).getView();
    }

    @Test
    public void guestLogsInThroughTheWalletItemAndTheTabShowsTheServersAccount() {
        View me = meTab();
        // The guest label shows until a login.
        assertEquals("登录/注册", Ui.text(me, R.id.tv_username));
        Ui.tap(me, R.id.item_my_wallet);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        // Finishes the login the wallet tap started.
        Backend.signIn(login);
        // After login the wallet screen, type 95, still opens as the guest had asked.
        assertEquals(95, Backend.started().getIntExtra("type", 0)); // the gated tap goes on
        Ui.closeAll();

        Backend.signUp("1");
        // Earns 144 元 so the balance shown on the tab comes from the server.
        ClockInTest.workADay();
        View again = meTab();
        Backend.await(() -> "144.00".equals(Ui.text(again, R.id.tv_user_gold)));
        assertEquals("未认证", Ui.text(again, R.id.tv_certified));
        assertEquals("¥300.00", Ui.text(again, R.id.tv_subdy_num));

        Ui.tap(again, R.id.img_checkin);
        Intent signed = Backend.started();
        assertEquals(SigndActivity.class.getName(), signed.getComponent().getClassName());
        assertEquals("1", signed.getStringExtra("SIGND"));
    }

    @Test
    public void shortcutsAskTheServerFirst() {
        Backend.signIn();
        View me = meTab();
        Ui.tap(me, R.id.item_job_consultant);
        // Without a sign-up the server has no consultant to give.
        assertEquals("你暂时还没有求职顾问", Ui.toast()); // no sign-up, no consultant
        Ui.tap(me, R.id.rl_intent_layout); // the résumé's basic info first
        assertEquals(31, Backend.started().getIntExtra("type", 0));
        Ui.tap(me, R.id.ll_shopping_integral);
        Intent mall = Backend.started();
        assertEquals(CreditActivity.class.getName(), mall.getComponent().getClassName());
        assertTrue(mall.getStringExtra("url").startsWith("https://mall.recruit.example/autoLogin/autologin?uid="));
        Ui.tap(me, R.id.ll_employee_info); // no entry through the app
        assertEquals("此服务仅对通过示例APP入职用户开放~", Ui.toast());
        // No city preference is set, so the welfare screen uses the home screen's fallback city.
        Ui.tap(me, R.id.ll_employee_welfare); // no city picked or located: the home fell back to 上海's
        Intent welfare = Backend.started();
        assertEquals("福利兑换", welfare.getStringExtra("title"));
        assertEquals(15, welfare.getIntExtra("type", 0));
        // The city preference decides which welfare mall is asked for.
        Ui.putPref("cityCodeSecond", "2"); // a city without a welfare mall
        Ui.tap(me, R.id.ll_employee_welfare);
        Backend.await(() -> Ui.toasted("出错了！"));
        // Closed so the tab is rebuilt and asks for the consultant again after the sign-up.
        Ui.closeAll();

        Backend.signUp("1");
        View again = meTab();
        Intent[] opened = new Intent[1];
        // The consultant loads later, and until then a tap starts nothing, so the tap is repeated
        // until a screen starts. The array carries the intent out of the lambda.
        Backend.await(() -> { // once the consultant has come
            Ui.tap(again, R.id.item_job_consultant);
            return (opened[0] = Ui.nextStarted()) != null;
        });
        Intent consultant = opened[0];
        assertEquals(54, consultant.getIntExtra("type", 0));
        // Job 1's agent, the same 李强 that AgentsTest signs up with.
        assertEquals("李强", ((AdviserInfo) consultant.getSerializableExtra("AdviserInfo")).getData().getCustomerName());
    }
}
