/*
 * Keeps one process-wide Volley RequestQueue and an ImageLoader with a memory-sized bitmap cache,
 * and offers static helpers that send string requests and report to a RequestJsonListener. init
 * must run first, because it fills the two static fields that the getters check and that every
 * request helper uses directly. Each helper builds a StringRequest, tags it with the caller's
 * token so cancleQueue can drop it, sets a retry policy and queues it. Most helpers screen the
 * body, parse it into Resurt, and on status "failure" or code "10001" clear user info and post a
 * RefreshUrl event instead of reporting success. onPostObjectRequest opens
 * TranslucentDialogActivity in that case instead, and onListRequsst does not parse the body.
 */
package com.bm.recruit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bm.recruit.R;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.Resurt;
import com.bm.recruit.mvp.view.activity.TranslucentDialogActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class MyVolley {

    /**
     * Written only in init; volatile so a queue set on one thread is seen by threads that read it
     * later.
     */
    private static volatile RequestQueue mRequestQueue;
    private static volatile ImageLoader mImageLoader;

    /**
     * One Gson instance shared by all helpers, used only to read the Resurt status and code; the
     * typed result comes from JsonUtils.object.
     */
    private static Gson gson = new Gson();

    private MyVolley() {
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass gives the per-app heap limit in megabytes, so the cache gets one eighth
        // of it in bytes: a class of 64 gives 1024*1024*64/8 = 8388608 bytes, or 8 MB.
        int maxSize = 1024 * 1024 * activityManager.getMemoryClass() / 8;
        // The ImageLoader sends its image requests through this same queue.
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(maxSize));
    }

    /**
     * Throws instead of returning null, so a missing init call fails here with a clear message.
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    /**
     * Same rule as getRequestQueue: it fails fast before init.
     */
    public static ImageLoader getImageLoader() {
        if (mImageLoader != null) {
            return mImageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }

    /**
     * 取消一个队列，请使用当前上下文即可，当上下文销毁的时候请取消这个队列
     */
    public static void cancleQueue(String content) {
        // Volley matches tags by reference, so content must be the same object that was passed as
        // token; a null tag makes Volley throw, and a call before init does nothing.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(content);
        }
    }


    /**
     * LruCache measures entries with sizeOf, so maxSize is in bytes, and least-recently used
     * bitmaps are evicted once the total goes past it.
     */
    public static class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        public BitmapLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Counts pixel bytes: a 100x100 ARGB_8888 bitmap has 400 row bytes times 100 rows,
            // which is 40000 bytes.
            return value.getRowBytes() * value.getHeight();
        }

        @Override
        public Bitmap getBitmap(String url) {
            // The key is the cache key that ImageLoader builds for the request, not necessarily
            // the bare URL.
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }


    /**
     * 下载对象的封装
     */
    public static <T> void onObjectRequsst(final Context context,
                                           Uri.Builder url, int method,
                                           Object token, final Class<T> clazz,
                                           final RequestJsonListener requestListener) {
        // Passes null params, so getParams returns null and no form body is sent.
        onObjectRequsst(context, url, null, method, token, clazz, requestListener);
    }

    /**
     * As above; params, when given, are sent as the form body rather than in the URL.
     */
    public static <T> void onObjectRequsst(final Context context,
                                           Uri.Builder url, final Map<String, String> params, int method,
                                           Object token, final Class<T> clazz,
                                           final RequestJsonListener requestListener) {
        // The anonymous subclass overrides getParams so that Volley builds the request body from
        // params.
        final StringRequest request = new StringRequest(method, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {

                        // Empty bodies and bodies containing the serverwrong resource text go to
                        // requestFaile("") and are never parsed.
                        if (json.contains(Res.getString(R.string.serverwrong))
                                || TextUtils.isEmpty(json)) {
                            requestListener.requestFaile("");

                        } else {
                            Resurt resurt = gson.fromJson(json, Resurt.class);
                            // && binds tighter than ||, so this matches a non-empty status equal
                            // to "failure" or a non-empty code equal to "10001".
                            if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {
                                Log.d("code==1111", "直接登录");
                                // Saved user info is deleted and the RefreshUrl event is posted
                                // before requestFaile runs, so the listener already sees the
                                // cleared state.
                                AppUtils.deleteUserInfo(context);
                                EventBus.getDefault().post(new RefreshUrl(744602));
                                requestListener.requestFaile("");

                            } else {
                                // Any body that passes both checks is converted to clazz by
                                // JsonUtils.object and delivered as success.
                                requestListener.requestSuccess(JsonUtils.object(json, clazz));
                            }
                            Log.e("tag", "数据0========================" + json);
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.d("error", arg0.toString());
                // Volley calls this only after the retry policy runs out, for example after
                // repeated timeouts or an error status.
                requestListener.requestError(arg0);
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // The token becomes the tag that cancleQueue compares against.
        request.setTag(token);
        // A 1.0 multiplier doubles the timeout on each retry: 8000, 16000, 32000, 64000 and 128000
        // ms over at most five attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 4, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * Handles the response like onObjectRequsst but sends no params, and takes its timeout and
     * retry count from the caller.
     */
    public static <T> void onDefinedObjectRequsst(final Context context,
                                           Uri.Builder url, int method, int timeOut, int censhu,
                                           Object token, final Class<T> clazz,
                                           final RequestJsonListener requestListener) {
        final StringRequest request = new StringRequest(method, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        if (json.contains(Res.getString(R.string.serverwrong))
                                || TextUtils.isEmpty(json)) {
                            requestListener.requestFaile("");

                        } else {
                            Resurt resurt = gson.fromJson(json, Resurt.class);

                            // Same check as in onObjectRequsst: status "failure" or code "10001".
                            if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {

                                Log.d("code==1111", "直接登录");
                                AppUtils.deleteUserInfo(context);
                                EventBus.getDefault().post(new RefreshUrl(744602));
                                requestListener.requestFaile("");
                            } else {
                                requestListener.requestSuccess(JsonUtils.object(json, clazz));
                            }
                            Log.e("tag", "数据0==========2==============" + json);
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.d("error", arg0.toString());
                requestListener.requestError(arg0);
            }

        });
        request.setTag(token);
        // timeOut is the first timeout in ms and censhu the retry count: 5000 and 2 give attempts
        // of 5000, 10000 and 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(timeOut, censhu, 1.0f));
        mRequestQueue.add(request);
    }




    /**
     * post下载对象的封装
     */
    public static <T> void onPostObjectRequest(final Context context,
                                               Uri.Builder url,
                                               Object token, final Class<T> clazz,
                                               final RequestJsonListener requestListener) {

        // A POST with no form body. When the status or code matches, it shows a dialog activity
        // instead of clearing user info.
        StringRequest request = new StringRequest(Request.Method.POST, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // The body is parsed before the empty and server-error checks, so the
                        // session check below can see status and code; a server-error body is not
                        // parsed and goes to the failure below.
                        Resurt resurt = json.contains(Res.getString(R.string.serverwrong)) ? null : gson.fromJson(json, Resurt.class);
                        Log.e("tag",json+"");

                        // A non-null Resurt means the body was neither empty nor the serverwrong
                        // text, because Gson returns null for empty input.
                        if (resurt != null ) {
                            if ((!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure")) || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001"))) {
                                // Only the activity is started here: the listener gets neither
                                // success nor failure, and user info is kept.
                                context.startActivity(new Intent(context, TranslucentDialogActivity.class));

                            } else {
                                if (TextUtils.isEmpty(json) || json.contains(Res.getString(R.string.serverwrong))) {
                                    requestListener.requestFaile("");
                                } else {
                                    Log.e("tag", "数据1========================" + json);
                                    if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {
                                        Log.d("code==1111", "直接登录");
                                        requestListener.requestFaile("");
                                        AppUtils.deleteUserInfo(context);
                                        EventBus.getDefault().post(new RefreshUrl(744602));

                                    } else {
                                        requestListener.requestSuccess(JsonUtils.object(json, clazz));
                                    }
                                }
                            }
                        } else {
                            // A null Resurt comes from an empty or serverwrong body, which goes to
                            // failure; any other body that Gson maps to null, such as the literal
                            // null, ends in requestSuccess.
                            if (TextUtils.isEmpty(json) || json.contains(Res.getString(R.string.serverwrong))) {
                                requestListener.requestFaile("");
                            } else {
                                Log.e("tag", "数据1========================" + json);
                                if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {
                                    Log.d("code==1111", "直接登录");
                                    requestListener.requestFaile("");
                                    AppUtils.deleteUserInfo(context);
                                    EventBus.getDefault().post(new RefreshUrl(744602));

                                } else {
                                    requestListener.requestSuccess(JsonUtils.object(json, clazz));
                                }
                            }
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                requestListener.requestError(arg0);
            }

        });


        request.setTag(token);
        // One retry: at most two attempts, of 8000 and then 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        mRequestQueue.add(request);
    }


    /**
     * 下载对象的封装
     */
    public static <T> void onPostJustOneRequest(final Context context,
                                                Uri.Builder url,
                                                Object token, final Class<T> clazz,
                                                final RequestJsonListener requestListener) {

        // A POST that sends no form body and is never retried; its response handling matches
        // onGetObjectRequest.
        final StringRequest request = new StringRequest(Request.Method.POST, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // The empty and server-error checks decide before the body is parsed for
                        // the session check.
                        if (TextUtils.isEmpty(json)
                                || json.contains(Res.getString(R.string.serverwrong))) {
                            requestListener.requestFaile("");

                        } else {
                            Resurt resurt = gson.fromJson(json, Resurt.class);

                            // Same status/code check as in the other helpers.
                            if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {
                                Log.d("code==1111", "直接登录");
                                // Here requestFaile runs before the event is posted and user info
                                // is deleted, so the listener still sees the old stored values.
                                requestListener.requestFaile("");
                                EventBus.getDefault().post(new RefreshUrl(744602));
                                AppUtils.deleteUserInfo(context);
                            } else {
                                requestListener.requestSuccess(JsonUtils.object(json, clazz));

                            }

                        }


                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                requestListener.requestError(arg0);
            }

        });


        request.setTag(token);
        // Zero retries: one attempt with an 8000 ms timeout, so a timed-out POST is not sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 0, 1.0f));
        mRequestQueue.add(request);
    }


    /**
     * 下载对象的封装
     */
    public static <T> void onGetWeiChatObg(final Context context,
                                           Uri.Builder url,
                                           Object token, final Class<T> clazz,
                                           final RequestJsonListener requestListener) {

        // GET request with the same screening, status/code check and retry policy as
        // onGetObjectRequest, but without its body logging.
        final StringRequest request = new StringRequest(Request.Method.GET, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        if (TextUtils.isEmpty(json)
                                || json.contains(Res.getString(R.string.serverwrong))) {
                            requestListener.requestFaile("");

                        } else {
                            Resurt resurt = gson.fromJson(json, Resurt.class);

                            if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {
                                Log.d("code==1111", "直接登录");

                                requestListener.requestFaile("");
                                AppUtils.deleteUserInfo(context);
                                EventBus.getDefault().post(new RefreshUrl(744602));

                            } else {
                                requestListener.requestSuccess(JsonUtils.object(json, clazz));

                            }

                        }


                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                requestListener.requestError(arg0);
            }

        });


        request.setTag(token);
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 4, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * get下载对象的封装
     */

    public static <T> void onGetObjectRequest(final Context context,
                                              Uri.Builder url,
                                              Object token, final Class<T> clazz,
                                              final RequestJsonListener requestListener) {

        final StringRequest request = new StringRequest(Request.Method.GET, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        // The empty test runs first here, so contains is only called on a
                        // non-empty body.
                        if (TextUtils.isEmpty(json) || json.contains(Res.getString(R.string.serverwrong))) {
                            requestListener.requestFaile("");
                        } else {
                            Resurt resurt = gson.fromJson(json, Resurt.class);
                            // Logs every screened body, including bodies that then fail the
                            // status/code check.
                            Log.e("tag", "数据2========================" + json);
                            if (resurt != null && (!TextUtils.isEmpty(resurt.status) && resurt.status.equals("failure") || (!TextUtils.isEmpty(resurt.code) && resurt.code.equals("10001")))) {
                                Log.d("code==1111", "直接登录");
                                requestListener.requestFaile("");
                                AppUtils.deleteUserInfo(context);
                                EventBus.getDefault().post(new RefreshUrl(744602));
                            } else {
                                requestListener.requestSuccess(JsonUtils.object(json, clazz));
                            }

                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                requestListener.requestError(arg0);
            }

        });


        request.setTag(token);
        // Same policy as onObjectRequsst: up to five attempts, with the timeout doubling from 8000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 4, 1.0f));
        mRequestQueue.add(request);
    }

    /**
     * 下载集合封装
     */
    public static <T> void onListRequsst(final Context context,
                                         Uri.Builder url,
                                         int method, Object token, final Class<T> clazz,
                                         final RequestJsonListener requestListener) {
        // Hands the raw response string to requestSuccess; clazz is not applied, and no Resurt
        // status or code check is made.
        StringRequest request = new StringRequest(method, url.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        s.contains(Res.getString(R.string.serverwrong));
                        // Only empty bodies and bodies with the serverwrong text count as failure;
                        // every other body counts as success.
                        if (TextUtils.isEmpty(s)
                                || s.contains(Res.getString(R.string.serverwrong))) {
                            requestListener.requestFaile("");

                        } else {

                            // The caller gets the unparsed string and must convert it itself.
                            requestListener.requestSuccess(s);

                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.d("error", arg0.toString());
                requestListener.requestError(arg0);
            }

        });
        request.setTag(token);
        // Same policy as the GET helpers: up to five attempts, with the timeout doubling from 8000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 4, 1.0f));
        mRequestQueue.add(request);
    }

}
