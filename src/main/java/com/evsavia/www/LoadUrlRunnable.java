package com.evsavia.www;

class LoadUrlRunnable implements Runnable {
    final MainActivity.JsBridge bridge;

    LoadUrlRunnable(MainActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Loads the activity's failing URL into the main webview again.
     */
    @Override
    public void run() {
        bridge.activity.webView.loadUrl(bridge.activity.failingUrl);
    }
}
