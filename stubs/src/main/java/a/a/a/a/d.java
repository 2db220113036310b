package a.a.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Fabric SDK: keeps the app context and starts each kit once for it.
 */
public class d {
    private static d a;
    private static final l b = new l();

    private final Context c;
    private final Set<Class<?>> e = new HashSet<Class<?>>();

    private d(Context context) {
        this.c = context;
    }

    /**
     * Starts the kits that have not started for this app yet.
     */
    public static synchronized d a(Context context, i... kits) {
        Context app = context.getApplicationContext();
        if (a == null || a.c != app) {
            a = new d(app);
        }
        for (i kit : kits) {
            if (a.e.add(kit.getClass())) {
                kit.a(app);
            }
        }
        return a;
    }

    /**
     * @return the logger
     */
    public static l h() {
        return b;
    }
}
