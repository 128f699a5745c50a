/*
 * Pages through the current user's points log, 15 entries per request, for a list that drives
 * refresh, loadMore and hasMore. getUserIntegralog sends the request with the device id and stored
 * token. Its success callback copies the reply's entries into a fresh list, records the page only
 * when entries came back, and sets isHasMore from whether the page was full. Failed replies reach
 * the sender as an empty list, and network errors as errors.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.UserIntegralLogItem;
import com.bm.recruit.mvp.model.enties.UserIntegralogList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询用户积分日志
 */
public class GetUserIntegralogDataSource implements IAsyncDataSource<List<UserIntegralLogItem>> {
    private Context context;
    private int mPage;
    /**
     * Tag given by the caller; it marks both the queued request and the returned handle.
     */
    private Object Tag;
    /**
     * False until a reply arrives, and set only in the success callback.
     */
    private boolean isHasMore;

    public GetUserIntegralogDataSource(Context mContext,Object tag){
        context=mContext;
        this.Tag=tag;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<UserIntegralLogItem>> sender) throws Exception {
        return getUserIntegralog(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserIntegralLogItem>> sender) throws Exception {
        // Until a non-empty page has arrived mPage is 0, so this asks for page 1.
        return getUserIntegralog(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
       return isHasMore;
    }
    private RequestHandle getUserIntegralog(final ResponseSender<List<UserIntegralLogItem>> sender, final int page) throws Exception {
        Uri uri= Uri.parse("https://api.recruit-host.example/api/v1/account/findUserIntegralLog");
        Uri.Builder builder=uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        builder.appendQueryParameter("page",page+"");
        builder.appendQueryParameter("limit","15");
        MyVolley.onGetObjectRequest(context, builder, Tag, UserIntegralogList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {
                List<UserIntegralLogItem> list=new ArrayList<UserIntegralLogItem>();
                UserIntegralogList userIntegralogList=(UserIntegralogList)object;
                if(userIntegralogList.datas!=null&&!userIntegralogList.datas.isEmpty()){
                    list.addAll(userIntegralogList.datas);
                    // Page changes only when items came back; the reply field here is
                    // datas, not data.
                    mPage=page;
                    // Example: a full page of 15 on page 3 lets the next loadMore ask for page 4,
                    // while 6 entries end paging.
                    isHasMore=list.size()==15;
                }else{
                    isHasMore=false;
                }

                sender.sendData(list);
            }

            @Override
            public void requestFaile(String result) {
                // A failed reply gives an empty list and leaves the paging state as it was.
                sender.sendData(new ArrayList<UserIntegralLogItem>());
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),Tag);
    }
}
