/*
 * onDraw rebuilds the path on every frame as two contours, a circle and then the check stroke. It
 * measures their combined length and draws the first mProgress share of it, so the circle traces
 * first and the check follows. startAnimator drives mProgress from 0 to 1 over 800 ms, redrawing
 * on each step. Before any animation mProgress is 1, so the full mark shows.
 */
package com.bm.recruit.witgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with a check mark that draws itself in when startAnimator is called.
 */
public class RightMarkerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final Path mDst = new Path();
    private float mProgress = 1f;

    public RightMarkerView(Context context) {
        this(context, null);
    }

    public RightMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#26C4B6"));
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void startAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), s = Math.min(w, h);
        // Half the shorter side less the stroke width, so the round-capped stroke stays inside the
        // view.
        float r = s / 2f - mPaint.getStrokeWidth();
        mPath.reset();
        mPath.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        mPath.moveTo(w / 2f - r * 0.5f, h / 2f);
        mPath.lineTo(w / 2f - r * 0.1f, h / 2f + r * 0.4f);
        mPath.lineTo(w / 2f + r * 0.5f, h / 2f - r * 0.35f);
        PathMeasure measure = new PathMeasure(mPath, false);
        float total = 0;
        // getLength covers only the current contour, so the lengths of all contours are summed.
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        float remaining = total * mProgress;
        // setPath rewinds the measure to the first contour for the drawing pass.
        measure.setPath(mPath, false);
        // Cleared so segments from earlier frames do not pile up.
        mDst.reset();
        do {
            float len = measure.getLength();
            // With a circle of 300, a check of 100 and progress 0.9, 360 remains: the full circle,
            // then 60 of the check. At 0.5 only 200 of the circle is drawn and the loop stops.
            // Starting each segment with a move keeps the two contours unjoined.
            measure.getSegment(0, Math.min(len, remaining), mDst, true);
            remaining -= len;
        } while (remaining > 0 && measure.nextContour());
        canvas.drawPath(mDst, mPaint);
    }
}
