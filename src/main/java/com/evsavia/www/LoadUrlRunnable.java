package com.evsavia.www;

class LoadUrlRunnable implements Runnable {
    final MainActivity.JsBridge task;

    LoadUrlRunnable(MainActivity.JsBridge task) {
        this.task = task;
    }

    /**
     * Loads the activity's errorDescription value into the main webview as a URL.
     */
    @Override
    public void run() {
        task.activity.webView.loadUrl(task.activity.errorDescription);
    }
}
