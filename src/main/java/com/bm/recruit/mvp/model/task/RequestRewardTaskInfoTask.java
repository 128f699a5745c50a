/*
 * Requests reward task details from a caller-built URL and method, parses the reply into
 * RewardTaskInfo and passes it to the sender. A server failure reaches the sender as an empty
 * failure message and a transport error as the VolleyError. The tag given at construction names
 * both the request and the returned handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.data.RewardTaskInfo;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;

/**
 * 悬赏详情接口
 * 
 */
public class RequestRewardTaskInfoTask implements IAsyncTask<RewardTaskInfo, String> {

	private Context context;
	private Uri.Builder builder;
	private int method;
	/**
	 * May be any object; it is only handed to MyVolley and VolleyRequestHandles.
	 */
	private Object tag;

	public RequestRewardTaskInfoTask(Context context, Object tag, Uri.Builder builder, int method) {
		this.context = context;
		this.builder = builder;
		this.method = method;
		this.tag = tag;
	}

	@Override
	public RequestHandle execute(final ResponseSender<RewardTaskInfo, String> sender, ProgressSender progress) throws Exception {
		MyVolley.onObjectRequsst(context, builder, method, tag, RewardTaskInfo.class, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				// The cast matches the RewardTaskInfo.class given to onObjectRequsst.
				RewardTaskInfo baseClass = (RewardTaskInfo) result;
				sender.sendData(baseClass);
			}

			@Override
			public void requestFaile(String err) {
				RewardTaskInfo baseClass = new RewardTaskInfo();
				baseClass.setStatus(Res.getString(R.string.stauts));
				// Receivers get an empty string rather than the server's err text.
				sender.sendFail("");
			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
			}
		});
		// The handle is keyed by tag, the same value used for the request.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
	}
}
