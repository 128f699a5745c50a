/*
 * Retrieves the user's skill photo list from a caller-built URL through
 * MyVolley.onGetObjectRequest, parsing into UserSkillPhotoList and tagging the request with the
 * constant "getUserSkillPhoto". A non-null result goes to sendData, failure text to sendFail and a
 * VolleyError to sendError. A null result produces no call on the sender at all. The returned
 * handle combines the shared queue with that same constant tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.UserSkillPhotoList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

/**
 * @description: 获取用户职能照片
 */

public class GetUserSkillPhotoListTask implements IAsyncTask<UserSkillPhotoList, String> {
    private Context context;
    /**
     * Built by the caller with every query parameter already in place; execute adds none.
     */
    private Uri.Builder builder;
    public GetUserSkillPhotoListTask(Context context, Uri.Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    @Override
    public RequestHandle execute(final ResponseSender<UserSkillPhotoList, String> sender, ProgressSender progressSender) throws Exception {
        // Because the tag is a fixed string, separate instances of this task put the same tag on
        // their requests.
        MyVolley.onGetObjectRequest(context, builder, "getUserSkillPhoto", UserSkillPhotoList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                UserSkillPhotoList usl = (UserSkillPhotoList) json;
                // When the parse result is null nothing is sent, so the sender sees neither data
                // nor a failure.
                if(usl != null){
                    sender.sendData(usl);
                }
            }

            @Override
            public void requestFaile(String json) {
                sender.sendFail(json);
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),"getUserSkillPhoto");
    }
}
