/*
 * Pages through the circles the user has joined, 15 per request, from a URL the caller supplies
 * and with an is_admin flag fixed at construction. loadHomeGroup sends the token, device id, uid,
 * page and flag. On success it records the page, collects the items and, for page 1 only, rewrites
 * a LiteOrm table of UserAddCircleLItem to hold exactly that page. mPage and ishasMore then feed
 * the next loadMore and hasMore.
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
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.enties.UserAddCircleList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;
import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;
import java.util.List;

public class HomeGroupAsyncDataSource implements IAsyncDataSource<List<UserAddCircleLItem>> {
    /**
     * Starts true, so hasMore is true before the first reply.
     */
    private boolean ishasMore = true;
    private Context context;
    private boolean is_admin;
    private int mPage;
    private Object Tag;
    private String uri;
    /**
     * May be null; then no local storage is touched.
     */
    private LiteOrm liteOrm;

    public HomeGroupAsyncDataSource(Context context,String uri,Object Tag,boolean is_admin,LiteOrm liteOrm) {
        this.context = context;
        this.is_admin = is_admin;
        this.Tag=Tag;
        this.uri=uri;
        this.liteOrm=liteOrm;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<UserAddCircleLItem>> sender) throws Exception {
        return loadHomeGroup(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserAddCircleLItem>> sender) throws Exception {
        return loadHomeGroup(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        Log.d("page", "" + ishasMore);
        return ishasMore;
    }

    private RequestHandle loadHomeGroup(final ResponseSender<List<UserAddCircleLItem>> sender, final int page) throws Exception {

        // This local uri hides the String field of the same name, which is why the field is read
        // through this.uri.
        final Uri uri = Uri.parse(this.uri);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("uid", AbSharedUtil.getString(context, "uid"));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("page", "" + page);
        // The flag is always sent, as the text true or false.
        if (is_admin) {
            builder.appendQueryParameter("is_admin", "true");
        } else {
            builder.appendQueryParameter("is_admin", "false");
        }
        builder.appendQueryParameter("limit", "15");
        MyVolley.onGetObjectRequest(context, builder, Tag, UserAddCircleList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {

                // Recorded before the data is checked, so an empty page still moves loadMore past
                // it.
                mPage = page;
                List<UserAddCircleLItem> arr = new ArrayList<>();
               UserAddCircleList userAddCircleList = (UserAddCircleList)object;
                Log.d("我是首页数据", object.toString());
                if (userAddCircleList.data != null && userAddCircleList.data.size() > 0) {
                    List<UserAddCircleLItem> mData = userAddCircleList.data;
                    arr.addAll(mData);
                   // the first page replaces the locally cached circles
                   if(page==1&&liteOrm!= null){
                       // The whole UserAddCircleLItem table is cleared before the new items are
                       // written, so after a refresh only the first page's circles remain stored.
                       HomeGroupAsyncDataSource.this.liteOrm.delete(UserAddCircleLItem.class);
                       HomeGroupAsyncDataSource.this.liteOrm.save(arr);
                   }

                    // arr is never empty inside this branch, so any non-empty page, even one
                    // shorter than 15, keeps paging open.
                    ishasMore=!arr.isEmpty();

                } else {
                    // An empty or missing list leaves the stored circles untouched, even on page
                    // 1.
                    ishasMore=false;

                }
                sender.sendData(arr);
            }

            @Override
            public void requestFaile(String result) {
                // A failed reply sends an empty list and leaves the paging state unchanged.
                List<UserAddCircleLItem> arr = new ArrayList<>();
                sender.sendData(arr);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
    }
}
