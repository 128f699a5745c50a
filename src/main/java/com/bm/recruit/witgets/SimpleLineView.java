/*
 * Draws a line chart from string labels and string values. The setters copy the lists and
 * invalidate. onDraw spaces the y labels evenly from bottom to top as grid lines and the x labels
 * evenly across. It then scales each value against the last y label and joins the points. Values
 * that are not numbers count as 0.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Line chart: x labels along the bottom, y labels up the left (the last one is the top of the
 * scale) and one point per value, joined by a line.
 */
public class SimpleLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<String> mXLabels = new ArrayList<>();
    private List<String> mYLabels = new ArrayList<>();
    /**
     * Values stay strings and are parsed at draw time.
     */
    private List<String> mData = new ArrayList<>();

    public SimpleLineView(Context context) {
        this(context, null);
    }

    public SimpleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXLabels(String[] labels) {
        mXLabels = new ArrayList<>(Arrays.asList(labels));
        invalidate();
    }

    public void setYLabels(String[] labels) {
        setYLabels(Arrays.asList(labels));
    }

    public void setYLabels(List<String> labels) {
        mYLabels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
        invalidate();
    }

    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        invalidate();
    }

    /**
     * Any parse failure yields 0, including null, which Float.parseFloat rejects with a
     * NullPointerException.
     */
    private static float parse(String s) {
        try {
            return Float.parseFloat(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        // Plot area in pixels: a 44dp left margin holds the y labels and a 20dp bottom margin
        // holds the x labels.
        float left = 44 * d, bottom = getHeight() - 20 * d, top = 10 * d, right = getWidth() - 10 * d;
        mPaint.setTextSize(10 * d);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#999999"));
        int ny = mYLabels.size();
        for (int i = 0; i < ny; i++) {
            // Label i sits at fraction i/(ny-1) of the way up, so 5 labels land at 0, 1/4, 1/2,
            // 3/4 and the top. A single label sits on the bottom line.
            float y = ny == 1 ? bottom : bottom - (bottom - top) * i / (ny - 1);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // The 4dp shift lowers the baseline so the text sits roughly centred on its grid line.
            canvas.drawText(mYLabels.get(i), left - 4 * d, y + 4 * d, mPaint);
            mPaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawLine(left, y, right, y, mPaint);
            mPaint.setColor(Color.parseColor("#999999"));
        }
        // Spacing uses the longer of the labels and the data, so neither runs past the right edge.
        // With one point or none, step is 0 and everything stacks at the left.
        int nx = Math.max(mXLabels.size(), mData.size());
        float step = nx <= 1 ? 0 : (right - left) / (nx - 1);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mXLabels.size(); i++) {
            canvas.drawText(mXLabels.get(i), left + step * i, getHeight() - 6 * d, mPaint);
        }
        // The top of the scale is the last y label. If it is missing, non-numeric or not positive,
        // no data is drawn.
        float max = ny == 0 ? 0 : parse(mYLabels.get(ny - 1));
        if (max <= 0 || mData.isEmpty()) {
            return;
        }
        mPath.reset();
        mPaint.setColor(Color.parseColor("#26C4B6"));
        for (int i = 0; i < mData.size(); i++) {
            float x = left + step * i;
            // Values above max are held at the top. With max 100, a value of 25 lands a quarter of
            // the way up. Negative values are not limited and fall below the bottom line.
            float y = bottom - (bottom - top) * Math.min(parse(mData.get(i)), max) / max;
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
            // Points are filled circles drawn inside the loop; the path is stroked after it.
            canvas.drawCircle(x, y, 3 * d, mPaint);
        }
        // Style changes to stroke only here; the start of onDraw sets FILL again for the next
        // pass.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * d);
        canvas.drawPath(mPath, mPaint);
    }
}
