/*
 * Loads home page banner records for the city stored under "cityCodeSecond" and reports them as a
 * list of AdvResourcePubRecord. execute assembles the endpoint with the app key, device id, token
 * and branch id, queues a GET through MyVolley under a static tag, and returns a handle for that
 * tag. The success callback never sends null: a missing body, a missing list or an empty list all
 * become an empty ArrayList. Failure messages go to sendFail unchanged, and Volley errors go to
 * sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetHomeBannerTaskSmallPicEdition implements IAsyncTask<List<AdvResourcePubRecord>, String> {

    private Context mContext;
    /**
     * This field is static, so every instance queues its request and builds its handle with the
     * same "getBanner" tag.
     */
    private static String tag = "getBanner";

    public GetHomeBannerTaskSmallPicEdition(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RequestHandle execute(final ResponseSender<List<AdvResourcePubRecord>, String> sender, ProgressSender progressSender) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v6/index/homePageBanner").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        // branch_id is read from preferences at call time, so changing the stored city changes
        // which banners the next execute requests.
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        // log only the path so the token stays out of the log
        Log.d("userlog", builder.build().getPath());

        MyVolley.onGetObjectRequest(mContext, builder, tag, AdvResourcePubRecordList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object response) {
                AdvResourcePubRecordList model = (AdvResourcePubRecordList) response;
                // All three checks must pass to forward model.data. A response with a present but
                // empty list still takes the else branch.
                if (model != null && model.data != null && !model.data.isEmpty())
                    sender.sendData(model.data);
                else
                    sender.sendData(new ArrayList<AdvResourcePubRecord>());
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

        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }

}
