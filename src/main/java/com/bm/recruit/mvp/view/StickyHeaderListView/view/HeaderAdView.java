package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.widget.ImageView;

/**
 * List header that shows one ad picture across the list's width.
 */
public class HeaderAdView extends ImageView {

    public HeaderAdView(Activity activity) {
        super(activity);
        // Crops to fill the width. Adjusting the bounds lets the height follow the picture's
        // aspect ratio.
        setScaleType(ScaleType.CENTER_CROP);
        setAdjustViewBounds(true);
    }
}
