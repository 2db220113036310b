/*
 * Dialog button handler that finishes the owning MainActivity on any click, whichever button or
 * dialog fired it.
 */
package com.evsavia.www;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
