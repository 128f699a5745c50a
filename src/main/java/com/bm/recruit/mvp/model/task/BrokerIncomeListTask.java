/*
 * Posts through MyVolley.onPostObjectRequest and receives the reply parsed as
 * BrokerIncomeListData. The listener's outcomes are forwarded to the ResponseSender: success as
 * data, a Volley error through sendError, and a failure message through sendFail. The fixed tag is
 * given both to the request call and to the returned handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.broker.BrokerIncomeListData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class BrokerIncomeListTask implements IAsyncTask<BrokerIncomeListData, String>{

    private Context mContext;
    private Uri.Builder mBuilder;
    private int mMethod;
    /**
     * Used for the request and for the returned handle. This value differs from the one used by
     * the two commission tasks.
     */
    private static String tag = "findAgentRemitRecordsMonth";

    public BrokerIncomeListTask(Context context, Uri.Builder builder,
                               int Method) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mMethod = Method;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BrokerIncomeListData, String> sender, ProgressSender progressSender) throws Exception {
        MyVolley.onPostObjectRequest(mContext,mBuilder, tag,
                BrokerIncomeListData.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object type) {
                        // This cast relies on onPostObjectRequest delivering the
                        // BrokerIncomeListData class passed above.
                        BrokerIncomeListData data = (BrokerIncomeListData) type;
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
