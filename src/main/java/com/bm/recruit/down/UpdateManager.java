/*
 * Parses the expected size and passes it, the URL, the target file and a progress callback to
 * DownloadService. On success it removes notification 0 and starts the install. On failure it logs
 * the error and turns notification 0 into a failure notice. The given disposables are cleared on
 * both paths.
 */
package com.bm.recruit.down;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bm.recruit.util.update.DownloadService;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

/**
 * Downloads the new package to apkPath on the calling worker thread, posting a DownloadBean to
 * RxBus at each new percent, then opens the installer.
 */
public class UpdateManager {

    public static void downloadApk(Context context, String url, String apkPath, CompositeDisposable cd,
                                   NotificationManager notificationManager, NotificationCompat.Builder builder, String packageSize) {
        long size = 0;
        try {
            // A null or non-numeric size leaves 0.
            size = Long.parseLong(packageSize);
        } catch (NumberFormatException e) {
            // no size given: the response's length is used
        }
        File apk = new File(apkPath);
        // Starts at -1 so the first callback always posts; with a total of 2000 and 150 bytes read
        // the percent is 7, and later reads post nothing until it reaches 8.
        final int[] percent = {-1};
        try {
            DownloadService.download(url, apk, size, new DownloadService.ProgressListener() {
                @Override
                public void onProgress(long total, long bytesRead) {
                    // When the total is unknown every callback computes 0, so only the first one
                    // posts.
                    int now = total > 0 ? (int) (bytesRead * 100 / total) : 0;
                    if (now != percent[0]) {
                        percent[0] = now;
                        RxBus.getDefault().post(new DownloadBean(total, bytesRead));
                    }
                }
            });
        } catch (Exception e) {
            Log.e("UpdateManager", "download failed", e);
            builder.setContentTitle("下载失败").setProgress(0, 0, false);
            notificationManager.notify(0, builder.build());
            return;
        } finally {
            cd.clear();
        }
        notificationManager.cancel(0);
        DownloadService.install(context, apk);
    }
}
