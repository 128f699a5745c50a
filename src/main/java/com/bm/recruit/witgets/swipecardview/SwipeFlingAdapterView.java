/*
 * Shows up to three adapter items as a stack whose front card follows the finger. layoutCards
 * rebuilds the whole stack from the adapter on setAdapter and on every data change, and sets
 * mTopCard. Touch handling moves mTopCard and reports progress through onScroll; a release either
 * springs the card back, reports a click, or calls exit, which animates the card away and then
 * asks the listener to remove the first item. mExiting blocks touches and further exits from the
 * start of that animation until it ends or the stack is rebuilt.
 */
package com.bm.recruit.witgets.swipecardview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Stack of cards from an adapter. The top card follows the finger; flung past a third of the
 * width it leaves to that side, the listener hears which side and removes the item, and the next
 * card comes up. A tap on the top card is reported as a click.
 */
public class SwipeFlingAdapterView extends FrameLayout {
    private static final int MAX_VISIBLE = 3;
    private Adapter mAdapter;
    /**
     * Any change or invalidation discards every card and builds fresh ones, so a removal done in
     * removeFirstObjectInAdapter shows only if the adapter then notifies.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutCards();
        }

        @Override
        public void onInvalidated() {
            layoutCards();
        }
    };
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When false, moves neither drag the card nor mark the gesture as a drag, so every release
     * counts as a tap.
     */
    private boolean mIsNeedSwipe = true;
    private View mTopCard;
    /**
     * Screen coordinates of the last ACTION_DOWN; every dx and dy is measured from here.
     */
    private float mDownX, mDownY;
    private boolean mDragged;
    private boolean mExiting;

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        layoutCards();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setFlingListener(onFlingListener listener) {
        mFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setIsNeedSwipe(boolean isNeedSwipe) {
        mIsNeedSwipe = isNeedSwipe;
    }

    /**
     * Cards are added back to front so item 0 is added last and FrameLayout draws it on top. Card
     * i is scaled by 1 - 0.05i and pushed down 12dp per step: item 1 at 0.95 and 12dp, item 2 at
     * 0.90 and 24dp.
     */
    private void layoutCards() {
        removeAllViews();
        mTopCard = null;
        mExiting = false;
        if (mAdapter == null) {
            return;
        }
        int count = Math.min(MAX_VISIBLE, mAdapter.getCount());
        for (int i = count - 1; i >= 0; i--) {
            // A null convertView means each rebuild inflates new views.
            View card = mAdapter.getView(i, null, this);
            float scale = 1 - 0.05f * i;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(i * 12 * getResources().getDisplayMetrics().density);
            addView(card);
            if (i == 0) {
                mTopCard = card;
            }
        }
        // Runs on every rebuild while three or fewer items remain, including zero, so the listener
        // can hear it several times in a row.
        if (mFlingListener != null && mAdapter.getCount() <= MAX_VISIBLE) {
            mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTopCard == null || mExiting) {
            return false;
        }
        // The down is recorded but not taken, so clickable children inside a card still get taps.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mDragged = false;
            return false;
        }
        // Takes the gesture over only once a move drifts more than 10px sideways with swiping on;
        // vertical drift alone leaves it with the children.
        return ev.getAction() == MotionEvent.ACTION_MOVE && mIsNeedSwipe
                && Math.abs(ev.getRawX() - mDownX) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTopCard == null || mExiting) {
            return false;
        }
        // Computed before the switch from the stored down point; for ACTION_DOWN they are stale
        // and unused.
        float dx = ev.getRawX() - mDownX, dy = ev.getRawY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsNeedSwipe) {
                    mDragged = mDragged || Math.abs(dx) > 10 || Math.abs(dy) > 10;
                    mTopCard.setTranslationX(dx);
                    mTopCard.setTranslationY(dy);
                    // Tilts one degree per 20px, so a 200px drag turns the card 10 degrees.
                    mTopCard.setRotation(dx / 20f);
                    if (mFlingListener != null && getWidth() > 0) {
                        // Horizontal progress is dx over a third of the width clamped to -1..1:
                        // width 900 and dx 150 give 0.5, dx 450 or more gives 1. Vertical progress
                        // is dy over the height and is not clamped.
                        mFlingListener.onScroll(Math.max(-1, Math.min(1, dx / (getWidth() / 3f))),
                                getHeight() == 0 ? 0 : dy / getHeight());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never moved 10px counts as a click on item 0, but only if it
                // ended in ACTION_UP, not a cancel.
                if (!mDragged) {
                    if (ev.getAction() == MotionEvent.ACTION_UP && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(ev, mTopCard, mAdapter.getItem(0));
                    }
                } else if (Math.abs(dx) > getWidth() / 3f) {
                    exit(dx < 0);
                } else {
                    // Clearing the listener matters because the animator keeps the last one set;
                    // otherwise a spring-back on a card that already ran exit would run the exit
                    // callback again.
                    mTopCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).setListener(null);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Programmatic fling; ignored while a card is leaving or the stack is empty.
     */
    public void swipeLeft() {
        exit(true);
    }

    public void swipeRight() {
        exit(false);
    }

    private void exit(final boolean left) {
        if (mTopCard == null || mExiting || mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mExiting = true;
        // Taken before the animation so the reported item is the one that left, whatever the
        // adapter holds when the animation ends.
        final Object data = mAdapter.getItem(0);
        // The card travels 1.5 widths so it clears the screen, and turns 20 degrees toward its
        // side over 250ms.
        mTopCard.animate().translationX(left ? -getWidth() * 1.5f : getWidth() * 1.5f)
                .rotation(left ? -20 : 20).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mFlingListener != null) {
                            // Removal comes before the side callback, so the listener's data has
                            // already lost the item when onLeftCardExit or onRightCardExit runs.
                            mFlingListener.removeFirstObjectInAdapter();
                            if (left) {
                                mFlingListener.onLeftCardExit(data);
                            } else {
                                mFlingListener.onRightCardExit(data);
                            }
                        }
                        mExiting = false;
                    }
                });
    }

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent, float scrollYProgressPercent);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }
}
