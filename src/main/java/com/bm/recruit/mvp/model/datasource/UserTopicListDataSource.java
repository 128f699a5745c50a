/*
 * Loads one user's topic list page by page for a list screen that drives refresh and load-more.
 * refresh asks for page 1, and loadMore asks for the page after the last one that returned items.
 * Both go through loadUserTopicList, which builds the query URI and hands it to MyVolley with the
 * tag. On success it records the page and whether more may follow, then pushes the items to the
 * sender. Both failure callbacks reach the sender as a VolleyError.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.UserTopicsList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class UserTopicListDataSource implements IAsyncDataSource<List<CircleArticleListItem>> {
    /**
     * Sent as the limit parameter and also used to decide hasMore: a page with exactly 15 items
     * means another page may exist.
     */
    private static final int PAGE_SIZE = 15;
    private Context context;
    private Object tag;
    /**
     * Number of the last page that came back non-empty; it starts at 0, so a loadMore before any
     * refresh asks for page 1.
     */
    private int mPage;
    /**
     * False until a successful response sets it; read by hasMore().
     */
    private boolean ishasMore;
    private String userId;

    public UserTopicListDataSource(Context context, Object tag, String userId) {
        this.context = context;
        this.tag = tag;
        this.userId = userId;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        // refresh always requests page 1 but does not reset mPage itself; mPage is only rewritten
        // when the response arrives with items.
        return loadUserTopicList(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<CircleArticleListItem>> sender) throws Exception {
        // mPage advances only inside the success callback, so after page 2 has loaded this asks
        // for page 3, and two calls made before a response both ask for the same page.
        return loadUserTopicList(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {

        return this.ishasMore;
    }

    /**
     * page is final so the callback can store it into mPage once the response for that exact page
     * arrives.
     */
    private RequestHandle loadUserTopicList(final ResponseSender<List<CircleArticleListItem>> sender, final int page) throws Exception {
        Uri.Builder uri = Uri.parse("https://api.example/api/v1/article/simplelist").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        // The token is read from shared preferences under the key "token" on every call, so a
        // changed token is picked up by the next page.
        uri.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        uri.appendQueryParameter("uid", userId);
        // Query parameters are strings, so the page number and page size are concatenated with an
        // empty string.
        uri.appendQueryParameter("page", page + "");
        uri.appendQueryParameter("limit", PAGE_SIZE + "");

        // The tag is attached to the request so the handle returned below can find it in the
        // shared queue.
        MyVolley.onGetObjectRequest(context,
                uri, tag, UserTopicsList.class, new RequestJsonListener() {
                    @Override
                    public void requestSuccess(Object object) {
                        UserTopicsList posts = (UserTopicsList) object;
                        List<CircleArticleListItem> datas = new ArrayList<>();
                        // An empty page leaves mPage as it was and ends paging; the sender still
                        // gets an empty list.
                        if (!posts.data.isEmpty()) {
                            datas.addAll(posts.data);
                            // a full page means there may be more to load
                            ishasMore = datas.size() == PAGE_SIZE;
                            // Example: page 3 returns 15 items, so hasMore is true and mPage
                            // becomes 3; if it returns 9, hasMore is false and mPage is still 3.
                            mPage = page;
                        } else {
                            ishasMore = false;
                        }
                        sender.sendData(datas);
                    }

                    @Override
                    public void requestError(VolleyError error) {
                        sender.sendError(error);
                    }

                    @Override
                    public void requestFaile(String errorMsg) {
                        // A failure that only carries a message is wrapped in a VolleyError, so
                        // the sender sees the same error type for both failure paths.
                        sender.sendError(new VolleyError(errorMsg));
                    }
                });
        // The handle is built from the shared request queue plus this source's tag rather than
        // from the request object.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),tag);
    }
}
