/*
 * Dialog button handler that recreates the SplashActivity on any click, running its startup again
 * in a fresh instance.
 */
package com.evsavia.www;

import android.content.DialogInterface;

class RecreateOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    RecreateOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.recreate();
    }
}
