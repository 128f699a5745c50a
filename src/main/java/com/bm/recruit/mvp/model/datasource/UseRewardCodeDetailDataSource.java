/*
 * Pages through the current user's welfare package codes, fifteen at a time, for
 * IAsyncDataSource's refresh and load-more flow. Both entry points call loadUseCodelist with page
 * 1 or one past the last page that returned codes. The success callback updates the shared mPage
 * and isHasMore before it passes the list to the sender. A server-reported failure reaches the
 * sender as an error built from the failure code, so callers see it on their error path and not as
 * an empty list. Token and device id are read from storage on each request.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.UseCodeList;
import com.bm.recruit.mvp.model.enties.UseWelfarePackageCode;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class UseRewardCodeDetailDataSource implements IAsyncDataSource<List<UseWelfarePackageCode>> {
    private Object Tag;
    private Context context;
    /**
     * False until a full page of 15 codes arrives; any short or empty page clears it.
     */
    private boolean isHasMore;
    /**
     * Last page number that returned codes; it is 0 at first, so a loadMore before refresh asks
     * for page 1.
     */
    private int mPage;
    public UseRewardCodeDetailDataSource(Context mContext,Object tag){
        Tag=tag;
        context=mContext;
    }
    @Override
    public RequestHandle refresh(final ResponseSender<List<UseWelfarePackageCode>> sender) throws Exception {
        return loadUseCodelist(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UseWelfarePackageCode>> sender) throws Exception {
        // Example: with mPage at 3 this requests page 4, and mPage stays 3 unless page 4 returns
        // codes.
        return loadUseCodelist(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }
    private RequestHandle loadUseCodelist(final ResponseSender<List<UseWelfarePackageCode>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/reward/findPackageCode").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        // The limit must stay equal to the 15 used in the has-more test below.
        builder.appendQueryParameter("page",page+"");
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, Tag, UseCodeList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                List<UseWelfarePackageCode> datas=new ArrayList<>();
                // The cast response is not null-checked; only its data list is.
                UseCodeList list= (UseCodeList) o;
                // An empty or missing list leaves mPage unchanged and ends paging.
                if (list.data != null && !list.data.isEmpty() ) {
                    mPage=page;
                    datas.addAll(list.data);
                    // A page of exactly 15 codes keeps paging open; 10 closes it.
                    isHasMore=datas.size()==15;
                }else{
                    isHasMore=false;
                }
                sender.sendData(datas);
            }

            // A server-side failure is passed to the sender as an error for this request.
            @Override
            public void requestFaile(String code) {
                sender.sendError(new VolleyError(code));
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle carries the same tag that was set on the request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
