/*
 * Sends a request for an AiRobotMessage with a URI, tag and HTTP method chosen by the caller, and
 * forwards the reply to a ResponseSender. execute goes through MyVolley.onObjectRequsst with the
 * stored method value rather than the GET-only helper. It then returns a handle built from the
 * shared request queue and the tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.AiRobotMessage;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetMessageRoBotTask implements IAsyncTask<AiRobotMessage, String> {
    private Object tag;
    private Context context;
    /**
     * This request method code is handed unchanged to onObjectRequsst.
     */
    private int method;
    private Uri.Builder builder;

    public GetMessageRoBotTask(Context context, Object TAG, Uri.Builder builder, int method) {
        this.context = context;
        this.builder = builder;
        this.method = method;
        this.tag = TAG;
    }

    @Override
    public RequestHandle execute(final ResponseSender<AiRobotMessage, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onObjectRequsst(context, builder, method, tag, AiRobotMessage.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                AiRobotMessage model = (AiRobotMessage) response;
                sender.sendData(model);
            }

            @Override
            public void requestFaile(String errMessage) {
                AiRobotMessage data = new AiRobotMessage();
                // The error message is dropped, and the sender gets an empty string.
                sender.sendFail("");

            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }

}
