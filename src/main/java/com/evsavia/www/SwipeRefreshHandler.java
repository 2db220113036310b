/*
 * Refresh listener given to MainActivity's SwipeRefreshLayout; its a() callback reloads the main
 * WebView's current page, and MainWebViewClient.onPageStarted then stops the spinner.
 */
package com.evsavia.www;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新时重新加载网页
 */
class SwipeRefreshHandler implements SwipeRefreshLayout.a_2 {
    final MainActivity activity;

    SwipeRefreshHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.webView.reload();
    }
}
