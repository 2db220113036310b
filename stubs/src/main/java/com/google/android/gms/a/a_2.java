package com.google.android.gms.a;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging. Registration runs off the main thread only and gives an id
 * made from the sender ids and this install, so the same install gets the same id back.
 */
public class a_2 {
    private static a_2 instance;

    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    /**
     * @return the one instance for the app
     */
    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /**
     * @return the intent's message type, "gcm" for a plain message
     */
    public String a(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }

    /**
     * Registers this install with the senders.
     * @return the registration id
     * @throws IOException for no or an empty sender id
     */
    public String a(String... senderIds) throws IOException {
        com.google.android.gms.b.c.a("Cannot call register on the main thread");
        if (senderIds == null || senderIds.length == 0 || senderIds[0] == null || senderIds[0].isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        SharedPreferences prefs = context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
        String install = prefs.getString("install", null);
        if (install == null) {
            install = UUID.randomUUID().toString();
            prefs.edit().putString("install", install).commit();
        }
        // Made here with no network call, unlike GCM, whose registration id comes from Google's
        // servers.
        return UUID.nameUUIDFromBytes((TextUtils.join(",", senderIds) + "/" + install).getBytes()).toString();
    }
}
