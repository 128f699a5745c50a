/*
 * Supplies a RecyclerViewPager as the refreshable view; the mode and animation style go to the
 * base constructor.
 */
package com.bm.recruit.witgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.recruit.witgets.pulltorefresh.library.PullToRefreshBase;
import com.bm.recruit.witgets.pulltorefresh.library.RecyclerViewPager;

/**
 * Pull-to-refresh frame around a RecyclerViewPager.
 */
public class WanRecycleView extends PullToRefreshBase<RecyclerViewPager> {

    public WanRecycleView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected RecyclerViewPager createRefreshableView(Context context, AttributeSet attrs) {
        // Called from the base constructor with null attrs, so the pager gets no XML attributes.
        return new RecyclerViewPager(context, attrs);
    }
}
