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

        public d a(s style) {
            a.setStyle(style.a());
            return this;
        }

        public Notification a() {
            return a.build();
        }
    }

    /** Base of the styles: gives the framework's style. */
    public abstract static class s {
        abstract Notification.Style a();
    }

    /** Big-picture style. */
    public static class b extends s {
        private final Notification.BigPictureStyle c = new Notification.BigPictureStyle();

        public b a(Bitmap picture) {
            c.bigPicture(picture);
            return this;
        }

        public b a(CharSequence summary) {
            c.setSummaryText(summary);
            return this;
        }

        @Override
        Notification.Style a() {
            return c;
        }
    }

    /** Big-text style. */
    public static class c extends s {
        private final Notification.BigTextStyle d = new Notification.BigTextStyle();

        public c a(CharSequence text) {
            d.bigText(text);
            return this;
        }

        @Override
        Notification.Style a() {
            return d;
        }
    }
}
