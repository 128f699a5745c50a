/*
 * Loads notice-center details through MyVolley.onObjectRequsst. The caller supplies the HTTP
 * method, the tag and the URL builder, and UserNoticeCenterList.class is the parse target. On
 * success the inner UserNoticeCenterAll is unwrapped. A null response or null data is replaced by
 * a newly constructed UserNoticeCenterAll, so sendData never receives null. A server failure sends
 * an empty message, a Volley error is forwarded, and the returned handle pairs the shared queue
 * with the tag used for the request.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenterList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.rxmvp.data.model.UserNoticeCenterAll;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;

public class GetUserMessageDetailsTask implements IAsyncTask<UserNoticeCenterAll,String>{
    private Context context;
    private Uri.Builder builder;
    /**
     * Method value passed straight through to onObjectRequsst; this class does not inspect it.
     */
    private int method;
    private Object tag;
    public GetUserMessageDetailsTask(Context context,Object tag,Uri.Builder builder,int method){
        this.context=context;
        this.builder=builder;
        this.method=method;
        this.tag=tag;
    }
    @Override
    public RequestHandle execute(final ResponseSender<UserNoticeCenterAll, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onObjectRequsst(context, builder, method, tag, UserNoticeCenterList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                // Both fallbacks, for a null response and for null data, send an empty
                // UserNoticeCenterAll rather than null, so receivers need no null check.
                if(json!=null){
                    UserNoticeCenterList uncl=(UserNoticeCenterList)json;
                    if(uncl!=null&&uncl.getData()!=null){
                        UserNoticeCenterAll ucn=uncl.getData();
                        sender.sendData(ucn);
                    }else {
                        UserNoticeCenterAll ucn=new UserNoticeCenterAll();
                        sender.sendData(ucn);
                    }

                }else {
                    UserNoticeCenterAll ucn=new UserNoticeCenterAll();
                    sender.sendData(ucn);
                }

            }

            @Override
            public void requestFaile(String json) {
                new BasicRequestResult().setStatus(Res.getString(R.string.stauts));
                // The body in json is not forwarded; only an empty message reaches the sender.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        // Built with the same tag passed to onObjectRequsst, so the request and the handle share
        // one key.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),tag);
    }
}
