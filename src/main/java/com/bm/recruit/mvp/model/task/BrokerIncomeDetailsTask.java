/*
 * Posts through MyVolley.onPostObjectRequest and receives the reply parsed as
 * BrokerCommissionData. Each listener outcome is forwarded to the ResponseSender: success as data,
 * a Volley error as an error, and a failure message through sendFail. The returned handle is built
 * from the shared queue and the same fixed tag.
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

public class BrokerIncomeDetailsTask implements IAsyncTask<BrokerCommissionData, String> {

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * BrokerCommissionTask uses this same value, so requests from both tasks share one tag string.
     */
    private static String tag = "findAgentSummaryRewardInfo";

    public BrokerIncomeDetailsTask(Context context, Uri.Builder builder,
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
                        // This cast holds only while onPostObjectRequest delivers an instance of
                        // the class passed in the call above.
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
