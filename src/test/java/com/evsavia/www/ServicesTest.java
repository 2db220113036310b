/*
 * Runs the app's background paths against a live ShopServer on port 18765: the Play Services
 * check, the registration and mail POSTs, a GCM broadcast carried through the wakeful receiver
 * into its notification, and a caught failure kept as a report. Server work happens on other
 * threads, so results are polled with await.
 */
package com.evsavia.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Stays null until startServer runs, so stopServer skips tests that start no server.
     */
    ShopServer server;

    ShopServer startServer() throws Exception {
        // GET paths resolve under this folder, relative to the working directory; the push test's
        // image URLs are served from here.
        return server = new ShopServer(18765, new File("src/main/res/mipmap"));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Polls every 100 ms for up to 100 tries, about 10 s, then asserts once more so that a timeout
     * fails the test.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    MainActivity registered() throws Exception {
        // Without this package MainActivity shows the Play Services dialog (see the next test)
        // instead of registering.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.google.android.gms");
        startServer();
        MainActivity main = MainActivityTest.start(MainActivityTest.PAGE);
        await(() -> !server.registrations().isEmpty());
        return main;
    }

    @Test
    public void missingPlayServicesOffersTheStorePage() {
        MainActivity main = MainActivityTest.start(MainActivityTest.PAGE);
        MainActivityTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult store = shadowOf(main).getNextStartedActivityForResult();
        // Accepting the dialog opens the store page for result with request code 9000.
        assertEquals(9000, store.requestCode);
        assertEquals("market://details?id=com.google.android.gms", store.intent.getDataString());
    }

    @Test
    public void registrationIsPostedToTheShop() throws Exception {
        MainActivity main = registered();
        // Registrations are keyed by regid, so this finds the form posted with the regId the
        // activity obtained.
        Map<String, String> form = server.registrations().get(main.regId);
        assertEquals("1", form.get("storeid"));
        assertEquals(Build.MODEL, form.get("m"));
        assertEquals(Build.VERSION.RELEASE, form.get("api"));
    }

    @Test
    public void sharedMailIsPostedWithTheRegId() throws Exception {
        MainActivity main = registered();
        MainActivity.JsBridge bridge = (MainActivity.JsBridge) shadowOf(main.webView).getJavascriptInterface("JShandler");
        bridge.share("name@example.com");
        // An empty address is not posted, so only one mail reaches the server.
        bridge.share("");
        assertEquals(1, server.mails().size());
        Map<String, String> mail = server.mails().get(0);
        assertEquals(main.regId, mail.get("regid"));
        assertEquals("name@example.com", mail.get("mail"));
        assertEquals("1", mail.get("storeid"));
    }

    /**
     * Extras come as key, value pairs, and an odd count throws on extras[i + 1]. Every push
     * carries title Sale and message Half price.
     */
    static Intent push(String... extras) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Sale").putExtra("message", "Half price");
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push);
        // Idling delivers the broadcast to GcmBroadcastReceiver, which starts the service with a
        // wake lock held.
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), service.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The intent service runs synchronously here; the lock is released afterwards, so it
        // handed the intent back to WakefulBroadcastReceiver.a(Intent).
        Robolectric.buildIntentService(GcmIntentService.class, service).create().handleIntent();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return service;
    }

    @Test
    public void pushMessageWithAUrlPostsANotification() throws Exception {
        startServer();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        push("url", "http://localhost:18765/sale.php");
        // Notifications use id 1, so the second push below replaces the first.
        Notification shown = shadowOf(nm).getNotification(1);
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        assertEquals("http://localhost:18765/sale.php", SplashActivityTest.mainStartedAfterSplash(splash).getStringExtra("url"));

        // With imgurl and iconurl fetched from the server, the notification switches to the
        // big-picture style and gets a large icon.
        push("url", "http://localhost:18765/sale.php", "imgurl", "http://localhost:18765/icon.png", "iconurl", "http://localhost:18765/icon.png");
        shown = shadowOf(nm).getNotification(1);
        assertEquals(Notification.BigPictureStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(shown.getLargeIcon());

        nm.cancelAll();
        // A push without a url posts nothing.
        push();
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void caughtFailureIsKeptAndHandedOnAtTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = MainActivityTest.start(MainActivityTest.PAGE);
        ((MainActivity.JsBridge) shadowOf(main.webView).getJavascriptInterface("JShandler")).share("name@example.com");
        assertFalse(main.isFinishing());
        // No server runs in this test, so the share cannot post; the failure is caught, the
        // activity stays open, and one report file is written here.
        File reports = new File(app.getFilesDir(), "crash-reports");
        await(() -> reports.list() != null && reports.list().length == 1);

        // A context that is its own application context makes d.a see a different app from the one
        // it last started kits for, so the kit starts again as on a fresh run.
        Context nextRun = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        a.a.a.a.d.a(nextRun, new com.a.a.a_2());
        // After that start the kept report is expected to be gone, with the first CrashlyticsCore
        // log mentioning Connect, since nothing listens on the port.
        await(() -> reports.list().length == 0);
        assertTrue(ShadowLog.getLogsForTag("CrashlyticsCore").get(0).msg.contains("Connect"));
    }
}
