/*
 * Wires JobBrowserHistoryFragment to its layout. bind looks up the list and loading views by id,
 * casts them and assigns them to the fragment's fields, and routes taps on the back image to
 * onViewClicked. unbind sets those two fields back to null.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;

public class JobBrowserHistoryFragment$$ViewBinder<T extends JobBrowserHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
        target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
        // The click goes through a debouncing listener, so a tap that arrives while an earlier one
        // is still being handled is dropped.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.ll_loading = null;
    }
}
