/*
 * Adds paging to a RecyclerView. Fling velocities are scaled down, and the page held when a drag
 * starts is remembered. When scrolling goes idle, snap() finds the child nearest the centre, picks
 * the target page from it, scrolls that page to the centre and reports the change.
 * scrollToPosition jumps directly and reports the page after layout. mCurrentPosition is the page
 * last set by a snap or a jump.
 */
package com.bm.recruit.witgets.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView that pages: when scrolling stops it centres one item, moving on to the next
 * one once the current item was dragged past the trigger offset (a fraction of its width), and
 * tells the listeners the old and the new page.
 */
public class RecyclerViewPager extends RecyclerView {
    /**
     * Fraction of an item's width that the centre item must be off-centre before the pager moves
     * on a page.
     */
    private float mTriggerOffset = 0.25f;
    /**
     * Multiplier on fling velocity; at 0.15 a fling travels much less far than in a plain
     * RecyclerView.
     */
    private float mFlingFactor = 0.15f;
    /**
     * When set, a scroll that ends on another page moves only one page from its start.
     */
    private boolean mSinglePageFling;
    private int mCurrentPosition;
    /**
     * -1 when no drag start is recorded; otherwise the page at the start of the current drag.
     */
    private int mPositionAtDrag = -1;
    private final List<OnPageChangedListener> mListeners = new ArrayList<>();

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTriggerOffset(float offset) {
        mTriggerOffset = offset;
    }

    public void setFlingFactor(float factor) {
        mFlingFactor = factor;
    }

    public void setSinglePageFling(boolean single) {
        mSinglePageFling = single;
    }

    /** Kept for the callers that hand the manager here too; setLayoutManager does the work. */
    public void setlayoutManager(LinearLayoutManager manager) {
        if (getLayoutManager() != manager) {
            setLayoutManager(manager);
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A 4000 px/s fling becomes 600 px/s.
        return super.fling((int) (velocityX * mFlingFactor), (int) (velocityY * mFlingFactor));
    }

    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        // A jump reports its page once laid out, even the current one.
        final int old = mCurrentPosition;
        mCurrentPosition = position;
        post(new Runnable() {
            @Override
            public void run() {
                // Skipped when there is no adapter or the position is past its items;
                // mCurrentPosition was still set.
                if (getAdapter() != null && position < getAdapter().getItemCount()) {
                    for (OnPageChangedListener listener : mListeners) {
                        listener.OnPageChanged(old, position);
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the first DRAGGING state before the next snap records the start page.
        if (state == SCROLL_STATE_DRAGGING && mPositionAtDrag < 0) {
            mPositionAtDrag = mCurrentPosition;
        } else if (state == SCROLL_STATE_IDLE) {
            snap();
        }
    }

    private void snap() {
        View current = null;
        // Picks the child whose horizontal centre is closest to the view's centre; only horizontal
        // distance is measured.
        int center = getWidth() / 2, best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (d < best) {
                best = d;
                current = child;
            }
        }
        if (current == null) {
            return;
        }
        int target = getChildAdapterPosition(current);
        // With no recorded drag, such as after a scroll made in code, the current page is the
        // start.
        int start = mPositionAtDrag < 0 ? mCurrentPosition : mPositionAtDrag;
        mPositionAtDrag = -1;
        if (target == start) {
            int offset = (current.getLeft() + current.getRight()) / 2 - center;
            // The scroll stayed on the start page but was pulled far enough, so move one page in
            // the drag direction. With width 400 and trigger 0.25, an item centred 120 px left of
            // centre moves to the next page, while one 80 px off stays put.
            if (Math.abs(offset) > current.getWidth() * mTriggerOffset) {
                target += offset < 0 ? 1 : -1;
            }
        } else if (mSinglePageFling) {
            // The scroll landed on another page. With single-page fling the target is one page
            // from the start in that direction, so a start of 2 that landed on 5 gives 3.
            target = start + (target > start ? 1 : -1);
        }
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Clamped to valid adapter positions; with no items this gives 0.
        target = Math.max(0, Math.min(count - 1, target));
        // If the target is laid out, it is scrolled by its exact offset from centre; otherwise the
        // list is asked to bring it into view.
        View targetView = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(target);
        if (targetView != null) {
            int dx = (targetView.getLeft() + targetView.getRight()) / 2 - center;
            if (dx != 0) {
                // This scroll ends in another idle state, which runs snap again. By then the page
                // is centred, dx is 0 and nothing more moves.
                smoothScrollBy(dx, 0);
            }
        } else if (target >= 0) {
            smoothScrollToPosition(target);
        }
        // The page is reported now, before the scroll finishes.
        setCurrent(target);
    }

    private void setCurrent(int position) {
        // Listeners hear only real changes here, unlike scrollToPosition, which reports even an
        // unchanged page.
        if (position != mCurrentPosition) {
            int old = mCurrentPosition;
            mCurrentPosition = position;
            for (OnPageChangedListener listener : mListeners) {
                listener.OnPageChanged(old, position);
            }
        }
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
