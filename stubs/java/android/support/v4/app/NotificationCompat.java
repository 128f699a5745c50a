// Stand-in for the support library's NotificationCompat: its Builder is the platform's.
package android.support.v4.app;

import android.content.Context;
import android.app.Notification;

public class NotificationCompat {
    /**
     * Unlike the support library's Builder, which is its own class, this one is a platform
     * Notification.Builder.
     */
    public static class Builder extends Notification.Builder {
        public Builder(Context context) { super(context); }

        @Override public Builder setChannelId(String id) { super.setChannelId(id); return this; }
        @Override public Builder setSmallIcon(int icon) { super.setSmallIcon(icon); return this; }
        @Override public Builder setContentTitle(CharSequence title) { super.setContentTitle(title); return this; }
        @Override public Builder setContentText(CharSequence text) { super.setContentText(text); return this; }
        @Override public Builder setContentInfo(CharSequence info) { super.setContentInfo(info); return this; }
        @Override public Builder setAutoCancel(boolean autoCancel) { super.setAutoCancel(autoCancel); return this; }
        @Override public Builder setProgress(int max, int progress, boolean indeterminate) { super.setProgress(max, progress, indeterminate); return this; }
    }
}
