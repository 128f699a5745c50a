/*
 * Downloads an update package in the background and then installs it. onHandleIntent runs on the
 * IntentService worker thread, one intent at a time, so the blocking download stays off the main
 * thread. It writes to update.apk in the external app files folder, or in internal files when that
 * is unavailable. install then launches the installer on ApkProvider's content uri. download and
 * install are public and static, so they can be called without the service.
 */
package com.bm.recruit.util.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the package named by the "url" extra into the app's files and opens the installer.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            return;
        }
        // Every download writes to the same update.apk, replacing the previous package.
        File apk = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "update.apk");
        try {
            // Size 0 and no listener: the service shows no progress.
            download(url, apk, 0, null);
        } catch (Exception e) {
            Log.e("DownloadService", "download failed", e);
            return;
        }
        install(this, apk);
    }

    /**
     * Called after each buffer is written, on the downloading thread; total may be 0 when neither
     * the response nor the caller gives a size.
     */
    public interface ProgressListener {
        void onProgress(long total, long bytesRead);
    }

    /** Copies url into target; the total is the response's length, or size when it gives none. */
    public static void download(String url, File target, long size, ProgressListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(target);
        // getContentLength gives -1 when the header is absent; e.g. no header and size 5000000
        // gives total 5000000.
        long total = connection.getContentLength() > 0 ? connection.getContentLength() : size;
        long read = 0;
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                if (listener != null) {
                    listener.onProgress(total, read);
                }
            }
        } finally {
            out.close();
            in.close();
            connection.disconnect();
        }
    }

    public static void install(Context context, File apk) {
        // A file: uri may not leave the app: the installer reads the package through ApkProvider.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(ApkProvider.uriOf(apk), ApkProvider.TYPE);
        // NEW_TASK is needed because the context may be this service rather than an activity;
        // GRANT_READ_URI_PERMISSION lets the installer open the uri through ApkProvider.openFile.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(install);
    }
}
