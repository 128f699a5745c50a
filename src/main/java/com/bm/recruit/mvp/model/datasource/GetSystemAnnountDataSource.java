/*
 * Pages through announcement items from an endpoint the caller supplies, 15 per request, so one
 * class serves any path whose reply has the SystemAnnountLIst shape. refresh and loadMore both
 * call getSystemAnnount, with page 1 or the page after the last non-empty one. The success
 * callback updates mPage and isHasMore for the next loadMore and hasMore call. A failed reply is
 * delivered as an empty list, while a network error reaches the sender as an error.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIst;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIstItem;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetSystemAnnountDataSource implements IAsyncDataSource<List<SystemAnnountLIstItem>> {
    private int mPage;
    private boolean isHasMore;
    public Context context;
    public Object Tag;
    /**
     * Full base URL; the query parameters are appended to whatever it already holds.
     */
    private String api;

    public GetSystemAnnountDataSource(Context mContext,String path,Object mTag){
        this.api=path;
        context=mContext;
        Tag=mTag;
    }


    @Override
    public RequestHandle refresh(ResponseSender<List<SystemAnnountLIstItem>> sender) throws Exception {
        return getSystemAnnount(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<SystemAnnountLIstItem>> sender) throws Exception {
        return getSystemAnnount(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return isHasMore;
    }
    private RequestHandle getSystemAnnount(final ResponseSender<List<SystemAnnountLIstItem>> sender,final int page) throws Exception {
        // Uri.buildUpon keeps any query already present in api, so the paging parameters are added
        // after it.
        Uri uri= Uri.parse(api);
        Uri.Builder builder=uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        builder.appendQueryParameter("page",page+"");
        builder.appendQueryParameter("limit","15");
        MyVolley.onGetObjectRequest(context, builder, Tag, SystemAnnountLIst.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {
                List<SystemAnnountLIstItem> list=new ArrayList<>();
                SystemAnnountLIst systemAnnountLIst=(SystemAnnountLIst)object;
                if(systemAnnountLIst!=null&&systemAnnountLIst.data!=null&&!systemAnnountLIst.data.isEmpty()){
                    list.addAll(systemAnnountLIst.data);
                    // Page changes only on a non-empty reply; an empty reply ends paging.
                    mPage=page;
                    // With limit 15, a full page keeps paging open: 15 items leaves isHasMore
                    // true, and 14 sets it false.
                    isHasMore=list.size()==15;
                }else{
                    isHasMore=false;
                }
                sender.sendData(list);
            }

            @Override
            public void requestFaile(String result) {
                // A failed reply sends an empty list and leaves mPage and isHasMore as they were,
                // so a later loadMore asks for the same page again.
                sender.sendData(new ArrayList<SystemAnnountLIstItem>());
            }

            @Override
            public void requestError(VolleyError error) {

                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),Tag);

    }
}
