/*
 * Loads a list of EnterpriseItem entries from a URI that the caller builds, and unwraps the list
 * from its EnterpriseIist container. execute queues a GET through MyVolley under the fixed tag
 * "getHomeFindList" and returns a handle keyed on that tag. The listener reports the list through
 * sendData. It calls sendFail with an empty string when the body or its list is missing or the
 * request fails, and sendError for Volley errors.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.EnterpriseIist;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

import java.util.List;

public class GetEnterPriseListDataTask implements IAsyncTask<List<EnterpriseItem>, String> {

    private Context mContext;
    private Uri.Builder builder;
    private String mBranchId;
    private String mSift;

    public GetEnterPriseListDataTask(Context mContext, Uri.Builder builder) {
        this.mContext = mContext;
        this.builder = builder;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<EnterpriseItem>, String> sender, ProgressSender progressSender) throws Exception {
        // Every instance queues under this same string tag, so all requests from this class carry
        // the same tag.
        String tag = "getHomeFindList";
        MyVolley.onGetObjectRequest(mContext, builder, tag, EnterpriseIist.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                EnterpriseIist model = (EnterpriseIist) response;
                // A null body or a null list counts as failure, but an empty list is still sent as
                // data.
                if (model != null && model.data != null) {
                    sender.sendData(model.data);
                } else {
                    sender.sendFail("");
                }
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }

            @Override
            public void requestFaile(String errMessage) {
                sender.sendFail("");
            }
        });

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
