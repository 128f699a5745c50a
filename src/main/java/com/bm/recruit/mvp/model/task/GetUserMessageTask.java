/*
 * Fetches the list of user notices through MyVolley.onObjectRequsst, using the caller's URL
 * builder, HTTP method and tag, with UserNoticeCenterListNew.class as the parse target. A parsed
 * result with non-null data is sent as that list. Anything else sends a new empty ArrayList, so
 * sendData never receives null. A server failure becomes an empty failure message and a Volley
 * error passes through. The returned handle pairs the shared queue with the constructor's tag, the
 * same tag the request carries.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.rxmvp.data.model.UserNoticeCenterListNew;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;

import java.util.ArrayList;
import java.util.List;

/*
获取用户的消息
 */
public class GetUserMessageTask implements IAsyncTask<List<UserNoticeCenter>,String> {
    private Context context;
    private Uri.Builder builder;
    /**
     * Passed straight to onObjectRequsst, and this class adds no parameters, so the builder must
     * already hold the complete request URL.
     */
    private int method;
    private Object tag;
    public GetUserMessageTask(Context context,Object tag,Uri.Builder builder,int method){
        this.context=context;
        this.builder=builder;
        this.method=method;
        this.tag=tag;
    }
    @Override
    public RequestHandle execute(final ResponseSender<List<UserNoticeCenter>, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onObjectRequsst(context, builder, method, tag, UserNoticeCenterListNew.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {

                // Casting happens before the null check, which is harmless because casting null
                // gives null.
                UserNoticeCenterListNew uncln=(UserNoticeCenterListNew)json;
                // An empty but non-null data list is sent as it is; only a null response or null
                // data leads to the fresh empty list.
                if(uncln!=null&&uncln.getData()!=null){
                    List<UserNoticeCenter> ucn=uncln.getData();
                    sender.sendData(ucn);
                }else {
                    List<UserNoticeCenter> ucn=new ArrayList<>();
                    sender.sendData(ucn);
                }

            }

            @Override
            public void requestFaile(String json) {
                new BasicRequestResult().setStatus(Res.getString(R.string.stauts));
                // The text in json is dropped, and the sender gets an empty failure message.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),tag);
    }
}
