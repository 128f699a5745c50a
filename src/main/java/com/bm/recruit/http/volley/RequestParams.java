package com.bm.recruit.http.volley;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in the order they were put.
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Null keys or values are dropped silently. A repeated key keeps its first position but
        // takes the new value.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }
}
