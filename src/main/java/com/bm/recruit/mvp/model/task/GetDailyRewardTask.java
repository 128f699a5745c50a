/*
 * Requests today's reward status for the current user and delivers it as a UserDailyReward.
 * execute builds a fixed endpoint URI and adds the app key, the device id from UserUtils and the
 * token that AbSharedUtil stores under "token". It then queues a GET through MyVolley under the
 * caller's tag and returns a handle on the shared queue. Results come back later: success goes to
 * sendData, a failure message is replaced by an empty sendFail, and a VolleyError goes to
 * sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.UserDailyReward;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

public class GetDailyRewardTask implements IAsyncTask<UserDailyReward, String> {
    public Context context;
    public Object Tag;

    public GetDailyRewardTask(Context context, Object TAG) {
        this.context = context;
        this.Tag = TAG;
    }

    @Override
    public RequestHandle execute(final ResponseSender<UserDailyReward, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/reward/todayStatus").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        // The token is read on every execute, so a login or logout that changes the stored value
        // takes effect on the next call.
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));

        // log only the path so the token stays out of the log
        Log.d("TAGBUILDE==", builder.build().getPath());

        MyVolley.onGetObjectRequest(context, builder, Tag, UserDailyReward.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                UserDailyReward model = (UserDailyReward) response;
                sender.sendData(model);
            }

            @Override
            public void requestFaile(String errMessage) {
                // The server's message is not passed on, and listeners get an empty string
                // instead.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle is keyed on the same tag the request was queued under, so cancelling through it
        // targets this request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }

}
