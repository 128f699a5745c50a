package com.bm.recruit.http.volley;

import com.android.volley.VolleyError;

/**
 * Outcome of a MyVolley request: the parsed object, a refusal by the server, or a network error.
 */
public interface RequestJsonListener {

    void requestSuccess(Object result);

    void requestFaile(String result);

    /**
     * Network errors only; a refusal by the server goes to requestFaile.
     */
    void requestError(VolleyError error);
}
