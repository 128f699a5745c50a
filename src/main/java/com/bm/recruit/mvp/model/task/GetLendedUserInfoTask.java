/*
 * Fetches the current user's borrower information and delivers its BankBorrowerBase part. execute
 * builds the borrowerInformation URI with the app key, device id and the token stored under
 * "token". It queues a GET through MyVolley under the caller's tag and returns a handle for the
 * same tag. The success callback unwraps the data field of the parsed BankBorrowerData before
 * sending, so callers receive the inner record rather than the envelope. Failure messages pass
 * through to sendFail, and Volley errors go to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BankBorrowerBase;
import com.bm.recruit.mvp.model.enties.BankBorrowerData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

public class GetLendedUserInfoTask implements IAsyncTask<BankBorrowerBase, String> {

    private Context mContext;
    /**
     * The caller supplies this tag, and it is used for both the request and the handle.
     */
    private Object mTag;

    public GetLendedUserInfoTask(Context context, Object Tag) {
        mContext = context;
        mTag = Tag;
    }

    @Override
    public RequestHandle execute(final ResponseSender<BankBorrowerBase, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.example/api/v3/loan/borrowerInformation").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));

        MyVolley.onGetObjectRequest(mContext, builder, mTag, BankBorrowerData.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                BankBorrowerData model = (BankBorrowerData) response;
                Log.d("usewrsss",""+model);
                // The sender receives whatever model.data holds, including null.
                sender.sendData(model.data);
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

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), mTag);
    }


}
