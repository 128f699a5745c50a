/*
 * Fetches a user's resume data from a URL the caller builds. The URL is passed to
 * MyVolley.onGetObjectRequest with UserResumeInfos.class and the fixed tag "getUserResumeInfos". A
 * non-null parse result goes to sendData, and a null one triggers no call on the sender. Failure
 * text and Volley errors are forwarded as they arrive, and the returned VolleyRequestHandles uses
 * that same fixed tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetUserResumeInfosTask implements IAsyncTask<UserResumeInfos, String> {
    private Context context;
    private Uri.Builder builder;
    public GetUserResumeInfosTask(Context context, Uri.Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    @Override
    public RequestHandle execute(final ResponseSender<UserResumeInfos, String> sender, ProgressSender progressSender) throws Exception {

        // The tag is a constant string, so every instance and every call tags its request
        // identically.
        MyVolley.onGetObjectRequest(context, builder, "getUserResumeInfos", UserResumeInfos.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object json) {
                UserResumeInfos ubi = (UserResumeInfos) json;
                // With a null result nothing is sent, so the sender receives no outcome for this
                // request.
                if(ubi!=null){
                    sender.sendData(ubi);
                }
            }

            @Override
            public void requestFaile(String json) {
                // The failure text is passed on unchanged.
                sender.sendFail(json);
            }

            @Override
            public void requestError(VolleyError e) {
                sender.sendError(e);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),"getUserResumeInfos");
    }
}
