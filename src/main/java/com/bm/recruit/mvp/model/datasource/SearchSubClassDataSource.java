/*
 * Pages through the circles of one category, fifteen at a time, for IAsyncDataSource's refresh and
 * load-more calls. The caller gives the token, category id and client id at construction, and they
 * are sent with each request to a fixed circle-list endpoint with an empty name filter. refresh
 * and loadMore both call loadHomeGroup with page 1 or mPage + 1. The callback then updates mPage
 * and ishasMore before it sends the list. Server failures give an empty list, and Volley errors
 * are passed on.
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
import com.bm.recruit.mvp.model.enties.CircleSubCategoryList;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.MyVolley;

import java.util.ArrayList;
import java.util.List;

public class SearchSubClassDataSource implements IAsyncDataSource<List<SearchSubclass>> {
    /**
     * These fields are public, so callers can change them between requests; the next request reads
     * the current values.
     */
    public Context context;
    public String token;
    public String url;
    public Object tag;
    public String categoryId;
    public String client_id;
    /**
     * Last page that returned circles; 0 before any results.
     */
    private int mPage;
    /**
     * Set from the size of the last non-empty response, and cleared by an empty one.
     */
    private boolean ishasMore;

    public SearchSubClassDataSource(Context mContext, Object Tag, String urlStr, String tokenId, String categoryId,String clientId) {
        url = urlStr;
        token = tokenId;
        this.categoryId = categoryId;
        client_id = clientId;
        context = mContext;
        tag = Tag;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<SearchSubclass>> sender) throws Exception {
        return loadHomeGroup(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<SearchSubclass>> sender) throws Exception {
        // Example: after pages 1 and 2 have loaded, mPage is 2, so this requests page 3.
        return loadHomeGroup(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }

    private RequestHandle loadHomeGroup(final ResponseSender<List<SearchSubclass>> sender, final int page) throws Exception {
        // Declared final because the success callback reads it for logging.
        final Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/list").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", token);
        // An empty name parameter is always sent.
        builder.appendQueryParameter("name", "");
        builder.appendQueryParameter("category_id", categoryId);
        builder.appendQueryParameter("client_id", client_id);
        builder.appendQueryParameter("page", "" + page);
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, tag, CircleSubCategoryList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                List<SearchSubclass> datas = new ArrayList<>();
                CircleSubCategoryList list = (CircleSubCategoryList) o;
                // mPage only moves forward on a non-empty page; an empty result ends paging.
                if (list != null && list.data != null && !list.data.isEmpty()) {
                    mPage = page;
                    datas.addAll(list.data);
                    // 15 items leaves paging open; 7 ends it.
                    ishasMore = datas.size() == 15;
                    Log.d("bububububu==", page + "   " + ishasMore + builder.build().getPath());
                } else {
                    ishasMore = false;
                }
                sender.sendData(datas);
            }

            @Override
            public void requestFaile(String code) {
                // A failure code yields an empty list and leaves the paging state untouched.
                sender.sendData(new ArrayList<SearchSubclass>());
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
    }
}
