/*
 * Reports whether the device has an active network that is connected or still connecting, using
 * the context's connectivity system service.
 */
package com.evsavia.www;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null active network counts as unavailable.
        return ni != null && ni.isConnectedOrConnecting();
    }
}
