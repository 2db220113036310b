package a.a.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Fabric SDK: keeps the app context and starts each kit once for it.
 */
public class d {
    private static d instance;
    private static final l logger = new l();

    private final Context context;
    private final Set<Class<?>> started = new HashSet<Class<?>>();

    private d(Context context) {
        this.context = context;
    }

    /**
     * Starts the kits that have not started for this app yet.
     */
    public static synchronized d a(Context context, i... kits) {
        Context app = context.getApplicationContext();
        // A new application context here replaces the instance and restarts the kits, whereas
        // Fabric keeps its first instance.
        if (instance == null || instance.context != app) {
            instance = new d(app);
        }
        for (i kit : kits) {
            if (instance.started.add(kit.getClass())) {
                kit.a(app);
            }
        }
        return instance;
    }

    /**
     * @return the logger
     */
    public static l h() {
        return logger;
    }
}
