/*
 * Loads an OmsInterViewInfoList from a URI that the caller builds and returns it through a
 * ResponseSender. execute queues a GET through MyVolley under the fixed tag "getResurt" and
 * returns a handle built from the shared queue and that tag. A failure reported by the server is
 * turned into success with a newly constructed OmsInterViewInfoList, so this task never calls
 * sendFail. Volley errors still go to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.OmsInterViewInfoList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetResurtTask implements IAsyncTask<OmsInterViewInfoList, String> {
    private Context context;
    private Uri.Builder builder;

    public GetResurtTask(Context context, Uri.Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    @Override
    public RequestHandle execute(final ResponseSender<OmsInterViewInfoList, String> sender, ProgressSender progressSender) throws Exception {
        // The tag is distinct from GetMsgDataTask's, so cancelling through this handle leaves
        // the other task's requests alone.
        String tag = "getResurt";

        MyVolley.onGetObjectRequest(context, builder, tag, OmsInterViewInfoList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                OmsInterViewInfoList model = (OmsInterViewInfoList) response;
                sender.sendData(model);
            }

            @Override
            public void requestFaile(String errMessage) {
                // By the callback alone, callers cannot tell this default object from a real
                // reply.
                OmsInterViewInfoList data = new OmsInterViewInfoList();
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
