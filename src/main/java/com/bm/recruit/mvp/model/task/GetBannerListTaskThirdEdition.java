/*
 * Loads banner records for the current branch from the job-advert endpoint and sends them as a
 * list of AdvResourcePubRecord. On each execute it reads the device client id from UserUtils, and
 * the token and branch id from stored preferences, then sends a GET under the tag "getBanner". A
 * success always reaches sendData: records are sent as they are, and a null response, null list or
 * empty list becomes a new empty ArrayList. Server failures go to sendFail and transport errors go
 * to sendError.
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

/**
 * 轮播图接口
 */
public class GetBannerListTaskThirdEdition implements IAsyncTask<List<AdvResourcePubRecord>, String> {
	/**
	 * Holds the same value as the tag in GetBannerListTask, so the two banner tasks share one tag
	 * on the queue.
	 */
	private static String tag = "getBanner";

	private Context mContext;


	public GetBannerListTaskThirdEdition(Context mContext) {
		this.mContext = mContext;

	}

	@Override
	public RequestHandle execute(final ResponseSender<List<AdvResourcePubRecord>, String> sender, ProgressSender progressSender) throws Exception {
		Uri.Builder builder = Uri.parse("https://api.jobs-app.example/api/platform/v6/index/findJobAdvByPositionId").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
		builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
		// The branch id is appended exactly as stored, with no fallback, unlike the branch city
		// lookup.
		builder.appendQueryParameter("branch_id", AbSharedUtil.getString(mContext, "cityCodeSecond"));
		Log.d("userlog", builder.build().getPath());

		MyVolley.onGetObjectRequest(mContext, builder, tag, AdvResourcePubRecordList.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object response) {
				AdvResourcePubRecordList result = (AdvResourcePubRecordList) response;
				// For example, 2 records are sent as they are, while an empty list, a null list or
				// a null response each sends a new empty list.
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
