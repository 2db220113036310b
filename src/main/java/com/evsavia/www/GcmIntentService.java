/*
 * Turns incoming push messages into system notifications that open a URL inside the app.
 * onHandleIntent runs on the IntentService worker thread and reads title, message, url, imgurl and
 * iconurl from the extras. It calls showNotification only when a url is present. showNotification
 * builds a notification whose tap launches SplashActivity with that URL as its data, fetching the
 * icon and picture bitmaps synchronously through downloadBitmap. Every path ends by handing the
 * intent back to GcmBroadcastReceiver.a.
 */
package com.evsavia.www;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ai;
import android.util.Log;

import com.evsavia.www.safeco.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GcmIntentService extends IntentService {
    //消息通知管理
    private NotificationManager notificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras=intent.getExtras();

        com.google.android.gms.a.a_2 gcm=com.google.android.gms.a.a_2.a(this);
        // The message type comes from the push library; only the "gcm" type produces a
        // notification, and other types are ignored but still handed back below.
        String messageType=gcm.a(intent);
        if (!extras.isEmpty()){
            if ("gcm".equals(messageType)){
                Log.i("shopapp","Received: "+extras.toString());
                String title=extras.getString("title");
                String message=extras.getString("message");
                String url=extras.getString("url");
                String imageUrl=extras.getString("imgurl");
                // Missing image and icon URLs become empty strings, so showNotification can test
                // them with isEmpty instead of null checks.
                if (imageUrl==null){
                    imageUrl="";
                }
                String iconUrl=extras.getString("iconurl");
                if (iconUrl==null){
                    iconUrl="";
                }
                if (url!=null ){//只接受有网址的通知
                    showNotification(title,message,url,imageUrl,iconUrl);
                }

            }
        }
        // Runs whether or not a notification was shown, so the receiver's handling of every intent
        // is concluded.
        GcmBroadcastReceiver.a(intent);
    }

    /**
     * 发送通知
     * @param title 消息标题
     * @param message 消息内容
     * @param url 通知点击后打开的网页
     * @param imageUrl 如通知内容没有图片就不显示
     * @param iconUrl 如通知内容没有图标就不设置大图标
     */
    private void showNotification(String title,String message,String url,String imageUrl,String iconUrl){
        //获取并保存通知管理器
        notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //创建Intent对象
        Intent splashIntent=new Intent(this,SplashActivity.class);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK drops any
        // existing task, so a tap always starts again from the splash screen.
        splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //设置通知点击后打开的网址
        splashIntent.setData(Uri.parse(url));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // data, so the newest pushed URL wins.
        PendingIntent contentIntent=PendingIntent.getActivity(this,0,splashIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        Log.i("shopapp","build version=== "+Build.VERSION.SDK_INT);
        // From Jelly Bean on, the support builder adds a large icon, an expanded style and maximum
        // priority; older devices get a plain Notification.Builder without them.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            ai.d builder=new ai.d(this)
                    .a(R.mipmap.icon)//通知的小图标
                    .a(title)//设置通知标题
                    .b(message)
                    .a(contentIntent)
                    .a(true)
                    .a(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .b(Notification.PRIORITY_MAX)
                    .a(new long[]{0,1000});
            if (!iconUrl.isEmpty()) {
                // downloadBitmap blocks on this worker thread and may return null when the
                // download or decode fails.
                builder.a(downloadBitmap(iconUrl));
            }

            // With an image, the big-picture style shows it with the message as summary text;
            // without one, the big-text style shows the full message.
            if (!imageUrl.isEmpty()) {
                builder
                        .a(new ai.b().a(downloadBitmap(imageUrl)).a(message))
                        .b(Notification.PRIORITY_MAX);
            }
            else {
                builder.a(new ai.c().a(message))
                        .b(Notification.PRIORITY_MAX);
            }

            // The fixed id 1 means each new push replaces the notification already shown instead
            // of stacking beside it.
            notificationManager.notify(1, builder.a());
        }
        else{
            Notification.Builder builder=new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setVibrate(new long[]{0,1000});
            // getNotification is used because build() does not exist on these older API levels.
            notificationManager.notify(1,builder.getNotification());
        }


    }

    /**
     * 获取网络图片
     * @param url 图片网址
     * @return Bitmap，出错时为null
     */
    public Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {

            // This is a blocking network fetch, so it must not run on the main thread; the caller
            // here is the IntentService worker.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so null can come
            // back even without an exception.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection on both success and
                // IOException.
                connection.disconnect();
            }
        }
        // Reached only after an IOException was caught.
        return null;
    }


}
