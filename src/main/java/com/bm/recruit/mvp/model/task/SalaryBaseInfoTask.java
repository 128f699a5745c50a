/*
 * Requests basic salary information from a caller-built URL and method, parses the reply into
 * SalaryBaseInfoData and sends it on. Success, server failure text and the VolleyError are each
 * forwarded to the sender unchanged.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.platform.SalaryBaseInfoData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

/**
 * 获取薪水基本信息
 */
public class SalaryBaseInfoTask implements IAsyncTask<SalaryBaseInfoData, String> {
    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * Passed to MyVolley as the request's tag.
     */
    private String tag;

    public SalaryBaseInfoTask(Context context, String tag, Uri.Builder builder, int method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = method;
        this.tag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<SalaryBaseInfoData, String> sender, ProgressSender progress) throws Exception {
        MyVolley.onObjectRequsst(mContext, mBuilder, mMethod, tag, SalaryBaseInfoData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                // The cast matches the SalaryBaseInfoData.class given to onObjectRequsst.
                SalaryBaseInfoData baseClass = (SalaryBaseInfoData) result;
                sender.sendData(baseClass);
            }

            @Override
            public void requestFaile(String err) {
                // The server's failure message is passed on as given.
                sender.sendFail(err);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // No handle is returned, so a caller that keeps the result must handle null.
        return null;
    }
}
