package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Crashlytics kit: hands the throwables the app catches to its core, which keeps
 * them as reports.
 */
public class a_2 extends a.a.a.a.i {
    private static com.a.a.c.r core;

    @Override
    protected void a(Context context) {
        core = new com.a.a.c.r(context);
        core.a();
    }

    public static void a(Throwable throwable) {
        if (core == null) {
            Log.w("CrashlyticsCore", "Crashlytics is not started", throwable);
        } else {
            core.a(throwable);
        }
    }
}
