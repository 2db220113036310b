/*
 * Retargets every received intent to GcmIntentService, whatever its original component, and starts
 * it through the parent's static a(Context, Intent).
 */
package com.evsavia.www;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * 接收GCM推送广播，交给GcmIntentService处理，处理完成前保持唤醒
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        a(context, intent.setComponent(new ComponentName(context, GcmIntentService.class)));
    }
}
