/*
 * Posts through MyVolley.onPostObjectRequest and receives the reply already parsed as
 * BrokerCommissionData. The listener's three outcomes are forwarded to the ResponseSender: success
 * goes to sendData, a Volley error to sendError, and a failure message to sendFail. The fixed tag
 * string is passed both to the request call and to the returned handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.broker.BrokerCommissionData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class BrokerCommissionTask implements IAsyncTask<BrokerCommissionData, String>{

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * BrokerIncomeDetailsTask holds the same value, so requests from both tasks carry one tag
     * string.
     */
    private static String tag = "findAgentSummaryRewardInfo";

    public BrokerCommissionTask(Context context, Uri.Builder builder,
                               int Method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = Method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BrokerCommissionData, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onPostObjectRequest(mContext,mBuilder, tag,
                BrokerCommissionData.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object type) {
                        // This cast relies on onPostObjectRequest delivering an instance of the
                        // class passed as its fourth argument.
                        BrokerCommissionData data = (BrokerCommissionData) type;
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
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
