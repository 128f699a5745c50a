package com.bm.recruit.mvp.view.StickyHeaderListView.util;

import android.animation.ArgbEvaluator;
import android.content.Context;

public class ColorUtil {

    /** The colour fraction (0 to 1) of the way from the start colour resource to the end one. */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColor, int endColor) {
        // Clamps the fraction, so an overscroll of 1.4 gives the end colour and -0.2 gives the
        // start colour.
        float f = Math.max(0f, Math.min(1f, fraction));
        return (Integer) new ArgbEvaluator().evaluate(f, context.getResources().getColor(startColor),
                context.getResources().getColor(endColor));
    }
}
