/*
 * Each request takes a number from run, and its Sender posts the result to the main thread. There
 * it is applied only if run still holds that number, so a cancelled or superseded request never
 * reaches the adapter. setDataSource and setAdapter must both be called before refresh or loadMore
 * do anything. isLoading keeps scroll events from starting a second page while one is pending.
 */
package com.bm.recruit.mvp;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bm.recruit.mvp.imp.DefaultLoadViewFactory;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.recyclerview.HFRecyclerAdapter;
import com.bm.recruit.mvp.viewhandler.ViewHandler;

/**
 * Drives a paged list: refresh and loadMore go through the data source, the pages go to the
 * adapter, and the load view shows loading, empty and failed states in place of the refresh view.
 * Subclasses tie it to a pull-to-refresh layout and show or stop its refreshing indicator.
 */
public class MVCHelper<DATA> {

    /**
     * Shared fallback used when the constructor gets a null load view or load-more view.
     */
    private static final ILoadViewFactory loadViewFactory = new DefaultLoadViewFactory();
    /**
     * Data sources may answer on any thread; results are posted here so that views change only on
     * the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View contentView;
    private final ILoadViewFactory.ILoadView loadView;
    private final ILoadViewFactory.ILoadMoreView loadMoreView;
    private IDataAdapter<DATA> dataAdapter;
    private IAsyncDataSource<DATA> dataSource;
    private RequestHandle requestHandle;
    /**
     * Set by the view handler; when false no footer exists and every loadMoreView call is skipped.
     */
    private boolean hasInitLoadMoreView;
    private boolean isLoading;
    private boolean hasMoreData = true;
    /**
     * Raised by cancel and by each new request. A first refresh moves it from 0 to 1 in cancel and
     * to 2 for its Sender; a second refresh before the answer makes it 4, so the answer tagged 2
     * is dropped.
     */
    private int run;

    public MVCHelper(View switchView, View contentView, ILoadViewFactory.ILoadView loadView,
                     ILoadViewFactory.ILoadMoreView loadMoreView) {
        this.contentView = contentView;
        this.loadView = loadView != null ? loadView : loadViewFactory.madeLoadView();
        this.loadMoreView = loadMoreView != null ? loadMoreView : loadViewFactory.madeLoadMoreView();
        // Clicking the load view, for example on the failure screen, starts a new refresh.
        this.loadView.init(switchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        setAdapter(adapter, new RecyclerViewHandler());
    }

    public void setAdapter(IDataAdapter<DATA> adapter, ViewHandler handler) {
        this.dataAdapter = adapter;
        // The handler reports whether it installed a footer; reaching the bottom of the list asks
        // for the next page.
        hasInitLoadMoreView = handler.handleSetAdapter(contentView, adapter, loadMoreView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        handler.setOnScrollBottomListener(contentView, new OnScrollBottomListener() {
            @Override
            public void onScorllBootom() {
                loadMore();
            }
        });
    }

    public void refresh() {
        // Nothing can load without both parts, but a pull-to-refresh indicator started by the user
        // is still stopped.
        if (dataAdapter == null || dataSource == null) {
            stopRefreshing();
            return;
        }
        // Cancelling first drops any pending refresh or page and resets isLoading.
        cancel();
        isLoading = true;
        // An empty list gets the whole-page loading view; when data exists the list stays visible
        // under the layout's own indicator.
        if (dataAdapter.isEmpty()) {
            loadView.showLoading();
        } else {
            loadView.restore();
            showRefreshing();
        }
        Sender sender = new Sender(++run, true);
        try {
            requestHandle = dataSource.refresh(sender);
        } catch (Exception e) {
            sender.sendError(e);
        }
    }

    public void loadMore() {
        // A page is requested only after the first page has loaded, one at a time, and not once
        // the source has reported no more.
        if (isLoading || !hasMoreData || dataAdapter == null || dataSource == null || dataAdapter.isEmpty()) {
            return;
        }
        isLoading = true;
        if (hasInitLoadMoreView) {
            loadMoreView.showLoading();
        }
        Sender sender = new Sender(++run, false);
        try {
            requestHandle = dataSource.loadMore(sender);
        } catch (Exception e) {
            sender.sendError(e);
        }
    }

    /**
     * Later refreshes return at once because there is no source, and pending answers are dropped
     * because run has changed.
     */
    public void destory() {
        cancel();
        dataSource = null;
    }

    private void cancel() {
        run++;
        isLoading = false;
        if (requestHandle != null) {
            requestHandle.cancel();
            requestHandle = null;
        }
    }

    /** Shows the layout's own refreshing indicator when a refresh runs over existing data. */
    protected void showRefreshing() {
    }

    /** Hides the layout's refreshing indicator once a request has ended. */
    protected void stopRefreshing() {
    }

    /**
     * hasMoreData is read from the source after each page and becomes false once the source is
     * gone; only a refresh chooses between the empty view and the content.
     */
    private void onData(boolean isRefresh, DATA data) {
        dataAdapter.notifyDataChanged(data, isRefresh);
        hasMoreData = dataSource != null && dataSource.hasMore();
        if (isRefresh) {
            if (dataAdapter.isEmpty()) {
                loadView.showEmpty();
            } else {
                loadView.restore();
            }
        }
        if (hasInitLoadMoreView) {
            if (hasMoreData) {
                loadMoreView.showNormal();
            } else {
                loadMoreView.showNomore();
            }
        }
    }

    /**
     * A failed refresh over an empty list takes the whole page, and over existing data it only
     * shows a tip; a failed page shows on the footer, whose click retries loadMore.
     */
    private void onError(boolean isRefresh, Exception e) {
        if (isRefresh) {
            if (dataAdapter.isEmpty()) {
                loadView.showFail(e);
            } else {
                loadView.tipFail(e);
            }
        } else if (hasInitLoadMoreView) {
            loadMoreView.showFail(e);
        }
    }

    public interface OnScrollBottomListener {
        void onScorllBootom();
    }

    private class Sender implements ResponseSender<DATA> {
        private final int current;
        private final boolean isRefresh;

        Sender(int current, boolean isRefresh) {
            this.current = current;
            this.isRefresh = isRefresh;
        }

        private void deliver(final DATA data, final Exception e) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (current != run || dataAdapter == null) {
                        return;
                    }
                    // State is cleared before the callbacks, so a loadMore triggered while they
                    // run is not blocked by isLoading.
                    requestHandle = null;
                    isLoading = false;
                    stopRefreshing();
                    if (e == null) {
                        onData(isRefresh, data);
                    } else {
                        onError(isRefresh, e);
                    }
                }
            });
        }

        @Override
        public void sendData(DATA data) {
            deliver(data, null);
        }

        @Override
        public void sendFail(String fail) {
            deliver(null, new Exception(fail));
        }

        @Override
        public void sendError(Exception exception) {
            // A null exception is replaced, so onError and the views always receive an Exception
            // object.
            deliver(null, exception != null ? exception : new Exception());
        }
    }

    /** Vertical lists: adds the load-more footer and reports reaching the bottom. */
    private static class RecyclerViewHandler implements ViewHandler {

        @Override
        public boolean handleSetAdapter(View contentView, IDataAdapter<?> adapter,
                                        ILoadViewFactory.ILoadMoreView loadMoreView, View.OnClickListener onReloadListener) {
            // The content view must be a RecyclerView and the adapter a RecyclerView.Adapter, or
            // these casts throw ClassCastException.
            final RecyclerView rv = (RecyclerView) contentView;
            RecyclerView.Adapter ada = (RecyclerView.Adapter) adapter;
            if (loadMoreView == null) {
                rv.setAdapter(ada);
                return false;
            }
            // An adapter that already accepts footers is used as it is; any other adapter is
            // wrapped.
            final HFAdapter hfAdapter = adapter instanceof HFAdapter ? (HFAdapter) adapter : new HFRecyclerAdapter(ada);
            loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
                @Override
                public View addFootView(int layoutId) {
                    return addFootView(LayoutInflater.from(rv.getContext()).inflate(layoutId, rv, false));
                }

                @Override
                public View addFootView(View view) {
                    hfAdapter.addFooter(view);
                    return view;
                }
            }, onReloadListener);
            rv.setAdapter(hfAdapter);
            return true;
        }

        @Override
        public void setOnScrollBottomListener(View contentView, final OnScrollBottomListener l) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Fires on each downward scroll step once the list can scroll no further; the
                    // guards in loadMore stop these calls from starting overlapping requests.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        l.onScorllBootom();
                    }
                }
            });
        }
    }
}
