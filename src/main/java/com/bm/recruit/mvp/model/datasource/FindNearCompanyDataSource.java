/*
 * Pages through companies near the user's stored location: refresh asks for page 1, loadMore asks
 * for the page after the last successful one, and hasMore returns the flag the last successful
 * reply set. Each page is a GET through MyVolley tagged "getNearCompnay", parsed as
 * EnterpriseIist, and its items are forwarded as a new list. On page 1 with a non-empty reply, the
 * local ORM table of EnterpriseItem is replaced with that page. mPage and ishasMore change only
 * inside the success callback, so a loadMore issued before the previous reply arrives requests the
 * same page again.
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
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.applib.model.HXNotifier;

import java.util.ArrayList;
import java.util.List;

public class FindNearCompanyDataSource implements IAsyncDataSource<List<EnterpriseItem>> {

	/**
	 * Last page number that got a successful reply; it starts at 0, so a loadMore before any
	 * refresh asks for page 1.
	 */
	private int mPage;
	private boolean ishasMore;

	private Context mContext;

	public FindNearCompanyDataSource(Context context) {
		super();
		mContext = context;
	}

	@Override
	public RequestHandle refresh(ResponseSender<List<EnterpriseItem>> sender)
			throws Exception {
		return findNearCompany(sender, 1);
	}

	@Override
	public RequestHandle loadMore(ResponseSender<List<EnterpriseItem>> sender)
			throws Exception {
		// After pages 1 and 2 have succeeded, mPage is 2 and this requests page 3.
		return findNearCompany(sender, mPage + 1);
	}

	@Override
	public boolean hasMore() {
		return ishasMore;
	}

	private RequestHandle findNearCompany(
			final ResponseSender<List<EnterpriseItem>> sender, final int page)
			throws Exception {
		Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v5/enterprise/findByLocation")
				.buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id",
				UserUtils.getDeviceIds(mContext));
		builder.appendQueryParameter("token",
				AbSharedUtil.getString(mContext, "token"));
		// City code, latitude and longitude are read from shared preferences on every call;
		// nothing here checks that they have been stored.
		builder.appendQueryParameter("baidu_city_id",
				AbSharedUtil.getString(mContext, "CITYCODE"));
		builder.appendQueryParameter("latitude",
				AbSharedUtil.getString(mContext, "USERLATITUDE"));
		builder.appendQueryParameter("longitude",
				AbSharedUtil.getString(mContext, "USERLONGITUDE"));
		builder.appendQueryParameter("page", "" + page);
		// This page size plays no part in the hasMore decision below.
		builder.appendQueryParameter("limit", "15");

		// Log without the query so the token and app key stay out of the log
		Log.d("builder", builder.build().buildUpon().clearQuery().toString());

		MyVolley.onGetObjectRequest(mContext, builder, "getNearCompnay",EnterpriseIist.class,
				new RequestJsonListener() {

					@Override
					public void requestSuccess(Object result) {
						// Set on every successful reply, even an empty one, so the counter moves
						// forward whatever the content.
						mPage = page;
						List<EnterpriseItem> list = new ArrayList<EnterpriseItem>();
						EnterpriseIist enterpriseIist = (EnterpriseIist) result;
						Log.d("我是首页数据", result.toString());
						if (enterpriseIist.data != null
								&& enterpriseIist.data.size() > 0) {
							list.addAll(enterpriseIist.data);
							// 本地化数据
							if (page == 1 && HXNotifier.liteOrm != null) {
								HXNotifier.liteOrm.delete(EnterpriseItem.class);
								HXNotifier.liteOrm.save(list);
							}

							// The list holds at least one item here, so this is always true;
							// paging stops only when a page comes back with null or empty data.
							ishasMore = !list.isEmpty();
						} else {
							ishasMore = false;
						}

						sender.sendData(list);
					}
					
					@Override
					public void requestFaile(String result) {
						List<EnterpriseItem> list = new ArrayList<EnterpriseItem>();
						sender.sendData(list);
					}

					@Override
					public void requestError(VolleyError error) {
						sender.sendError(error);
					}
				});

		return new VolleyRequestHandles(MyVolley.getRequestQueue(), "getNearCompnay");
	}

}
