/*
 * Fetches an OmsCustomerData object with a GET request through MyVolley, using a URI builder and
 * tag that the caller supplies, and forwards the outcome to a ResponseSender. execute queues the
 * request and then returns a handle built from MyVolley's request queue and the same tag, so
 * results arrive later through the listener callbacks. Success hands the parsed object to
 * sendData, and a VolleyError goes to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.userresume.OmsCustomerData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetCustmoerInfoTask implements IAsyncTask<OmsCustomerData, String> {
    private Uri.Builder builder;
    private Context context;
    private Object Tag;

    public GetCustmoerInfoTask(Context context, Uri.Builder builder, String TAG) {
        this.context = context;
        this.builder = builder;
        this.Tag = TAG;
    }

    @Override
    public RequestHandle execute(final ResponseSender<OmsCustomerData, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onGetObjectRequest(context, builder, Tag, OmsCustomerData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                // The cast relies on onGetObjectRequest having parsed the body as the
                // OmsCustomerData class passed to it.
                OmsCustomerData model = (OmsCustomerData) response;
                sender.sendData(model);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }

            // A failure reported here is passed to the sender as an error.
            @Override
            public void requestFaile(String errMessage) {
                // Because the text is wrapped in a new VolleyError, this task never calls
                // sendFail.
                sender.sendError(new VolleyError(errMessage));
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
