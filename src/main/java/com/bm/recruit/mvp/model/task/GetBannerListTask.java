/*
 * Fetches the home banners for the current branch and sends a list of AdvResourcePubRecord.
 * execute reads the device client id from UserUtils, and the token and branch id from stored
 * preferences, each time it runs, then sends a GET under the tag "getBanner". Every successful
 * response ends in sendData: when the response or its list is null or empty, a new empty ArrayList
 * is sent instead, so callers can treat an empty list as "no banners". Server failures go to
 * sendFail and transport errors go to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetBannerListTask implements IAsyncTask<List<AdvResourcePubRecord>, String> {
	/**
	 * Holds the same value as the tag in GetBannerListTaskThirdEdition, so both banner tasks share
	 * one tag.
	 */
	private static String tag = "getBanner";

	private Context mContext;


	public GetBannerListTask(Context mContext) {
		this.mContext = mContext;

	}

	@Override
	public RequestHandle execute(final ResponseSender<List<AdvResourcePubRecord>, String> sender, ProgressSender progressSender) throws Exception {
		Uri.Builder builder = Uri.parse("https://api.jobs-app.example/api/v9/adv/homeBannerByBranchId").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
		builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
		builder.appendQueryParameter("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
		// getPath returns only the path of the built URI, so the logged line leaves out every
		// query parameter.
		Log.d("userlog", builder.build().getPath());

		MyVolley.onGetObjectRequest(mContext, builder, tag, AdvResourcePubRecordList.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object response) {
				AdvResourcePubRecordList result = (AdvResourcePubRecordList) response;
				// For example, a list of 3 records is sent unchanged, while an empty list or a
				// null response or list each sends a fresh empty ArrayList.
				if (result != null && result.data != null) {
					if (!result.data.isEmpty()) {
						sender.sendData(result.data);
					} else {
						List<AdvResourcePubRecord> tt = new ArrayList<>();
						sender.sendData(tt);
					}
				} else {
					List<AdvResourcePubRecord> tt = new ArrayList<>();
					sender.sendData(tt);
				}
			}

			@Override
			public void requestFaile(String errMsg) {
				sender.sendFail(errMsg);
			}

			@Override
			public void requestError(VolleyError e) {
				sender.sendError(e);
			}
		});
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
	}
}
