/*
 * Pages through the articles of one circle category, 15 per request. refresh asks for page 1 and
 * loadMore for the page after the last one that returned items. hasMore is true only after a full
 * page of 15, so a shorter page is treated as the last one. The tag chosen by the caller is used
 * both for the request and for the returned handle.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.IAsyncDataSource;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.ResponseSender;
import com.bm.recruit.mvp.model.enties.CircleArticleList;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class GetCandidtateForumDataSouce implements IAsyncDataSource<List<CircleArticleListItem>> {

	private Context context;
	private Object Tag;
	private boolean isHasMore;
	private int mPage;
	/**
	 * Sent as circle_category_id on every page request and fixed for the life of this source.
	 */
	private String circle_category_id;
	
	public GetCandidtateForumDataSouce(Context context, Object tag,String circleCategoryId) {
		super();
		this.context = context;
		Tag = tag;
		this.circle_category_id = circleCategoryId;
	}

	@Override
	public RequestHandle refresh(
			final ResponseSender<List<CircleArticleListItem>> sender)
			throws Exception {
		
		return getCandidtateForum(sender, 1);
	}

	@Override
	public RequestHandle loadMore(
			final ResponseSender<List<CircleArticleListItem>> sender)
			throws Exception {
		
		// mPage starts at 0, so a loadMore before any refresh asks for page 1; after pages 1 and 2
		// it asks for page 3.
		return getCandidtateForum(sender, mPage+1);
	}

	@Override
	public boolean hasMore() {
		return isHasMore;
	}

	private RequestHandle getCandidtateForum(final ResponseSender<List<CircleArticleListItem>> sender,
			final int page) throws Exception {
			
		Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/article/list").buildUpon();
		
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("circle_category_id", circle_category_id);
		builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
		builder.appendQueryParameter("page", ""+page);
		// This 15 must match the full-page check in requestSuccess, or hasMore will be wrong.
		builder.appendQueryParameter("limit", "15");

		MyVolley.onGetObjectRequest(context, builder, Tag, CircleArticleList.class, new RequestJsonListener() {

			@Override
			public void requestSuccess(Object result) {
				List<CircleArticleListItem> list = new ArrayList<CircleArticleListItem>();
				CircleArticleList circleArticleList =  (CircleArticleList) result;
				// Covers a null parsed result as well as null or empty data; all three send an
				// empty list.
				if (circleArticleList!=null && circleArticleList.data!=null && !circleArticleList.data.isEmpty()) {
					list.addAll(circleArticleList.data);
					// mPage changes only when data arrives; an empty or null reply ends paging.
					mPage=page;
					// A reply of 15 items sets true; a reply of 9 sets false and ends paging.
					isHasMore=(list.size()==15);
				}else{
					isHasMore=false;
				}
				
				sender.sendData(list);
			}
			
			@Override
			public void requestFaile(String result) {
				// A failed request delivers an empty list and leaves mPage and isHasMore
				// unchanged, so a later loadMore asks for the same page again.
				List<CircleArticleListItem> list = new ArrayList<CircleArticleListItem>();
				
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
