/*
 * Loads the signed-in user's settings. execute builds a fixed GET URL carrying the app key, the
 * device id and the stored token, and hands it to MyVolley.onGetObjectRequest with
 * UserCenterModel.class as the target type. The listener sends a non-null parsed model to
 * sendData, a null model or a failure body to sendFail, and a Volley error to sendError. The
 * returned VolleyRequestHandles is keyed by the string constant "getuserinfo" together with the
 * shared queue.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

public class GetUserInfoSettingTask implements IAsyncTask<UserCenterModel,String> {
    private Context context;
    private Object tag;
    private String userId;
    public GetUserInfoSettingTask(Context context,Object tag,String userId){
        this.context=context;
        this.tag=tag;
        this.userId=userId;
    }
    @Override
    public RequestHandle execute(final ResponseSender<UserCenterModel, String> sender, ProgressSender progressSender) throws Exception {
        String userUrl="https://api.recruit-app.example/rest/v3/resumeInfo/mySettings";
        // buildUpon starts a new builder from the parsed URL, so the parameters below belong to
        // this one call only.
        Uri.Builder builder=Uri.parse(userUrl).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // The device id and the value AbSharedUtil holds under "token" are read on every execute,
        // so a token stored after construction is still used.
        builder.appendQueryParameter("clientId",UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        // Logs the base URL string rather than the builder, so the appended query parameters,
        // token included, are not in this line.
        Log.d("userInfo==",userUrl);
        MyVolley.onGetObjectRequest(context, builder,tag, UserCenterModel.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                UserCenterModel userInfo=(UserCenterModel)json;
                // A null parse result is reported as a failure with a fixed message, so a sendData
                // receiver always gets a non-null model.
                if(userInfo!=null){
                    Log.d("userinfo",json.toString());
                    sender.sendData(userInfo);
                }else{
                    sender.sendFail("asda");
                }

            }

            @Override
            public void requestFaile(String json) {
                // The failure body from the listener is forwarded as it stands.
                sender.sendFail(json);
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),"getuserinfo");
    }
}
