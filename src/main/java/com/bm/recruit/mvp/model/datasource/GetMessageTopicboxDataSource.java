/*
 * Pages through the user's realtime messages, 15 per request, with no filter beyond the app key,
 * device id and stored token. refresh asks for page 1 and loadMore for the page after the last one
 * that returned messages. hasMore is true only when the last successful reply held a full page.
 * The caller's tag is used both for the request and for the returned handle.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.RealtimeMessage;
import com.bm.recruit.mvp.model.enties.RealtimeMessageList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetMessageTopicboxDataSource implements
		IAsyncDataSource<List<RealtimeMessage>> {

	private Context context;
	private Object Tag;
	/**
	 * Last page that returned messages; 0 before any, so loadMore then asks for page 1.
	 */
	private int mPage;
	private boolean isHasMore;

	public GetMessageTopicboxDataSource(Context context, Object tag) {
		super();
		this.context = context;
		Tag = tag;
	}

	@Override
	public RequestHandle refresh(
			final ResponseSender<List<RealtimeMessage>> sender)
			throws Exception {

		return loadMessageList(sender, 1);
	}

	@Override
	public RequestHandle loadMore(
			final ResponseSender<List<RealtimeMessage>> sender)
			throws Exception {

		return loadMessageList(sender, mPage + 1);
	}

	@Override
	public boolean hasMore() {

		return isHasMore;
	}

	private RequestHandle loadMessageList(
			final ResponseSender<List<RealtimeMessage>> sender, final int page)
			throws Exception {
		Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/realtimeMessage/list").buildUpon();

		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id",
				UserUtils.getDeviceIds(context));
		builder.appendQueryParameter("token",
				AbSharedUtil.getString(context, "token"));
		builder.appendQueryParameter("page", "" + page);
		// This 15 must match the full-page check in requestSuccess.
		builder.appendQueryParameter("limit", "15");

		MyVolley.onGetObjectRequest(context, builder, Tag,
				RealtimeMessageList.class, new RequestJsonListener() {

					@Override
					public void requestSuccess(Object result) {
						List<RealtimeMessage> list = new ArrayList<RealtimeMessage>();
						RealtimeMessageList messageList = (RealtimeMessageList) result;
						if (messageList != null && messageList.data != null
								&& !messageList.data.isEmpty()) {
							// mPage moves only when the reply holds messages, so an empty page
							// does not advance the counter.
							mPage = page;
							list.addAll(messageList.data);
						}
						// Computed after the branch, so it also covers null and empty replies: 0
						// items gives false, 7 gives false, 15 gives true.
						isHasMore = (list.size() == 15);
						sender.sendData(list);
					}

					@Override
					public void requestFaile(String result) {
						// A failed request delivers an empty list and leaves mPage and isHasMore
						// unchanged.
						List<RealtimeMessage> list = new ArrayList<RealtimeMessage>();

						sender.sendData(list);
					}

					@Override
					public void requestError(VolleyError error) {
						sender.sendError(error);
					}
				});

		// Same Tag object as passed to onGetObjectRequest above.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}

}
