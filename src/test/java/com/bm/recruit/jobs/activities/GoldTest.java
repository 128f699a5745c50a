/*
 * Robolectric tests that drive the gold and gift screens against the test backend, tapping views
 * by id and checking texts, toasts and the intents the screens fire. A screen that needs a session
 * first fires the login screen; Backend.signIn(login) answers that intent, and the gated screen is
 * then expected next. Results that depend on the server arrive later, so those checks go through
 * Backend.await with a condition rather than a plain assertion. One test also checks which rules
 * text each NAMEID selects, and one checks the mall link and how its WebView loads pages.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CompanyDetailActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.DailyRewardsActivity;
import com.bm.recruit.mvp.view.activity.EverydayTaskActivity;
import com.bm.recruit.mvp.view.activity.GiftDetailActivity;
import com.bm.recruit.mvp.view.activity.GiftReceiveSuccessActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.NewPersonTaskActivity;
import com.bm.recruit.mvp.view.activity.UseGoldRecordingActivity;
import com.bm.recruit.mvp.view.activity.UseRedemptionCodeActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.rxmvp.ui.fragment.CreditFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My gold (login gate to redeem), gold tasks, the points mall, redeem a gift code, the gifts received, rules and agreements by NAMEID. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    /**
     * JUnit runs this after every test, including one stopped by a failed assertion, so
     * Ui.closeAll is always reached.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void goldPageShowsTheGoldAndOpensGiftCodesAfterLogin() {
        // The balance comes only from the USERGOLD extra and must read back unchanged: "120" in,
        // "120" shown.
        UserGoldDetailActivity a = Ui.start(UserGoldDetailActivity.class, new Intent().putExtra("USERGOLD", "120"));
        assertEquals("120", Ui.text(a, R.id.tv_user_gold));
        // The shopping row opens no screen; only its toast text is checked.
        tap(a, R.id.lin_gold_shopping);
        assertTrue(toasted("即将开放"));

        // Without a session this row fires the login screen first; once signIn answers that
        // intent, the code screen UseGoldRecordingActivity must be the next one started.
        tap(a, R.id.lin_gold_rules);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        assertEquals(UseGoldRecordingActivity.class.getName(), started(a));

        // NAMEID "3" is the value that rulesPageShowsTheTextForEachNameId maps to the gold rules
        // text.
        tap(a, R.id.lin_rude);
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("3", rules.getStringExtra("NAMEID"));
    }

    /**
     * The code box is the first child of the pswView container, so every caller depends on that
     * layout order.
     */
    private static void redeem(UseGoldRecordingActivity a, String code) {
        ((EditText) ((ViewGroup) a.findViewById(R.id.pswView)).getChildAt(0)).setText(code);
        tap(a, R.id.btn_lq);
    }

    @Test
    public void giftCodeIsRedeemedOnceAndListedWithItsContents() {
        Backend.signIn();
        UseGoldRecordingActivity a = Ui.start(UseGoldRecordingActivity.class, new Intent());
        // Five typed characters still leave the redeem button without a click listener, so a code
        // of that length does not arm it.
        EditText code = (EditText) ((ViewGroup) a.findViewById(R.id.pswView)).getChildAt(0);
        code.setText("12345");
        assertFalse(a.findViewById(R.id.btn_lq).hasOnClickListeners());
        // YL2020 is refused with one message; YL8888 succeeds and fires the received screen; the
        // same YL8888 is then refused with a different message, so a code redeems only once.
        redeem(a, "YL2020");
        Backend.await(() -> toasted(a.getString(R.string.codeerrgq)));
        redeem(a, "YL8888");
        Backend.await(() -> toasted(a.getString(R.string.codesucess)));
        Intent received = shadowOf(a).getNextStartedActivity();
        assertEquals(GiftReceiveSuccessActivity.class.getName(), received.getComponent().getClassName());
        redeem(a, "YL8888");
        Backend.await(() -> toasted(a.getString(R.string.codeerror)));

        // The record row opens the list of redeemed codes; exactly one row is awaited, and its
        // detail page loads the gift's contents from the server.
        tap(a, R.id.rl_recodding);
        UseRedemptionCodeActivity list = Ui.start(UseRedemptionCodeActivity.class, shadowOf(a).getNextStartedActivity());
        View row = Ui.list(list, R.id.rec_user_exchange_code, 1).getChildAt(0);
        assertEquals("新人大礼包", Ui.text(row, R.id.tv_gift_name));
        tap(row, R.id.rl_look_detail);
        GiftDetailActivity detail = Ui.start(GiftDetailActivity.class, Ui.nextStarted());
        Backend.await(() -> Ui.text(detail, R.id.tv_gift_detail).equals("50金币与面试交通补贴券一张"));

        // In the same session, the new-user task screen and the daily task screen each settle only
        // after server data arrives, hence await on their views.
        NewPersonTaskActivity tasks = Ui.start(NewPersonTaskActivity.class, new Intent());
        Backend.await(() -> tasks.findViewById(R.id.img_get_newcode).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.tv_person_jd).getVisibility());
        EverydayTaskActivity daily = Ui.start(EverydayTaskActivity.class, new Intent());
        Backend.await(() -> Ui.text(daily, R.id.tv_post_topic).equals("+5"));
    }

    // The success screen, recreated as on a rotation, still opens the gift it was started with.
    @Test
    public void receivedGiftOpensItsDetailAfterTheScreenIsRecreated() {
        Backend.signIn();
        UseGoldRecordingActivity a = Ui.start(UseGoldRecordingActivity.class, new Intent());
        redeem(a, "YL8888");
        Backend.await(() -> toasted(a.getString(R.string.codesucess)));
        // The success screen gets the exact intent the redeem fired and is set up, then recreated,
        // so only the state it keeps across recreation can lead it to the gift.
        ActivityController<GiftReceiveSuccessActivity> success = Robolectric.buildActivity(GiftReceiveSuccessActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().recreate();
        tap(success.get(), R.id.tv_look_gift);
        GiftDetailActivity detail = Ui.start(GiftDetailActivity.class, shadowOf(success.get()).getNextStartedActivity());
        Backend.await(() -> Ui.text(detail, R.id.tv_gift_detail).equals("50金币与面试交通补贴券一张"));
        // This controller was built directly with Robolectric, so its lifecycle is ended here in
        // order: pause, stop, destroy.
        success.pause().stop().destroy();
    }

    @Test
    public void giftCodeListOffersARetryWhenTheSessionIsGone() {
        // There is no sign-in here, so the list request has no session; await polls until the
        // retry text replaces the list.
        UseRedemptionCodeActivity list = Ui.start(UseRedemptionCodeActivity.class, new Intent());
        Backend.await(() -> Ui.text(list, R.id.textView1).equals(list.getString(R.string.retry1)));
    }

    @Test
    public void resumeTaskOpensTheResumePageOnceTheGuestSignsIn() {
        NewPersonTaskActivity tasks = Ui.start(NewPersonTaskActivity.class, new Intent());
        while (Ui.nextStarted() != null) ;
        tap(tasks, R.id.rl_person_jds);
        Intent login = shadowOf(tasks).getNextStartedActivity();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        assertEquals(WebViewWithTitleActivity.class.getName(), started(tasks));
    }

    @Test
    public void rulesPageShowsTheTextForEachNameId() {
        // Each pair maps a NAMEID to the string the page must show, e.g. {8, tv_service_contact}:
        // NAMEID "8" must put that string in tv_aggrement.
        int[][] cases = {{3, R.string.tv_gold_rule}, {8, R.string.tv_service_contact}, {9, R.string.tv_full_sky_server_agreement}};
        for (int[] c : cases) {
            // The page is built directly rather than from another screen, so the intent names its
            // component; NAME must come back unchanged as the toolbar title.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                    .putExtra("NAME", "title" + c[0]).putExtra("NAMEID", "" + c[0]);
            CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
            assertEquals("title" + c[0], Ui.text(page, R.id.tv_toolbar_title));
            assertEquals(page.getString(c[1]), Ui.text(page, R.id.tv_aggrement));
        }
    }

    @Test
    public void mallRowOpensTheMallPageWithTheServersLoginLink() {
        // The mall intent is fired only after an asynchronous step, so the test waits until one is
        // queued before taking it.
        Backend.signIn();
        DailyRewardsActivity rewards = Ui.start(DailyRewardsActivity.class, new Intent());
        tap(rewards, R.id.rl_ylshoping);
        Backend.await(() -> shadowOf(rewards).peekNextStartedActivity() != null);
        Intent mall = shadowOf(rewards).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), mall.getComponent().getClassName());
        String link = mall.getStringExtra("url");
        // The link travels in the url extra and must be the auto-login address with a uid
        // parameter; the assertion message shows the link if it differs.
        assertTrue(link, link.startsWith("https://mall.recruit.example/autoLogin/autologin?uid="));

        CreditActivity page = Ui.start(CreditActivity.class, mall);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // The user agent must end with a fixed suffix that carries CreditFragment.VERSION.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" Duiba/" + CreditFragment.VERSION));
        // A link with dbbackroot=1 is not loaded as given: the page's WebViewClient loads it with
        // that query changed to none=1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mall.recruit.example/goods?dbbackroot=1");
        assertEquals("https://mall.recruit.example/goods?none=1", shadowOf(web).getLastLoadedUrl());
    }
}
