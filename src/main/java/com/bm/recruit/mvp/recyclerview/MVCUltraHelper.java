package com.bm.recruit.mvp.recyclerview;

import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.ptr.PtrDefaultHandler;
import com.bm.recruit.ptr.PtrFrameLayout;

/**
 * MVCHelper over a PtrFrameLayout holding the list: a pull down refreshes, and the header shows
 * while a refresh runs over data already shown.
 */
public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {

    private final PtrFrameLayout ptrFrameLayout;
    /**
     * True only while showRefreshing opens the header, so the handler knows a refresh is already
     * running.
     */
    private boolean opening;

    public MVCUltraHelper(PtrFrameLayout ptrFrameLayout) {
        this(ptrFrameLayout, null, null);
    }

    public MVCUltraHelper(PtrFrameLayout ptrFrameLayout, ILoadViewFactory.ILoadView loadView,
                          ILoadViewFactory.ILoadMoreView loadMoreView) {
        // Uses the same list lookup as MVCSwipeRefreshHelper: the first RecyclerView, else the
        // last child.
        super(ptrFrameLayout, MVCSwipeRefreshHelper.contentOf(ptrFrameLayout), loadView, loadMoreView);
        this.ptrFrameLayout = ptrFrameLayout;
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!opening) {
                    refresh();
                }
            }
        });
    }

    @Override
    protected void showRefreshing() {
        // Opening the header calls onRefreshBegin, which must not start a second refresh.
        opening = true;
        ptrFrameLayout.autoRefresh();
        opening = false;
    }

    @Override
    protected void stopRefreshing() {
        // Closes the header, whether a pull or showRefreshing opened it.
        ptrFrameLayout.refreshComplete();
    }
}
