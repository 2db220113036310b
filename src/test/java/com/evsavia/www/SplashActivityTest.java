/*
 * Checks SplashActivity's two outcomes. With a network it finishes and starts MainActivity after
 * 1.5 s with the URL to open; without one it shows a retry-or-exit dialog. mainStartedAfterSplash
 * is shared with ServicesTest's notification test.
 */
package com.evsavia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.evsavia.www.safeco.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Nothing may start before the delay; advancing the main looper by 1500 ms fires it, and the
     * splash must then be finishing.
     */
    static Intent mainStartedAfterSplash(SplashActivity splash) {
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void withNetworkOpensMainWithTheLaunchUrl() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A plain launch opens the url resource with ?device=android appended.
        assertEquals(splash.getString(R.string.url) + "?device=android", mainStartedAfterSplash(splash).getStringExtra("url"));

        // A VIEW link to the shop host is passed on exactly as given, without device=android
        // added.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:18765/product_info.php?id=7"));
        splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        assertEquals("http://localhost:18765/product_info.php?id=7", mainStartedAfterSplash(splash).getStringExtra("url"));

        // A link to any other host is ignored, and the default URL is used.
        Intent elsewhere = new Intent(Intent.ACTION_VIEW, Uri.parse("http://elsewhere.example/page.html"));
        splash = Robolectric.buildActivity(SplashActivity.class, elsewhere).setup().get();
        assertEquals(splash.getString(R.string.url) + "?device=android", mainStartedAfterSplash(splash).getStringExtra("url"));
    }

    @Test
    public void withoutNetworkRetryChecksAgainAndExitFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle());

        // Retry checks again; still offline, it shows a new dialog from a new SplashActivity,
        // since instance no longer equals the first one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertNotSame(first, SplashActivity.instance);

        // Exit finishes the current instance, not the first activity.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SplashActivity.instance.isFinishing());
    }
}
