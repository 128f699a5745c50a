/*
 * Fetches the districts of one city with a GET and delivers a FindDistrictByCity to the
 * ResponseSender. execute builds the URI from a fixed endpoint, then appends the app key and the
 * city id given to the constructor. The context object also serves as the request tag. A
 * server-reported failure becomes an empty FindDistrictByCity sent through sendData, so the caller
 * receives sendData or sendError here but never sendFail.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.FindDistrictByCity;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

public class FIndDiscCityIdTask implements IAsyncTask<FindDistrictByCity, String> {

	private String cityID;

	private Context context;

	public FIndDiscCityIdTask(String cityID, Context context) {
		super();
		this.context = context;
		this.cityID = cityID;
	}

	@Override
	public RequestHandle execute(final ResponseSender<FindDistrictByCity, String> sender,
								 ProgressSender progressSender) throws Exception {
		Uri.Builder builder = Uri
				.parse("https://api.jobs-app.example/api/v4/branch/findDistrictByCity")
				.buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("city_id", cityID);

		// The context is passed twice, once as the context and once as the tag, so requests made
		// from the same context share one tag.
		MyVolley.onGetObjectRequest(context,builder,context,FindDistrictByCity.class,new RequestJsonListener() {
			@Override
			public void requestSuccess(Object response) {
				FindDistrictByCity result = (FindDistrictByCity) response;
				sender.sendData(result);
			}

			// a failed request still delivers an empty result
			@Override
			public void requestFaile(String errMsg) {
				FindDistrictByCity result = new FindDistrictByCity();
				sender.sendData(result);

			}

			@Override
			public void requestError(VolleyError e) {
				sender.sendError(e);

			}
		});
		// The handle uses the same context object as its tag, which matches the tag given to the
		// request above.
		return new VolleyRequestHandles(MyVolley.getRequestQueue(), context);

	}
}
