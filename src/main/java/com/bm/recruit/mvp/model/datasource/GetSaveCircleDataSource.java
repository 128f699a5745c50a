/*
 * Pages through the signed-in user's saved circle posts, 15 per request, for a list that calls
 * refresh, loadMore and hasMore. refresh and loadMore both go through loadUserTopicList, which
 * builds a GET query from the device id and the token and uid kept in shared preferences, then
 * hands the parsed reply to the sender. The success callback records the fetched page and whether
 * a full page came back, and loadMore and hasMore read that state. Before any success mPage is 0,
 * so loadMore asks for page 1.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.SaveCircleTopicItem;
import com.bm.recruit.mvp.model.enties.SaveCircleTopicList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询用户收藏的帖子
 */
public class GetSaveCircleDataSource implements IAsyncDataSource<List<SaveCircleTopicItem>> {
    /**
     * Last page that returned items; an empty reply leaves it unchanged, so the next loadMore asks
     * for the page after it again.
     */
    private int mPage;
    private Context context;
    private Object tag;
    /**
     * Set only in the success callback, and false until the first reply arrives.
     */
    private boolean ishasMore;

    public GetSaveCircleDataSource(Context mContext,Object tag){
        this.context=mContext;
        this.tag=tag;

    }

    @Override
    public RequestHandle refresh(ResponseSender<List<SaveCircleTopicItem>> sender) throws Exception {
        // Always restarts at page 1; the page number is stored only once a reply with items
        // arrives.
        return loadUserTopicList(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<SaveCircleTopicItem>> sender) throws Exception {
        return loadUserTopicList(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }



    /**
     * Each call queues one request and returns at once; results reach the sender later from the
     * Volley callbacks.
     */
    private RequestHandle loadUserTopicList(final ResponseSender<List<SaveCircleTopicItem>> sender,final int page) throws Exception {
        Uri uri= Uri.parse("https://api.recruit-host.example/api/v1/favorite/mymark");
        Uri.Builder builder=uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        builder.appendQueryParameter("uid",AbSharedUtil.getString(context,"uid"));
        builder.appendQueryParameter("page",page+"");
        builder.appendQueryParameter("limit","15");
        MyVolley.onGetObjectRequest(context, builder, tag, SaveCircleTopicList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {
                List<SaveCircleTopicItem> list=new ArrayList<>();
                SaveCircleTopicList saveCircleTopicList=(SaveCircleTopicList)object;
                if(saveCircleTopicList.data!=null&&!saveCircleTopicList.data.isEmpty()){
                    mPage=page;
                    list.addAll(saveCircleTopicList.data);
                }
                // A short page ends paging: 15 items on page 2 means page 3 may exist, while 9
                // items or an empty reply means it does not, and an empty list is still sent.
                ishasMore=list.size()==15;

                sender.sendData(list);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }

            // A failed reply is passed on to the sender as an error.
            @Override
            public void requestFaile(String result) {
                sender.sendError(new Exception(result));
            }
        });
        // The handle carries the same tag the request was queued under.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),tag);
    }
}
