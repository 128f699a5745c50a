/*
 * Adds nothing to the recyclerview-package MVCSwipeRefreshHelper. Both constructors forward their
 * arguments unchanged, so the two names behave the same.
 */
package com.bm.recruit.mvp.viewhandler;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bm.recruit.mvp.ILoadViewFactory;

/**
 * The swipe-refresh list helper under the name some screens import.
 */
public class MVCSwipeRefreshHelper<DATA> extends com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper<DATA> {

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        super(swipeRefreshLayout);
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, ILoadViewFactory.ILoadView loadView,
                                 ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(swipeRefreshLayout, loadView, loadMoreView);
    }
}
