/*
 * mRange, kept between 0 and 5, is the one piece of shared state. showStarRange and taps write it
 * and request a redraw, and getStarCount rounds it up. onDraw paints each star grey, then overlays
 * a yellow copy clipped to the part of mRange that falls on that star. Taps only ever produce
 * whole numbers, so fractional fills come only from showStarRange.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars: tapping picks a count (getStarCount); showStarRange fills a given rating,
 * halves included; noClickAllStar makes it display only.
 */
public class EvaluateStarView extends View {
    private static final int STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Current rating, clamped to 0..5 by showStarRange; 0 draws every star grey.
     */
    private float mRange;
    private boolean mClickable = true;

    public EvaluateStarView(Context context) {
        this(context, null);
    }

    public EvaluateStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStarCount() {
        // Rounds up, so a shown rating of 3.5 counts as 4 and 0 stays 0.
        return (int) Math.ceil(mRange);
    }

    public void showStarRange(float range) {
        // Out-of-range values are clamped: 7 becomes 5 and -1 becomes 0.
        mRange = Math.max(0, Math.min(STARS, range));
        invalidate();
    }

    public void noClickAllStar() {
        mClickable = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is five 16 dp squares across and one high, plus padding. resolveSize
        // lets the parent's spec override it.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) * 1f / STARS;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Radius is 90% of half the smaller of cell width and height, so each star fits its cell
        // with a small gap.
        float r = Math.min(cell, h) / 2f * 0.9f;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * (i + 0.5f), cy = getPaddingTop() + h / 2f;
            starPath(cx, cy, r);
            mPaint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStar, mPaint);
            // Share of star i that is covered. For mRange 3.5 the five stars get 1, 1, 1, 0.5 and
            // 0.
            float fill = Math.max(0, Math.min(1, mRange - i));
            if (fill > 0) {
                canvas.save();
                // Clips to the left fill fraction of the star's bounding square, so 0.5 paints the
                // left half yellow.
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                mPaint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        mStar.reset();
        // Ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
        // between outer radius r and inner radius 0.45r.
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float rr = i % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Display-only mode, or the view is not laid out yet; a width of 0 would make the cell
        // size 0.
        if (!mClickable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) * 1f / STARS;
            // Index of the cell under the finger, plus one. With width 200, no padding and cells
            // of 40, x = 90 gives 3 stars; x beyond the last cell is clamped to 5 by
            // showStarRange.
            showStarRange((int) ((event.getX() - getPaddingLeft()) / cell) + 1);
        }
        // Returns true while clickable so the view keeps getting the rest of the gesture.
        return true;
    }
}
