/*
 * Fetches one page of circles in a category, ten per page, using a plain Volley StringRequest and
 * Gson instead of the MyVolley parse helpers. The constructor takes five positional strings.
 * execute builds the query, queues the request on the shared queue and returns a
 * VolleyRequestHandle wrapping that one request. The parsed data list goes to the sender, and
 * Volley errors go to it as errors.
 */
package com.bm.recruit.mvp.model.task;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.datasource.VolleyRequestHandle;
import com.bm.recruit.mvp.model.enties.CircleSubCategoryList;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;
import com.google.gson.Gson;

import java.util.List;

public class ProductionSubClassificationTask implements IAsyncTask<List<SearchSubclass>, String> {

	public String client_id;
	public String token;
	private String page;
	public String name;
	public String categoryId;

	/**
	 * Positional order is name, token, categoryId, client_id, page; passing fewer than five
	 * strings throws ArrayIndexOutOfBoundsException here.
	 */
	public ProductionSubClassificationTask(String... param) {
		name = param[0];
		token = param[1];
		categoryId = param[2];
		client_id = param[3];
		page = param[4];
	}

	@Override
	public RequestHandle execute(final ResponseSender<List<SearchSubclass>, String> sender, ProgressSender progress) throws Exception {
		Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/list").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("token", token);
		builder.appendQueryParameter("name", "");
		builder.appendQueryParameter("categoryId", categoryId);
		builder.appendQueryParameter("client_id", client_id);
		builder.appendQueryParameter("page", page);
		// The page size is fixed at 10, so the page parameter steps through results ten at a time.
		builder.appendQueryParameter("limit", "10");
		StringRequest request = new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				Gson gson = new Gson();
				// Parsing happens here in the response callback, so the whole body must match
				// CircleSubCategoryList for Gson to map it.
				CircleSubCategoryList resultError = gson.fromJson(response, CircleSubCategoryList.class);
				List<SearchSubclass> entries = resultError.data;
				// The data list is sent as parsed, with no null-to-empty conversion.
				sender.sendData(entries);
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				sender.sendError(error);
			}
		});

		MyVolley.getRequestQueue().add(request);
		// This handle wraps the request object itself rather than a tag, so it refers to exactly
		// this one request.
		return new VolleyRequestHandle(request);
	}

}
