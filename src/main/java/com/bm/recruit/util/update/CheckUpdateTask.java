/*
 * Checks the server for a newer app version. execute builds a GET request carrying the app key,
 * client type, this build's version code and the login flag, and queues it with Volley under TAG.
 * onResult parses the JSON reply with Gson and acts only when the reply names a url and a higher
 * version code; a notification tap starts DownloadService with that url. Failed requests and
 * unparsable replies end with no offer. cancleCheckUpdateTask uses the same tag to drop a pending
 * check.
 */
package com.bm.recruit.util.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.R;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.google.gson.Gson;

/**
 * Asks the server for the newest version and, when it is newer than this one, offers it: type 1
 * with showDialog in the update dialog, type 2 in the notification bar (a tap downloads it).
 */
class CheckUpdateTask {

    private static final String TAG = "CheckUpdateTask";

    private final Context mContext;
    private final int mType;
    private final int mIsLogin;
    private final boolean mShowDialog;

    CheckUpdateTask(Context context, int type, int isLogin, boolean showDialog) {
        this(context, type, isLogin, showDialog, false);
    }

    /**
     * mType and mShowDialog are read only in onResult, to choose between the dialog and the
     * notification; mIsLogin is only sent as is_login.
     */
    CheckUpdateTask(Context context, int type, int isLogin, boolean showDialog, boolean isMandatory) {
        mContext = context;
        mType = type;
        mIsLogin = isLogin;
        mShowDialog = showDialog;
    }

    void execute() {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/version/checkUpdate").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("client_type", "android");
        // The server receives this build's code, and onResult compares the returned code with the
        // same value, so a reply that is not higher is ignored.
        builder.appendQueryParameter("version_code", String.valueOf(APPConfig.getVersionNumber(mContext)));
        builder.appendQueryParameter("is_login", String.valueOf(mIsLogin));
        StringRequest request = new StringRequest(Request.Method.GET, builder.toString(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onResult(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No update is offered when the check fails.
            }
        });
        // cancleCheckUpdateTask passes this same tag to MyVolley.cancleQueue.
        request.setTag(TAG);
        MyVolley.getRequestQueue().add(request);
    }

    void cancleCheckUpdateTask() {
        MyVolley.cancleQueue(TAG);
    }

    private void onResult(String response) {
        VersionInfo info;
        try {
            // Gson reports malformed JSON with a RuntimeException subclass; catching it means a
            // bad reply just gives no offer.
            info = new Gson().fromJson(response, VersionInfo.class);
        } catch (RuntimeException e) {
            return;
        }
        // Example: installed version 12 and reply version_code 12 returns here; 13 with a
        // non-empty url goes on. A missing data object or an empty url also stops here.
        if (info == null || info.data == null || TextUtils.isEmpty(info.data.url)
                || info.data.version_code <= APPConfig.getVersionNumber(mContext)) {
            return;
        }
        if (mType == 1 && mShowDialog) {
            UpdateDialog.show(mContext, info.data.content, info.data.url, info.data.package_size);
        } else {
            showNotification(info.data.content, info.data.url);
        }
    }

    private void showNotification(String content, String url) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O, notifications need a channel; TAG is both the channel id and name, and
        // setChannelId below uses the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_LOW));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so a later check puts
        // its url into it instead of adding another.
        PendingIntent download = PendingIntent.getService(mContext, 0, new Intent(mContext, DownloadService.class).putExtra("url", url),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Tag TAG with id 0 means a newer notification replaces the earlier one; auto-cancel
        // removes it once it is tapped.
        manager.notify(TAG, 0, new NotificationCompat.Builder(mContext).setChannelId(TAG).setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(mContext.getString(R.string.android_auto_update_dialog_title)).setContentText(content)
                .setAutoCancel(true).setContentIntent(download).build());
    }

    /**
     * Gson fills these fields by name, so they must match the keys of the server's JSON reply.
     */
    private static class VersionInfo {
        String status;
        Version data;
    }

    /**
     * version_code is compared with the installed code, content is the message shown, and
     * package_size is passed only to the dialog.
     */
    private static class Version {
        int version_code;
        String content;
        String url;
        String package_size;
    }
}
