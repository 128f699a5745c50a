/*
 * Pages through the enterprises the current user follows, 15 per request. refresh asks for page 1
 * and loadMore for the page after the last answered one. Both go through loadSearchData, whose
 * success callback stores the page and whether more may follow. Requests are queued under the
 * literal tag getSearchData, and the returned handle uses that same tag, so every instance shares
 * it.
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

public class GetUserAttarchCompanyDataSource implements IAsyncDataSource<List<EnterpriseItem>> {
    private Context context;
    private boolean ishasMore;
    /**
     * Updated on every successful reply, even an empty one.
     */
    private int mPage;
    private String tag="getuserAttarchCompany";
    public GetUserAttarchCompanyDataSource(Context mContext){
        context=mContext;

    }

    @Override
    public RequestHandle refresh(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        return loadSearchData(sender,1);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<EnterpriseItem>> sender) throws Exception {
        return loadSearchData(sender,mPage+1);
    }

    @Override
    public boolean hasMore() {
       return ishasMore;
    }

    private RequestHandle loadSearchData(final ResponseSender<List<EnterpriseItem>> sender,final int page) throws Exception {


            final Uri uri= Uri.parse("https://api.recruit-host.example/api/v4/enterprise/myFollow");
            Uri.Builder builder=uri.buildUpon();
            builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
            builder.appendQueryParameter("client_id", UserUtils.getDeviceId(context));
            builder.appendQueryParameter("token", AbSharedUtil.getString(context,"token"));
            builder.appendQueryParameter("limit","15");
            builder.appendQueryParameter("page",""+page);
        MyVolley.onGetObjectRequest(context, builder, "getSearchData", EnterpriseIist.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object object) {

                // The page is recorded before the data is checked, so an empty page still moves
                // loadMore past it.
                mPage=page;
                Log.d("mPage===", "" + mPage);
                List<EnterpriseItem> arr=new ArrayList<>();
                EnterpriseIist   searchEnterpriseList=(EnterpriseIist)object;
                Log.d("我是首页数据",object.toString());
                if(searchEnterpriseList.data!=null&&searchEnterpriseList.data.size()>0) {
                    arr.addAll(searchEnterpriseList.data);
                    // Any non-empty page keeps paging open, even one shorter than the limit of 15.
                    // Only an empty reply stops it, so a last page of 7 items is followed by one
                    // more request that returns nothing.
                    ishasMore=true;
                }else {
                    ishasMore=false;
                }
                sender.sendData(arr);
            }

            @Override
            public void requestFaile(String result) {
                // A failed reply sends an empty list and leaves mPage and ishasMore unchanged.
                List<EnterpriseItem> arr=new ArrayList<>();
                sender.sendData(arr);
            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }
        });
        // The returned handle uses the same literal tag as the request above.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(),"getSearchData");
    }
}
