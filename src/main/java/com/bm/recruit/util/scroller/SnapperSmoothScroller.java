/*
 * Makes a RecyclerView smooth scroll align the target item's top with the list's top, at a speed
 * scaled by screen density.
 */
package com.bm.recruit.util.scroller;

import android.content.Context;
import android.util.DisplayMetrics;

import android.support.v7.widget.LinearSmoothScroller;

/**
 * 平滑滚动到目标项，并让它停在列表顶部
 */
public class SnapperSmoothScroller extends LinearSmoothScroller {

    public SnapperSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at 480 dpi, 50/480 is about 0.104, so 1000 px takes about 104
        // ms.
        return 50f / displayMetrics.densityDpi;
    }
}
