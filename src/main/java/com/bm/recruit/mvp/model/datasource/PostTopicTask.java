/*
 * Publishes a topic to a circle by sending one POST request built from the constructor's values
 * and from user data stored in preferences. The constructor takes its text values by position.
 * execute adds them as query parameters, adds image parameters only when a picture is flagged, and
 * reports the parsed result through the sender. A server-reported failure still reaches the sender
 * as data, in a new result object whose status is set from a string resource, so callers must
 * check status rather than wait for sendError. The returned handle wraps the shared request queue
 * and the caller's tag.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.platform.PostTopicDataList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;

public class PostTopicTask implements IAsyncTask<PostTopicDataList, String> {
    private Context context;
    private Object Tag;
    private String circleID;
    private boolean isHavePIC;
    private String imgPath;
    private String content;
    /**
     * Expects at least three strings, in the order image path, content, circle id; fewer throws
     * ArrayIndexOutOfBoundsException. imgPath is read even when isHavePic is false, so a first
     * value must still be passed.
     */
    public PostTopicTask(Context context, Object tag,boolean isHavePic,String... strings) {
        this.context = context;
        Tag = tag;
        imgPath=strings[0];
        content=strings[1];
        circleID=strings[2];
        isHavePIC=isHavePic;
    }

    @Override
    public RequestHandle execute(final ResponseSender<PostTopicDataList, String> sender, ProgressSender progressSender) throws Exception {
        Log.d("发布话题   大哥","sad");
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/post").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("circle_id", circleID);
        // Every post made here is sent with article type "1".
        builder.appendQueryParameter("article_type", "1");
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
        builder.appendQueryParameter("address", AbSharedUtil.getString(context,"USERADDRESS"));
        // Without a picture neither image parameter is sent; with one, the same path fills both
        // the large and the thumbnail parameter.
        if(isHavePIC){
            builder.appendQueryParameter("large_image",imgPath);
            builder.appendQueryParameter("thum_image",imgPath);
        }
        // Uri.Builder percent-encodes the content, so any text can be passed.
        builder.appendQueryParameter("content", content);
        Log.d("builder==", builder.build().getPath());
        // The caller's tag goes on the request, and the same tag is passed to the returned handle.
        MyVolley.onPostObjectRequest(context, builder, Tag, PostTopicDataList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                Log.d("我是树i ", "asdasdasdsad");
                PostTopicDataList list = (PostTopicDataList) o;
                sender.sendData(list);
            }

            @Override
            public void requestFaile(String code) {
                Log.d("我是树i ", "......撒旦 ");
                PostTopicDataList list = new PostTopicDataList();
                // The substitute result carries only this status read from resources; nothing from
                // the failure code is copied into it.
                list.setStatus(Res.getString(R.string.stauts));
                sender.sendData(list);
            }

            @Override
            public void requestError(VolleyError error) {
                // Transport-level Volley errors go to sendError unchanged.
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
