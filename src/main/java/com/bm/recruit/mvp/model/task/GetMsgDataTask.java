/*
 * Fetches group message data for the current user as a GroupMsgData object. execute builds the
 * groupMsg URI with the app key, device id and stored token, queues a GET through MyVolley under
 * the fixed tag "getMsgData", and returns a handle for that tag. A failure message is turned into
 * success: sendData receives a newly constructed GroupMsgData, so listeners see default-valued
 * data rather than a failure. Only a VolleyError reaches sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.GroupMsgData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

public class GetMsgDataTask implements IAsyncTask<GroupMsgData, String> {

    private Context context;

    public GetMsgDataTask(Context context) {
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<GroupMsgData, String> sender, ProgressSender progressSender) throws Exception {
        // The tag is fixed for the class, so every instance queues its request under the same
        // string.
        String tag = "getMsgData";
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/realtimeMessage/groupMsg").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));

        MyVolley.onGetObjectRequest(context, builder, tag, GroupMsgData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                GroupMsgData model = (GroupMsgData) response;
                sender.sendData(model);
            }

            @Override
            public void requestFaile(String errMessage) {
                GroupMsgData data = new GroupMsgData();
                // Because this calls sendData, a caller cannot tell a failed request from a real
                // reply by the callback alone.
                sender.sendData(data);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
