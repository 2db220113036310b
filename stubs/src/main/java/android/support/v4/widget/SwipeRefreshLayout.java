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

    private a_2 listener;
    private boolean refreshing;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(a_2 listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Only stores the flag; the support library's version also shows or hides its spinner,
        // which this stub never draws.
        this.refreshing = refreshing;
    }

    /**
     * @return whether it is refreshing
     */
    public boolean a() {
        return refreshing;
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
                downY = ev.getY();
                View child = getChildAt(0);
                pulling = isEnabled() && !refreshing && (child == null || !child.canScrollVertically(-1));
                return false;
            case MotionEvent.ACTION_MOVE:
                // Fires as soon as the drag passes the touch slop, where the library waits for a
                // longer pull distance.
                if (!pulling || ev.getY() - downY <= touchSlop) {
                    return false;
                }
                pulling = false;
                refreshing = true;
                if (listener != null) {
                    listener.a();
                }
                return true;
            default:
                pulling = false;
                return false;
        }
    }
}
