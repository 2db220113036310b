package a.a.a.a;

import android.util.Log;

/**
 * Stand-in for Fabric's logger: writes to android.util.Log.
 */
public class l {
    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
