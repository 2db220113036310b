package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's action bar: hands each call on to the framework's action bar.
 */
public class a_2 {
    private final ActionBar a;

    a_2(ActionBar bar) {
        this.a = bar;
    }

    public void a(boolean homeAsUp) {
        a.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void b(boolean homeButton) {
        a.setHomeButtonEnabled(homeButton);
    }

    public void a(Drawable background) {
        a.setBackgroundDrawable(background);
    }

    public void a(int homeAsUpIcon) {
        a.setHomeAsUpIndicator(homeAsUpIcon);
    }

    public void a(CharSequence title) {
        a.setTitle(title);
    }

    public void b() {
        a.show();
    }

    public void c() {
        a.hide();
    }
}
