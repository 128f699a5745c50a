/*
 * MVCHelper asks this factory for both views when none are given. The load view gets the view it
 * stands in for and a retry click listener. The load-more view gets a FootViewAdder to place its
 * footer under the list.
 */
package com.bm.recruit.mvp;

import android.view.View;

/**
 * Makes the whole-page state view (loading, empty, failed) and the load-more footer of a list.
 */
public interface ILoadViewFactory {

    ILoadMoreView madeLoadMoreView();

    ILoadView madeLoadView();

    interface ILoadView {

        void init(View switchView, View.OnClickListener onClickRefreshListener);

        void restore();

        void showLoading();

        void tipFail(Exception e);

        void showFail(Exception e);

        void showEmpty();
    }

    interface ILoadMoreView {

        void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showLoading();

        void showFail(Exception e);

        void showNomore();

        void showNoview();
    }

    interface FootViewAdder {

        View addFootView(int layoutId);

        View addFootView(View view);
    }
}
