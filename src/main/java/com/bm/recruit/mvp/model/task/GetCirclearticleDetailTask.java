/*
 * Sends a GET through a URI the caller built for the detail of one circle article and passes the
 * parsed CircleArtaicleDetail to the sender. The caller supplies the context, the tag and the
 * builder. execute sends the request under the caller's tag. Each listener outcome goes straight
 * to its matching sender call, with no filtering or substitution of results.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CircleArtaicleDetail;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetCirclearticleDetailTask implements IAsyncTask<CircleArtaicleDetail, String> {
    private Uri.Builder builder;

    /**
     * The same tag is used for the request and for the returned handle.
     */
    private String tag;

    private Context context;

    public GetCirclearticleDetailTask(Context context, String tag, Uri.Builder builder) {
        this.builder = builder;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<CircleArtaicleDetail, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onGetObjectRequest(context, builder, tag, CircleArtaicleDetail.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                CircleArtaicleDetail result = (CircleArtaicleDetail) response;
                // The result is sent without a null check, so a null parse reaches sendData as
                // null.
                sender.sendData(result);
            }

            @Override
            public void requestFaile(String errMsg) {
                sender.sendFail(errMsg);
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        // The handle shares the caller's tag, so it refers to the same request group as the
        // request above.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
