/*
 * Sends a request whose reply is parsed only into the shared BasicRequestResult, with the caller
 * choosing the URL, method, tag and optional form parameters. execute forwards a parsed result as
 * data, a server failure as an empty failure message and a transport error as the VolleyError. It
 * then returns a handle keyed by the tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;

import java.util.Map;

/**
 * 只返回基类的请求
 * 
 */
public class RequestBasicTask implements IAsyncTask<BasicRequestResult, String> {
	private Context context;
	private Uri.Builder builder;
	private int method;
	private Object tag;
	/**
	 * Stays null with the four-argument constructor, and onObjectRequsst then receives null for
	 * the parameters.
	 */
	private Map<String, String> params;

	public RequestBasicTask(Context context, Object tag, Uri.Builder builder, int method) {
		this.context = context;
		this.builder = builder;
		this.method = method;
		this.tag = tag;
	}

	/**
	 * params go in the form body, not the URL.
	 */
	public RequestBasicTask(Context context, Object tag, Uri.Builder builder, int method, Map<String, String> params) {
		// Chaining keeps the shared setup in one place, so params is the only extra state.
		this(context, tag, builder, method);
		this.params = params;
	}

	@Override
	public RequestHandle execute(final ResponseSender<BasicRequestResult, String> sender, ProgressSender progress)
			throws Exception {
		MyVolley.onObjectRequsst(context, builder, params, method, tag, BasicRequestResult.class, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				// The cast matches the BasicRequestResult.class given to onObjectRequsst.
				BasicRequestResult baseClass = (BasicRequestResult) result;
				sender.sendData(baseClass);
			}

			@Override
			public void requestFaile(String err) {
				BasicRequestResult baseClass = new BasicRequestResult();
				baseClass.setStatus(Res.getString(R.string.stauts));
				// Receivers get an empty string rather than err, so they cannot read the server's
				// failure text.
				sender.sendFail("");
			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
			}
		});
		// The handle is keyed by the same tag object that labels the request.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);
	}
}
