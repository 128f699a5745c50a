/*
 * Ties a SwipeRefreshLayout to the MVCHelper base. The constructor finds the list to pass to the
 * base as content and registers a pull listener that starts refresh. The base's showRefreshing and
 * stopRefreshing hooks turn the layout's spinner on and off. contentOf searches depth-first for
 * the first RecyclerView and falls back to the last direct child.
 */
package com.bm.recruit.mvp.recyclerview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.MVCHelper;

/**
 * MVCHelper over a SwipeRefreshLayout holding the list: a pull refreshes, and the layout's
 * spinner shows while a refresh runs over data already shown.
 */
public class MVCSwipeRefreshHelper<DATA> extends MVCHelper<DATA> {

    private final SwipeRefreshLayout swipeRefreshLayout;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        // Passes no custom load or load-more views; what null means is left to MVCHelper.
        this(swipeRefreshLayout, null, null);
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, ILoadViewFactory.ILoadView loadView,
                                 ILoadViewFactory.ILoadMoreView loadMoreView) {
        // contentOf is static so it can run inside the super call, before this object's fields are
        // set.
        super(swipeRefreshLayout, contentOf(swipeRefreshLayout), loadView, loadMoreView);
        this.swipeRefreshLayout = swipeRefreshLayout;
        // Each pull gesture calls the base class's refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The list inside the layout: its first RecyclerView, else its last child. */
    static View contentOf(ViewGroup layout) {
        View list = findList(layout);
        // Children [ImageView, FrameLayout holding a RecyclerView] give the nested RecyclerView.
        // With no RecyclerView, the last child is used, and a layout with zero children gives null
        // from getChildAt(-1).
        return list != null ? list : layout.getChildAt(layout.getChildCount() - 1);
    }

    private static View findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A nested ViewGroup is searched fully before its next sibling, so the first
            // RecyclerView in child order wins; plain views give null.
            View list = child instanceof RecyclerView ? child
                    : child instanceof ViewGroup ? findList((ViewGroup) child) : null;
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
