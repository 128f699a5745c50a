/*
 * Abstract scroll listener that records whether the latest scroll moved forward and calls onShow
 * or onHide on every scroll callback. It calls onLoadMore when scrolling stops with the last item
 * fully visible after a forward scroll.
 */
package com.bm.recruit.mvp.imp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener{

    public static String TAG = "RecyclerOnScrollListener";
    private LinearLayoutManager manager;
    public RecyclerOnScrollListener(LinearLayoutManager manager) {
        this.manager = manager;
    }

    boolean isSlidingToLast = false;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Example: with 20 items, the last completely visible position must be 19. With no items
        // both sides are -1 (NO_POSITION), so only the scroll flag decides.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount()-1
                && isSlidingToLast) {

            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A callback with dx and dy both zero or negative counts as not forward, so it clears the
        // flag and calls onHide.
        if (dx > 0 || dy > 0) {
            isSlidingToLast = true;
            onShow();
        } else {
            isSlidingToLast = false;
            onHide();
        }
    }
    public abstract void onHide();

    public abstract void onShow();

    public abstract void onLoadMore();
}
