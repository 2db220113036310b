package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the support library's wakeful receiver: starts a service with a wake lock held
 * until the service hands the intent back through {@link #a(Intent)}.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    private static final String EXTRA_WAKE_LOCK = "android.support.v4.content.wake_lock";
    private static final Map<Integer, PowerManager.WakeLock> WAKE_LOCKS = new HashMap<Integer, PowerManager.WakeLock>();
    private static int nextId = 1;

    /**
     * Starts the intent's service and holds a wake lock for it.
     * @return the started service, or null when there is none
     */
    public static ComponentName a(Context context, Intent intent) {
        synchronized (WAKE_LOCKS) {
            int id = nextId++;
            intent.putExtra(EXTRA_WAKE_LOCK, id);
            ComponentName service = context.startService(intent);
            if (service != null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakeful:" + service.getShortClassName());
                lock.setReferenceCounted(false);
                lock.acquire(60 * 1000);
                WAKE_LOCKS.put(id, lock);
            }
            return service;
        }
    }

    /**
     * Releases the wake lock held for an intent that {@link #a(Context, Intent)} started.
     * @return false when the intent holds none
     */
    public static boolean a(Intent intent) {
        synchronized (WAKE_LOCKS) {
            // An id whose lock is gone gives false here; the support library logs a warning and
            // returns true, giving false only for an intent without an id.
            PowerManager.WakeLock lock = WAKE_LOCKS.remove(intent.getIntExtra(EXTRA_WAKE_LOCK, 0));
            if (lock == null) {
                return false;
            }
            lock.release();
            return true;
        }
    }
}
