/*
 * Simulates WeChat's reply to an authorisation request. answer builds the intent the SDK would
 * send to WXEntryActivity, and the test feeds it a cancelled reply, then a successful one. The
 * cancelled reply must store no openid. The successful reply's code must lead to an openid in
 * preferences and a bind toast. After that, the WeChat withdrawal screen (router type 69) shows
 * the bound account. The settings screen is started before the replies because it is the screen
 * expected to act on the code.
 */
package com.bm.recruit.jobs.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.SystemSettingsActivitys;
import com.bm.recruit.mvp.view.popularplatform.MyVaultFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.VaultOutFragment;
import com.bm.recruit.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat answers an authorisation through WXEntryActivity; the settings screen goes on to bind the account, which the withdrawal to WeChat then shows. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** WeChat's part: it sends its answer to the app's WXEntryActivity, as its SDK does. */
    static Intent answer(BaseResp resp) {
        // The response is serialised into a bundle the way the SDK ships it, then wrapped in
        // MMessageActV2 args aimed at this app's WXEntryActivity.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        while (Ui.nextStarted() != null) ;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return Ui.nextStarted().putExtra("wx_token_key", args.token);
    }

    @Test
    public void anAuthorisationCodeReachesTheSettingsScreenWhichFetchesTheWeChatAccount() {
        Backend.signIn();
        Ui.start(SystemSettingsActivitys.class, new Intent());

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled reply must close the entry screen at once and leave wx_openid empty, even
        // after pending work has run.
        assertTrue(Ui.start(WXEntryActivity.class, answer(cancelled)).isFinishing());
        Ui.idle();
        assertEquals("", Ui.pref("wx_openid"));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A nanoTime suffix makes the code differ from one run to the next.
        resp.code = "code" + System.nanoTime();
        WXEntryActivity entry = Ui.start(WXEntryActivity.class, answer(resp));
        assertTrue(entry.isFinishing());
        Backend.await(() -> !Ui.pref("wx_openid").isEmpty());
        // Only the prefix of the openid is checked, since its value comes from the backend.
        assertTrue(Ui.pref("wx_openid").startsWith("o"));
        Backend.await(() -> Ui.toasted("绑定微信成功！"));

        PlatformForFragmentActivity wallet = Ui.open(69, null); // withdrawing to WeChat: the bound account
        Ui.tap(Ui.find(wallet, MyVaultFragment.class).getView(), R.id.tv_wechat_out);
        View out = Ui.find(wallet, VaultOutFragment.class).getView();
        // rl_bind turning visible is taken as the withdrawal screen showing the bound account.
        Backend.await(() -> out.findViewById(R.id.rl_bind).getVisibility() == View.VISIBLE);
    }
}
