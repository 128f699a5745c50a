package com.bm.recruit.witgets.recyclerviewlayoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear list that never scrolls vertically (a horizontal one still scrolls sideways), for a
 * list inside a scrolling page.
 */
public class NoVScrollLinearLayoutManager extends LinearLayoutManager {

    public NoVScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is blocked. canScrollHorizontally is inherited, so a horizontal
        // list still scrolls.
        return false;
    }
}
