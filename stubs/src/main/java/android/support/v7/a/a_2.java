package android.support.v7.a;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's action bar: hands each call on to the framework's action bar.
 */
public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void a(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void b(boolean homeButton) {
        bar.setHomeButtonEnabled(homeButton);
    }

    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void a(int homeAsUpIcon) {
        bar.setHomeAsUpIndicator(homeAsUpIcon);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    public void b() {
        bar.show();
    }

    public void c() {
        bar.hide();
    }
}
