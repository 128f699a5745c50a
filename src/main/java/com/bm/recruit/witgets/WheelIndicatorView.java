/*
 * Draws a grey full ring with coloured arcs for the added items on top, starting at the top and
 * going clockwise. The filled part is filledPercent of 360 degrees times the animation progress,
 * shared among the items in proportion to their weights. The total and available texts are centred
 * below the middle. startItemsAnimation drives the progress from 0 to 1 over one second, redrawing
 * each frame.
 */
package com.bm.recruit.witgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring gauge: the items share the filled percent of the ring by weight, and two amounts (total
 * and available) are written in the middle. startItemsAnimation sweeps the ring in.
 */
public class WheelIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Items only accumulate; nothing here removes them.
     */
    private final List<WheelIndicatorItem> mItems = new ArrayList<>();
    private int mFilledPercent = 100;
    /**
     * Sweep progress. It is 1 before any animation runs, so the ring draws in full right away.
     */
    private float mAnimation = 1f;
    private String mTotal = "";
    private String mAvailable = "";

    public WheelIndicatorView(Context context) {
        this(context, null);
    }

    public WheelIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilledPercent(int percent) {
        // Clamped to 0..100, so 150 becomes 100.
        mFilledPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setEDu(String total, String available) {
        mTotal = total;
        mAvailable = available;
        invalidate();
    }

    public void addWheelIndicatorItem(WheelIndicatorItem item) {
        mItems.add(item);
        invalidate();
    }

    public void startItemsAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, stroke = 12 * d;
        // The diameter leaves half a stroke on each side, so the thick arc stays inside the
        // smaller dimension.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mOval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        float total = 0;
        for (WheelIndicatorItem item : mItems) {
            total += item.getWeight();
        }
        // -90 is twelve o'clock in canvas angles. With filled 75 and progress 1 the sweep is 270
        // degrees, and items weighing 1 and 2 get 90 and 180.
        float start = -90, sweepAll = 360f * mFilledPercent / 100f * mAnimation;
        for (WheelIndicatorItem item : mItems) {
            // When every weight is zero, nothing is drawn instead of dividing by zero.
            float sweep = total == 0 ? 0 : sweepAll * item.getWeight() / total;
            mPaint.setColor(item.getColor());
            canvas.drawArc(mOval, start, sweep, false, mPaint);
            start += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setTextSize(18 * d);
        // The total's baseline is at the centre; the available amount sits 20dp lower.
        canvas.drawText(mTotal, cx, cy, mPaint);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setTextSize(12 * d);
        canvas.drawText(mAvailable, cx, cy + 20 * d, mPaint);
    }
}
