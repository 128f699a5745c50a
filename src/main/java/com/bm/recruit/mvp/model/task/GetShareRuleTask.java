/*
 * Fetches share rules as a ShareRule object from a fixed endpoint that carries only the app key,
 * with no device id or token. execute uses the Context itself as the Volley tag and builds the
 * returned handle from the shared queue and that same Context. A failure message is answered with
 * sendData of a new ShareRule, and Volley errors go to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.ShareRule;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetShareRuleTask implements IAsyncTask<ShareRule, String> {
    private Context context;

    public GetShareRuleTask(Context context) {
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<ShareRule, String> sender, ProgressSender progressSender) throws Exception {

        Uri.Builder builder = Uri.parse("https://api.example/api/v4/shareRule/list").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");

        // The context is passed twice, once as the Context for the request and once as its tag.
        MyVolley.onGetObjectRequest(context, builder, context, ShareRule.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                ShareRule model = (ShareRule) response;
                sender.sendData(model);
            }

            @Override
            public void requestFaile(String errMessage) {
                ShareRule data = new ShareRule();
                sender.sendData(data);

            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });

        // The handle's tag is the same Context object that the request was queued under.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), context);
    }
}
