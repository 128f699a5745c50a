/*
 * Posts through MyVolley.onPostObjectRequest and receives the reply parsed as BorkerJobsList.
 * Success, Volley errors and failure messages go to the ResponseSender's sendData, sendError and
 * sendFail respectively. The fixed tag is passed both to the request call and to the returned
 * handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.broker.BorkerJobsList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class BrokerJobsTask implements IAsyncTask<BorkerJobsList, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * Shared by the request call and the returned handle, so both refer to the same tag string.
     */
    private static String tag = "findHomepagejobs";

    public BrokerJobsTask(Context context, Uri.Builder builder,
                               int Method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = Method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BorkerJobsList, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onPostObjectRequest(mContext,mBuilder, tag,
                BorkerJobsList.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object type) {
                        // This cast holds only while onPostObjectRequest delivers the
                        // BorkerJobsList class passed above.
                        BorkerJobsList list = (BorkerJobsList) type;
                        sender.sendData(list);
                    }

                    @Override
                    public void requestError(VolleyError error) {
                        sender.sendError(error);

                    }

                    @Override
                    public void requestFaile(String msg) {
                        sender.sendFail(msg);
                    }
                });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
