/*
 * Generic request task where the caller chooses the HTTP method and the result class, optionally
 * with a map of form parameters. execute passes the URL builder, params, method, tag and class to
 * MyVolley.onObjectRequsst. Success, server failure and transport error each go to the sender
 * unchanged, and the stored tag also keys the returned handle.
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

import java.util.Map;

public class JoneBaseRequestTask<T> implements IAsyncTask<T, String> {

	private Context context;
	private Uri.Builder builder;
	private Object Tag;
	private Class<T> mClass;
	/**
	 * Handed to MyVolley unchanged; nothing here checks its value.
	 */
	private int method;
	/**
	 * Stays null when the five-argument constructor is used, and onObjectRequsst then receives
	 * null for the parameters.
	 */
	private Map<String, String> params;

	public JoneBaseRequestTask(Context context, Uri.Builder builder, String tag, int method, Class<T> mClass) {
		this.context = context;
		this.builder = builder;
		this.Tag = tag;
		this.method = method;
		this.mClass = mClass;
	}

	/**
	 * params go in the form body, not the URL.
	 */
	public JoneBaseRequestTask(Context context, Uri.Builder builder, Map<String, String> params, String tag, int method, Class<T> mClass) {
		// Chaining keeps the shared field setup in one place, so params is the only extra state
		// this constructor adds.
		this(context, builder, tag, method, mClass);
		this.params = params;
	}

	@Override
	public RequestHandle execute(final ResponseSender<T, String> sender, ProgressSender progress) throws Exception {
		MyVolley.onObjectRequsst(context, builder, params, method, Tag, mClass, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				// The unchecked cast holds because MyVolley parsed the reply into mClass.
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
		// The handle is keyed by Tag, the same value that labels the request.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}

}
