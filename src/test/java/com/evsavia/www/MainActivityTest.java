/*
 * Drives MainActivity under Robolectric by building it with a url extra and then calling its
 * WebViewClient, WebChromeClient, JShandler bridge, back key and touch handling directly. Results
 * are read from what the shadows record: the last loaded URL, started intents, toasts, dialogs,
 * and reload and goBack counts. No page is fetched, so the tests invoke the callbacks a real load
 * would make.
 */
package com.evsavia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String PAGE = "http://localhost:18765/m/product_info.php?id=1&device=android";

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * first loadUrl is already recorded when this returns.
     */
    static MainActivity start(String url) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    /**
     * A null active network is what the activity reads as offline. It is set on the application's
     * ConnectivityManager, so every activity built later in the same test sees it too.
     */
    static void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static WebViewClient client(WebView view) {
        return shadowOf(view).getWebViewClient();
    }

    /**
     * Consumes one started intent, which must be a chooser; the text is read from the send intent
     * it wraps, so calls must match the shares in order.
     */
    static String sharedText(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * The button's listener runs from a message on the main looper, so the looper is idled before
     * the caller checks the effect.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mainScreenLoadsTheLaunchUrlWithTheBridge() {
        MainActivity main = start(PAGE);
        ShadowWebView web = shadowOf(main.webView);
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertTrue(main.webView.getSettings().getJavaScriptEnabled());
        assertTrue(web.getJavascriptInterface("JShandler") instanceof MainActivity.JsBridge);

        // With no url extra the activity falls back to the url string resource with
        // ?device=android appended.
        MainActivity noUrl = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("other", 1)).setup().get();
        assertEquals(main.getString(com.evsavia.www.safeco.R.string.url) + "?device=android", shadowOf(noUrl.webView).getLastLoadedUrl());

        // Offline, a newly built activity loads nothing, so no URL is recorded.
        noNetwork();
        assertNull(shadowOf(start(PAGE).webView).getLastLoadedUrl());
    }

    @Test
    public void pageErrorShowsTheErrorPageWhoseRetryReloadsTheFailingUrl() throws Exception {
        MainActivity main = start(PAGE);
        // The error page replaces the view, and the failing URL, not PAGE, is what the retry later
        // reloads.
        client(main.webView).onReceivedError(main.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://localhost:18765/broken.php");
        assertEquals("file:///android_asset/html/error.html", shadowOf(main.webView).getLastLoadedUrl());
        try (InputStream in = main.getAssets().open("html/error.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("JShandler.reload()"));
        }

        MainActivity.JsBridge bridge = (MainActivity.JsBridge) shadowOf(main.webView).getJavascriptInterface("JShandler");
        // Bridge methods are called off the main thread, so reload runs on a separate thread here.
        Thread js = new Thread(bridge::reload);
        js.start();
        js.join();
        // Right after reload returns nothing has changed yet; the load happens only once the main
        // looper runs what the bridge posted.
        assertEquals("file:///android_asset/html/error.html", shadowOf(main.webView).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();
        assertEquals("http://localhost:18765/broken.php", shadowOf(main.webView).getLastLoadedUrl());
    }

    @Test
    public void linksAreRouted() {
        MainActivity main = start(PAGE);
        WebView web = main.webView;
        WebViewClient client = client(web);
        View ex = main.findViewById(com.evsavia.www.safeco.R.id.exwebview);

        // app:extshare opens a chooser for the current page; the expected text drops both the /m
        // path segment and the device parameter from PAGE.
        assertTrue(client.shouldOverrideUrlLoading(web, "app:extshare"));
        assertEquals("http://localhost:18765/product_info.php?id=1", sharedText(main));
        // A Facebook sharer link is caught the same way and shares the page, not the link's u
        // parameter.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.facebook.com/sharer/sharer.php?u=x"));
        assertEquals("http://localhost:18765/product_info.php?id=1", sharedText(main));

        String fbShare = "https://www.facebook.com/sharer.php?u=http%3A%2F%2Flocalhost%2Fp";
        // While no app answers a plain-text send, an app: prefixed sharer link loads, with the
        // prefix stripped, into the second WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "app:" + fbShare));
        assertEquals(fbShare, shadowOf((WebView) ex).getLastLoadedUrl());
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "ShareActivity";
        // Once a com.facebook.katana activity answers ACTION_SEND for text/plain, the same link
        // sends straight to that package, and this text keeps device=android while still dropping
        // /m.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
        client.shouldOverrideUrlLoading(web, "app:" + fbShare);
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("http://localhost:18765/product_info.php?id=1&device=android", send.getStringExtra(Intent.EXTRA_TEXT));

        String login = "https://m.facebook.com/login.php?next=x";
        assertTrue(client.shouldOverrideUrlLoading(web, login));
        assertEquals(login, shadowOf((WebView) ex).getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://m.me/shopapp"));
        assertEquals("fb-messenger://user/0", shadowOf(main).getNextStartedActivity().getDataString());

        // Same-host product pages are intercepted and reloaded with the device parameter added, so
        // id=2 becomes id=2&device=android.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:18765/product_info.php?id=2"));
        assertEquals("http://localhost:18765/product_info.php?id=2&device=android", shadowOf(web).getLastLoadedUrl());
        // Other same-host pages return false, yet the recorded URL is still expected to become
        // cart.php.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://localhost:18765/cart.php"));
        assertEquals("http://localhost:18765/cart.php", shadowOf(web).getLastLoadedUrl());

        noNetwork();
        // Offline, a link is swallowed with a toast and the view stays on cart.php.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost:18765/about.php"));
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
        assertEquals("http://localhost:18765/cart.php", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void secondWebViewShowsWithTheBarAndCloses() {
        MainActivity main = start(PAGE);
        WebView ex = (WebView) main.findViewById(com.evsavia.www.safeco.R.id.exwebview);
        String login = "https://m.facebook.com/login.php";
        // The login link opens the second WebView; its page callbacks below make it visible and
        // copy its title to the action bar.
        client(main.webView).shouldOverrideUrlLoading(main.webView, login);
        client(ex).onPageStarted(ex, login, null);
        client(ex).onPageFinished(ex, login);
        assertEquals(View.VISIBLE, ex.getVisibility());
        assertTrue(main.getActionBar().isShowing());
        assertEquals(ex.getTitle(), main.getActionBar().getTitle());

        // The close_popup URL ends the flow: the main WebView reloads once, and the second WebView
        // and the action bar are hidden.
        assertTrue(client(ex).shouldOverrideUrlLoading(ex, "https://m.facebook.com/dialog/close_popup.php"));
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
        assertEquals(View.GONE, ex.getVisibility());
        assertFalse(main.getActionBar().isShowing());

        client(main.webView).shouldOverrideUrlLoading(main.webView, login);
        shadowOf(ex).pushEntryToHistory(login);
        shadowOf(ex).pushEntryToHistory(login + "?step=2");
        // While the second WebView is open, back pops its history first and closes it only when
        // there is nothing left to go back to.
        main.onBackPressed();
        assertEquals(1, shadowOf(ex).getGoBackInvocations());
        main.onBackPressed();
        assertEquals(View.GONE, ex.getVisibility());

        client(main.webView).shouldOverrideUrlLoading(main.webView, login);
        client(ex).onPageStarted(ex, login, null);
        // The home item also closes the second WebView, even before its page has finished.
        assertTrue(shadowOf(main).clickMenuItem(android.R.id.home));
        assertEquals(View.GONE, ex.getVisibility());
    }

    @Test
    public void backGoesBackElseAsksToExit() {
        MainActivity main = start(PAGE);
        // Two history entries let the first back call goBack; the second back finds no history and
        // shows the exit dialog instead.
        shadowOf(main.webView).pushEntryToHistory(PAGE);
        shadowOf(main.webView).pushEntryToHistory("http://localhost:18765/cart.php");
        main.onBackPressed();
        assertEquals(1, shadowOf(main.webView).getGoBackInvocations());

        main.onBackPressed();
        // The positive button keeps the activity; only the negative button of the Exit dialog
        // finishes it.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle());
        click(exit, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
    }

    /**
     * A 290-pixel downward drag, from y 10 to y 300 over 20 ms, which in the first test below is
     * enough to trigger a refresh.
     */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    @Test
    public void pullAtTheTopRefreshes() {
        MainActivity main = start(PAGE);
        pull(main.swipeRefresh);
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
        client(main.webView).onPageFinished(main.webView, PAGE);

        main.webView.setScrollY(400);
        // dispatchOnScrollChanged is hidden, so reflection fires it. The activity learns of the
        // 400-pixel scroll through this listener and then no longer lets a pull reload.
        ReflectionHelpers.callInstanceMethod(main.swipeRefresh.getViewTreeObserver(), "dispatchOnScrollChanged");
        pull(main.swipeRefresh);
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
    }

    @Test
    public void popupWindowOpensInANewMainActivity() {
        MainActivity main = start(PAGE);
        WebChromeClient chrome = shadowOf(main.webView).getWebChromeClient();
        WebView.WebViewTransport transport = main.webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        // Returning true means the activity supplied a WebView through the transport. That popup's
        // first onPageStarted is passed to a new MainActivity as its url extra.
        assertTrue(chrome.onCreateWindow(main.webView, false, true, message));
        WebView popup = transport.getWebView();
        client(popup).onPageStarted(popup, "http://localhost:18765/popup.php", null);

        Intent next = shadowOf(main).getNextStartedActivity();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("http://localhost:18765/popup.php", shadowOf(opened.webView).getLastLoadedUrl());
    }
}
