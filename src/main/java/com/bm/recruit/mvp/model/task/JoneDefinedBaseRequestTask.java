/*
 * Generic request task like the plain base task, but with a caller-set initial timeout and retry
 * count. Both values are handed to MyVolley.onDefinedObjectRequsst along with the method, tag and
 * result class. Success, server failure and transport error are each forwarded to the sender
 * unchanged, and the returned handle is keyed by the same tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class JoneDefinedBaseRequestTask<T> implements IAsyncTask<T, String> {

	private Context context;
	private Uri.Builder builder;
	private Object Tag;
	private Class<T> mClass;
	private int method;
	/**
	 * Passed through as given; nothing here rejects zero or negative values.
	 */
	private int initialTimeoutMs;
	/**
	 * Passed through unchanged, so MyVolley alone decides what zero or a negative count means.
	 */
	private int maxRetryTimes;

	public JoneDefinedBaseRequestTask(Context context, Uri.Builder builder, String tag, int method, int initialTimeoutMs,
			int maxRetryTimes, Class<T> mClass) {
		this.context = context;
		this.builder = builder;
		this.Tag = tag;
		this.method = method;
		this.mClass = mClass;
		this.initialTimeoutMs = initialTimeoutMs;
		this.maxRetryTimes = maxRetryTimes;
	}

	@Override
	public RequestHandle execute(final ResponseSender<T, String> sender, ProgressSender progress) throws Exception {
		MyVolley.onDefinedObjectRequsst(context, builder, method, initialTimeoutMs,maxRetryTimes, Tag, mClass, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				// The cast is valid because the response was parsed into mClass.
				sender.sendData((T) result);
			}

			@Override
			public void requestFaile(String err) {
				sender.sendFail(err);
			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
			}
		});
		// The handle is keyed by Tag, matching the label on the queued request.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}

}
