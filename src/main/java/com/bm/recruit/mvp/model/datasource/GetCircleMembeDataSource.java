/*
 * Pages through the members of one circle, identified by the id given at construction, 15 per
 * request. refresh asks for page 1 and loadMore for the page after the last one that returned
 * members. hasMore is true only after a full page of 15. The caller's tag is used both for the
 * request and for the returned handle, and the token is re-read from shared preferences on each
 * page.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.CircleMembers;
import com.bm.recruit.mvp.model.enties.CircleMembersList;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetCircleMembeDataSource implements
		IAsyncDataSource<List<CircleMembers>> {

	/**
	 * Last page that returned members; 0 before any, so loadMore then asks for page 1.
	 */
	private int mPage;
	private boolean ishasMore;

	/**
	 * Sent as the "id" query parameter on every page.
	 */
	private String CircleId;
	private Object Tag;
	private Context context;
	private Uri.Builder builder;

	public GetCircleMembeDataSource(Context context, Object tag, String circleID) {
		super();
		CircleId = circleID;
		Tag = tag;
		this.context = context;
	}

	@Override
	public RequestHandle refresh(
			final ResponseSender<List<CircleMembers>> sender) throws Exception {

		return laofCircleMember(sender, 1);
	}

	@Override
	public RequestHandle loadMore(
			final ResponseSender<List<CircleMembers>> sender) throws Exception {

		return laofCircleMember(sender, mPage + 1);
	}

	@Override
	public boolean hasMore() {

		return ishasMore;
	}

	private RequestHandle laofCircleMember(
			final ResponseSender<List<CircleMembers>> sender, final int page)
			throws Exception {

		Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/circle/members").buildUpon();

		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("token",
				AbSharedUtil.getString(context, "token"));  
		builder.appendQueryParameter("client_id",
				UserUtils.getDeviceIds(context));
		// This 15 must match the full-page check in requestSuccess.
		builder.appendQueryParameter("limit", "15");
		builder.appendQueryParameter("page", "" + page);
		builder.appendQueryParameter("id", CircleId);

		MyVolley.onGetObjectRequest(context, builder, Tag,
				CircleMembersList.class, new RequestJsonListener() {

					@Override
					public void requestSuccess(Object result) {
						CircleMembersList membersList = (CircleMembersList) result;
						List<CircleMembers> list = new ArrayList<CircleMembers>();
						// A null or empty data list sends an empty list and turns paging off
						// without moving mPage.
						if (membersList.data != null
								&& !membersList.data.isEmpty()) {
							list.addAll(membersList.data);
							// A reply of 15 members sets true and the next loadMore asks for page
							// + 1; a reply of 6 sets false.
							ishasMore = list.size() == 15;
							mPage = page;
						} else {
							ishasMore = false;
						}
						sender.sendData(list);
					}

					@Override
					public void requestFaile(String result) {
						// A failed request delivers an empty list and leaves mPage and ishasMore
						// unchanged.
						List<CircleMembers> list = new ArrayList<CircleMembers>();
						sender.sendData(list);
					}

					@Override
					public void requestError(VolleyError error) {
						sender.sendError(error);
					}
				});

		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}
}
