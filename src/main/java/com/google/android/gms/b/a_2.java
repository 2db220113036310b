/*
 * Dialog click listener that starts the stored intent for a result on the stored activity, then
 * dismisses the dialog. A null intent only dismisses the dialog. If no activity can handle the
 * intent, startActivityForResult throws; the exception is logged and dismiss is skipped, so the
 * dialog stays open.
 */
package com.google.android.gms.b;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

/**
 * 为弹出设置中的确认按钮添加一个点击事件的处理
 */
public class a_2 implements DialogInterface.OnClickListener {

    //Activity对象
    private final Activity activity;

    //Intent对象
    private final Intent intent;

    //请求码
    private final int requestCode;

    public a_2(Activity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (this.intent != null) {
                this.activity.startActivityForResult(this.intent, this.requestCode);
            }

            dialog.dismiss();
        } catch (ActivityNotFoundException e) {
            Log.e("SettingsRedirect", "Can\'t redirect to app settings for Google Play services");
        }

    }
}
