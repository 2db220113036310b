package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the support library's notification compat classes: each hands on to the
 * framework's Notification.Builder and its styles.
 */
public class ai {
    /** Notification builder. */
    public static class d {
        private final Notification.Builder a;

        public d(Context context) {
            a = new Notification.Builder(context);
        }

        public d a(int smallIcon) {
            a.setSmallIcon(smallIcon);
            return this;
        }

        public d a(CharSequence title) {
            a.setContentTitle(title);
            return this;
        }

        public d b(CharSequence text) {
            a.setContentText(text);
            return this;
        }

        public d a(PendingIntent contentIntent) {
            a.setContentIntent(contentIntent);
            return this;
        }

        public d a(boolean autoCancel) {
            a.setAutoCancel(autoCancel);
            return this;
        }

        public d a(Uri sound) {
            a.setSound(sound);
            return this;
        }

        public d b(int priority) {
            a.setPriority(priority);
            return this;
        }

        public d a(long[] vibrate) {
            a.setVibrate(vibrate);
            return this;
        }

        public d a(Bitmap largeIcon) {
            a.setLargeIcon(largeIcon);
            return this;
        }

        public d a(Notification.Style style) {
            a.setStyle(style);
            return this;
        }

        public Notification a() {
            return a.build();
        }
    }

    /** Big-picture style. */
    public static class b extends Notification.BigPictureStyle {
        public b a(Bitmap picture) {
            bigPicture(picture);
            return this;
        }

        public b a(CharSequence summary) {
            setSummaryText(summary);
            return this;
        }
    }

    /** Big-text style. */
    public static class c extends Notification.BigTextStyle {
        public c a(CharSequence text) {
            bigText(text);
            return this;
        }
    }
}
