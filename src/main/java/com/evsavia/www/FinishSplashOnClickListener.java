/*
 * Dialog button handler that finishes the given SplashActivity on any click, ignoring the dialog
 * and the button index.
 */
package com.evsavia.www;

import android.content.DialogInterface;

class FinishSplashOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    FinishSplashOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
