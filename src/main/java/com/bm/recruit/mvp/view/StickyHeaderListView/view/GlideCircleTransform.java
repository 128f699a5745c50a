package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.content.Context;

/**
 * The app's circle crop (com.bm.recruit.util.GlideCircleTransform) under this package's name.
 */
public class GlideCircleTransform extends com.bm.recruit.util.GlideCircleTransform {

    /**
     * Only hands the context to the parent class, which does all the cropping.
     */
    public GlideCircleTransform(Context context) {
        super(context);
    }
}
