/*
 * Loads the top-level circle categories and sends the category entries to the sender. On success
 * it also caches the whole parsed response in the application's ACache under "CATEGORY". A cache
 * problem is logged and does not stop delivery, and a null data list yields an empty list;
 * failures and errors are forwarded unchanged.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CircleCategoryList;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;

import java.util.ArrayList;
import java.util.List;

public class ProductionClassificationTask implements IAsyncTask<List<SearchClassification>, String> {

	private Context mContext;
	/**
	 * The request and the returned handle share this tag.
	 */
	private String Tag = "getCircleTag";

	public ProductionClassificationTask(Context context) {
		this.mContext = context;
	}

	@Override
	public RequestHandle execute(final ResponseSender<List<SearchClassification>, String> sender, ProgressSender progress) throws Exception {

		// No query parameters are appended to this URL.
		final Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/category").buildUpon();

		MyVolley.onGetObjectRequest(mContext, builder, Tag, CircleCategoryList.class, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				CircleCategoryList data = ((CircleCategoryList) result);
				List<SearchClassification> entries = new ArrayList<>();
				// When data is null the cache is left untouched and an empty list is sent.
				if (data.data != null) {
					try {
						MyApplication.getInstance();
						ACache aCache = MyApplication.getAcache();
						if (aCache != null) {
							// clear() empties the whole cache, not just the category key, so every
							// other ACache entry is dropped on each successful load.
							aCache.clear();
							aCache.put("CATEGORY", data);
						}
					} catch (Exception e) {
						// Cache exceptions are only logged, so the category list still reaches the
						// sender.
						Log.d("tag", e.toString());
					}
					// The entries are copied into a fresh list, so the list sent is a separate
					// list from the one in the cached object.
					entries.addAll(data.data);
				}
				sender.sendData(entries);
			}

			// Server-reported failures are passed on to the sender.
			@Override
			public void requestFaile(String err) {
				sender.sendFail(err);
			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
			}
		});
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}

}
