/*
 * Handles page-load callbacks for the activity's webviews. A popup-closing URL closes the external
 * view. A real page start brings the view and progress bar forward. A finished page hides the
 * progress bar and marks the first completed load.
 */
package com.evsavia.www;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final MainActivity activity;

    PageWebViewClient(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Evsavia", "shouldOverrideUrlLoading(?)" + url);

        // A Facebook "close_popup.php" URL means the external view should be closed.
        if (url.contains("facebook.com") && url.contains("close_popup.php")) {
            Log.i("Evsavia", "close external view");

            // Reload the main webview before closing the external one.
            activity.webView.reload();

            // Returning true tells the WebView this URL is handled, so the closing page itself is
            // never loaded.
            activity.closeExternalWebView();
            return true;
        }

        // Let the WebView load the URL itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i("Evsavia","EX URL ONPAGESTART:==="+url);
        // Blank placeholder loads skip this, so they never bring an empty view forward.
        if(!url.contains("about:blank")) {
            view.bringToFront();
            view.setVisibility(View.VISIBLE);
            activity.actionBar.b();
            activity.progressBar.bringToFront();
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.actionBar.a(view.getTitle());
        // The flag only ever flips from false to true, marking that some page has finished.
        if (!activity.firstPageLoaded) {
            activity.firstPageLoaded = true;
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
