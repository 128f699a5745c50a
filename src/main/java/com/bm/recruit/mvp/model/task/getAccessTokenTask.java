/*
 * Builds the address for an OAuth 2.0 authorization-code exchange from an app id, an app secret
 * and the code given to the constructor, and issues it through MyVolley.onGetWeiChatObg. The three
 * listener callbacks pass a result, a failure message or a Volley error straight to the
 * ResponseSender. The token and open id it yields are the inputs getUserInfoOfWxTask takes.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.AccessTokenOfWx;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

/**
 * Trades the code of a WeChat sign-in for its access token and open id.
 */
public class getAccessTokenTask implements IAsyncTask<AccessTokenOfWx, String> {

    /**
     * Static, so every instance shares this tag, and cancelling through any returned handle
     * cancels all queued requests with it, including those of other instances.
     */
    private static final String TAG = "getAccessTokenOfWx";
    private final Context mContext;
    private final String mCode;

    public getAccessTokenTask(Context context, String code) {
        mContext = context;
        // An authorization code is single-use in OAuth 2.0, so running execute twice on one
        // instance sends a code that has already been spent.
        mCode = code;
    }

    @Override
    public RequestHandle execute(final ResponseSender<AccessTokenOfWx, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.weixin.example/sns/oauth2/access_token").buildUpon();
        builder.appendQueryParameter("appid", "YOUR_WX_APP_ID");
        builder.appendQueryParameter("secret", "YOUR_WX_APP_SECRET");
        builder.appendQueryParameter("code", mCode);
        // This grant type is what marks the call as a code-for-token exchange.
        builder.appendQueryParameter("grant_type", "authorization_code");
        MyVolley.onGetWeiChatObg(mContext, builder, TAG, AccessTokenOfWx.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The cast assumes MyVolley hands back an instance of the class passed in,
                // AccessTokenOfWx.
                sender.sendData((AccessTokenOfWx) result);
            }

            @Override
            public void requestFaile(String result) {
                sender.sendFail(result);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // Built after the call is issued; cancel() on it calls cancelAll(TAG) on MyVolley's queue.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), TAG);
    }
}
