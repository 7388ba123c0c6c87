package tw.com.nornenix.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import tw.com.nornenix.android.ui.fragment.WebViewFT;

/**
 * A WebView in a tab page: while a finger is on a page that scrolls sideways, the tab pager does
 * not swipe, so the page gets the gesture.
 */
public class CustomWebView extends WebView {
    private WebViewFT<?> fragment;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(WebViewFT<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            fragment.setViewPager(!canScrollHorizontally(1) && !canScrollHorizontally(-1));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            fragment.setViewPager(true);
        }
        return super.onTouchEvent(event);
    }
}
