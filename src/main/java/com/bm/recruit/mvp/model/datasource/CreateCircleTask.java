/*
 * Creates a circle by sending the title, description, category id and image path, along with the
 * client version, app key, device id and stored token, as query parameters through MyVolley's POST
 * helper. All three listener callbacks report back through the sender: a parsed reply and a
 * server-side failure both arrive as data, while a Volley error arrives as an error. The tag given
 * to the constructor is used both for the request and for the returned handle.
 */
package com.bm.recruit.mvp.model.datasource;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.VolleyError;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;

public class CreateCircleTask implements IAsyncTask<BasicRequestResult,String>{

	private Context context;
	private Object Tag;
	private String circleTitle;
	private String circleDescription;
	private String circleCategoryId;
	private String imgPath;
	
	/**
	 * The varargs are read by position as title, description, category id and image path; fewer
	 * than four values throw ArrayIndexOutOfBoundsException here, and any extra values are
	 * ignored.
	 */
	public CreateCircleTask(Context context, Object tag,String... params) {
		super();
		this.context = context;
		Tag = tag;
		this.circleTitle = params[0];
		this.circleDescription = params[1];
		this.circleCategoryId = params[2];
		this.imgPath = params[3];
	}

	@Override
	public RequestHandle execute(final ResponseSender<BasicRequestResult,String> sender,
			ProgressSender progressSender) throws Exception {
		
		// A fresh builder is made on each execute call, so calling execute again does not stack
		// duplicate parameters.
		Uri.Builder builder = Uri.parse("https://api.jobs.example/api/platform/v1/createCricle").buildUpon();
		builder.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
		// The token is read from shared preferences when execute runs, so a token saved after
		// construction is still used.
		builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
		builder.appendQueryParameter("circleTitle", circleTitle);
		builder.appendQueryParameter("circleDescription", circleDescription);//description
		builder.appendQueryParameter("circleCategoryId", circleCategoryId);
		builder.appendQueryParameter("imgPath", imgPath);

		// Log without the query so the token and app key stay out of the log
		Log.v("devlog", "builder="+builder.build().buildUpon().clearQuery());
		Log.v("devlog", "imgPath="+imgPath);
		
		MyVolley.onPostObjectRequest(context, builder, Tag, BasicRequestResult.class, new RequestJsonListener() {
			@Override
			public void requestSuccess(Object result) {
				
				BasicRequestResult basicRequestResult = (BasicRequestResult) result;
				
				sender.sendData(basicRequestResult);
			}
			
			@Override
			public void requestFaile(String result) {
				// A failure becomes an ordinary result whose status comes from a string resource,
				// so callers receive it through sendData and must check the status rather than
				// wait for sendError.
				BasicRequestResult basicRequestResult = new BasicRequestResult();
				basicRequestResult.setStatus(Res.getString(R.string.stauts));
				sender.sendData(basicRequestResult);
			}

			@Override
			public void requestError(VolleyError error) {
				sender.sendError(error);
			}
		});
		
		// Same Tag object as passed to onPostObjectRequest above.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), Tag);
	}

}
