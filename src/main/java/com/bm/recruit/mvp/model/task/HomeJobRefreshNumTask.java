/*
 * Fetches the home-banner advertising records for the city branch saved in shared preferences and
 * hands them to a ResponseSender. execute builds a GET URL from the app key, the device id, the
 * stored token and the stored branch code. It queues the request through MyVolley under a
 * class-wide tag and returns a VolleyRequestHandles bound to that same tag. The success path
 * delivers a list, never null.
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

public class HomeJobRefreshNumTask implements IAsyncTask<List<AdvResourcePubRecord>, String> {
    /**
     * The request and the returned handle both use this value, which ties the handle to the
     * request this task queues.
     */
    private static String tag = "HomeJobRefreshNumTask";

   /**
    * Used to read the device id and preferences and to issue the request.
    */
   private  Context  mContext;

    public HomeJobRefreshNumTask(Context mContext){
        this.mContext= mContext;
    }
    @Override
    public RequestHandle execute(final ResponseSender<List<AdvResourcePubRecord>, String> sender, ProgressSender progress) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.example/api/v8/adv/homeBannerByBranchId").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
      builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        // The token and the "cityCodeSecond" branch code are read from shared preferences each
        // time execute runs, so values saved after construction are still picked up.
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext,"token"));
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
        // log only the path so the token stays out of the log
        Log.d("userlog",builder.build().getPath());
        MyVolley.onGetObjectRequest(mContext, builder, HomeJobRefreshNumTask.tag,
                AdvResourcePubRecordList.class, new RequestJsonListener() {

                    @Override
                    public void requestSuccess(Object result) {
                        // The cast is sound because AdvResourcePubRecordList.class is the type
                        // MyVolley was asked to parse the reply into.
                        AdvResourcePubRecordList list = ((AdvResourcePubRecordList) result);
                        // A null result, null data or empty data all become a new empty ArrayList,
                        // so receivers get an empty list whether the server sent nothing or an
                        // empty array.
                        if (list != null && list.data != null && !list.data.isEmpty()) {
                            sender.sendData(list.data);
                        } else {
                            sender.sendData(new ArrayList<AdvResourcePubRecord>());
                        }
                    }

                    @Override
                    public void requestFaile(String err) {
                        // The server's failure text is passed on unchanged.
                        sender.sendFail(err);
                    }

                    @Override
                    public void requestError(VolleyError error) {
                        sender.sendError(error);
                    }
                });
        // The handle is keyed by the tag, not by a request object.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), HomeJobRefreshNumTask.tag);
    }
}
