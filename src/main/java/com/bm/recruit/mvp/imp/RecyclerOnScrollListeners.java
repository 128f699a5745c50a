/*
 * Abstract scroll listener that only reports scroll direction. Each scroll callback calls onShow
 * when dx or dy is positive and onHide otherwise, including when both are zero.
 */
package com.bm.recruit.mvp.imp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class RecyclerOnScrollListeners  extends RecyclerView.OnScrollListener{

    public static String TAG = RecyclerOnScrollListener.class.getSimpleName();
    private LinearLayoutManager manager;
    public RecyclerOnScrollListeners(LinearLayoutManager manager) {
        this.manager = manager;
    }

    boolean isSlidingToLast = false;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount()) {

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: dy of 12 with dx of 0 calls onShow, while dy of -12 or a callback with zero
        // distance calls onHide.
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
}
