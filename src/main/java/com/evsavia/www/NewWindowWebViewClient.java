package com.evsavia.www;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewWindowWebViewClient extends WebViewClient {
    final MainActivity.PopupChromeClient chromeClient;
    final WebView webView;
    
    NewWindowWebViewClient(MainActivity.PopupChromeClient chromeClient, WebView webView) {
        this.chromeClient = chromeClient;
        this.webView = webView;
    }

    /**
     * The first load in a popup window goes to a new MainActivity through the "url" extra. The
     * popup webview is then destroyed, so it never shows the page itself.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intent i = new Intent(chromeClient.activity.context, MainActivity.class);
        i.putExtra("url", url);
        chromeClient.activity.startActivity(i);
        webView.destroy();
    }
}
