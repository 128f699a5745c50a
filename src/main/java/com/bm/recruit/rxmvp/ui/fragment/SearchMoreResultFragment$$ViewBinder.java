/*
 * Connects a SearchMoreResultFragment to its layout. bind looks up the refresh layout and the job
 * list by id, stores them in the fragment's fields, and sends clicks on the back row to the
 * fragment's onClick. unbind clears the two stored views.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchMoreResultFragment$$ViewBinder<T extends SearchMoreResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // the layout must hold all three ids.
        view = finder.findRequiredView(source, R.id.refreshLayout_result, "field 'refreshLayout_result'");
        target.refreshLayout_result = finder.castView(view, R.id.refreshLayout_result, "field 'refreshLayout_result'");
        view = finder.findRequiredView(source, R.id.recycler_result_job, "field 'recycler_result_job'");
        target.recycler_result_job = finder.castView(view, R.id.recycler_result_job, "field 'recycler_result_job'");
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        // The debouncing listener ignores repeat clicks that come in quick succession, before
        // onClick applies its own fast double click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listener stays set on the rl_back view
        // itself.
        target.refreshLayout_result = null;
        target.recycler_result_job = null;
    }
}
