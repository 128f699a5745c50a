/*
 * Shows one adapter row at a time and cycles through them. setupAdapter rebuilds one child per
 * adapter item, shows the first, and schedules mNext. mNext shows the next child, wrapping to the
 * first, and reschedules itself while there is more than one child. Pending steps are removed on
 * every rebuild and on detach.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.recruit.mvp.view.popularplatform.adapter.MsgScrollAdapter;

/**
 * Notice ticker: shows the adapter's rows one at a time and moves on to the next every few
 * seconds.
 */
public class AutoScrollLinearLayout extends LinearLayout {
    private static final long INTERVAL = 3000;
    private MsgScrollAdapter mAdapter;
    private int mIndex;
    /**
     * Example: with 3 rows the index goes 0, 1, 2, 0 every 3 seconds; with one row the runnable
     * stops without rescheduling.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showRow((mIndex + 1) % getChildCount());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoScrollLinearLayout(Context context) {
        this(context, null);
    }

    public AutoScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(MsgScrollAdapter adapter) {
        mAdapter = adapter;
        setupAdapter();
    }

    public void setupAdapter() {
        // Removing the pending step first keeps a rebuild from leaving two timers running.
        removeCallbacks(mNext);
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each row gets a fresh view from getView, and setItem then fills it with item i.
            View row = mAdapter.getView();
            mAdapter.setItem(row, mAdapter.getItem(i));
            addView(row);
        }
        if (getChildCount() > 0) {
            showRow(0);
            postDelayed(mNext, INTERVAL);
        }
    }

    private void showRow(int index) {
        mIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // GONE rather than INVISIBLE, so hidden rows take no space in the vertical layout.
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
