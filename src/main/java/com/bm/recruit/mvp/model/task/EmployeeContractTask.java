/*
 * Requests employee contract data through MyVolley.onObjectRequsst and receives the reply parsed
 * as EmployeeContractData. The caller supplies the tag and the HTTP method. Success goes to
 * sendData, a Volley error to sendError, and a failure message to sendFail. execute returns null
 * instead of a handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.platform.EmployeeContractData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class EmployeeContractTask implements IAsyncTask<EmployeeContractData, String>{

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    private String tag;

    /**
     * The tag comes before the builder in this constructor's parameter order, unlike the other
     * tasks in this package.
     */
    public EmployeeContractTask(Context context, String tag ,Uri.Builder builder, int Method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = Method;
        this.tag = tag;

    }

    @Override
    public RequestHandle execute(final ResponseSender<EmployeeContractData, String> sender, ProgressSender progressSender) throws Exception {

        // Of the MyVolley calls here, this one is given the stored method, so the method chosen at
        // construction takes effect.
        MyVolley.onObjectRequsst(mContext,mBuilder, mMethod, tag, EmployeeContractData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object type) {
                // This cast relies on onObjectRequsst delivering the EmployeeContractData class
                // passed above.
                EmployeeContractData data = (EmployeeContractData) type;
                sender.sendData(data);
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


        // Callers receive null rather than a RequestHandle and must allow for it.
        return null;
    }
}
