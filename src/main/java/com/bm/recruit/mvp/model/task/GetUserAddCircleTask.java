/*
 * Requests the circles a user has joined by calling MyVolley.onGetObjectRequest with
 * UserAddCircleList.class as the parse target and a RequestJsonListener for its three outcomes. A
 * parsed result whose status equals either of two resource strings is reported through sendFail.
 * Any other status sends the data list through sendData. The returned VolleyRequestHandles pairs
 * the shared request queue with the Tag given to the constructor.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.enties.UserAddCircleList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;

import java.util.ArrayList;
import java.util.List;

public class GetUserAddCircleTask implements IAsyncTask<List<UserAddCircleLItem>,String> {
    private Uri.Builder builder;
    /**
     * Key handed to VolleyRequestHandles together with the request queue when execute returns.
     */
    private Object Tag;
    private Context context;
    public GetUserAddCircleTask(Context context, Object tag, Uri.Builder builder){
        this.builder=builder;
        this.Tag=tag;
        this.context=context;
    }
    @Override
    public RequestHandle execute(final ResponseSender<List<UserAddCircleLItem>, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onGetObjectRequest(context, builder,context, UserAddCircleList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                UserAddCircleList lItem=(UserAddCircleList)json;
                // Either resource status counts as failure, and the message sent is the first
                // string whichever one matched; status must be non-null here because equals is
                // called on it.
                if(lItem.status.equals(Res.getString(R.string.statusfaliure))||lItem.status.equals(Res.getString(R.string.stautse))){
                    sender.sendFail(Res.getString(R.string.statusfaliure));
                }else{
                    // Any other status, an unknown one included, passes the data list through
                    // unchanged.
                    List<UserAddCircleLItem> data=lItem.data;
                    sender.sendData(data);
                }


            }

            @Override
            public void requestFaile(String json) {
                List<UserAddCircleLItem> data=new ArrayList<>();
                // The server text in json is not forwarded; the sender only receives an empty
                // message.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });

        return new VolleyRequestHandles(MyVolley.getRequestQueue(),Tag);
    }
}
