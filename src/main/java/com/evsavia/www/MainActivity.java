/*
 * Hosts the shop website in a WebView and wires it to native features: pull-to-refresh, a
 * JavaScript bridge, share intents, a second embedded WebView for pages such as Facebook login,
 * push registration and an exit prompt. onCreate builds the views, loads the launch URL when the
 * network is up and starts RegisterTask to get a push registration id, which sendRegIdToServer
 * then posts along with device data. MainWebViewClient routes every navigation: special URLs go to
 * sharing, Messenger or the embedded view, and the rest load in place. The back key walks the
 * embedded view's history first, then the main WebView's, and finally asks whether to exit.
 */
package com.evsavia.www;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.evsavia.www.safeco.R;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends android.support.v7.a.b {
    AtomicInteger requestCounter = new AtomicInteger();

    android.support.v7.a.a_2 actionBar;
    //webView显示网页载入进度的工具条
    ProgressBar progressBar;

    /**
     * Kept so inner classes such as PopupChromeClient can create views with the activity as their
     * context.
     */
    Context context=this;
    //内嵌网页
    private WebView exWebView;
    //网络检查
    NetworkChecker connectionChecker=new NetworkChecker(this);
    WebView webView;
    //第一个网页加载完成后为true
    boolean firstPageLoaded =true;
    //Google推送服务实例
    com.google.android.gms.a.a_2 gcm;

    /**
     * Registration in onCreate runs only while this is false.
     */
    boolean playServicesChecked =false;

    //context
    Context appContext;

    //可以下拉刷新的容器
    SwipeRefreshLayout swipeRefresh;

    //设备的Reg Id
    String regId;

    //出错时的网址
    String failingUrl;

    //退出程序确认框
    AlertDialog exitDialog;

    //滚动变化监听
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //定义的ActionBar
        actionBar = f();
        // f() returns the support action bar, which can be null, so every action bar call is
        // guarded.
        if (actionBar != null) {
            actionBar.c();
            actionBar.a(true);
            actionBar.b(true);
            //设置ActionBar的背景
            actionBar.a(new ColorDrawable(16777215));
            //设置ActionBar上关闭按钮的图标
            actionBar.a(R.drawable.ic_clear_black);
        }

        //初始化下拉刷新容器
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        //下拉时刷新网页
        swipeRefresh.setOnRefreshListener(new SwipeRefreshHandler(this));
        //停止刷新状态
        swipeRefresh.setRefreshing(false);

        //初始化进度条
        this.progressBar=(ProgressBar)findViewById(R.id.progressBar1);

        //加载网址
        String url=getLaunchUrl();
        Log.i("ShopApp","load first time::"+url);

        //获取Activity的Webview字窗体对象
        webView=(WebView)findViewById(R.id.webView);
        //获取Webview工具类对象
        WebSettings settings=webView.getSettings();
        //设置支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置是否启用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        //支持宽视口
        settings.setUseWideViewPort(true);

        //设置一个用java写的对象，暴露给WebCore
        webView.addJavascriptInterface(new JsBridge(),"JShandler");

        //设置Webview不启动浏览器，自已处理超级连接
        webView.setWebViewClient(new MainWebViewClient());

        //处理网页打开新窗口
        webView.setWebChromeClient(new PopupChromeClient());

        // Offline, nothing is loaded and push registration is skipped for this creation of the
        // activity.
        if (connectionChecker.isNetworkAvailable()){
            //载入指定网页。
            webView.loadUrl(url);

            //检查Google Play Services,如果有就注册推送功能，否则显示出错消息
            if (checkPlayServices()){
                // gcm is created here so RegisterTask can reuse it; RegisterTask creates its own
                // instance only if this is still null.
                if (!playServicesChecked){
                    gcm=com.google.android.gms.a.a_2.a(this);
                    registerGcm();
                }
            }
            else{
                Log.i("ShopApp","No valid Google Play Services APK found.");
            }
        }

    }

    /**
     * 获取网页Url
     * @return Url
     */
    private String getLaunchUrl(){
        // SplashActivity always supplies a url extra; getString with a default falls back to the
        // store URL when the extras lack that key.
        Bundle extras=getIntent().getExtras();
        // Resetting the flag before the first load makes the first onPageStarted skip bringing the
        // progress bar to the front.
        firstPageLoaded =false;
        // The default is the store URL from resources with ?device=android appended, the same
        // marker MainWebViewClient adds to product pages.
        String url=getString(R.string.url)+"?device=android";
        if (extras!=null) {
            Log.i("ShopApp","return extras::"+extras.getString("url"));
            url = extras.getString("url", url);
        }

        return url;
    }

    @Override
    protected void onResume() {
        // Each resume resumes the WebView before super, the mirror of onPause, and repeats the
        // Play services check; the check's result is ignored here, so only its dialog or finish()
        // has an effect.
        Log.i("ShopApp","onResume.");
        webView.onResume();
        super.onResume();
        //检测设备是否支持google play service
        checkPlayServices();
    }

    @Override
    protected void onPause(){
        Log.i("ShopApp","onPause.");
        super.onPause();
        webView.onPause();
    }

    /**
     * 验证Google Play服务可用性。
     * @return 是否支持Google Play Service
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        //0表示服务可用
        if (resultCode != 0) {
            // A non-zero code that the user can fix shows the library's error dialog with request
            // code 9000; any other code closes the activity. Both paths return false, so
            // registration is skipped.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
            } else {
                Log.i("ShopApp", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * 在后台注册推送
     */
    private void registerGcm() {
        // RegisterTask does the network work on a background thread; registerInBackground ignores
        // the three null parameters.
        new RegisterTask(this)
                .execute(new Void[]{null, null, null});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 提交设备的Reg Id和设备信息
     * @param regId KEY
     */
    void sendRegIdToServer(final String regId) {
        // Called from RegisterTask's background thread, so the blocking HttpClient call below runs
        // off the UI thread.
        Log.i("ShopApp",regId+"ready to send");
        // An empty id skips the upload entirely.
        if (regId.length()>0){
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(getString(R.string.posturl));
            List <NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                // The form is URL-encoded with regid and storeid, then the OS release as api and
                // Build properties under the keys a to q.
                nameValuePairs.add(new BasicNameValuePair("regid",regId));
                nameValuePairs.add(new BasicNameValuePair("storeid",getString(R.string.storeid)));

                nameValuePairs.add(new BasicNameValuePair("api", Build.VERSION.RELEASE));
                nameValuePairs.add(new BasicNameValuePair("a", Build.BOARD));
                nameValuePairs.add(new BasicNameValuePair("b", Build.BOOTLOADER));
                nameValuePairs.add(new BasicNameValuePair("c",Build.BRAND));
                nameValuePairs.add(new BasicNameValuePair("d", Build.CPU_ABI));
                nameValuePairs.add(new BasicNameValuePair("e",Build.CPU_ABI2));
                nameValuePairs.add(new BasicNameValuePair("f",Build.DEVICE));
                nameValuePairs.add(new BasicNameValuePair("g",Build.DISPLAY));
                nameValuePairs.add(new BasicNameValuePair("h",Build.FINGERPRINT));
                nameValuePairs.add(new BasicNameValuePair("i",Build.HARDWARE));
                nameValuePairs.add(new BasicNameValuePair("j",Build.HOST));
                nameValuePairs.add(new BasicNameValuePair("k",Build.ID));
                nameValuePairs.add(new BasicNameValuePair("l",Build.MANUFACTURER));
                nameValuePairs.add(new BasicNameValuePair("m",Build.MODEL));
                nameValuePairs.add(new BasicNameValuePair("n",Build.PRODUCT));
                nameValuePairs.add(new BasicNameValuePair("o",Build.SERIAL));
                nameValuePairs.add(new BasicNameValuePair("p",Build.TYPE));
                nameValuePairs.add(new BasicNameValuePair("q",Build.USER));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                httpClient.execute(httpPost);
                Log.i("ShopApp",regId+" SENT to checkid");

            } catch (ClientProtocolException e) {
                // Failures are passed to com.a.a.a_2.a and logged; no retry is attempted.
                com.a.a.a_2.a(e);
                Log.i("ShopApp","ERROR");


            } catch (IOException e) {
                com.a.a.a_2.a(e);
                Log.i("ShopApp","ERROR");

            }
        }
    }


    /**
     * Handles app: URLs other than extshare. If an app whose package name starts with
     * com.facebook.katana accepts plain-text sends, the current page URL goes straight to it;
     * otherwise the incoming URL opens in the embedded WebView.
     */
    private void shareToFacebook(String url){
        /***************************处理Facebook分享按钮**************************/
        String afterUrl = url.replace("https://www.facebook.com/sharer.php?u=", "");

        //获取当前的网址
        String webUrl = webView.getUrl();
        //避免网页Url带了/m
        String toShareUrl = webUrl.replace("/m", "");
        // afterUrl appears only in this log; the text actually shared is toShareUrl.
        Log.i("ShopApp","URL AFTER:"+afterUrl);
        Log.i("ShopApp", "webUrl:" + webUrl);
        //创建Intent对象
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        //设置MIME数据类型
        sharingIntent.setType("text/plain");
        boolean fbExist = false;
        //把webview的URL设置为分享网址
        sharingIntent.putExtra(Intent.EXTRA_TEXT, toShareUrl);

        //获取资源列表
        final PackageManager pm = getPackageManager();
        //获取所有可以响应发送及发送数据为“文本”类型的App列表
        final List<ResolveInfo> matches = pm.queryIntentActivities(sharingIntent, 0);
        //在列表中查找FB的App
        for (final ResolveInfo info : matches) {
            // A lower-cased prefix match on the package name; the first match wins and the intent
            // is pinned to that package.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                //如果发现有FB的App就设置好设定
                sharingIntent.setPackage(info.activityInfo.packageName);
                fbExist = true;
                break;
            }
        }
        if (fbExist) {
            //如果发现有FB的App就经由FB App分享URL
            Log.i("ShopApp","USE FB APP TO SHARE");
            //启用Activity来对数据进行响应
            startActivity(sharingIntent);
        } else {
            //如果没有FB的App，就在内嵌网页中打开原网址
            Log.i("ShopApp", "buildExternalView(url)::" + url);
            // Without that app, the incoming share URL is shown in the embedded WebView instead.
            openExternalWebView(url);
        }
    }

    private void shareWithChooser(){
        //获取当前的网址
        String webUrl=webView.getUrl();
        //去掉/m和&device=android
        String toShareUrl = webUrl.replace("/m", "").replace("&device=android", "");
        //创建Intent对象
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        //设置MIME数据类型
        sharingIntent.setType("text/plain");
        //设置EXTRA_TEXT的内容
        sharingIntent.putExtra(Intent.EXTRA_TEXT, toShareUrl);
        startActivity(Intent.createChooser(sharingIntent,"Share to"));
    }

    /**
     * Any URL containing /sharer goes to the chooser and is reported as handled; decoding is tried
     * only for the log, and a decoding failure does not stop the share.
     */
    private boolean handleShareUrl(String url){
        boolean divert = false;
        if (url.contains("/sharer")) {
            //解码后的网址只用于日志
            try {
                Log.i("ShopApp","after decode="+ URLDecoder.decode(url, "UTF-8"));
            } catch (Exception e) {
                com.a.a.a_2.a(e);
                Log.i("ShopApp","Error:  Unsupported encoding exception on "+e);
            }
            //显示分享的选项
            shareWithChooser();
            divert = true;
        }
        return divert;
    }

    /**
     * 在内嵌网页中打开网址
     * @param url 网址
     */
    private void openExternalWebView(String url){
        // exWebView is looked up from the layout and configured on first use and again after each
        // close, because closeExternalWebView nulls the field; onBackPressed treats a non-null
        // field as meaning the embedded view is open.
        if (exWebView==null){
            exWebView=(WebView)findViewById(R.id.exwebview);
            exWebView.getSettings().setJavaScriptEnabled(true);
            exWebView.setWebViewClient(new PageWebViewClient(this));
        }
        exWebView.loadUrl(url);
    }

    /**
     * 关闭内嵌网页
     */
    final void closeExternalWebView(){
        // Loading about:blank clears the old page and leaves a blank entry in the history of the
        // reused view; onBackPressed treats that entry as the point where going back closes the
        // view.
        exWebView.loadUrl("about:blank");
        exWebView.setVisibility(View.GONE);
        exWebView= null;
        if (actionBar != null) {
            actionBar.c();
        }

        // Bringing the main WebView to the front puts it back above the hidden embedded view.
        webView.bringToFront();
    }

    /**
     * 重载返回键动作
     * 点退出后的确认框
     */
    @Override
    public void onBackPressed() {
     //如果当前没有内嵌网页时判是否退出应用程序
        if (exWebView==null){
     //如果主网页可以后退
            if (webView.canGoBack()) {
     //返回上页
                webView.goBack();
            } else {
     //弹出退出确认框
                showExitDialog();
            }
        }
     //有内嵌网页时
        else{
            // Going back stops at the about:blank left by an earlier close. When the previous
            // entry is that page, the view is closed instead, so the user never lands on an empty
            // page.
            if (exWebView.canGoBack()) {
     //获取ExternalWebView的历史列表
                WebBackForwardList backForwardList = exWebView.copyBackForwardList();
     //如果上一页不是空白页"about:blank"
                if (!backForwardList.getItemAtIndex(backForwardList.getCurrentIndex()-1).getUrl().equals("about:blank")) {
     //在这个列表中使用后退
                    exWebView.goBack();
                } else {
     //关闭内嵌页
                    closeExternalWebView();
                }
            } else {
     //关闭内嵌页
                closeExternalWebView();
            }
        }

    }

    /**
     * 处理ActionBar上的按钮
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i("ShopApp", "ITEM: " + item);
        switch (item.getItemId()) {
            // The home button calls closeExternalWebView, which dereferences exWebView, so this
            // path expects the embedded view to be open.
            case android.R.id.home:
                Log.i("ShopApp", "HOME CLICKED");
                //关闭内嵌网页并返回网页
                closeExternalWebView();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * 为App退出事件添加确认框
     */
    public void showExitDialog() {
        //新建确认框
        AlertDialog.Builder exitBuilder=new AlertDialog.Builder(this);
        //设置取消模式
        exitBuilder.setCancelable(false);
        //设置相关图标和信息
        exitBuilder.setIcon(R.mipmap.icon);
        // The dialog is not cancelable, so back and outside taps do nothing; the positive button
        // is labelled Cancel and the negative one Exit.
        exitBuilder.setTitle("Exit");
        exitBuilder.setMessage("Are you sure you want to exit?");
        //为取消按钮添加单击事件处理
        exitBuilder.setPositiveButton("Cancel", new NoOpClickListener(this));
        //为退出按钮添加单击事件处理
        exitBuilder.setNegativeButton("Exit", new FinishOnClickListener(this));
        //创建确认框
        exitDialog=exitBuilder.create();
        exitDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new listener is created on each start and kept in scrollListener, so onStop removes
        // that same instance and listeners do not pile up across restarts.
        swipeRefresh.getViewTreeObserver().addOnScrollChangedListener(scrollListener = new TopScrollListener(this));
    }

    @Override
    public void onStop() {
        swipeRefresh.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }


    /**
     * 暴露给网页JavaScript的接口
     */
    public class JsBridge {
        final MainActivity activity = MainActivity.this;

        //17版本以上在实现类中实现调用接口的类时要添加@JavascriptInterface注解
        //提交用户邮箱和Reg Id到服务器
        @JavascriptInterface
        public void share(String mail) {
            // Blank addresses are ignored. WebView calls bridge methods on its own background
            // thread, so this blocking post does not hold the UI thread; regId can still be null
            // if registration has not finished.
            if (mail.length() > 0) {
                //HttpClient接口
                HttpClient httpClient = new DefaultHttpClient();

                HttpPost httpPost = new HttpPost(MainActivity.this.getString(R.string.posturl2));
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                try {
                    nameValuePairs.add(new BasicNameValuePair("regid", MainActivity.this.regId));
                    nameValuePairs.add(new BasicNameValuePair("mail", mail));
                    nameValuePairs.add(new BasicNameValuePair("storeid", MainActivity.this.getString(R.string.storeid)));
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    httpClient.execute(httpPost);
                } catch (ClientProtocolException e) {
                    com.a.a.a_2.a(e);
                    Log.i("ShopApp", "ERROR: " + e);
                } catch (IOException e) {
                    com.a.a.a_2.a(e);
                    Log.i("ShopApp", "ERROR: " + e);
                }
            }

        }

        //执行刷新Webview中网页的功能
        @JavascriptInterface
        public void reload() {
            // Bridge calls arrive off the UI thread, while WebView must be used on it, so the work
            // is posted through runOnUiThread.
            MainActivity.this.runOnUiThread(new LoadUrlRunnable(this));
        }
    }

    class PopupChromeClient extends WebChromeClient {
        final MainActivity activity = MainActivity.this;

        private PopupChromeClient(){
        }

        //网页要求打开新窗口时用一个新的WebView接收
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // A fresh WebView receives the popup. The transport hands it to the opener,
            // sendToTarget completes the request, and returning true tells WebView that a window
            // was created.
            WebView newWebView = new WebView(MainActivity.this.context);
            newWebView.setWebViewClient(new NewWindowWebViewClient(this, newWebView));
            WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            Log.i("ShopApp", "WebChromeClientWebChromeClientWebChromeClient");
            return true;
        }
    }

    private class MainWebViewClient extends WebViewClient {
        private MainWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Starts as handled, so every branch except the last stops WebView from navigating on
            // its own.
            boolean handled = true;
            // Offline, nothing loads and a toast appears, while the URL is still reported as
            // handled.
            if (MainActivity.this.connectionChecker.isNetworkAvailable()) {
                if (url.contains("app:")) {
                    Log.i("ShopApp", "before appUrl==" + url);
                    // Drops the four characters of the app: prefix, e.g. app:extshare becomes
                    // extshare and goes to the chooser.
                    String appUrl = url.substring(4);
                    Log.i("ShopApp", "appUrl==" + appUrl);
                    if (appUrl.contains("extshare")) {
                        MainActivity.this.shareWithChooser();
                    } else {
                        MainActivity.this.shareToFacebook(appUrl);
                    }
                } else if (MainActivity.this.handleShareUrl(url)) {
                    Log.i("ShopApp", "shouldOverrideUrlLoading(TRUE)");
                } else if (url.contains("facebook.com") && url.contains("login.php")) {
                    Log.i("ShopApp", "is FB login(TRUE)");
                    MainActivity.this.openExternalWebView(url);
                } else if (url.contains("m.me/shopapp")) {
                    Uri uri = ContentUris.withAppendedId(Uri.parse("fb-messenger://user/"), Long.parseLong("00000000000"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    MainActivity.this.startActivity(intent);
                } else if (url.contains("product_info.php") && !url.contains("device=android")) {
                    Log.i("ShopApp", "URL not contains android:" + url);
                    // Product pages without the marker load again with &device=android appended,
                    // e.g. product_info.php?id=5 becomes product_info.php?id=5&device=android; the
                    // & form expects an existing query string.
                    view.loadUrl(url + "&device=android");
                } else {
                    Log.i("ShopApp", "URL IS:" + url);
                    view.loadUrl(url);
                    handled = false;
                }
            } else {
                Toast.makeText(MainActivity.this.getApplicationContext(), "No Internet Connection !", Toast.LENGTH_SHORT).show();
            }

            return handled;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Before the first page finishes, the bar is only reset; after that it is raised above
            // other views. In both cases it becomes visible on the next line.
            if (MainActivity.this.firstPageLoaded) {
                MainActivity.this.progressBar.bringToFront();
            } else {
                MainActivity.this.progressBar.setVisibility(View.GONE);
            }

            MainActivity.this.progressBar.setVisibility(View.VISIBLE);
            // The swipe spinner stops as soon as a page starts, leaving the progress bar to show
            // loading.
            if (MainActivity.this.swipeRefresh.a()) {
                MainActivity.this.swipeRefresh.setRefreshing(false);
            }

            Log.i("ShopApp", "URL ONPAGESTART:===" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!MainActivity.this.firstPageLoaded) {
                // Marks the first load as complete, so later page starts raise the progress bar.
                MainActivity.this.firstPageLoaded = true;
            }

            MainActivity.this.progressBar.setVisibility(View.GONE);
            MainActivity.this.swipeRefresh.setRefreshing(false);
            MainActivity.this.findViewById(R.id.webView).setVisibility(View.VISIBLE);
            Log.i("ShopApp", "URL ONPAGEFINISHED:===" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.i("ShopApp", "ERROR RECEIVED CODE:===" + errorCode);
            // The failing URL is stored on the activity before the bundled error page replaces the
            // content.
            MainActivity.this.failingUrl = failingUrl;
            MainActivity.this.webView.loadUrl("file:///android_asset/html/error.html");
        }
    }
}
