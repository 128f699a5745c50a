/*
 * Adds pinch zoom and one-finger panning to an ImageView by switching it to the matrix scale type
 * while zoomed. A ScaleGestureDetector sees every touch event first and updates the shared matrix
 * and scale. onTouchEvent then pans on single-finger moves and fires a click on release when
 * nothing moved. Zooming back to 1x returns to FIT_CENTER and drops the matrix.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms with two fingers (1x to 4x) and pans while zoomed; a plain tap still
 * reaches its click listener.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Current zoom relative to the fitted image, kept between 1 and MAX_SCALE.
     */
    private float mScale = 1f;
    private float mLastX, mLastY;
    /**
     * Set by any zoom or pan since the last down, so that release is not treated as a tap.
     */
    private boolean mMoved;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the new zoom and turns the requested factor into the factor actually
                // applied. At 3.5x, a factor of 1.5 asks for 5.25, which is clamped to 4, so 4/3.5
                // ≈ 1.14 is applied.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                startMatrix();
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                mMoved = true;
                return true;
            }
        });
    }

    /**
     * On the first zoom, copies the matrix the fitted scale type produced, so scaling starts from
     * the image as shown rather than from identity.
     */
    private void startMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void applyMatrix() {
        // At 1x the scale type goes back to FIT_CENTER, which re-fits the image and discards any
        // pan. The next zoom then copies the fitted matrix again.
        if (mScale <= 1f) {
            mScale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed, not during a pinch, and only with one finger down.
                if (mScale > 1f && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                    mMoved = true;
                }
                // The last position updates even when no pan happens, so the next move's delta
                // starts from here.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to pointer 0 or 1, whichever did not lift,
                // so the next pan does not jump to the lifted finger's position.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                }
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }
}
