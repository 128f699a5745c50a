/*
 * Sends one Volley string request, with the given method, to the built URI, and parses the body
 * into a BasicRequestResult with Gson. An empty body yields a fallback result whose status comes
 * from a string resource. Parse failures and Volley errors go to sendError. An optional tag is
 * attached before the request joins the shared MyVolley queue, and the returned handle wraps the
 * request.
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

public class DuiBaRequestTask implements IAsyncTask<BasicRequestResult, String> {

    private Uri.Builder builder;
    /**
     * Volley method code, such as Request.Method.GET or Request.Method.POST, passed straight to
     * the StringRequest.
     */
    private  int Method;
    private String url;
    /**
     * Optional request tag. It is attached only when non-null.
     */
    private Object Tag;


    public DuiBaRequestTask(Uri.Builder builder, int method, Object tag) {
        this.builder = builder;
        Method = method;
        this.Tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progressSender) throws Exception {
        StringRequest stringRequest = new StringRequest(Method, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Gson gson = new Gson();
                BasicRequestResult resultEntity;

                Log.d("ba啊实打实大师大师的", response);

                // A null or empty body skips Gson. The sender instead receives a new result whose
                // status is read from R.string.stauts.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        resultEntity = gson.fromJson(response, BasicRequestResult.class);
                    } catch (JsonParseException e) {
                        // Returning here skips sendData, so a malformed body produces only the
                        // error callback.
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

        // A null tag is skipped, which leaves the request untagged, so Volley's cancelAll with a
        // tag will not match it.
        if (Tag!=null){
            stringRequest.setTag(Tag);
        }

        // First attempt waits 4000 ms and one retry is allowed. With multiplier 1.0, the retry
        // timeout becomes 4000 + 4000 = 8000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(4000, 1, 1.0f));
        MyVolley.getRequestQueue().add(stringRequest);

        return new VolleyRequestHandle(stringRequest);
    }
}
