/*
 * Fetches data through MyVolley.onGetObjectRequest and receives the reply parsed as CircleDetails.
 * Success goes to sendData and a Volley error goes to sendError. A failure reaches sendFail with
 * an empty message. The returned handle is built from the shared queue and the Tag given to the
 * constructor.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

import java.util.ArrayList;

public class CircleDetailsTask implements IAsyncTask<CircleDetails, String> {

    private Uri.Builder builder;
    private Context context;
    /**
     * Used only for the returned handle. The request call itself receives the context as its third
     * argument.
     */
    private Object Tag;

    public CircleDetailsTask(Uri.Builder builder, Context context,Object Tag) {
        this.builder = builder;
        this.Tag = Tag;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<CircleDetails, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onGetObjectRequest(context, builder, context, CircleDetails.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object type) {
                // This cast relies on onGetObjectRequest delivering the CircleDetails class passed
                // above.
                CircleDetails d = (CircleDetails) type;
                sender.sendData(d);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }

            @Override
            public void requestFaile(String msg) {
                new ArrayList<>();
                // The listener's msg is not passed on, so sendFail always receives an empty string
                // here.
                sender.sendFail("");
            }
        });

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }

}
