/*
 * Fetches an enterprise record through MyVolley.onGetObjectRequest, parsing into the
 * EnterPriseIdData wrapper and unwrapping its data field as an EnterpriseItem. The caller supplies
 * the full URL builder and the object that tags both the request and the returned
 * VolleyRequestHandles. A missing data field is replaced by an empty EnterpriseItem, so sendData
 * always gets a non-null item. Server failures send an empty message, and Volley errors pass
 * straight through.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.EnterPriseIdData;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetenterPriseIdTask implements IAsyncTask<EnterpriseItem,String> {
    private Context context;
    private Uri.Builder builder;
    /**
     * Tag object supplied by the caller and used unchanged in execute.
     */
    private Object object;
    public GetenterPriseIdTask(Uri.Builder builder, Context context, Object object){
        this.context=context;
        this.builder=builder;
        this.object=object;
    }
    @Override
    public RequestHandle execute(final ResponseSender<EnterpriseItem, String> sender, ProgressSender progressSender) throws Exception {
        // The request is tagged with object, the same key the returned handle uses for cancelling.
        MyVolley.onGetObjectRequest(context, builder,object, EnterPriseIdData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                EnterPriseIdData data=(EnterPriseIdData)json;
                // The wrapper itself is dereferenced without a check, which requires the listener
                // never to deliver null here; only a null inner field falls back to an empty
                // EnterpriseItem.
                if(data.data!=null){
                    sender.sendData(data.data);
                }else {
                    sender.sendData(new EnterpriseItem());
                }
            }

            @Override
            public void requestFaile(String json) {
                // Any failure text is dropped, and the sender receives an empty string.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),object);
    }
}
