/*
 * Second step after getAccessTokenTask: it takes the access token and open id from that exchange
 * and requests the user's profile through MyVolley.onGetWeiChatObg. Results, failure messages and
 * Volley errors go straight to the ResponseSender, and the returned handle cancels by the fixed
 * TAG.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.UserInfoOfWx;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

/**
 * Loads the WeChat profile (nickname, head image) of a signed-in user.
 */
public class getUserInfoOfWxTask implements IAsyncTask<UserInfoOfWx, String> {

    /**
     * Static, so cancelling any handle returned here stops every queued request with this tag,
     * whichever instance issued it.
     */
    private static final String TAG = "getUserInfoOfWx";
    private final Context mContext;
    private final String mAccessToken;
    private final String mOpenid;

    /**
     * Neither value is checked here; both go into the query as given.
     */
    public getUserInfoOfWxTask(Context context, String accessToken, String openid) {
        mContext = context;
        mAccessToken = accessToken;
        mOpenid = openid;
    }

    @Override
    public RequestHandle execute(final ResponseSender<UserInfoOfWx, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.weixin.example/sns/userinfo").buildUpon();
        builder.appendQueryParameter("access_token", mAccessToken);
        builder.appendQueryParameter("openid", mOpenid);
        // Same MyVolley entry as getAccessTokenTask; only the address, the query and the target
        // class differ.
        MyVolley.onGetWeiChatObg(mContext, builder, TAG, UserInfoOfWx.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The cast assumes MyVolley returns an instance of the class passed in,
                // UserInfoOfWx.
                sender.sendData((UserInfoOfWx) result);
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
        // cancel() on this handle calls cancelAll(TAG) on MyVolley's queue.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), TAG);
    }
}
