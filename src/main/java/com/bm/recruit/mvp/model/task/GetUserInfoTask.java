/*
 * Fetches a user's resume profile. execute builds a GET URL with the app key, the uid from the
 * constructor, the device id and the stored token, and passes it with UserInfo.class to
 * MyVolley.onGetObjectRequest, using the constructor's tag as the request tag. A non-null parsed
 * result goes to sendData, a null one or a failure body to sendFail, and a Volley error to
 * sendError. The returned VolleyRequestHandles uses the fixed key "getuserinfo", the same key
 * GetUserInfoSettingTask returns.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

/*
获取用户信息的接口
 */
public class GetUserInfoTask implements IAsyncTask<UserInfo,String> {
    private Context context;
    private Object tag;
    private String userId;
    public GetUserInfoTask(Context context,Object tag,String userId){
        this.context=context;
        this.tag=tag;
        this.userId=userId;
    }
    @Override
    public RequestHandle execute(final ResponseSender<UserInfo, String> sender, ProgressSender progressSender) throws Exception {
        String userUrl="https://api.recruit-app.example/api/agent/v1/resume/profile";
        Uri.Builder builder=Uri.parse(userUrl).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // Each execute rebuilds the URL from the base string, so repeated calls never stack
        // duplicate uid, client_id or token parameters.
        builder.appendQueryParameter("uid", userId);
        // This endpoint takes the device id under client_id, while the settings request above
        // sends it as clientId.
        builder.appendQueryParameter("client_id",UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        // Only the base URL is logged; the query carrying uid and token does not appear here.
        Log.d("userInfo==",userUrl);
        MyVolley.onGetObjectRequest(context, builder,tag, UserInfo.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                UserInfo userInfo=(UserInfo)json;
                // Null becomes a failure with a fixed message, so sendData always carries a
                // non-null UserInfo.
                if(userInfo!=null){
                    Log.d("userinfo",json.toString());
                    sender.sendData(userInfo);
                }else{
                    sender.sendFail("asda");
                }

            }

            @Override
            public void requestFaile(String json) {
                // The failure body is passed to the sender unchanged.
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
