/*
 * Sends a GET through a URI the caller built for a broker's interview list and forwards the parsed
 * BrokerInterviewList to sendData. The caller gives a String tag, which is stored as an Object and
 * used for both the request and the returned handle. Server failures are turned into VolleyError
 * objects that carry the message, so the caller handles both failures and transport errors through
 * sendError alone.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.broker.BrokerInterviewList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetBrokerInterviewListTask
        implements IAsyncTask<BrokerInterviewList, String> {


    private Uri.Builder builder;
    private Context context;
    /**
     * Stored as an Object so it can be handed to MyVolley and VolleyRequestHandles without
     * conversion.
     */
    private Object Tag;

    public GetBrokerInterviewListTask(Context context, Uri.Builder builder, String tag) {
        this.context = context;
        this.builder = builder;
        this.Tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BrokerInterviewList, String> sender, ProgressSender progressSender) throws Exception {

        MyVolley.onGetObjectRequest(context, builder, Tag, BrokerInterviewList.class,
                new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object response) {
                        BrokerInterviewList result = (BrokerInterviewList) response;
                        // The parsed result is forwarded even if it is null, because this callback
                        // has no null check.
                        sender.sendData(result);
                    }

                    @Override
                    public void requestFaile(String errMsg) {
                        // The failure text is kept as the VolleyError message, so it stays
                        // readable through getMessage.
                        sender.sendError(new VolleyError(errMsg));
                    }

                    @Override
                    public void requestError(VolleyError e) {
                        sender.sendError(e);
                    }
                });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
