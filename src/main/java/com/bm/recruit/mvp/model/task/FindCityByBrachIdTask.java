/*
 * Asks for the cities of a branch with a GET and passes a FindCityByBranchId to the
 * ResponseSender. The branch id comes from the stored "cityCodeSecond" preference, which is read
 * through AbSharedUtil when execute runs rather than at construction, so a value saved later is
 * still used. A server failure produces an empty FindCityByBranchId through sendData, and a
 * transport error goes to sendError. The context doubles as the request tag, while the returned
 * handle is built with a fixed string.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.FindCityByBranchId;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;

/**
 * Description: 城市分站
 */
public class FindCityByBrachIdTask implements IAsyncTask<FindCityByBranchId, String> {
	public FindCityByBrachIdTask(Context context) {
		this.context = context;
	}

	/**
	 * Set by the constructor and read during execute for the preference lookups and as the request
	 * tag.
	 */
	public Context context;

	@Override
	public RequestHandle execute(final ResponseSender<FindCityByBranchId, String> sender, ProgressSender progressSender) throws Exception {

		Uri.Builder builder = Uri.parse("https://api.jobs-app.example/api/v4/branch/findCityByBranch").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		// falls back to branch "1" when no branch is stored
		builder.appendQueryParameter("branch_id", !TextUtils.isEmpty(AbSharedUtil.getString(context, "cityCodeSecond")) ? AbSharedUtil.getString(context, "cityCodeSecond") : "1");
		// Logs the raw stored value, not the value actually sent, so the log can differ from the
		// query when the fallback applies.
		Log.d("城市分站branch_id", AbSharedUtil.getString(context, "cityCodeSecond"));
		MyVolley.onGetObjectRequest(context, builder, context, FindCityByBranchId.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object response) {
				FindCityByBranchId result = (FindCityByBranchId) response;
				Log.d("城市分站branch_id111", AbSharedUtil.getString(context, "cityCodeSecond"));
				sender.sendData(result);
			}

			@Override
			public void requestFaile(String errMsg) {
				// The caller sees a server failure as a successful lookup with an empty result,
				// not as a fail callback.
				FindCityByBranchId result = new FindCityByBranchId();
				sender.sendData(result);
				Log.d("城市分站branch_id222222", AbSharedUtil.getString(context, "cityCodeSecond"));

			}

			@Override
			public void requestError(VolleyError e) {
				//失败后
				sender.sendError(e);
				// This log runs after sendError, so it records the error only after the sender has
				// already handled it.
				Log.d("城市分站branch_id222222", e.toString());
			}
		});
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), "asdasda");
	}
}
