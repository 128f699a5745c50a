/*
 * Sends one Volley string request to the URI built from the builder, using the HTTP method given
 * at construction, and turns the reply body into a BasicRequestResult with Gson. The reply
 * listener and the error listener both report through the same ResponseSender. Parsed or fallback
 * data goes to sendData, and a Gson parse failure or a Volley error goes to sendError. execute
 * queues the request on the shared MyVolley queue and returns a handle that wraps that request.
 */
package com.bm.recruit.mvp.model.task;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.R;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.datasource.VolleyRequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class BasicRequestTask implements IAsyncTask<BasicRequestResult, String> {

    private Uri.Builder builder;
    /**
     * Volley method code, such as Request.Method.GET or Request.Method.POST, passed straight to
     * the StringRequest.
     */
    private  int Method;
    private String url;
    private Object Tag;


    public BasicRequestTask(Uri.Builder builder, int method) {
        this.builder = builder;
        Method = method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progressSender) throws Exception {
        StringRequest stringRequest = new StringRequest(Method, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                BasicRequestResult resultEntity;

                Log.d("ba啊实打实大师大师的", response);

                // A null or empty body is never handed to Gson. A fresh result is built instead,
                // with its status read from string resource R.string.stauts, so the sender still
                // receives a non-null result.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        resultEntity = gson.fromJson(response, BasicRequestResult.class);
                    } catch (JsonParseException e) {
                        // A malformed body returns here, so sendData is skipped and the caller
                        // sees only the error.
                        sender.sendError(new ParseError(e));
                        return;
                    }
                } else {
                    resultEntity = new BasicRequestResult();
                    resultEntity.setStatus(Res.getString(R.string.stauts));
                }

                sender.sendData(resultEntity);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                sender.sendError(error);

            }
        });

        // Volley's DefaultRetryPolicy with these values gives the first attempt 4000 ms and allows
        // one retry. A backoff multiplier of 1.0 adds 4000 × 1.0, so the retry waits 8000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(4000, 1, 1.0f));

        MyVolley.getRequestQueue().add(stringRequest);

        return new VolleyRequestHandle(stringRequest);
    }
}
