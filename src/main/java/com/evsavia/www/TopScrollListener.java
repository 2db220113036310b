package com.evsavia.www;

import android.view.ViewTreeObserver;

/**
 * Keeps swipe-to-refresh in step with the main webview's scroll position on every scroll change.
 */
class TopScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final MainActivity activity;

    TopScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        // Pull-to-refresh is only allowed while the webview is scrolled to the top.
        if(activity.webView.getScrollY()==0){
            activity.swipeRefresh.setEnabled(true);
        }else{
            activity.swipeRefresh.setEnabled(false);
        }
    }
}
