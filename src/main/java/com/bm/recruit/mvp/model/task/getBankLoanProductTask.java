/*
 * Builds the product-list address with an app key, the device id and the stored token, asks
 * MyVolley for a ProductList, and unwraps it into a plain list for the ResponseSender. Failure and
 * error callbacks pass straight through. The returned handle cancels by the caller's tag, so the
 * caller decides how widely cancel() reaches.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BankLoanProduct;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the loan products offered (amount, term, rate), in the order the server gives them.
 */
public class getBankLoanProductTask implements IAsyncTask<List<BankLoanProduct>, String> {

    private final Context mContext;
    /**
     * Caller-chosen tag, used both for the request and for the returned handle; with a null tag,
     * cancel() on that handle can only set its flag.
     */
    private final Object mTag;

    public getBankLoanProductTask(Context context, Object tag) {
        mContext = context;
        mTag = tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<BankLoanProduct>, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.example/api/v3/loan/productList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // The device id and the token are read at execute time, not at construction, so each run
        // uses the token stored at that moment.
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        MyVolley.onGetObjectRequest(mContext, builder, mTag, ProductList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                // A fresh list is always sent, never null. For example, three products in the
                // answer give a list of those three in server order, while a null model or null
                // data gives an empty list.
                List<BankLoanProduct> data = new ArrayList<>();
                ProductList model = (ProductList) response;
                if (model != null && model.data != null) {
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
        // cancel() on this handle calls cancelAll(mTag), which stops every queued request with
        // that tag, not only this one.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), mTag);
    }

    /**
     * Target class handed to MyVolley; requestSuccess reads only its data list.
     */
    static class ProductList {
        List<BankLoanProduct> data;
    }
}
