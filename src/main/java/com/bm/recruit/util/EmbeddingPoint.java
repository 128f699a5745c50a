/*
 * Sends analytics event records to one fixed endpoint as POST requests whose fields all travel as
 * URL query parameters. Each of the three methods builds the same base set of parameters:
 * device-based visitor and client ids, platform and app source, the application's channel code and
 * the version code. It then adds the caller's event fields, hands the builder to an
 * EmbeddingPointTask and runs it through a TaskHelper. The server's reply is only logged and
 * nothing is returned to the caller. The overloads differ only in the invitation_code and
 * domain_name parameters.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.EmbeddingPointTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;

public class EmbeddingPoint {

    /**
     * Returns nothing. The outcome of the request shows up only in the log output written by the
     * callback below.
     */
    public static void postEmbeddingPoint(String usersType, String resUidStr, String usersCode, String objectType, String
            objectId, String objectCode, String objectProperty, String eventType, String eventNature, String dataId) {
        // Takes the application context, not a caller's, so no activity context is handed to the
        // task.
        final Context context = MyApplication.getContext();
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        // buildUpon gives a mutable builder, and each appendQueryParameter encodes its value and
        // adds it after the ones before it. The order of these calls is therefore the order of the
        // parameters in the query string.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/v1/utmlog/save").buildUpon();
        // visitor_id and clientId come from two different UserUtils calls, getDeviceId and
        // getDeviceIds. Both are looked up again on every event.
        builder.appendQueryParameter("visitor_id", UserUtils.getDeviceId(context));
        builder.appendQueryParameter("users_type", usersType);
        builder.appendQueryParameter("res_uid_str", resUidStr);
        builder.appendQueryParameter("users_code", usersCode);
        builder.appendQueryParameter("platform_name", "android");
        builder.appendQueryParameter("object_type", objectType);
        builder.appendQueryParameter("object_id", objectId);
        builder.appendQueryParameter("object_code", objectCode);
        builder.appendQueryParameter("object_property", objectProperty);
        builder.appendQueryParameter("event_type", eventType);
        builder.appendQueryParameter("event_nature", eventNature);
        builder.appendQueryParameter("o_app_source", "ylife_recruit");
        builder.appendQueryParameter("o_app_api_key", "YOUR_API_KEY");
        // The channel code comes from the application object and is sent as the traffic source.
        builder.appendQueryParameter("p_utm_source", MyApplication.getmAppQD());
        builder.appendQueryParameter("data_id", dataId);
        builder.appendQueryParameter("clientId", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("versionCode", APPConfig.getVersionCode());
        // getPath returns only the path part of the URI, so this log shows the endpoint path
        // without any of the parameters appended above.
        Log.d("builder==", builder.build().getPath());
        // The builder itself, not a built Uri, goes to the task along with the POST method. How
        // the query parameters reach the server is up to EmbeddingPointTask.
        helper.setTask(new EmbeddingPointTask(context, builder,
                Request.Method.POST));

        // Only onPostExecute does any work; the pre-execute and progress hooks are left empty.
        helper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int taskId, long cur, long max, Object extra) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String cacheKey) {
                // A null result or a missing status logs nothing, and the code and exception
                // arguments are never examined.
                if (result != null && result.getStatus() != null) {
                    // The status is compared with the app's success string resource, and both
                    // branches log the server's message.
                    if (TextUtils.equals(result.getStatus(), Res.getString(R.string.sucess))) {
                        Log.d("builder===", result.getMsg());
                    } else {
                        Log.d("builder===", result.getMsg());
                    }
                }
            }
        });
        // setTask and setCallback are called first, so the helper has both the request and its
        // handler when it runs.
        helper.execute();
    }

    /**
     * Sends the same request as the ten-argument overload, plus an invitation_code parameter
     * placed just before clientId.
     */
    public static void postEmbeddingPoint(String usersType, String resUidStr, String usersCode, String objectType, String
            objectId, String objectCode, String objectProperty, String eventType, String eventNature, String dataId, String invitation_code) {
        final Context context = MyApplication.getContext();
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/v1/utmlog/save").buildUpon();
        builder.appendQueryParameter("visitor_id", UserUtils.getDeviceId(context));
        builder.appendQueryParameter("users_type", usersType);
        builder.appendQueryParameter("res_uid_str", resUidStr);
        builder.appendQueryParameter("users_code", usersCode);
        builder.appendQueryParameter("platform_name", "android");
        builder.appendQueryParameter("object_type", objectType);
        builder.appendQueryParameter("object_id", objectId);
        builder.appendQueryParameter("object_code", objectCode);
        builder.appendQueryParameter("object_property", objectProperty);
        builder.appendQueryParameter("event_type", eventType);
        builder.appendQueryParameter("event_nature", eventNature);
        builder.appendQueryParameter("o_app_source", "ylife_recruit");
        builder.appendQueryParameter("o_app_api_key", "YOUR_API_KEY");
        builder.appendQueryParameter("p_utm_source", MyApplication.getmAppQD());
        builder.appendQueryParameter("data_id", dataId);
        // The invitation code is appended after data_id, so it sits between data_id and clientId
        // in the query string.
        builder.appendQueryParameter("invitation_code", invitation_code);
        builder.appendQueryParameter("clientId", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("versionCode", APPConfig.getVersionCode());
        Log.d("builder==", builder.build().getPath());
        helper.setTask(new EmbeddingPointTask(context, builder,
                Request.Method.POST));

        helper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int taskId, long cur, long max, Object extra) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String cacheKey) {
                if (result != null && result.getStatus() != null) {
                    if (TextUtils.equals(result.getStatus(), Res.getString(R.string.sucess))) {
                        Log.d("builder===", result.getMsg());
                    } else {
                        Log.d("builder===", result.getMsg());
                    }
                }
            }
        });
        helper.execute();
    }

    /**
     * Builds on the invitation-code overload by adding domain_name right after users_code. Note
     * that domainName is the fourth argument here, so the argument order differs from the other
     * two overloads even where the parameters match.
     */
    public static void postEmbeddingPointNew(String usersType, String resUidStr, String usersCode, String domainName,
                                             String objectType, String objectId, String objectCode, String
                                                     objectProperty, String eventType, String eventNature, String dataId,
                                             String invitation_code) {
        final Context context = MyApplication.getContext();
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/rest/v1/utmlog/save").buildUpon();
        builder.appendQueryParameter("visitor_id", UserUtils.getDeviceId(context));
        builder.appendQueryParameter("users_type", usersType);
        builder.appendQueryParameter("res_uid_str", resUidStr);
        builder.appendQueryParameter("users_code", usersCode);
        // domain_name is appended only in this method, between users_code and platform_name.
        builder.appendQueryParameter("domain_name", domainName);
        builder.appendQueryParameter("platform_name", "android");
        builder.appendQueryParameter("object_type", objectType);
        builder.appendQueryParameter("object_id", objectId);
        builder.appendQueryParameter("object_code", objectCode);
        builder.appendQueryParameter("object_property", objectProperty);
        builder.appendQueryParameter("event_type", eventType);
        builder.appendQueryParameter("event_nature", eventNature);
        builder.appendQueryParameter("o_app_source", "ylife_recruit");
        builder.appendQueryParameter("o_app_api_key", "YOUR_API_KEY");
        builder.appendQueryParameter("p_utm_source", MyApplication.getmAppQD());
        builder.appendQueryParameter("data_id", dataId);
        builder.appendQueryParameter("invitation_code", invitation_code);
        builder.appendQueryParameter("clientId", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("versionCode", APPConfig.getVersionCode());
        Log.d("builder==", builder.build().getPath());
        helper.setTask(new EmbeddingPointTask(context, builder, Request.Method.POST));

        helper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int taskId, long cur, long max, Object extra) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String cacheKey) {
                if (result != null && result.getStatus() != null) {
                    if (TextUtils.equals(result.getStatus(), Res.getString(R.string.sucess))) {
                        Log.d("builder===", result.getMsg());
                    } else {
                        Log.d("builder===", result.getMsg());
                    }
                }
            }
        });
        // Starts the request in the same way as the other overloads, with an identical logging
        // callback.
        helper.execute();
    }

    public static String getChannelCode() {
        return "";
    }

}
