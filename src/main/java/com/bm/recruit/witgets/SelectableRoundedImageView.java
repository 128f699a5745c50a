/*
 * Clips the image to a rounded rectangle or an oval, as set by XML attributes. onDraw rebuilds the
 * clip path from the current size on every draw, and draws the image plainly when neither shape is
 * set.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bm.recruit.R;

/**
 * ImageView clipped to rounded corners (sriv_corner_radius) or to an oval (sriv_oval).
 */
public class SelectableRoundedImageView extends ImageView {
    /**
     * Path and rect are reused across draws, so onDraw allocates nothing.
     */
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;
    private boolean mOval;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView, defStyle, 0);
        // The radius is a dimension already converted to pixels; 0 means square corners.
        mRadius = a.getDimension(R.styleable.SelectableRoundedImageView_sriv_corner_radius, 0);
        mOval = a.getBoolean(R.styleable.SelectableRoundedImageView_sriv_oval, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no oval and no positive radius there is nothing to clip.
        if (!mOval && mRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClip.reset();
        // The bounds cover the whole view, including any padding.
        mRect.set(0, 0, getWidth(), getHeight());
        if (mOval) {
            mClip.addOval(mRect, Path.Direction.CW);
        } else {
            mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
        // Saving first and restoring to that count removes the clip after the image is drawn, so
        // anything drawn later on this canvas is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
