/*
 * Parses JSON into an instance of the given class, using one Gson shared by all calls.
 */
package com.bm.recruit.util;

import com.google.gson.Gson;

/**
 * Json 与实体之间的转换
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    /** Json 转为实体，无法解析时抛出 JsonSyntaxException **/
    public static <T> T object(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
