/*
 * Looks up TestActivity's three views by resource id and stores them in its fields, and sends
 * clicks on tv_go to onViewClicked; unbind clears the same three fields.
 */
package com.bm.recruit.rxmvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
        target.tv_go = (TextView) finder.castView(view, R.id.tv_go, "field 'tv_go'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.refresh_Layout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshlayout, "field 'refresh_Layout'"), R.id.refreshlayout, "field 'refresh_Layout'");
        target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    }

    /**
     * Any field added to bind must also be nulled here so the activity stops holding the view.
     */
    public void unbind(T target) {
        target.tv_go = null;
        target.refresh_Layout = null;
        target.recycler_view = null;
    }
}
