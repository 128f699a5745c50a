/*
 * Sets an adapter on a horizontal RecyclerView and signals when the user scrolls right to its end.
 * With a load-more view, the adapter is wrapped in a footer-capable HFAdapter (reused if it
 * already is one), and the load-more view gets an adder that appends footers to that wrapper. A
 * scroll listener records whether the latest step moved right. On a scroll-state change with the
 * last item fully visible, it calls the bottom listener.
 */
package com.bm.recruit.mvp.viewhandler;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.recyclerview.HFRecyclerAdapter;

/**
 * 对recyclerView的事件处理器(水平方向)
 */
public class RecyclerViewHorizontalHandler implements ViewHandler {
    @Override
    public boolean handleSetAdapter(final View contentView, IDataAdapter<?> adapter, ILoadViewFactory.ILoadMoreView loadMoreView, View.OnClickListener onReloadListener) {

        final RecyclerView rv = (RecyclerView) contentView;
        RecyclerView.Adapter ada = (RecyclerView.Adapter) adapter;
        // Tells the caller whether a load-more footer was set up; it stays false when loadMoreView
        // is null.
        boolean hasMoreMode = false;
        if (loadMoreView != null) {
            hasMoreMode = true;
            // Reusing an existing HFAdapter avoids wrapping it twice; otherwise the adapter must
            // be a RecyclerView.Adapter, as the cast above requires.
            final HFAdapter hfAdapter = (adapter instanceof HFAdapter ? (HFAdapter) adapter : new HFRecyclerAdapter(ada));
            ada = hfAdapter;
            // The anonymous adder keeps only the application context, not the view's own context.
            final Context context = contentView.getContext().getApplicationContext();
            loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
                @Override
                public View addFootView(int resId) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // rv supplies layout params, but attachToRoot is false because the footer
                    // joins the list through the adapter.
                    return addFootView(inflater.inflate(resId, rv, false));
                }

                @Override
                public View addFootView(View view) {
                    hfAdapter.addFooter(view);
                    return view;
                }
            }, onReloadListener);
        }
        rv.setAdapter(ada);

        return hasMoreMode;
    }


    @Override
    public void setOnScrollBottomListener(View contentView, MVCHelper.OnScrollBottomListener l) {
        RecyclerView rv = (RecyclerView) contentView;
        // This adds a listener rather than replacing one, so every call registers one more.
        rv.addOnScrollListener(new RecyclerViewOnScrollListener(l));
    }

    private static class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
        private MVCHelper.OnScrollBottomListener onScrollBottomListener;


        /**
         * Set by onScrolled: true only when the last step had dx > 0, so reaching the end while
         * moving left fires nothing.
         */
        boolean isSlidingToLast = false;

        public RecyclerViewOnScrollListener(MVCHelper.OnScrollBottomListener onScrollBottomListener) {
            this.onScrollBottomListener = onScrollBottomListener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Assumes a LinearLayoutManager; any other manager makes this cast throw
            // ClassCastException.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // 判断是否滚动到底部
            if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() -1) {
                //加载更多功能的代码
                if(isSlidingToLast && onScrollBottomListener!= null){
                    // Example: with 10 items, this fires only when position 9 is completely
                    // visible.
                    onScrollBottomListener.onScorllBootom();
                }

            }
        }

        /**
         * True when the list cannot scroll further down.
         */
        private boolean isScollBottom(RecyclerView rv) {
            return !isCanScollVertically(rv);
        }

        private boolean isCanScollVertically(RecyclerView rv) {
            // Below Ice Cream Sandwich, the list also counts as scrollable while scrollY is less
            // than its height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return ViewCompat.canScrollVertically(rv, 1) || (!ViewCompat.canScrollVertically(rv, 1) && rv.getScrollY() < rv.getHeight());
            } else {
                return ViewCompat.canScrollVertically(rv, 1);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //大于0表示正在向右滚动
            if (dx > 0) {
                isSlidingToLast = true;
            } else {
                isSlidingToLast = false;
            }
        }
    }
}
