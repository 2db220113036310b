/*
 * Runs one cold start end to end against a live ShopServer on port 18765. Each activity's recorded
 * intent is handed to the next one by hand, and the test prints what MainActivity's WebView
 * loaded.
 */
package com.evsavia.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import shop.ShopServer;

/**
 * Starts the app under Robolectric as the launcher would (the README's start command; not part of
 * the default test run): the shop-server stand-in, Play Services installed, the launcher intent,
 * the splash's 1.5 s, then the URL that MainActivity loads.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ShopServer server = new ShopServer(18765, new File("."));
        Application app = RuntimeEnvironment.getApplication();
        // With this package present the Play Services check passes, so MainActivity registers with
        // the server instead of showing the store dialog.
        shadowOf(app.getPackageManager()).addPackage("com.google.android.gms");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The splash class is read from the launcher intent's component, so this follows whatever
        // the manifest declares as launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits at most 50 × 100 ms = 5 s for the registration POST, and falls through without
        // failing when none arrives.
        for (int i = 0; i < 50 && server.registrations().isEmpty(); i++) {
            Thread.sleep(100);
        }
        System.out.println("MainActivity loading " + shadowOf(main.webView).getLastLoadedUrl());
        server.stop();
    }
}
