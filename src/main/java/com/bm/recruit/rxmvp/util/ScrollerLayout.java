/*
 * Lays its children side by side, each as wide as the container, and scrolls between them as
 * pages. Touches are intercepted once a horizontal drag passes the paging slop. onTouchEvent then
 * follows the finger within bounds and, on release, starts the Scroller towards the nearest page,
 * which computeScroll advances frame by frame.
 */
package com.bm.recruit.rxmvp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页容器：子 View 依次横排，每个占满宽度；拖动后松手滚到最近的一页
 */
public class ScrollerLayout extends ViewGroup {
    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;

    public ScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans from i*width to (i+1)*width, so page i sits at scrollX = i*width.
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen X is used for both the start point and the running point; the mLastX set
            // here is what the first MOVE delta in onTouchEvent is measured from.
            mDownX = mLastX = ev.getRawX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawX() - mDownX) > mTouchSlop) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        int maxScroll = Math.max(0, (getChildCount() - 1) * width);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (mLastX - event.getRawX());
                // Scroll stays between 0 and the left edge of the last page; with no children,
                // maxScroll is 0.
                scrollTo(Math.max(0, Math.min(getScrollX() + dx, maxScroll)), 0);
                mLastX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest page: with width 1080, scrollX 600 gives (600+540)/1080 =
                // 1 and snaps to 1080, while scrollX 500 gives 1040/1080 = 0.
                int page = width == 0 ? 0 : (getScrollX() + width / 2) / width;
                mScroller.startScroll(getScrollX(), 0, page * width - getScrollX(), 0);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Requesting another draw keeps computeScroll being called until the Scroller reports
            // that it has finished.
            invalidate();
        }
    }
}
