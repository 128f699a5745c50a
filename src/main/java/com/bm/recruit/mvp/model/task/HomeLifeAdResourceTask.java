/*
 * Requests the combined life-section advertising resources, with only the app key as a query
 * parameter, and forwards the parsed AdvResourcePubRecordList to the sender. Unlike the
 * home-banner task, the parsed object is passed on as is, so receivers must cope with a null data
 * list themselves.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class HomeLifeAdResourceTask implements IAsyncTask<AdvResourcePubRecordList, String> {

	private Context mContext;

	public HomeLifeAdResourceTask(Context context) {
		this.mContext = context;
	}

	@Override
	public RequestHandle execute(final ResponseSender<AdvResourcePubRecordList, String> sender, ProgressSender progress)
			throws Exception {
		// The same tag labels the queued request and the returned VolleyRequestHandles, which ties
		// the handle to this request.
		String tag = "getHomeAdResource";
		Uri.Builder builder = Uri.parse("https://api.example/api/v5/adv/life/findTogether").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		Log.d("builde toget",builder.toString());
		MyVolley.onGetObjectRequest(mContext, builder, tag, AdvResourcePubRecordList.class, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				// The cast matches the AdvResourcePubRecordList class passed to
				// onGetObjectRequest.
				AdvResourcePubRecordList list = ((AdvResourcePubRecordList) result);
				sender.sendData(list);
			}

			@Override
			public void requestFaile(String err) {
			}

			@Override
			public void requestError(VolleyError error) {
				// Transport-level errors reach the sender as the raw VolleyError.
				sender.sendError(error);
			}
		});
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
	}
}
