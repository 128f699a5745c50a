/*
 * Draws a row of step markers, one equal-width cell per title. Each cell has a circle, a line from
 * the previous step and the title below. Steps with an index below completeStep are coloured as
 * done. When setIsError is true or the status equals 3, the last done step turns red. Each setter
 * only stores its value and invalidates.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal progress of titled steps: the first completeStep steps are reached; with an error
 * the last reached step is shown in red.
 */
public class StepView extends View {
    /**
     * This status value marks an error, just as setIsError(true) does.
     */
    private static final int STATUS_ERROR = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mTitles = new ArrayList<>();
    private int mCompleteStep;
    private int mStepStatus;
    private boolean mIsError;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepTitles(List<String> titles) {
        // The list is kept as given, not copied.
        mTitles = titles == null ? new ArrayList<String>() : titles;
        invalidate();
    }

    public void setCompleteStep(int step) {
        mCompleteStep = step;
        invalidate();
    }

    public void setStepStatus(int status) {
        mStepStatus = status;
        invalidate();
    }

    public void setIsError(boolean isError) {
        mIsError = isError;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (56 * getResources().getDisplayMetrics().density);
        // Height is 56dp unless the parent's spec limits it; width takes whatever size the spec
        // offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mTitles.size();
        if (n == 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float cell = getWidth() * 1f / n, cy = 16 * d, r = 6 * d;
        int done = Color.parseColor("#26C4B6"), todo = Color.parseColor("#DDDDDD"), error = Color.parseColor("#F23333");
        boolean isError = mIsError || mStepStatus == STATUS_ERROR;
        mPaint.setStrokeWidth(2 * d);
        mPaint.setTextSize(12 * d);
        for (int i = 0; i < n; i++) {
            float cx = cell * (i + 0.5f);
            // With 4 titles, completeStep 2 and an error, step 0 is done, step 1 red, and steps 2
            // and 3 grey. A completeStep of 0 or less leaves every step grey.
            int color = i < mCompleteStep ? (isError && i == mCompleteStep - 1 ? error : done) : todo;
            if (i > 0) {
                mPaint.setColor(i < mCompleteStep ? done : todo);
                // The line joining steps i-1 and i runs from the edge of one circle to the edge of
                // the next. It is coloured done only if step i itself is reached.
                canvas.drawLine(cx - cell + r, cy, cx - r, cy, mPaint);
            }
            mPaint.setColor(color);
            canvas.drawCircle(cx, cy, r, mPaint);
            // Reached titles take their circle's colour; the others are grey.
            mPaint.setColor(i < mCompleteStep ? color : Color.parseColor("#999999"));
            canvas.drawText(mTitles.get(i), cx, cy + r + 18 * d, mPaint);
        }
    }
}
