/*
 * Posts through MyVolley.onPostObjectRequest under a tag chosen by the caller and receives the
 * reply parsed as SaysDetailsData. Success goes to sendData, a Volley error to sendError, and a
 * failure message to sendFail. The same tag is given to the returned handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.platform.SaysDetailsData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class CommunitySaysDetailsTask implements IAsyncTask<SaysDetailsData, String> {

    public Context mContext;
    public Uri.Builder mBuilder;
    private int method;
    /**
     * Supplied by the caller and used both for the request and for the returned handle, so the
     * caller decides which requests share a tag.
     */
    private String tag;

    public CommunitySaysDetailsTask(Context mContext, Uri.Builder builder, int method, String tag) {
        mBuilder = builder;
        this.mContext = mContext;
        this.method = method;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<SaysDetailsData, String> sender, ProgressSender progressSender) throws Exception {

        MyVolley.onPostObjectRequest(mContext,mBuilder, tag,
                SaysDetailsData.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object type) {
                        // This cast relies on onPostObjectRequest delivering the SaysDetailsData
                        // class passed above.
                        SaysDetailsData data = (SaysDetailsData) type;
                        sender.sendData(data);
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
