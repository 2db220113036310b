/*
 * Runnable that launches the stored intent, then finishes the SplashActivity.
 */
package com.evsavia.www;

import android.content.Intent;

class StartIntentRunnable implements Runnable {
    final SplashActivity activity;
    final Intent intent;

    StartIntentRunnable(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
        // Finishing after the launch keeps Back from returning to the splash screen.
        activity.finish();
    }
}
