/*
 * Fetches the detail of one circle category by its id and sends the parsed CircleCateGroyPanerent.
 * Unlike the tasks that receive a ready builder, this task builds its own URI from a fixed
 * endpoint plus the id. It sends only the id parameter, with no app key or token. The caller
 * supplies the tag, and the three outcomes map directly to sendData, sendFail and sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CircleCateGroyPanerent;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetCateGroyTask implements IAsyncTask<CircleCateGroyPanerent, String> {
    private String categroyId;
    private Context context;
    /**
     * Accepted as any Object, and the same reference tags both the request and the returned
     * handle.
     */
    private Object Tag;

    public GetCateGroyTask(Context context, Object tag, String categroyId) {
        super();
        this.categroyId = categroyId;
        this.context = context;
        this.Tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<CircleCateGroyPanerent, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.jobs-app.example/api/v1/circle/categoryDetail").buildUpon();
        // The id is the only query parameter, and it is appended exactly as the constructor
        // received it.
        builder.appendQueryParameter("id", categroyId);

        MyVolley.onGetObjectRequest(context, builder, Tag, CircleCateGroyPanerent.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                CircleCateGroyPanerent result = (CircleCateGroyPanerent) response;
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
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }

}
