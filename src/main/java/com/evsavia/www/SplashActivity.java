/*
 * Launch screen that checks connectivity and, after a delay of splashDurationMs, starts
 * MainActivity with the URL to open. Without a network it shows a non-cancelable dialog with Retry
 * and Exit buttons instead. getDataUrl passes on the incoming data URL only when its host matches
 * the host of the configured store URL, for example when a notification tap delivers a page URL;
 * any other URL falls back to the store home page.
 */
package com.evsavia.www;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.evsavia.www.safeco.R;

public class SplashActivity extends Activity {
    /**
     * Set to the most recently created splash activity, so other classes can reach it through this
     * static field.
     */
    public static Activity instance;

    NetworkChecker connectionChecker=new NetworkChecker(this);
    //splash 消失的时间,默认1500毫秒
    private static int splashDurationMs = 1500;

    //提示重试\退出的确认框
    AlertDialog retryDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化崩溃报告
        a.a.a.a.d.a(this,new com.a.a.a_2());
        //打开启始动画时的页面
        setContentView(R.layout.activity_splash);
        instance=this;
        //检查是否连接网络。如果是，运行主Activity。
        if (!connectionChecker.isNetworkAvailable()){
            showNoInternetDialog();
        }
        else {
            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity.getLaunchUrl reads this extra as the first page to load.
            intent.putExtra("url", getDataUrl());
            //1.5秒的Splash显示
            new Handler().postDelayed(new StartIntentRunnable(this,intent),splashDurationMs);
            Log.i("ShopApp", "FINISH THIS");

            Log.i("ShopApp","START NEW ");


        }
    }

    /**
     * 获取目标网址
     * @return 目标网址
     */
    private String getDataUrl(){
        //getDataString（）返回目标url
        String url=getIntent().getDataString();
        //如果未获取到或不是商店的网址,设定默认网址
        if (url==null || !Uri.parse(getString(R.string.url)).getHost().equals(getIntent().getData().getHost())){
            // Also used when the data host differs, e.g. a link on another domain is replaced by
            // the store URL plus ?device=android. The null check runs first, so getData() is
            // dereferenced only when a data string exists.
            url=getString(R.string.url)+"?device=android";
        }
        return url;
    }

    /**
     * 弹出提示没有接入网络的确认框
     */
    public void showNoInternetDialog(){
        //创建确认框
        AlertDialog.Builder retryBuilder=new AlertDialog.Builder(this);
        //设置模式为非取消模式
        retryBuilder.setCancelable(false);
        //设置标题和信息
        retryBuilder.setTitle("No Internet Connection");
        // Because the dialog is not cancelable, the user must pick one of the two buttons set
        // below.
        retryBuilder.setMessage("Check your network setting and try again.");
        //为Retry按钮设定事件处理
        retryBuilder.setPositiveButton("Retry", new RecreateOnClickListener(this));
        //为Exit按钮设定事件处理
        retryBuilder.setNegativeButton("Exit", new FinishSplashOnClickListener(this));
        //初始化确认框并显示
        retryDialog=retryBuilder.create();
        retryDialog.show();
    }

    /**
     * 重新创建Activity
     */
    @Override
    public void recreate(){
        // super.recreate() rebuilds the activity and runs onCreate again, which repeats the
        // network check.
        super.recreate();
    }


}
