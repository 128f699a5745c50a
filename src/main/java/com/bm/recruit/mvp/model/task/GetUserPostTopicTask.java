/*
 * Requests the articles a user has posted. It adds fixed paging parameters to the caller's builder
 * and sends a Volley StringRequest through the shared queue. The body is parsed with Gson into
 * UserTopicsList and its items are copied into a new list, so the sender always gets a non-null
 * list. Network errors go to sendError, and the returned VolleyRequestHandle wraps the same
 * request object that was queued.
 */
package com.bm.recruit.mvp.model.task;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.datasource.VolleyRequestHandle;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.UserTopicsList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 获取用户发表的文章
 */

public class GetUserPostTopicTask implements IAsyncTask<List<CircleArticleListItem>, String> {
    private Uri.Builder builder;
    public GetUserPostTopicTask(Uri.Builder builder) {
        this.builder = builder;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<CircleArticleListItem>, String> sender, ProgressSender progressSender) throws Exception {
        // These parameters are appended to the caller's builder itself, so a second execute on the
        // same task adds limit and page again; each call asks for page 1 with 3 items.
        builder.appendQueryParameter("limit","3");
        builder.appendQueryParameter("page","1");
        StringRequest request = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                Log.d("user info",response);
                // userTopicsList and its data may be null for an empty body or a missing data
                // field; an empty list is sent in that case.
                UserTopicsList userTopicsList = gson.fromJson(response, UserTopicsList.class);
                // Filling a fresh list, instead of handing on userTopicsList.data, means the
                // sender never holds the parsed object's own list.
                List<CircleArticleListItem> data = new ArrayList<>();
                // The isEmpty test only skips an addAll that would change nothing; empty data and
                // missing data both end as an empty list.
                if(userTopicsList != null && userTopicsList.data != null && !userTopicsList.data.isEmpty()) {
                    data.addAll(userTopicsList.data);
                }
                sender.sendData(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sender.sendError(error);
            }
        });
        // Queuing starts the request; the listener above runs later, when Volley delivers the
        // response or the error.
        MyVolley.getRequestQueue().add(request);
        return new VolleyRequestHandle(request);
    }
}
