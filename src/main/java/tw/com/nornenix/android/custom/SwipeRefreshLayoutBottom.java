/*
 * onInterceptTouchEvent records where a touch went down. It takes over a move once three things
 * hold: the finger has risen more than the touch slop, the content cannot scroll further down, and
 * no refresh is running. onTouchEvent then lifts the content by half the drag and drops it back on
 * release. If the halved drag passes 64dp on release, it turns refreshing on and calls the
 * listener. The caller must call setRefreshing(false) to hide the spinner and allow the next pull.
 */
package tw.com.nornenix.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh from the bottom: when its content (the first child) is scrolled to the end,
 * dragging up far enough and letting go shows a spinner at the bottom and calls the listener.
 */
public class SwipeRefreshLayoutBottom extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private final int distanceToRefresh;
    private final ProgressBar progressBar;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64dp in pixels: 192 at density 3.
        distanceToRefresh = (int) (64 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The spinner is added after inflation so the XML content stays child 0, which canPull and
        // onTouchEvent rely on.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        progressBar.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private boolean canPull() {
        return !refreshing && !getChildAt(0).canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && downY - ev.getY() > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The content moves half as far as the finger. At density 3, a refresh needs a drag above
        // 384px, since 384 / 2 = 192.
        float pulled = (downY - ev.getY()) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                // A negative translation lifts the content; a downward drag is clamped to 0.
                getChildAt(0).setTranslationY(-Math.max(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getChildAt(0).setTranslationY(0);
                // canPull is checked again on release, so no second refresh starts while one is
                // already running.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled > distanceToRefresh && canPull()) {
                    setRefreshing(true);
                    listener.onRefresh();
                }
                return true;
        }
        return false;
    }
}
