package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Stand-in for Play Services' availability check: available when the Play Services package is
 * installed on the device; its error dialog leads to the package's store page.
 */
public final class GooglePlayServicesUtil {
    private static final String PACKAGE = "com.google.android.gms";
    private static final int SERVICE_MISSING = 1;
    private static final int SERVICE_UPDATE_REQUIRED = 2;
    private static final int SERVICE_DISABLED = 3;

    private GooglePlayServicesUtil() {
    }

    /**
     * @return 0 when Play Services is installed, else the code for "missing"
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            // Only checks that the package is installed; the real check also reports
            // update-required or disabled.
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == SERVICE_MISSING || errorCode == SERVICE_UPDATE_REQUIRED || errorCode == SERVICE_DISABLED;
    }

    /**
     * A dialog whose button opens Play Services' store page for a result.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // Built for any code, even 0, with no check that the error is recoverable.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE));
        return new AlertDialog.Builder(activity)
                .setMessage("This app needs Google Play services (error " + errorCode + ").")
                .setPositiveButton("Get Google Play services", new com.google.android.gms.b.a_2(activity, intent, requestCode))
                .create();
    }
}
