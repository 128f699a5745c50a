/*
 * Fetches EnterpriseLabels from a URI builder that the caller supplies and hands the parsed result
 * to a ResponseSender. The request is a GET through MyVolley, queued under the instance's tag
 * field. The returned handle is built from the shared request queue and the same tag. On the
 * failure path, the server's message goes to sendFail unchanged.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.EnterpriseLabels;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetEnterpriseLabelTask implements IAsyncTask<EnterpriseLabels, String> {
    private Context context;
    /**
     * All instances share this default tag, and both the request and the handle use it.
     */
    private String tag = "getenterpriselabel";
    private Uri.Builder builder;

    public GetEnterpriseLabelTask(Context context, Uri.Builder uri) {
        this.context = context;
        this.builder = uri;
    }

    @Override
    public RequestHandle execute(final ResponseSender sender, ProgressSender progressSender) throws Exception {
        MyVolley.onGetObjectRequest(context, builder, tag, EnterpriseLabels.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                EnterpriseLabels model = (EnterpriseLabels) response;

                sender.sendData(model);

            }

            @Override
            public void requestFaile(String errMessage) {
                sender.sendFail(errMessage);

            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }

}
