package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's pull-to-refresh container. Its one child fills it; a
 * downward drag past the touch slop, started while it is enabled and the child can't scroll up,
 * sets it refreshing and calls the listener once.
 */
public class SwipeRefreshLayout extends ViewGroup {
    /** Refresh listener. */
    public interface a_2 {
        void a();
    }

    private a_2 a;
    private boolean b;
    private final int c;
    private float d;
    private boolean e;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(a_2 listener) {
        a = listener;
    }

    public void setRefreshing(boolean refreshing) {
        b = refreshing;
    }

    /**
     * @return whether it is refreshing
     */
    public boolean a() {
        return b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (getChildCount() > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return isEnabled();
    }

    private boolean pull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                d = ev.getY();
                View child = getChildAt(0);
                e = isEnabled() && !b && (child == null || !child.canScrollVertically(-1));
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!e || ev.getY() - d <= c) {
                    return false;
                }
                e = false;
                b = true;
                if (a != null) {
                    a.a();
                }
                return true;
            default:
                e = false;
                return false;
        }
    }
}
