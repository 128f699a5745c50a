/*
 * Downloads an update package in the background while showing its progress in a notification. A
 * caller starts it through startUpdateService, which packs the URL, target path and package size
 * into an Intent. onHandleIntent builds the notification, then handleUpdate registers a progress
 * listener before passing the URL, path, disposables, notification manager and builder to
 * UpdateManager.downloadApk. Progress arrives as DownloadBean events on RxBus, and each event
 * rewrites the same notification (id 0) with a percentage. The manager and builder fields are set
 * in onHandleIntent and must exist before any event is handled.
 */
package com.bm.recruit.down;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.bm.recruit.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class MyIntentService extends IntentService {
    private static final String ACTION_DOWNLOAD = "intentservice.action.download";
    private static final String DOWNLOAD_URL = "downloadUrl";
    private static final String APK_PATH = "apkPath";
    private static final String PACKAGE_SIZE = "packageSize";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Holds the bus subscriptions. The same container is also handed to the download call, so both
     * share it.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    /**
     * Channel id used both to create the channel on API 26+ and on the builder in either branch.
     */
    private static String id = "channel_001";
    private static String name = "name";

    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * 启动service
     */
    public static void startUpdateService(Context context, String downloadurl, String apkPath, String packageSize) {
        // onHandleIntent checks for this action string and ignores an Intent that lacks it.
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(MyIntentService.ACTION_DOWNLOAD);
        intent.putExtra(MyIntentService.DOWNLOAD_URL, downloadurl);
        intent.putExtra(MyIntentService.APK_PATH, apkPath);
        intent.putExtra(MyIntentService.PACKAGE_SIZE, packageSize);
        context.startService(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Notification channels only exist from API 26, so older systems skip creating one
                // and only build the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
                    notificationManager.createNotificationChannel(notificationChannel);
                    builder = new NotificationCompat.Builder(this).setChannelId(id).setSmallIcon(R.mipmap.app_icon).setContentTitle("开始下载").setAutoCancel(true).setContentText("版本更新");
                } else {
                    builder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.app_icon).setContentTitle("正在下载中").setAutoCancel(true).setChannelId(id)
                            .setContentText("版本更新");
                }
                // Id 0 is reused for every progress update and for the final cancel, so all of
                // them act on one notification.
                Notification notification = builder.build();
                notificationManager.notify(0, notification);
                VdsAgent.onNotify(notificationManager, 0, notification);
                handleUpdate(intent.getStringExtra(MyIntentService.DOWNLOAD_URL), intent.getStringExtra(MyIntentService.APK_PATH), intent
                        .getStringExtra(MyIntentService.PACKAGE_SIZE));
            }
        }
    }

    private void handleUpdate(String url, String apkPath, String packageSize) {
        File f = new File(apkPath);
        if (f.exists()) {
            if (f.isFile()) {
            }
        }
        // The listener is registered before the download is started, so it is already in place
        // when the download runs.
        subscribeEvent();
        UpdateManager.downloadApk(this, url, apkPath, cd, notificationManager, builder, packageSize);
    }

    /**
     * Listens for DownloadBean events and adds each subscription's Disposable to cd. When the
     * stream errors or completes, a new subscription is made so progress can still be shown.
     */
    private void subscribeEvent() {
        RxBus.getDefault().toObservable(DownloadBean.class).subscribe(new Observer<DownloadBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                cd.add(disposable);
            }

            @Override
            public void onNext(@NonNull DownloadBean downloadBean) {
                // Rounded percentage of bytes read: 512 of 2048 bytes gives 0.25 * 100 = 25, shown
                // as "25%".
                int integer = (int) Math.round((double) downloadBean.getBytesReaded() / (double) downloadBean.getTotal() * 100);
                builder.setContentInfo(String.valueOf(integer) + "%").setProgress(100, integer, false);
                builder.setProgress(100, integer, false);
                Notification notification = builder.build();
                notificationManager.notify(0, notification);
                VdsAgent.onNotify(notificationManager, 0, notification);
                // At 100% the progress notification is removed rather than left showing a full
                // bar.
                if (integer == 100) {
                    notificationManager.cancel(0);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                subscribeEvent();
            }

            @Override
            public void onComplete() {
                subscribeEvent();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs that the service is being destroyed. IntentService stops itself once onHandleIntent
        // returns.
        System.out.println("onDestory____MyIntentService");
    }

}
