/*
 * Holds either one request or a queue plus a tag, depending on the constructor used. cancel() acts
 * on whichever was given and records that it ran, and isRunning() reads that record together with
 * the request's own state. The tasks in this document that call MyVolley directly all return the
 * tag form.
 */
package com.bm.recruit.mvp.model.task;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bm.recruit.mvp.RequestHandle;

/**
 * Cancels Volley requests: one request, or every queued request carrying the tag.
 */
public class VolleyRequestHandles implements RequestHandle {

    private final RequestQueue queue;
    private final Object tag;
    private final Request<?> request;
    /**
     * Set by cancel() and never cleared, so a cancelled handle stays not running.
     */
    private boolean cancelled;

    public VolleyRequestHandles(RequestQueue queue, Object tag) {
        this.queue = queue;
        this.tag = tag;
        this.request = null;
    }

    public VolleyRequestHandles(RequestQueue queue, Request<?> request) {
        this.queue = queue;
        this.tag = null;
        this.request = request;
    }

    @Override
    public void cancel() {
        cancelled = true;
        if (request != null) {
            request.cancel();
        } else if (queue != null && tag != null) {
            queue.cancelAll(tag);
        }
    }

    @Override
    public boolean isRunning() {
        // In tag mode the result depends on the flag alone: true before cancel() and false after.
        // In request mode it is also false once the request has been cancelled by other code.
        return !cancelled && (request == null || !request.isCanceled());
    }
}
