/*
 * Receives WeChat SDK intents and passes the results on as EventBus events. The activity hands
 * each intent to the SDK's handleIntent, which calls onReq or onResp, and it closes itself after
 * either, or at once when handleIntent returns false.
 */
package com.bm.recruit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bm.recruit.mvp.data.WxLoginType;
import com.bm.recruit.mvp.data.WxShareType;
import com.bm.recruit.util.MyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers the app here: an authorisation answer goes on as WxLoginType (the code, or the
 * error for a cancelled or denied one), a sent share as WxShareType with the index its screen set.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent in step when an existing instance is reused for a
        // new answer.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests started from WeChat are closed without being acted on.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast is valid because the type is COMMAND_SENDAUTH; only a successful answer
            // carries a code. These posts are not sticky, so only subscribers registered at that
            // moment get them.
            EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? new WxLoginType(((SendAuth.Resp) resp).code) : new WxLoginType(resp.errCode));
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A failed or cancelled share posts nothing, and the index is read when the answer
            // arrives, not when the share was sent.
            EventBus.getDefault().post(new WxShareType(MyApplication.getOtherIndex()));
        }
        finish();
    }
}
