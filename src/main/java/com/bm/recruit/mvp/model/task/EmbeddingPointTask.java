/*
 * Sends a request through MyVolley.onPostJustOneRequest under the fixed tag "embeddingpoint" and
 * receives the reply parsed as BasicRequestResult. Only a successful result is passed to the
 * sender. The error and failure callbacks do nothing, so in those cases the sender receives
 * neither data nor an error. The returned handle is built from the shared queue and the same tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class EmbeddingPointTask implements IAsyncTask<BasicRequestResult, String>{

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    private static String tag = "embeddingpoint";

    public EmbeddingPointTask(Context context, Uri.Builder builder,
                   int Method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = Method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progressSender) throws Exception {
        // This task uses onPostJustOneRequest, whereas the other POST tasks in this package use
        // onPostObjectRequest.
        MyVolley.onPostJustOneRequest(mContext,mBuilder, tag,
                BasicRequestResult.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object type) {
                        // This cast relies on onPostJustOneRequest delivering the
                        // BasicRequestResult class passed above.
                        BasicRequestResult data = (BasicRequestResult) type;
                        sender.sendData(data);
                    }

                    // Errors and failure messages are dropped here, so a caller waiting on the
                    // sender gets no callback for them.
                    @Override
                    public void requestError(VolleyError error) {
                    }

                    @Override
                    public void requestFaile(String msg) {
                    }
                });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
