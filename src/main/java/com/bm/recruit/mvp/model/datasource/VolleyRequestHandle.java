package com.bm.recruit.mvp.model.datasource;

import com.android.volley.Request;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;
import com.bm.recruit.util.MyVolley;

/**
 * Handle of one Volley request queued on the app's queue.
 */
public class VolleyRequestHandle extends VolleyRequestHandles {

    public VolleyRequestHandle(Request<?> request) {
        // Always ties the request to MyVolley's shared queue, not to a queue the caller picks.
        super(MyVolley.getRequestQueue(), request);
    }
}
