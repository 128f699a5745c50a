/*
 * Pages through article lists for the home feed from a URL the caller chooses, 15 per request.
 * loadHomeGroup builds the query with the stored token and device id and parses each reply as
 * CircleArticleList. It then picks where the items live: under ramble when that object is present,
 * or under data for two specific endpoint URLs compared against url. mPage and ishasMore, set in
 * that callback, drive the next loadMore and hasMore, and loadMore also reports an analytics event
 * before each further page.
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
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFindAsyncDataSource implements IAsyncDataSource<List<CircleArticleListItem>> {
    /**
     * Starts true, so hasMore reports more before the first reply arrives.
     */
    private boolean ishasMore=true;
    private Context context;
    private int mPage;
    private Uri.Builder builders;
    private String url;

    public HomeFindAsyncDataSource(Context context,String url) {
        this.context = context;
        this.url=url;

    }

    @Override
    public RequestHandle refresh(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        return loadHomeGroup(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        // Logged as an analytics event only for further pages, never on refresh.
        MobclickAgent.onEvent(context, "browse_index_fenyejz");
        return loadHomeGroup(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        Log.d("page", "" + ishasMore);

        return ishasMore;
    }

    private RequestHandle loadHomeGroup(final ResponseSender<List<CircleArticleListItem>> sender, final int page) throws Exception {
        Uri uri= Uri.parse(url);
        Uri.Builder builder=uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("limit","15");
        builder.appendQueryParameter("page",""+page);
        Log.d("userthree==",builder.toString());

        // Requests go out under the literal tag pp, which every instance shares.
        MyVolley.onGetObjectRequest(context, builder, "pp", CircleArticleList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {
                CircleArticleList circleArticleList = (CircleArticleList) object;
                List<CircleArticleListItem> arr = new ArrayList<>();
                // The ramble branch is checked first, so a reply carrying ramble is read from
                // there even when url matches one of the two endpoints below.
                if (circleArticleList!=null&&circleArticleList.ramble!=null) {
                    if(circleArticleList.ramble.data!=null&&!circleArticleList.ramble.data.isEmpty()){
                        arr.addAll(circleArticleList.ramble.data);

                    }
                    // Any non-empty page keeps paging open here, even one shorter than 15, and the
                    // page is recorded even when it came back empty.
                    ishasMore=!arr.isEmpty();
                    mPage=page;

                } else if(url.equals("https://api.recruit-host.example/api/v1/article/dailyHotHire")){
                    if(circleArticleList.data!=null&&!circleArticleList.data.isEmpty()){
                        arr.addAll(circleArticleList.data);

                    }
                    ishasMore=!arr.isEmpty();
                    mPage=page;

                }else if(url.equals("https://api.recruit-host.example/api/v1/article/hotRamble")){
                    if(circleArticleList.data!=null&&!circleArticleList.data.isEmpty()){
                        arr.addAll(circleArticleList.data);

                    }
                    ishasMore=!arr.isEmpty();
                    mPage=page;
                }else {
                    // For any other URL whose reply has no ramble, only an empty list is sent,
                    // paging stops and mPage stays as it was.
                    ishasMore=false;
                }


                sender.sendData(arr);
            }

            @Override
            public void requestFaile(String result) {
                // A failed reply gives an empty list and leaves the paging state alone.
                List<CircleArticleListItem> arr = new ArrayList<>();
                sender.sendData(arr);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), "pp");
    }
}
