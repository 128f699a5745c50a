/*
 * Asks whether an interview already has a comment, using the HTTP method, tag and URI the caller
 * supplied, and sends the parsed HasCommentByInterview. A success goes directly to sendData and a
 * transport error goes to sendError. A server-reported failure reaches sendFail with an empty
 * message, so the server's own text is not passed on.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.HasCommentByInterview;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;

public class GetCommentInterviewTask implements IAsyncTask<HasCommentByInterview, String> {
    private Uri.Builder builder;

    private Context context;

    private int method;

    /**
     * Accepted as any Object, and the same reference tags the request and the returned handle.
     */
    private Object tag;

    public GetCommentInterviewTask(Context context, Object tag, Uri.Builder builder, int method) {
        this.context = context;
        this.builder = builder;
        this.method = method;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<HasCommentByInterview, String> sender, ProgressSender progressSender) throws Exception {
        // onObjectRequsst takes the caller's method, so the same task can send its request with
        // whichever HTTP method the endpoint expects.
        MyVolley.onObjectRequsst(context, builder, method, tag, HasCommentByInterview.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                HasCommentByInterview result = (HasCommentByInterview) response;
                sender.sendData(result);
            }

            @Override
            public void requestFaile(String errMsg) {
                BasicRequestResult result = new BasicRequestResult();
                result.setStatus(Res.getString(R.string.stauts));
                // The caller always receives an empty string here, whatever errMsg the server
                // returned.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);

    }

}
