/*
 * Fetches a list of article comments with a GET request whose URL comes wholly from the caller's
 * Uri.Builder, then parses the JSON body with Gson into a CircleArticleCommentsList. execute puts
 * a Volley StringRequest on the shared MyVolley queue and returns a VolleyRequestHandle built
 * around that same request object. Results arrive later through the ResponseSender, not from
 * execute's return value. A Gson parse failure and a network error both end in sendError, and a
 * null parse result becomes an empty list.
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
import com.bm.recruit.mvp.model.enties.CircleArticleComments;
import com.bm.recruit.mvp.model.enties.CircleArticleCommentsList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/*
获取评论列表信息
 */
public class GetTopicCommentLIstTask implements IAsyncTask<List<CircleArticleComments>,String> {
    /**
     * Holds the complete URL, query included; execute only reads it through toString and adds
     * nothing.
     */
    private Uri.Builder builder;
    public GetTopicCommentLIstTask(Uri.Builder builder){
        this.builder=builder;
    }
    @Override
    public RequestHandle execute(final ResponseSender<List<CircleArticleComments>, String> sender, ProgressSender progressSender) throws Exception {

        StringRequest request=new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("hahahahhahaahahahahahha",response);
                Gson gson=new Gson();
                CircleArticleCommentsList list;
                try {
                    // A JsonParseException is wrapped in a VolleyError so malformed JSON reaches
                    // the sender by the same error path as a network failure; the return stops
                    // sendData from firing as well.
                    list=gson.fromJson(response,CircleArticleCommentsList.class);
                } catch (JsonParseException e) {
                    sender.sendError(new VolleyError(e));
                    return;
                }
                // Gson yields null for an empty body, which this branch turns into an empty list;
                // list.data itself is passed on as it stands and can be null when the field is
                // absent.
                if(list!=null){
                    List<CircleArticleComments> data=list.data;
                    sender.sendData(data);
                }else{
                    List<CircleArticleComments> data=new ArrayList<>();
                    sender.sendData(data);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sender.sendError(error);
            }
        });
        // Adding the request to the queue is what starts it; Volley delivers the callbacks later
        // through its own delivery, not inside this call.
        MyVolley.getRequestQueue().add(request);
        return new VolleyRequestHandle(request);
    }
}
