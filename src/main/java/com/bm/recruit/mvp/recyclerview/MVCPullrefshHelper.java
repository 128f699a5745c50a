package com.bm.recruit.mvp.recyclerview;

import com.bm.recruit.mvp.ILoadViewFactory;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.witgets.pulltorefresh.library.PullToRefreshBase;

/**
 * MVCHelper over the list inside a PullToRefreshBase; the state views take the place of the
 * whole pull view.
 */
public class MVCPullrefshHelper<DATA> extends MVCHelper<DATA> {

    /**
     * Passes the pull view as the view the state views replace and its refreshable view as the
     * list; pullView must not be null.
     */
    public MVCPullrefshHelper(PullToRefreshBase<?> pullView, ILoadViewFactory.ILoadView loadView,
                              ILoadViewFactory.ILoadMoreView loadMoreView) {
        super(pullView, pullView.getRefreshableView(), loadView, loadMoreView);
    }
}
