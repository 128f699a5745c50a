/*
 * Raises new-message alerts. onNewMsg counts each message and its sender, posts or replaces a
 * single status-bar notification that sums up those counts, and then vibrates and plays the
 * default notification sound at most once per second. init must run first to supply the context
 * and notification manager; until then onNewMsg does nothing. The counts build up across messages
 * until reset clears them and removes the notification.
 */
package com.bm.recruit.util.applib.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import com.easemob.chat.EMMessage;
import com.litesuits.orm.LiteOrm;

import java.util.HashSet;

/**
 * 新消息提醒：通知栏、振动与提示音
 */
public class HXNotifier {
    private static final String CHANNEL_ID = "hx_message";
    private static final int NOTIFY_ID = 341;
    /** 两次提醒间隔至少 1 秒 **/
    private static final long MIN_INTERVAL = 1000;
    /** 共用的数据库，由 MyApplication 设置 **/
    public static LiteOrm liteOrm;

    protected Context appContext;
    protected NotificationManager notificationManager;
    /**
     * Counts messages since the last reset; fromUsers holds distinct senders, so repeated messages
     * from one sender raise this count but not the set size.
     */
    protected int notificationNum;
    protected final HashSet<String> fromUsers = new HashSet<String>();
    /**
     * Starts at 0, so the first alert is never throttled.
     */
    protected long lastNotifyTime;

    public HXNotifier init(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return this;
    }

    public void reset() {
        notificationNum = 0;
        fromUsers.clear();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    /** App 在后台时收到单条消息 **/
    public synchronized void onNewMsg(EMMessage message) {
        if (message == null || appContext == null) {
            return;
        }
        notificationNum++;
        fromUsers.add(message.getFrom());
        sendNotification(message);
        viberateAndPlayTone(message);
    }

    protected void sendNotification(EMMessage message) {
        Notification.Builder builder;
        // From Android O a notification must name a channel; creating a channel whose id already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        // Tapping opens the app's launcher activity; FLAG_UPDATE_CURRENT keeps one PendingIntent
        // for this request code, carrying the latest intent.
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
                .setContentText(fromUsers.size() + "个联系人发来" + notificationNum + "条消息")
                .setTicker("你有一条新消息");
        // The fixed id makes each message replace the previous notification, whose text shows, for
        // example, 2 senders and 5 messages.
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /** 振动并播放提示音，1 秒内只提醒一次 **/
    public void viberateAndPlayTone(EMMessage message) {
        // A message within 1000 ms of the last alert gets neither vibration nor sound, though its
        // notification was still posted.
        if (appContext == null || System.currentTimeMillis() - lastNotifyTime < MIN_INTERVAL) {
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Pattern in ms: wait 0, vibrate 180, pause 80, vibrate 120; -1 means play it once.
            vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
        }
        Ringtone ringtone = RingtoneManager.getRingtone(appContext,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null && !ringtone.isPlaying()) {
            ringtone.play();
        }
    }
}
