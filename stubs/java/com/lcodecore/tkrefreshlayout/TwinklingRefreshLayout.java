// Stand-in for TwinklingRefreshLayout: a pull down at the top refreshes, a pull up (or a scroll, with
// auto load more) at the bottom loads more; finishRefreshing/finishLoadmore end them.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter mListener;
    private View mHeaderView, mBottomView, mTargetView;
    private boolean mEnableRefresh = true, mEnableLoadmore = true, mAutoLoadMore;
    private boolean mRefreshing, mLoadingMore;
    private float mHeaderHeight = 80, mBottomHeight = 60;
    private float mDownY;
    private final int mTouchSlop;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBottomView = new ProgressBar(context);
        mBottomView.setVisibility(GONE);
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mAutoLoadMore && mTargetView != null && !mTargetView.canScrollVertically(1) && mTargetView.canScrollVertically(-1)) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mTargetView == null && getChildCount() > 0) mTargetView = getChildAt(0);
        addView(mBottomView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = headerView;
        if (headerView == null) return;
        headerView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(mHeaderHeight), Gravity.TOP));
    }

    public void setTargetView(View targetView) {
        mTargetView = targetView;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setAutoLoadMore(boolean auto) {
        mAutoLoadMore = auto;
        if (auto) mEnableLoadmore = true;
    }

    // The header and footer here neither over-scroll, float nor stretch: these settings change nothing.
    public void setEnableOverScroll(boolean enable) {
    }

    public void setFloatRefresh(boolean floatRefresh) {
    }

    public void setHeaderHeight(float height) {
        mHeaderHeight = height;
        if (mHeaderView != null) mHeaderView.getLayoutParams().height = dp(height);
    }

    public void setMaxHeadHeight(float height) {
    }

    public void setBottomHeight(float height) {
        mBottomHeight = height;
    }

    public void setMaxBottomHeight(float height) {
    }

    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing) return;
                mRefreshing = true;
                if (mHeaderView != null) mHeaderView.setVisibility(VISIBLE);
                if (mListener != null) mListener.onRefresh(TwinklingRefreshLayout.this);
            }
        });
    }

    public void startLoadMore() {
        if (!mEnableLoadmore || mLoadingMore || mRefreshing) return;
        mLoadingMore = true;
        mBottomView.setVisibility(VISIBLE);
        if (mListener != null) mListener.onLoadMore(this);
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeaderView != null) mHeaderView.setVisibility(GONE);
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        mBottomView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTargetView != null) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && mEnableRefresh && !mTargetView.canScrollVertically(-1)) return true;
            if (dy < -mTouchSlop && mEnableLoadmore && !mTargetView.canScrollVertically(1)) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // A pull past the header (or bottom) height, released, starts the refresh (or the load).
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The content does not follow the finger in this stub; only the distance at release
        // counts. The library's layout drags the content and header while pulling and animates
        // them back.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            if (dy >= dp(mHeaderHeight) && mEnableRefresh) startRefresh();
            else if (-dy >= dp(mBottomHeight) && mEnableLoadmore) startLoadMore();
        }
        return true;
    }
}
