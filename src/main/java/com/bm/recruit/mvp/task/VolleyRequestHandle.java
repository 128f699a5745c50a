/*
 * Adds nothing to VolleyRequestHandles; it gives that handle, built from a queue and a request, a
 * name in this package.
 */
package com.bm.recruit.mvp.task;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bm.recruit.mvp.model.task.VolleyRequestHandles;

/**
 * Handle of one queued Volley request.
 */
public class VolleyRequestHandle extends VolleyRequestHandles {

    public VolleyRequestHandle(RequestQueue queue, Request<?> request) {
        super(queue, request);
    }
}
