/*
 * Posts through MyVolley.onPostObjectRequest under the literal tag "getCheckSalaryUrl" and
 * receives the reply parsed as CheckSalaryUrl. Success goes to sendData, a Volley error to
 * sendError, and a failure message to sendFail. execute builds no handle and returns null.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CheckSalaryUrl;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class CheckSalaryTask implements IAsyncTask<CheckSalaryUrl, String> {

    private Context mContext;

    private Uri.Builder mBuilder;
    private int mMethod;


    public CheckSalaryTask(Context context, Uri.Builder builder, int method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = method;
    }

    @Override
    public RequestHandle execute(
            final ResponseSender<CheckSalaryUrl, String> sender,
            ProgressSender progressSender) throws Exception {
        // The tag is written inline here rather than kept in a field, so any code that refers to
        // this request by tag must use this exact string.
        MyVolley.onPostObjectRequest(mContext, mBuilder,
                "getCheckSalaryUrl", CheckSalaryUrl.class,
                new RequestJsonListener() {
                    @Override
                    public void requestSuccess(
                            Object type) {
                        // This cast relies on onPostObjectRequest delivering the CheckSalaryUrl
                        // class passed above.
                        CheckSalaryUrl u = (CheckSalaryUrl) type;
                        sender.sendData(u);
                    }

                    @Override
                    public void requestError(VolleyError error) {
                        sender.sendError(error);
                    }

                    @Override
                    public void requestFaile(String msg) {
                        sender.sendFail(msg);
                    }
                });

        // Callers receive null instead of a RequestHandle and must not dereference the result.
        return null;

    }

}
