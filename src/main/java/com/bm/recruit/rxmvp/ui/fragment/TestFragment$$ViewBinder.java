/*
 * Connects a TestFragment to its layout. bind finds tv_go, the refresh layout and the recycler
 * view by id, stores each one in the matching fragment field, and routes tv_go clicks to
 * onViewClicked. unbind clears the three fields.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TestFragment$$ViewBinder<T extends TestFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_go is both a field and the click target, so the listener below goes on this same view
        // before view is reassigned.
        view = finder.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
        target.tv_go = finder.castView(view, R.id.tv_go, "field 'tv_go'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each findRequiredView call fails with its description if the id is missing, so the
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refresh_Layout'");
        target.refresh_Layout = finder.castView(view, R.id.refreshlayout, "field 'refresh_Layout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    }

    @Override
    public void unbind(T target) {
        target.tv_go = null;
        target.refresh_Layout = null;
        target.recycler_view = null;
    }
}
