/*
 * Sends a GET through a URI the caller built and forwards only the list of AdvResourcePubRecord,
 * not the wrapper object. The request and the returned handle both use the fixed tag "getAd". The
 * caller gets sendData only when the response holds at least one record. A null response, a null
 * list or an empty list produces no callback at all, and failures and errors go to sendFail and
 * sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

import java.util.List;

public class GetAcitivityPageTask implements IAsyncTask<List<AdvResourcePubRecord>, String> {
    private Uri.Builder builder;
    private Context context;

    public GetAcitivityPageTask(Context context, Uri.Builder builder) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<AdvResourcePubRecord>, String> sender, ProgressSender progressSender) throws Exception {
        // The response is parsed as the wrapper AdvResourcePubRecordList, but the sender's type is
        // the wrapper's data list.
        MyVolley.onGetObjectRequest(context, builder, "getAd", AdvResourcePubRecordList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                AdvResourcePubRecordList result = (AdvResourcePubRecordList) response;
                // Casting a null response gives null, so this check also covers an empty parse.
                if (result != null) {
                    // A response without a list sends nothing, like an empty list.
                    if (result.data != null && !result.data.isEmpty()) {
                        sender.sendData(result.data);
                    }
                }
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
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), "getAd");
    }
}
