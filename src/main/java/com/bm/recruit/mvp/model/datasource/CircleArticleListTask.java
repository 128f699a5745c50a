/*
 * Fetches one page of circle articles with a plain GET to a URL the caller has already built,
 * parses the JSON body with Gson into a CircleArticleList and hands its data list to the sender.
 * Network failures and bodies that cannot be parsed both reach the sender through sendError, so
 * each execute call ends in either sendData or sendError.
 */
package com.bm.recruit.mvp.model.datasource;

import android.net.Uri;
import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CircleArticleList;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.mvp.task.VolleyRequestHandle;
import com.bm.recruit.util.MyVolley;
import com.google.gson.Gson;

import java.util.List;

public class CircleArticleListTask  implements IAsyncTask<List<CircleArticleListItem>,String>{

	
	/**
	 * Owned by the caller; its state at the moment execute runs decides the request URL, so later
	 * changes by the caller affect later requests.
	 */
	private Uri.Builder builder;
	public CircleArticleListTask(Uri.Builder builder) {
		super();
		this.builder = builder;
	}

	

	@Override
	public RequestHandle execute(
			final ResponseSender<List<CircleArticleListItem>, String> sender,
			ProgressSender progressSender) throws Exception {
		
		
		Response.Listener<String> listener=new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				Gson gson=new Gson();
				// Logs the whole raw body before parsing, so it also appears for replies that then
				// fail to parse.
				Log.d("我是圈子首页数据", response);
				// Gson returns null for an empty body, so object.data would throw here. An empty
				// or malformed body is reported to the sender as a parse error.
				List<CircleArticleListItem> data;
				try {
					CircleArticleList object = gson.fromJson(response, CircleArticleList.class);
					data = object.data;
				} catch (Exception e) {
					sender.sendError(new ParseError(e));
					return;
				}
				sender.sendData(data);
			}
		};
		
		Response.ErrorListener errorListener=new Response.ErrorListener() {
			
			@Override
			public void onErrorResponse(VolleyError error) {
				sender.sendError(error);
			}
		};
		// The builder's string form is the full URL, including any query parameters the caller
		// appended.
		StringRequest request=new StringRequest(Request.Method.GET,builder.toString(),listener,errorListener);
		
		MyVolley.getRequestQueue().add(request);
		
		// The handle wraps the same queue and the very request object just added, so it refers to
		// this request alone.
		return new VolleyRequestHandle(MyVolley.getRequestQueue(), request);
	}

}
