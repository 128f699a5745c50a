// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout around one scrolling child;
// pulling down while the child is at its top starts a refresh and calls the listener.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY = -1;
    private final ProgressBar mSpinner;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinner = new ProgressBar(context);
        mSpinner.setVisibility(GONE);
        addView(mSpinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) { mListener = listener; }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) mSpinner.bringToFront();
    }

    private boolean childAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mSpinner && c.canScrollVertically(-1)) return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || !childAtTop()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY >= 0 && ev.getY() - mDownY > slop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        // Release past 4 × 16dp = 64dp refreshes; the support class shows its spinner following
        // the finger during the pull, this one only on release.
        if (action == MotionEvent.ACTION_UP && mDownY >= 0 && !mRefreshing && ev.getY() - mDownY > 4 * slop()) {
            setRefreshing(true);
            if (mListener != null) mListener.onRefresh();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mDownY = -1;
        return isEnabled();
    }

    private float slop() {
        // A fixed 16dp, where the support class uses the system touch slop.
        return 16 * getResources().getDisplayMetrics().density;
    }
}
