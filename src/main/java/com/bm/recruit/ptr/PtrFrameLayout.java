/*
 * Implements pull to refresh with a header child that sits just above the content, and a single
 * offset that slides both down. dispatchTouchEvent turns a downward drag into offset changes
 * damped by RESISTANCE, but only when canRefresh allows it, and cancels the gesture for the
 * children. Releasing past the header height calls startRefresh; otherwise the header animates
 * shut. Status moves from INIT to PREPARE, LOADING, COMPLETE and back to INIT, and each step
 * notifies the registered PtrUIHandlers. refreshComplete waits out mLoadingMinTime before
 * closeHeader, and reset runs when the closing animation ends.
 */
package com.bm.recruit.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh: pulling the content down past the header's height and letting go calls the
 * handler's onRefreshBegin; refreshComplete closes the header again.
 */
public class PtrFrameLayout extends FrameLayout {
    /**
     * While the status is LOADING or COMPLETE, touches go straight to the children and no new drag
     * can start.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    /**
     * A finger move of 17 px moves the content 10 px (17 / 1.7).
     */
    private static final float RESISTANCE = 1.7f;

    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private byte mStatus = PTR_STATUS_INIT;
    /**
     * The shortest time in milliseconds the loading state stays visible. For example, if
     * refreshComplete comes 200 ms after the start, closing waits another 300 ms.
     */
    private int mLoadingMinTime = 500;
    /**
     * Used both to snap back after a short pull and to settle at the header height when a refresh
     * starts.
     */
    private static final int DURATION_TO_CLOSE = 200;
    /**
     * Used only for the close that follows refreshComplete.
     */
    private int mDurationToCloseHeader = 1000;
    private long mLoadingStartTime;
    /**
     * How far the content is pushed down in pixels. 0 means closed and the header height means the
     * header is fully shown. moveTo keeps it from going negative.
     */
    private int mOffset;
    /**
     * mDownY is fixed at the start of the gesture to judge its direction, while mLastY is updated
     * on every move to give the per-event delta.
     */
    private float mDownY, mLastY;
    private boolean mDragging;
    /**
     * Only one animation runs at a time, because animateTo cancels the previous one first.
     */
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A new header replaces the old one and defaults to full width and wrapped height. It is
     * appended after the existing children.
     */
    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(header);
    }

    /**
     * Returns the first child that is not the header, or null when there is none. In that case
     * dispatchTouchEvent passes every event through.
     */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * The same handler added twice is kept only once.
     */
    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setLoadingMinTime(int time) {
        mLoadingMinTime = time;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    /**
     * This is 0 before the first measure or when no header is set. A touch release then cannot
     * start a refresh, because that needs a height above 0.
     */
    private int getHeaderHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped while a drag or an animation is controlling the offset.
        if (mStatus == PTR_STATUS_LOADING && !mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            // a refresh started before the header was measured shows it once it has a height
            mOffset = getHeaderHeight();
        }
        // super.onLayout places every child at the top, so the children are placed again here
        // using the offset.
        layoutByOffset();
    }

    private void layoutByOffset() {
        int pl = getPaddingLeft(), pt = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The header's bottom edge sits at the top padding plus the offset. For example, with
            // a 120 px header and a 60 px offset, the header's top is at pt - 60, so half of it
            // shows, and the content starts at pt + 60.
            int top = child == mHeaderView ? pt + mOffset - child.getMeasuredHeight() : pt + mOffset;
            child.layout(pl, top, pl + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private void moveTo(int offset, boolean underTouch) {
        // Dragging back up past the closed position keeps the offset at 0.
        mOffset = Math.max(0, offset);
        layoutByOffset();
        int h = getHeaderHeight();
        // For example, an offset of 90 with a 120 px header gives 0.75. With no header height it
        // gives 0 instead of NaN or infinity.
        float percent = h == 0 ? 0 : mOffset * 1f / h;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, underTouch, mStatus, percent);
        }
        invalidate();
    }

    /**
     * Cancelling the previous animator still fires its onAnimationEnd, so that animator's end
     * runnable, such as reset, runs before the new animation starts.
     */
    private void animateTo(int to, int duration, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        // A zero or negative duration is raised to 1 ms.
        mAnimator.setDuration(Math.max(duration, 1));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // underTouch is false here, so UI handlers can tell animated moves from finger
                // moves.
                moveTo((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHeaderView == null || getContentView() == null || mStatus == PTR_STATUS_LOADING
                || mStatus == PTR_STATUS_COMPLETE) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The change in position since the previous event, not since the gesture began.
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // A drag starts only on a downward move from the touch-down point when canRefresh
                // agrees. Once started, it lasts until up or cancel, so moving back up pulls the
                // header back in.
                if (!mDragging && ev.getY() - mDownY > 0 && canRefresh()) {
                    mDragging = true;
                    // Only the first drag from INIT sends the prepare callbacks. A drag that
                    // starts during a closing animation keeps the status it already has.
                    if (mStatus == PTR_STATUS_INIT) {
                        mStatus = PTR_STATUS_PREPARE;
                        for (PtrUIHandler handler : mUIHandlers) {
                            handler.onUIRefreshPrepare(this);
                        }
                    }
                    // A copy of the event turned into ACTION_CANCEL tells the children to drop the
                    // gesture, so the list stops scrolling and no click fires.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // For example, a 34 px finger move adds 20 px to the offset. The event is
                    // consumed so the children see no more of it.
                    moveTo(mOffset + (int) (dy / RESISTANCE), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // With a 120 px header, releasing at 130 px starts a refresh, while releasing
                    // at 100 px closes within 200 ms and then resets.
                    if (mOffset >= getHeaderHeight() && getHeaderHeight() > 0) {
                        startRefresh();
                    } else {
                        animateTo(0, DURATION_TO_CLOSE, new Runnable() {
                            @Override
                            public void run() {
                                reset();
                            }
                        });
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canRefresh() {
        // With no handler set, the default top-of-content check decides.
        return mPtrHandler == null
                ? PtrDefaultHandler.checkContentCanBePulledDown(this, getContentView(), mHeaderView)
                : mPtrHandler.checkCanDoRefresh(this, getContentView(), mHeaderView);
    }

    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        // The start time is recorded so that refreshComplete can enforce mLoadingMinTime.
        mLoadingStartTime = System.currentTimeMillis();
        // Moves the offset to exactly the header height, down from a short pull or up from an
        // overpull. If the header is not measured yet, the target is 0, and onLayout corrects the
        // offset later.
        animateTo(getHeaderHeight(), DURATION_TO_CLOSE, null);
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        // UI handlers hear about the refresh before the PtrHandler's onRefreshBegin runs.
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    public void autoRefresh() {
        // Runs the same prepare and start sequence as a touch release, but only from INIT, so a
        // refresh or close in progress is not restarted.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
        }
        startRefresh();
    }

    public void refreshComplete() {
        // Calls outside the loading state are ignored, so a repeated call does nothing.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        // Whatever remains of the minimum loading time. For example, 500 - 350 leaves 150 ms.
        long wait = mLoadingMinTime - (System.currentTimeMillis() - mLoadingStartTime);
        if (wait > 0) {
            // Delayed through the view's message queue, so the close happens on the UI thread.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeHeader();
                }
            }, wait);
        } else {
            closeHeader();
        }
    }

    private void closeHeader() {
        // COMPLETE keeps touches blocked until the closing animation ends and reset runs.
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        animateTo(0, mDurationToCloseHeader, new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    private void reset() {
        // Returning to INIT lets the next drag or autoRefresh start again.
        mStatus = PTR_STATUS_INIT;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIReset(this);
        }
    }
}
