/*
 * Turns the event parameters into a JSON object and only writes the event name and that JSON to
 * the debug log.
 */
package com.bm.recruit.util;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * 埋点事件：事件名与参数
 */
public class GioUtil {

    public static void trackEvent(String eventName, Map<String, String> params) {
        JSONObject json = new JSONObject(params);
        Log.d("GioUtil", eventName + " " + json);
    }
}
