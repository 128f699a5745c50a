/*
 * Fetches circle members with a GET string request to the built URI and parses the body with Gson
 * into a CircleMembersList. Only that wrapper's data list is passed to sendData. Parse failures
 * and Volley errors both go to sendError. execute queues the request on the shared MyVolley queue
 * and returns a handle that wraps the request itself.
 */
package com.bm.recruit.mvp.model.task;

import android.net.Uri;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.datasource.VolleyRequestHandle;
import com.bm.recruit.mvp.model.enties.CircleMembers;
import com.bm.recruit.mvp.model.enties.CircleMembersList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class CircleMembersTask implements IAsyncTask<List<CircleMembers>, String> {

    private Uri.Builder builder;

    public CircleMembersTask(Uri.Builder builder) {
        this.builder = builder;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<CircleMembers>, String> sender, ProgressSender progressSender) throws Exception {

        // The method is fixed to GET. No retry policy or tag is set on this request, so Volley's
        // default retry policy applies and the request stays untagged.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The raw body is logged under tag "member" before any parsing.
                Log.d("member",response);

                Gson gson = new Gson();
                // Gson returns null for an empty body; that and a malformed body are sent as
                // errors.
                CircleMembersList list;
                try {
                    list = gson.fromJson(response, CircleMembersList.class);
                } catch (JsonParseException e) {
                    sender.sendError(new ParseError(e));
                    return;
                }
                if (list == null) {
                    // A ParseError with no cause marks the null-result case, which keeps it
                    // distinct from the case above that wraps a Gson exception.
                    sender.sendError(new ParseError());
                    return;
                }
                // Only the inner list reaches the sender; the CircleMembersList wrapper is
                // discarded.
                List<CircleMembers> data = list.data;
                sender.sendData(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The callbacks above run only after this request is queued and its reply arrives.
        MyVolley.getRequestQueue().add(stringRequest);

        return  new VolleyRequestHandle(stringRequest);
    }

}
