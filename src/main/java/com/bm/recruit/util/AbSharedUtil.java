/*
 * Wraps one private SharedPreferences file, named by SHARED_PATH, with typed getters and setters,
 * and stores string lists and job lists as JSON strings through a shared Gson. Every write uses
 * apply, so it updates memory at once and reaches disk in the background. Missing keys read back
 * as 0, 0L, "", the given default or an empty list.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 保存到 SharedPreferences 的数据；读不到的字符串为 ""
 */
public class AbSharedUtil {
    private static final String SHARED_PATH = "youlanw_shared";
    private static final Gson gson = new Gson();

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static Long getLong(Context context, String key) {
        // The primitive long from preferences is boxed into the Long return type.
        return getDefaultSharedPreferences(context).getLong(key, 0L);
    }

    public static void putString(Context context, String key, String value) {
        getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String getString(String key) {
        // Uses the application context from MyApplication.
        return getString(MyApplication.getContext(), key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putStringList(Context context, String key, ArrayList<String> list) {
        putString(context, key, gson.toJson(list));
    }

    public static ArrayList<String> getStringList(Context context, String key) {
        // A missing key reads as "", which Gson parses to null, so the null check turns an absent
        // list into a new empty one; stored text that is not a JSON string array makes Gson throw.
        ArrayList<String> list = gson.fromJson(getString(context, key), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public static void putJobModelList(Context context, String key, ArrayList<JobDataModel.JobModel> list) {
        // Serialized with Gson's default field-by-field mapping; getJobModelList reads the same
        // key back with a matching TypeToken.
        putString(context, key, gson.toJson(list));
    }

    public static ArrayList<JobDataModel.JobModel> getJobModelList(Context context, String key) {
        ArrayList<JobDataModel.JobModel> list = gson.fromJson(getString(context, key),
                new TypeToken<ArrayList<JobDataModel.JobModel>>() {
                }.getType());
        // Same empty-list fallback as getStringList.
        return list == null ? new ArrayList<JobDataModel.JobModel>() : list;
    }
}
