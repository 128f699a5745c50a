package com.bm.recruit.mvp.view.StickyHeaderListView.util;

/**
 * The app's dp/px and screen helpers (com.bm.recruit.util.DensityUtil) under this package's name.
 */
public class DensityUtil extends com.bm.recruit.util.DensityUtil {
}
