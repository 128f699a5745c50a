/*
 * A ListView that registers itself as its own scroll listener and relays both callbacks to the
 * single listener stored by its setOnScrollListener override. When that listener is an
 * OnSmoothScrollListener, each onScroll first calls onSmoothScrolling with this list.
 * ISmoothListViewListener declares onRefresh and onLoadMore, but nothing in this class calls them.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view.SmoothListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that tells an OnSmoothScrollListener about each scroll step as well as the usual
 * scroll events.
 */
public class SmoothListView extends ListView implements AbsListView.OnScrollListener {
    private OnScrollListener mScrollListener;

    public SmoothListView(Context context) {
        this(context, null);
    }

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This uses super's setter, because the override only stores its argument. Calling the
        // override with this would make the list relay scroll events to itself without end.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Replaces any earlier listener; null stops relaying.
        mScrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // instanceof is false for null, so this branch needs no separate null check.
        if (mScrollListener instanceof OnSmoothScrollListener) {
            ((OnSmoothScrollListener) mScrollListener).onSmoothScrolling(this);
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnSmoothScrollListener extends OnScrollListener {
        void onSmoothScrolling(View view);
    }

    public interface ISmoothListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
