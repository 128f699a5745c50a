/*
 * Generic task that POSTs to a caller-built URL through MyVolley.onPostJustOneRequest and parses
 * the reply into the caller-supplied class T. Each listener outcome is forwarded one to one: a
 * parsed object as data, a server message as failure and a VolleyError as error. The tag given at
 * construction both labels the request and builds the returned handle.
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

public class JoneBasePostRequestTask<T> implements IAsyncTask<T, String> {

	private Context context;
	private Uri.Builder builder;
	private Object Tag;
	/**
	 * Drives parsing in MyVolley; the unchecked cast to T in requestSuccess holds only because the
	 * reply was parsed into this same class.
	 */
	private Class<T> mClass;

	public JoneBasePostRequestTask(Context context, Uri.Builder builder, String tag, Class<T> mClass) {
		this.context = context;
		this.builder = builder;
		this.Tag = tag;
		this.mClass = mClass;
	}

	@Override
	public RequestHandle execute(final ResponseSender<T, String> sender, ProgressSender progress) throws Exception {
		MyVolley.onPostJustOneRequest(context, builder, Tag, mClass, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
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
		// The handle is bound to Tag, so it refers to requests queued under that tag.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}

}
