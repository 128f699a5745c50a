/*
 * Fetches the promotion goods list and delivers it as a fresh List of MallGoodsBase on success.
 * execute adds the app key, device id and stored token to a fixed endpoint, queues a GET through
 * MyVolley under the caller's tag, and returns a handle for that tag. On success, the wrapper's
 * data list is copied into a new ArrayList. Failures send an empty sendFail, and Volley errors go
 * to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.MallGoodsBase;
import com.bm.recruit.mvp.model.enties.MallGoodsBaseList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetGiftListTask implements IAsyncTask<List<MallGoodsBase>, String> {
    private Object Tag;
    private Context context;

    public GetGiftListTask(Context context, Object TAG) {
        this.Tag = TAG;
        this.context = context;
    }

    @Override
    public RequestHandle execute(final ResponseSender<List<MallGoodsBase>, String> sender, ProgressSender progressSender) throws Exception {

        Uri.Builder builder = Uri.parse("https://api.example/api/v1/mall/promotionList").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));

        MyVolley.onGetObjectRequest(context, builder, Tag, MallGoodsBaseList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                MallGoodsBaseList model = (MallGoodsBaseList) response;
                // A new list is built on each response, so the sender receives a list that is
                // separate from the model's own.
                List<MallGoodsBase> goodsList = new ArrayList<>();
                // A null or empty data gives an empty list, so the sender never receives null. A
                // data list of three goods gives a copy holding those three.
                if (model.data != null && !model.data.isEmpty())
                    goodsList.addAll(model.data);

                sender.sendData(goodsList);
            }

            @Override
            public void requestFaile(String errMessage) {
                sender.sendFail("");
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The request was tagged with Tag and the handle uses Tag, so cancelling through the
        // handle matches this request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }

}
