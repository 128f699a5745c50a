/*
 * Draws a pull-to-refresh indicator as a stroked ring arc whose length follows the pull, driven by
 * the PtrUIHandler callbacks of a PtrFrameLayout. onUIPositionChange stores the pull fraction,
 * onUIRefreshBegin switches to a fixed spinning arc, and onUIRefreshComplete or onUIReset return
 * to the static arc. Callbacks only set fields and invalidate; onDraw reads them and, while
 * loading, advances the rotation itself and schedules the next frame.
 */
package com.bm.recruit.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.PtrUIHandler;

/**
 * Header that draws a ring: the arc grows with the pull and spins while the frame refreshes.
 */
public class MaterialHeader extends View implements PtrUIHandler {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private PtrFrameLayout mPtrFrameLayout;
    private float mPercent;
    private float mRotation;
    private boolean mLoading;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1E90FF"));
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setPtrFrameLayout(PtrFrameLayout layout) {
        mPtrFrameLayout = layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is a fixed 40dp plus vertical padding whatever the spec asks; width takes the
        // spec's size as is.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 2 with no padding: height 80 and stroke 6, so r = 40 - 6 = 34 and cy = 0 + 34
        // + 6 = 40, keeping the stroke inside the view.
        float r = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mPaint.getStrokeWidth();
        float cx = getWidth() / 2f, cy = getPaddingTop() + r + mPaint.getStrokeWidth();
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        // A pull of 0.5 gives 150 degrees and any fraction from 1 up gives 300; loading always
        // shows 270, and the -90 starts the arc at the top at rotation 0.
        float sweep = mLoading ? 270 : 300 * Math.min(mPercent, 1f);
        canvas.drawArc(mOval, mRotation - 90, sweep, false, mPaint);
        // Each loading draw turns the arc 10 degrees and asks for another draw about 16 ms later,
        // so the spin lasts until mLoading is cleared.
        if (mLoading) {
            mRotation = (mRotation + 10) % 360;
            postInvalidateDelayed(16);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mLoading = false;
        mPercent = 0;
        mRotation = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mLoading = true;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mLoading = false;
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, float percent) {
        mPercent = percent;
        invalidate();
    }
}
