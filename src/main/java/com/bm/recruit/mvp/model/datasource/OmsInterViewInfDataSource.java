/*
 * Loads the user's interview records from a paged GET endpoint, fifteen per page, for
 * IAsyncDataSource's refresh and load-more flow. refresh and loadMore both call refreshData and
 * differ only in the page they ask for: page 1, or one past the last page that returned data. The
 * success callback copies the list-level reward coin value onto each record, then updates the
 * shared mPage and ishasMore fields before it passes the list to the sender. Call setType before a
 * request, because mType is read into the query each time.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.OmsInterViewInfoList;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 面试信息分页加载
 */
public class OmsInterViewInfDataSource implements IAsyncDataSource<List<OmsInterviewInfo>> {
    /**
     * Last page number that returned at least one record; it is 0 until then, so a loadMore before
     * any refresh asks for page 1.
     */
    private int mPage;
    /**
     * True only when the last non-empty page was full; any empty or missing page clears it.
     */
    private boolean ishasMore;
    private Context mContext;
    /**
     * Interview type sent as the "type" query parameter; it is 0 unless setType is called.
     */
    private int mType;

    public OmsInterViewInfDataSource(Context context) {
        mContext = context;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<OmsInterviewInfo>> sender) throws Exception {
        return refreshData(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<OmsInterviewInfo>> sender) throws Exception {
        // Example: after pages 1 and 2 have returned data, mPage is 2 and this asks for page 3.
        return refreshData(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }


    private RequestHandle refreshData(final ResponseSender<List<OmsInterviewInfo>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v5/interview/findInterviewInfoByUser").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // Page size; it must match the 15 compared below when deciding whether more pages exist.
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("page", page + "");
        builder.appendQueryParameter("type", mType + "");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        Log.d("userTag", builder.build().getPath());
        MyVolley.onGetObjectRequest(mContext, builder, "getInterViewInfo", OmsInterViewInfoList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                Log.d("woshi ", o.toString());
                OmsInterViewInfoList cinterViewInfInList = (OmsInterViewInfoList) o;
                List<OmsInterviewInfo> datas = new ArrayList<>();
                if (cinterViewInfInList.data != null && !cinterViewInfInList.data.isEmpty()) {
                    for (OmsInterviewInfo info : cinterViewInfInList.data) {
                        // Each record gets the list's reward coin value so that a single item can
                        // show it without the list.
                        info.setReward_coin(cinterViewInfInList.getReward_coin());
                        datas.add(info);
                    }
                    // A full page means another may follow: 15 records gives true and 9 gives
                    // false.
                    ishasMore = datas.size() == 15;
                    // The page only advances after data arrives, so an empty page does not move
                    // mPage forward.
                    mPage = page;
                }else{
                    ishasMore=false;
                }

                sender.sendData(datas);
            }

            @Override
            public void requestFaile(String code) {
                // A server-reported failure becomes an empty list instead of an error and leaves
                // mPage and ishasMore as they were.
                sender.sendData(new ArrayList<OmsInterviewInfo>());
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), "getInterViewInfo" + mType);
    }
}
