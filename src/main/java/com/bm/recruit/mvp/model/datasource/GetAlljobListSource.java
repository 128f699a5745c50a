/*
 * Pages through companies from the findByKeyword endpoint, filtered by city, district, nature,
 * server and sort order read from shared preferences. refresh asks for page 1, loadMore asks for
 * the page after the last successful one, and hasMore returns the flag set by the last successful
 * reply. The filters are re-read on every call, so storing new filter values and then calling
 * refresh fetches page 1 under those filters. Results are not cached locally.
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

public class GetAlljobListSource implements IAsyncDataSource<List<EnterpriseItem>> {

	/**
	 * Last page number that got a successful reply; 0 before any, so loadMore then asks for page
	 * 1.
	 */
	private int mPage;
	private boolean ishasMore;

	private Context mContext;

	public GetAlljobListSource(Context context) {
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
		Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v5/enterprise/findByKeyword").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id",
				UserUtils.getDeviceIds(mContext));
		builder.appendQueryParameter("token",
				AbSharedUtil.getString(mContext, "token"));

		// Fall back to city id "1" when no city code has been stored
		if (AbSharedUtil.getString(mContext, "CITYCODE").equals("null")) {
			builder.appendQueryParameter("baidu_city_id", "1");
		} else {
			// The stored code is read a second time here and sent unchanged.
			builder.appendQueryParameter("baidu_city_id",
					AbSharedUtil.getString(mContext, "CITYCODE"));
		}

		builder.appendQueryParameter("keyword", "");
		builder.appendQueryParameter("city_no",
				AbSharedUtil.getString(mContext, "city_no"));
		builder.appendQueryParameter("district_no",
				AbSharedUtil.getString(mContext, "district_no"));
		builder.appendQueryParameter("nature",
				AbSharedUtil.getString(mContext, "nature"));
		builder.appendQueryParameter("server",
				AbSharedUtil.getString(mContext, "server"));
		builder.appendQueryParameter("page", "" + page);
		// The sort order is taken from the stored "SEQUENCE" value.
		builder.appendQueryParameter("sort",
				AbSharedUtil.getString(mContext, "SEQUENCE"));
		// The page size is 25 here, unlike the 15 of the other list sources; it plays no part in
		// hasMore below.
		builder.appendQueryParameter("limit", "25");

		// Log without the query so the token and app key stay out of the log
		Log.d("builder", builder.build().buildUpon().clearQuery().toString());

		MyVolley.onGetObjectRequest(mContext, builder, "getAlljob",EnterpriseIist.class,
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

							// The list holds at least one item here, so this is always true; a
							// page with fewer than 25 items still leaves hasMore true, and only a
							// later null or empty reply sets it false.
							ishasMore = !list.isEmpty();
						} else {
							ishasMore = false;
						}

						sender.sendData(list);
					}

					@Override
					public void requestFaile(String result) {
						// A failed request delivers an empty list and leaves mPage and ishasMore
						// unchanged, so the next loadMore asks for the same page again.
						List<EnterpriseItem> list = new ArrayList<EnterpriseItem>();

						sender.sendData(list);
					}

					@Override
					public void requestError(VolleyError error) {
						sender.sendError(error);
					}
				});

		// Same "getAlljob" tag as passed to onGetObjectRequest above.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), "getAlljob");
	}

}
