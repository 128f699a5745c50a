/*
 * Loads enterprises that match a keyword near the user's stored city and coordinates, fifteen per
 * page, for IAsyncDataSource's refresh and load-more calls. Both entry points call loadSearchData
 * with page 1 or mPage + 1. The success callback stores the requested page in mPage whatever the
 * result, and sets ishasMore from whether the page held any items. Location, city and token are
 * read from stored preferences on each request. Failures reported by the server become an empty
 * list, and Volley errors go to sendError.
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

public class SearchKeyWordsCompanyDataSource implements IAsyncDataSource<List<EnterpriseItem>> {
    private Context context;
    private int mPage;
    /**
     * Starts true, so hasMore reports more pages before any request has answered.
     */
    private boolean ishasMore = true;
    private String mSearchKey;
    private Uri.Builder builder;
    public SearchKeyWordsCompanyDataSource(Context mContext,String searchKey){
        context=mContext;
        mSearchKey=searchKey;
    }

    @Override
    public RequestHandle refresh(final ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        return loadSearchData(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        // Example: once page 2 has answered, mPage is 2 and this asks for page 3.
        return loadSearchData(sender, mPage + 1);
    }

    @Override
    public boolean hasMore() {
        return ishasMore;
    }
    private RequestHandle loadSearchData(final ResponseSender<List<EnterpriseItem>> sender, final int page) throws Exception {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v5/enterprise/findByKeyword").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("baidu_city_id", AbSharedUtil.getString(context, "CITYCODE"));
        // The search term is fixed at construction.
        builder.appendQueryParameter("keyword",mSearchKey);
        // The user's stored longitude and latitude are sent with every page request, along with
        // the city code.
        builder.appendQueryParameter("longitude", AbSharedUtil.getString(context,"USERLONGITUDE"));
        builder.appendQueryParameter("latitude",AbSharedUtil.getString(context,"USERLATITUDE"));
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("page", page + "");
        Log.d("keyWords",builder.build().getPath());
        MyVolley.onGetObjectRequest(context, builder, "getSearchData", EnterpriseIist.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object o) {
                // mPage is set before the response is inspected, so it takes the requested page
                // even when that page comes back empty.
                mPage=page;
                Log.d("myPage===",""+mPage);
                List<EnterpriseItem> datas=new ArrayList<>();
                EnterpriseIist enterpriseIist= (EnterpriseIist) o;
                Log.d("我是首页数据",o.toString());
                // Only the data list is null-checked; the cast response itself is used as is.
                if(enterpriseIist.data!=null&&enterpriseIist.data.size()>0){
                    // Any non-empty page keeps paging open, even a short page of 3 items; only an
                    // empty page stops it.
                    ishasMore=true;
                    datas.addAll(enterpriseIist.data);
                }else{
                    ishasMore=false;
                }
                sender.sendData(datas);
            }

            @Override
            public void requestFaile(String code) {
                // A server failure yields an empty list and touches neither paging field, so mPage
                // and ishasMore stay as they were.
                List<EnterpriseItem> datas=new ArrayList<>();
                sender.sendData(datas);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The handle uses the same fixed tag as the request, and that tag is the same for every
        // instance.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),"getSearchData");
    }
}
