package android.support.v7.a;

import android.app.Activity;

/**
 * Stand-in for the support library's action-bar activity: a framework Activity whose action bar
 * is handed on through {@link a_2}.
 */
public class b extends Activity {
    /**
     * @return the action bar, or null when the theme has none
     */
    public a_2 f() {
        // Wraps the bar in a new object on each call.
        return getActionBar() == null ? null : new a_2(getActionBar());
    }
}
