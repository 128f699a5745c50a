/*
 * Loads the current user's blacklist, fifteen entries per page, for IAsyncDataSource's refresh and
 * load-more calls. refresh and loadMore both call loadHomeGroup with page 1 or mPage + 1. The
 * Volley callback then updates mPage and ishasMore and hands the list to the sender. Token and
 * device id are read from stored preferences on each request, and the caller's tag is set on both
 * the request and the returned handle. Server-reported failures produce an empty list, and
 * transport errors go to sendError.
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
import com.bm.recruit.mvp.model.enties.UserBlackLIstItem;
import com.bm.recruit.mvp.model.enties.UsersBlacklist;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/*
    简单描述：
        <用户黑名单数据加载>
 */

public class UserBlackListDataSource implements IAsyncDataSource<List<UserBlackLIstItem>> {
    private Context context;
    /**
     * Tag set on each request and on the handle returned for it.
     */
    private Object TAg;
    /**
     * Last page that returned entries; 0 before any have arrived.
     */
    private int mPage;
    /**
     * True only after a full page; an empty or short page clears it.
     */
    private boolean ishasMore;

    public UserBlackListDataSource(Context context, Object TAgg) {
        this.context = context;
        TAg = TAgg;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<UserBlackLIstItem>> sender) throws Exception {
        return loadHomeGroup(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserBlackLIstItem>> sender) throws Exception {
        // Example: after a refresh that returned 15 entries, mPage is 1 and this requests page 2.
        return loadHomeGroup(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }

    private RequestHandle loadHomeGroup(final ResponseSender<List<UserBlackLIstItem>> sender, final int page) throws Exception {
        // Declared final because the success callback reads it for logging.
        final Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/contacts/blacklist").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("page", "" + page);
        // Page size; the has-more test below compares against the same 15.
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, TAg, UsersBlacklist.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                List<UserBlackLIstItem> datas = new ArrayList<>();
                UsersBlacklist list = (UsersBlacklist) o;
                // A null response throws here, since only data is null-checked. An empty list
                // keeps mPage and ends paging.
                if (list.data != null && !list.data.isEmpty()) {
                    mPage = page;
                    datas.addAll(list.data);
                    // 15 entries leaves paging open; 12 ends it.
                    ishasMore = datas.size() == 15;
                    Log.d("bububububu==", page + "   " + ishasMore + builder.build().getPath());
                } else {
                    ishasMore = false;
                }
                sender.sendData(datas);
            }

            @Override
            public void requestFaile(String code) {
                // The failure code is dropped, and the empty list leaves the paging state
                // unchanged.
                sender.sendData(new ArrayList<UserBlackLIstItem>());
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), TAg);
    }
}
