/*
 * Pages through the articles of one circle, whose id is fixed at construction, 15 per request.
 * refresh and loadMore share getCircleArticList, which adds only appkey, limit, page and the
 * circle id to the query, with no token or device id. The success callback records the page and
 * the full-page flag that loadMore and hasMore read next. A failed reply is answered with an empty
 * list.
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
import com.bm.recruit.mvp.model.enties.CircleArticleList;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.MyVolley;

import java.util.ArrayList;
import java.util.List;

public class GetcircleArticDataSourc implements IAsyncDataSource<List<CircleArticleListItem>> {
    private Context context;
    /**
     * Sent as the id query parameter on every request.
     */
    private String CircleId;
    private Object Tag;
    private boolean ishasMore;
    private int mPage;
    public GetcircleArticDataSourc(Context mContext,Object object,String circleId){
        this.context=mContext;
        this.Tag=object;
        this.CircleId=circleId;

    }
    @Override
    public RequestHandle refresh(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return getCircleArticList(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return getCircleArticList(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }
    private RequestHandle getCircleArticList(final ResponseSender<List<CircleArticleListItem>> sender,final int page) throws Exception {
        Uri uri= Uri.parse("https://api.recruit-host.example/api/v1/circle/articlelist");
        Uri.Builder builder=uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("limit","15");
        builder.appendQueryParameter("page",page+"");
        builder.appendQueryParameter("id",CircleId);
        MyVolley.onGetObjectRequest(context, builder, Tag, CircleArticleList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {
                Log.d("woshi ",object.toString());

                CircleArticleList   circleArticleList=( CircleArticleList)object;

                List<CircleArticleListItem> sendlist=new ArrayList<CircleArticleListItem>();
                // An empty or missing data list stops paging and keeps mPage, so a later loadMore
                // would ask for the same next page again.
                if(circleArticleList.data==null||circleArticleList.data.isEmpty()){
                    ishasMore=false;

                }else {
                    sendlist.addAll(circleArticleList.data);
                    // With limit 15, 15 items keeps paging open and records the page, while 10
                    // items records the page but ends paging.
                    ishasMore=sendlist.size()==15;
                    mPage=page;
                }
                sender.sendData(sendlist);
            }

            @Override
            public void requestFaile(String result) {
                // Paging state is left as it was on a failed reply.
                sender.sendData(new ArrayList<CircleArticleListItem>() );
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle is built with the same tag the request was queued under.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),Tag);
    }
}
