/*
 * Runs a paged enterprise keyword search against a URL given by the caller, fifteen results per
 * page, for IAsyncDataSource's refresh and load-more flow. Both entry points call searchCompany
 * with page 1 or one past the last page that returned data. The Volley callback updates the shared
 * mPage and ishasMore before it hands the list to the sender. City code, token and device id are
 * read from stored preferences on each request, so a change to them applies to the next call
 * without building a new object. Server failures become an empty list, and Volley errors are
 * passed on as errors.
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
import com.bm.recruit.mvp.model.enties.EnterpriseIist;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/*
	简单描述：
		<企业搜索资源的请求>
 */

public class SearchCompanyDataSource implements IAsyncDataSource<List<EnterpriseItem>> {
    private Context mConetext;
    private String mKeyWords;
    private Object mTag;
    /**
     * Highest page that has returned results; it starts at 0, so a loadMore before any refresh
     * requests page 1.
     */
    private int mPage;
    /**
     * False until a full page arrives, and false again after any short or empty page.
     */
    private boolean ishasMore;
    /**
     * Base endpoint; the parameters below are appended after any query it already holds.
     */
    private String mUrl;

    public SearchCompanyDataSource(Context context, Object tag, String keyWords, String url) {
        mUrl = url;
        mConetext = context;
        mTag = tag;
        mKeyWords = keyWords;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        return searchCompany(sender, 1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        // Example: after a refresh that returned 15 items mPage is 1, so this requests page 2.
        return searchCompany(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }


    private RequestHandle searchCompany(final ResponseSender<List<EnterpriseItem>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse(mUrl).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(mConetext, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mConetext));
        builder.appendQueryParameter("baidu_city_id", AbSharedUtil.getString(mConetext, "CITYCODE"));
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("page", page + "");
        // The keyword is fixed at construction, so a new search needs a new instance.
        builder.appendQueryParameter("keyword", mKeyWords);
        Log.d("builder==", builder.build().getPath());
        MyVolley.onGetObjectRequest(mConetext, builder, mTag, EnterpriseIist.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                EnterpriseIist enterpriseIist = (EnterpriseIist) o;
                List<EnterpriseItem> datas = new ArrayList<>();
                // A null body, null data or empty data leaves mPage unchanged and ends paging.
                if (enterpriseIist != null && enterpriseIist.data != null && !enterpriseIist.data.isEmpty()) {
                    datas.addAll(enterpriseIist.data);
                    // Exactly 15 items means another page may exist; 14 or fewer ends paging.
                    ishasMore = datas.size() == 15;
                    mPage = page;
                } else {
                    ishasMore = false;
                }
                sender.sendData(datas);
            }

            @Override
            public void requestFaile(String code) {
                // The failure code is dropped and an empty list is sent, which leaves mPage and
                // ishasMore unchanged.
                sender.sendData(new ArrayList<EnterpriseItem>());
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle carries the same tag that was set on the request.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), mTag);
    }
}
