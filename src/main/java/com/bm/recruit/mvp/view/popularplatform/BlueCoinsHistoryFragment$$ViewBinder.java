/*
 * Connects the views of a BlueCoinsHistoryFragment layout to the fragment's fields, wires the
 * close button to its onClick, and clears those fields again on unbind. bind looks up each id with
 * findRequiredView, which throws when the view is absent, and casts the view into the target
 * field. unbind nulls the same four fields so the fragment holds no views after teardown.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BlueCoinsHistoryFragment$$ViewBinder<T extends BlueCoinsHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.refreshLayout, "field 'mRefresh'");
        // The close button is looked up only to attach a click handler and is never stored, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        // The debouncing listener filters out repeated clicks before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.loading_layout = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
    }
}
