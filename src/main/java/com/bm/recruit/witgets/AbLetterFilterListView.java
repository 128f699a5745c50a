/*
 * Adds a letter index bar beside a ListView. The constructor adds a 24dp LetterView pinned to the
 * right edge. onFinishInflate finds the ListView among the inflated children and raises the bar
 * above it. LetterView turns a touch's y position into one letter, and jumpTo turns that letter
 * into a list row, adding the list's header count.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;

/**
 * Wraps the ListView placed inside it and adds a letter bar on the right; touching a letter jumps
 * the list to the first row of that letter (through the adapter's SectionIndexer).
 */
public class AbLetterFilterListView extends RelativeLayout {
    private ListView mListView;
    private LetterView mLetterView;

    public AbLetterFilterListView(Context context) {
        this(context, null);
    }

    public AbLetterFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLetterView = new LetterView(context);
        // 24dp converted to pixels, e.g. 72px at density 3.
        LayoutParams lp = new LayoutParams((int) (24 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mLetterView, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // If several children are ListViews the last one wins; with none, mListView stays null and
        // jumpTo does nothing.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                mListView = (ListView) getChildAt(i);
            }
        }
        // The bar was added in the constructor, before the inflated children, so without this the
        // list would draw over it.
        mLetterView.bringToFront();
    }

    public ListView getListView() {
        return mListView;
    }

    public LetterView getLetterView() {
        return mLetterView;
    }

    private void jumpTo(char letter) {
        if (mListView == null) {
            return;
        }
        ListAdapter adapter = mListView.getAdapter();
        // Once header views are added, getAdapter returns a HeaderViewListAdapter; unwrapping it
        // reaches the SectionIndexer, and the header count is added back when selecting.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            // The letter's char value is passed as the section, so the adapter's
            // getPositionForSection must accept characters such as 'A' (65), not 0-based indexes.
            int position = ((SectionIndexer) adapter).getPositionForSection(letter);
            if (position >= 0) {
                // Example: position 10 with one header view selects list row 11.
                mListView.setSelection(position + mListView.getHeaderViewsCount());
            }
        }
    }

    public class LetterView extends View {
        private char[] mLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LetterView(Context context) {
            super(context);
            mPaint.setColor(Color.parseColor("#666666"));
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        public void setLetters(char[] letters) {
            mLetters = letters;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mLetters.length == 0) {
                return;
            }
            // Each letter gets an equal slice, with its baseline at 0.8 of the cell. Example:
            // height 540 with 27 letters gives 20px cells and text size min(16, 0.7 × width).
            float cell = getHeight() * 1f / mLetters.length;
            mPaint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.7f));
            for (int i = 0; i < mLetters.length; i++) {
                canvas.drawText(String.valueOf(mLetters[i]), getWidth() / 2f, cell * (i + 0.8f), mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.length == 0 || getHeight() == 0) {
                return false;
            }
            // Example: y 100 on a 540px bar with 27 letters gives index 5, the letter 'E'.
            // Returning true keeps the move events of the gesture coming here, so dragging keeps
            // jumping.
            int index = (int) (event.getY() / getHeight() * mLetters.length);
            if (index >= 0 && index < mLetters.length) {
                jumpTo(mLetters[index]);
            }
            return true;
        }
    }
}
