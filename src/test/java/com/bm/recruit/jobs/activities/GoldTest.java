package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CompanyDetailActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.DailyRewardsActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.UseGoldRecordingActivity;
import com.bm.recruit.mvp.view.activity.UseRedemptionCodeActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.rxmvp.ui.fragment.CreditFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J51 my gold (login + bind gate to redeem), J56 redeem a gift code, J60 rules and agreements by NAMEID. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    @Test
    public void goldPageShowsTheGoldAndGatesRedeemBehindLoginThenBind() {
        UserGoldDetailActivity a = Robolectric.buildActivity(UserGoldDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserGoldDetailActivity.class).putExtra("USERGOLD", "120")).setup().get();
        assertEquals("120", Ui.text(a, R.id.tv_user_gold));

        tap(a, R.id.lin_gold_shopping);
        assertTrue(toasted("即将开放"));

        tap(a, R.id.lin_gold_rules);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));
        putPref("token", "t1");
        EventBus.getDefault().post(new RefreshUrl(UserGoldDetailActivity.mToLoginGetGiftValue));
        assertEquals(BindMobileActivity.class.getName(), started(a));
        putPref("securityMobile", "13800138000");
        EventBus.getDefault().post(new RefreshUrl(UserGoldDetailActivity.mToBindValue));
        assertEquals(UseGoldRecordingActivity.class.getName(), started(a));

        tap(a, R.id.lin_rude);
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("3", rules.getStringExtra("NAMEID"));
    }

    @Test
    public void redeemButtonIsLiveOnlyAtSixCharacters() {
        UseGoldRecordingActivity a = Robolectric.buildActivity(UseGoldRecordingActivity.class).setup().get();
        EditText code = (EditText) ((ViewGroup) a.findViewById(R.id.pswView)).getChildAt(0);
        code.setText("12345");
        assertFalse(a.findViewById(R.id.btn_lq).hasOnClickListeners());
        code.setText("123456");
        assertTrue(a.findViewById(R.id.btn_lq).hasOnClickListeners());
        code.setText("1234");
        assertFalse(a.findViewById(R.id.btn_lq).hasOnClickListeners());

        tap(a, R.id.rl_recodding);
        assertEquals(UseRedemptionCodeActivity.class.getName(), started(a));
    }

    @Test
    public void rulesPageShowsTheTextForEachNameId() {
        int[][] cases = {{3, R.string.tv_gold_rule}, {8, R.string.tv_service_contact}, {9, R.string.tv_full_sky_server_agreement}};
        for (int[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                    .putExtra("NAME", "title" + c[0]).putExtra("NAMEID", "" + c[0]);
            CompanyDetailActivity page = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
            assertEquals("title" + c[0], Ui.text(page, R.id.tv_toolbar_title));
            assertEquals(page.getString(c[1]), Ui.text(page, R.id.tv_aggrement));
        }
    }

    @Test
    public void mallRowOpensTheMallPageWithTheServersLoginLink() {
        Backend.signIn();
        DailyRewardsActivity rewards = Ui.start(DailyRewardsActivity.class, new Intent());
        tap(rewards, R.id.rl_ylshoping);
        Backend.await(() -> shadowOf(rewards).peekNextStartedActivity() != null);
        Intent mall = shadowOf(rewards).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), mall.getComponent().getClassName());
        String link = mall.getStringExtra("url");
        assertTrue(link, link.startsWith("https://mall.recruit.example/autoLogin/autologin?uid="));

        CreditActivity page = Ui.start(CreditActivity.class, mall);
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().endsWith(" Duiba/" + CreditFragment.VERSION));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mall.recruit.example/goods?dbbackroot=1");
        assertEquals("https://mall.recruit.example/goods?none=1", shadowOf(web).getLastLoadedUrl());
        Ui.closeAll();
    }
}
