/*
 * Retrieves the user's loan orders and delivers them as a List of BankBorrowOrder. execute builds
 * the orderList URI with the app key, device id and stored token, and asks for page 1 with a limit
 * of 10000, so up to 10000 orders come back in one response. It queues a GET through MyVolley
 * under the caller's tag and returns a handle for that tag. On success the orders are copied into
 * a new list, which is empty when none came back. Failure messages go to sendFail, and Volley
 * errors go to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BankBorrowOrder;
import com.bm.recruit.mvp.model.enties.BankBorrowOrderList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetLendRecordListTask implements IAsyncTask<List<BankBorrowOrder>, String> {

    private Context mContext;
    /**
     * The caller supplies this tag, and it is used for both the queued request and the returned
     * handle.
     */
    private Object mObject;

    public GetLendRecordListTask(Context context, Object Tag) {
        mContext = context;
        mObject = Tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<BankBorrowOrder>, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.example/api/v3/loan/orderList").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("page", "1");
        // Together with page 1, this limits each call to at most 10000 orders.
        builder.appendQueryParameter("limit", "10000");
        MyVolley.onGetObjectRequest(mContext, builder, mObject, BankBorrowOrderList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                BankBorrowOrderList model = (BankBorrowOrderList) response;

                // A null or empty data leads to an empty list being sent rather than null.
                List<BankBorrowOrder> data = new ArrayList<>();
                if (model.data != null && !model.data.isEmpty()) {
                    data.addAll(model.data);
                }
                sender.sendData(data);
            }

            @Override
            public void requestFaile(String errMessage) {
                sender.sendFail(errMessage);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), mObject);
    }
}
