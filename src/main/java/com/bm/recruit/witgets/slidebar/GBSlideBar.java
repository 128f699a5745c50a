/*
 * Draws a horizontal bar with one stop per adapter item, each stop being an icon from the item's
 * StateListDrawable with a text label beneath it. setAdapter and setPosition store state and
 * invalidate, onDraw reads the adapter and mCurrentItem to paint, and onTouchEvent maps a lifted
 * finger to a stop, then calls setPosition and the listener. Drawing and hit-testing use the same
 * equal cells, so a tap lands on the stop drawn in that cell.
 */
package com.bm.recruit.witgets.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar of evenly spaced stops, one per adapter item (its icon and label); a tap on the bar moves
 * the selection to the nearest stop and tells the listener.
 */
public class GBSlideBar extends View {
    /**
     * Marks the chosen stop; the empty set for every other stop makes the drawable use its entry
     * that needs no state.
     */
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_NORMAL = {};
    /**
     * One Paint serves both the line and the labels, so onDraw sets its colour again before each
     * use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GBSlideBarAdapter mAdapter;
    private GBSlideBarListener mListener;
    /**
     * Not range-checked: a value outside 0..count-1 leaves every stop drawn unselected.
     */
    private int mCurrentItem;

    public GBSlideBar(Context context) {
        this(context, null);
    }

    public GBSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(GBSlideBarAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void setOnGbSlideBarListener(GBSlideBarListener listener) {
        mListener = listener;
    }

    public void setPosition(int position) {
        mCurrentItem = position;
        invalidate();
    }

    /**
     * Centre of cell i when the width is cut into count equal cells; width 300 and count 3 give
     * 50, 150 and 250.
     */
    private float stopX(int i, int count) {
        float cell = getWidth() * 1f / count;
        return cell * (i + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        int count = mAdapter.getCount();
        // The line sits a third of the way down and icons are 24dp squares centred on it; at
        // density 2, r is 24px and the label baseline falls 56px below the line.
        float d = getResources().getDisplayMetrics().density, cy = getHeight() / 3f, r = 12 * d;
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStrokeWidth(4 * d);
        // Runs from the first stop's centre to the last, so with one item the line has no length.
        canvas.drawLine(stopX(0, count), cy, stopX(count - 1, count), cy, mPaint);
        mPaint.setTextSize(12 * d);
        for (int i = 0; i < count; i++) {
            float x = stopX(i, count);
            StateListDrawable drawable = mAdapter.getItem(i);
            // The state chosen here decides which child getCurrent returns for drawing.
            drawable.setState(i == mCurrentItem ? STATE_SELECTED : STATE_NORMAL);
            drawable.setBounds((int) (x - r), (int) (cy - r), (int) (x + r), (int) (cy + r));
            drawable.getCurrent().draw(canvas);
            mPaint.setColor(mAdapter.getTextColor(i));
            canvas.drawText(mAdapter.getText(i), x, cy + r + 16 * d, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views; once past this check every action
        // returns true so the gesture keeps coming here, but only ACTION_UP selects.
        if (mAdapter == null || mAdapter.getCount() == 0 || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index of the cell the finger left: x 160 on width 300 with 3 items gives 1.6, cut to
            // 1; a lift past either edge is clamped to 0 or count-1.
            int position = Math.max(0, Math.min(mAdapter.getCount() - 1,
                    (int) (event.getX() / getWidth() * mAdapter.getCount())));
            setPosition(position);
            if (mListener != null) {
                mListener.onPositionSelected(position);
            }
        }
        return true;
    }

    public interface GBSlideBarListener {
        void onPositionSelected(int position);
    }
}
