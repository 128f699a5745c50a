/*
 * Sends a login request with a caller-built URL and method, parses the reply into LoginData and
 * passes it to the sender. Server failures reach the sender as an empty failure message and
 * transport errors as the VolleyError. The tag passed in names both the request and the returned
 * handle.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.data.LoginData;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class LoginNewTask implements IAsyncTask<LoginData, String> {
	private Context context;
	private Uri.Builder builder;
	private int method;
	/**
	 * May be any object, not only a String; it is only handed to MyVolley and
	 * VolleyRequestHandles.
	 */
	private Object tag;

	public LoginNewTask(Context context, Object Tag, Uri.Builder builder, int method) {
		this.context = context;
		this.builder = builder;
		this.method = method;
		this.tag = Tag;
	}

	@Override
	public RequestHandle execute(final ResponseSender<LoginData, String> sender, ProgressSender progress)
			throws Exception {
		MyVolley.onObjectRequsst(context, builder, method, tag, LoginData.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object result) {
				// The cast matches the LoginData.class given to onObjectRequsst.
				LoginData baseClass = (LoginData) result;
				sender.sendData(baseClass);
			}

			@Override
			public void requestFaile(String err) {
				LoginData loginData = new LoginData();
				loginData.setCode("10002");
				// Receivers get an empty string rather than the server's err text, so they cannot
				// rely on the message content.
				sender.sendFail("");
			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
			}
		});
		// The handle is keyed by the same tag object used for the request.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
	}

}
