/*
 * Posts a request the caller built for a user interview list and sends the parsed
 * UserInterViewList. The caller supplies the tag, and that tag is used for both the request and
 * the returned handle. A non-null result goes to sendData. A null parse sends nothing, while
 * server failures reach sendFail and transport errors reach sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.broker.UserInterViewList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class GetBorkerInterViewListTask
		implements IAsyncTask<UserInterViewList, String> {


	private Uri.Builder builder;
	private Context context;
	/**
	 * Chosen by the caller, so separate screens can run this request under different tags.
	 */
	private String tag;

	public GetBorkerInterViewListTask(Context context, Uri.Builder builder, String tag) {
		this.context = context;
		this.builder = builder;
		this.tag = tag;
	}

	@Override
	public RequestHandle execute(final ResponseSender<UserInterViewList, String> sender, ProgressSender progressSender) throws Exception {

		MyVolley.onPostObjectRequest(context, builder, tag, UserInterViewList.class,
				new RequestJsonListener() {
					@Override
					public void requestSuccess(Object response) {
						UserInterViewList result = (UserInterViewList) response;
						// When the parse yields null, no sender method is called for this
						// response.
						if (result != null) {
							sender.sendData(result);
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
