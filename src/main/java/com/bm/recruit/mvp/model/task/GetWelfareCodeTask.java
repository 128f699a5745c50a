/*
 * Looks up a welfare reward by code. execute builds a fixed GET URL with the app key, the stored
 * token, the device id and the code from the constructor, and hands it to
 * MyVolley.onGetObjectRequest with WelfareCode.class. The request is tagged with the context, and
 * the returned VolleyRequestHandles is keyed by that same context. Every parse result, null
 * included, goes to sendData, a server failure sends an empty message, and a Volley error is
 * forwarded.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.WelfareCode;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;

public class GetWelfareCodeTask implements IAsyncTask<WelfareCode,String> {
    private Context context;
    /**
     * Stored by the constructor; execute tags both the request and the returned handle with
     * context instead.
     */
    private Object Tag;
    private String code;
    public GetWelfareCodeTask(Context context, Object tag, String code){
        this.code=code;
        this.context=context;
        this.Tag=tag;
    }
    @Override
    public RequestHandle execute(final ResponseSender<WelfareCode, String> sender, ProgressSender progressSender) throws Exception {
        String url="https://api.recruit-app.example/api/v1/reward/findWelfareByCode";
        Uri.Builder builder=Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        // The code is appended exactly as given; a new builder is made on each execute, so
        // repeated calls send it only once.
        builder.appendQueryParameter("code",code);
        MyVolley.onGetObjectRequest(context,builder,context, WelfareCode.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                WelfareCode welfareCode=(WelfareCode)json;
                new ArrayList<>();
                // Both branches send the same value, so a null WelfareCode reaches sendData
                // unchanged and receivers must handle null.
                if(welfareCode!=null){
                    sender.sendData(welfareCode);
                }else{
                    sender.sendData(welfareCode);
                }
            }

            @Override
            public void requestFaile(String json) {

                // The failure text in json is not passed on; the sender receives an empty message.
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),context);
    }
}
