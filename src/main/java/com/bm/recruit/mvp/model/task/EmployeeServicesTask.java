/*
 * Posts a request the caller has already built and passes the parsed ServerCardList to the
 * caller's ResponseSender. The constructor stores the context, URI builder and method. execute
 * hands the builder to MyVolley.onPostObjectRequest under one fixed tag. Each of the three
 * listener outcomes maps to one sender call: success to sendData, a server failure to sendFail,
 * and a transport error to sendError.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.ServerCardList;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class EmployeeServicesTask
	implements IAsyncTask<ServerCardList, String>
{
	/**
	 * Static, so every instance uses this one tag value for both the request and the returned
	 * handle.
	 */
	private static String tag = "getEmployeeService";

	private Context mContext;

	private int mMethod;

	private Uri.Builder mBuilder;

	public EmployeeServicesTask(Context context, Uri.Builder builder, int method)
	{
		mContext = context;
		mBuilder = builder;
		mMethod = method;

	}

	@Override
	public RequestHandle execute(final ResponseSender<ServerCardList, String> sender, ProgressSender progressSender)
		throws Exception
	{
		MyVolley.onPostObjectRequest(mContext, mBuilder, tag, ServerCardList.class, new RequestJsonListener()
		{
			@Override
			public void requestSuccess(Object response)
			{
				ServerCardList result = (ServerCardList) response;
				sender.sendData(result);
			}

			@Override
			public void requestFaile(String errMsg)
			{
				sender.sendFail(errMsg);
			}

			@Override
			public void requestError(VolleyError e)
			{
				sender.sendError(e);
			}
		});
		// The handle pairs the shared request queue with the same tag the request was sent under.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), tag);

	}
}
