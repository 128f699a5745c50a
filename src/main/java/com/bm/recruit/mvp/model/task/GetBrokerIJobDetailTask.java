/*
 * Loads a broker job detail through MyVolley.onObjectRequsst, using the HTTP method and tag the
 * caller supplied, and sends the parsed BrokerJobDetail. A server failure message is wrapped in a
 * new VolleyError and sent through sendError. As a result, this task never uses the sender's
 * sendFail path, and both kinds of failure reach the caller as errors.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.broker.BrokerJobDetail;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetBrokerIJobDetailTask implements IAsyncTask<BrokerJobDetail, String> {
	private Uri.Builder builder;
	/**
	 * The tag arrives as a String but is kept as an Object, and the same reference serves the
	 * request and the returned handle.
	 */
	private Object Tag;
	private Context context;
	/**
	 * Passed to onObjectRequsst unchanged, so the caller decides which HTTP method is used.
	 */
	private int method;

	public GetBrokerIJobDetailTask(Context context, Uri.Builder builder, String tag, int method) {
		this.context = context;
		this.builder = builder;
		this.Tag = tag;
		this.method = method;
	}

	@Override
	public RequestHandle execute(final ResponseSender<BrokerJobDetail, String> sender, ProgressSender progressSender) throws Exception {
		MyVolley.onObjectRequsst(context, builder, method, Tag, BrokerJobDetail.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object response) {
				BrokerJobDetail result = (BrokerJobDetail) response;
				sender.sendData(result);
			}

			@Override
			public void requestFaile(String errMsg) {
				// The server's message becomes the VolleyError message, where getMessage can read
				// it back.
				sender.sendError(new VolleyError(errMsg));
			}

			@Override
			public void requestError(VolleyError e) {
				sender.sendError(e);
			}
		});
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}
}
