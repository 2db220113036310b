package a.a.a.a;

import android.content.Context;

/**
 * Stand-in for a Fabric kit: {@link d} starts it with the app context.
 */
public abstract class i {
    protected abstract void a(Context context);
}
