/*
 * Connects DeliveryRecruitHistoryFragment's bound fields to views in its layout and routes two
 * views' clicks to its onClick. bind looks up each view by id, casts it to the field's type and
 * stores it on the target. unbind clears the same seven fields. The fragment triggers bind from
 * onCreateView and unbind from onDestroyView, so those fields hold views only between the two.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DeliveryRecruitHistoryFragment$$ViewBinder<T extends DeliveryRecruitHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the quoted field if the id is absent from
        // the layout, so a renamed id breaks at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
        view = finder.findRequiredView(source, R.id.tv_empty_desc, "field 'tv_empty_desc'");
        target.tv_empty_desc = finder.castView(view, R.id.tv_empty_desc, "field 'tv_empty_desc'");
        view = finder.findRequiredView(source, R.id.tv_empty_other_desc, "field 'tv_empty_other_desc'");
        target.tv_empty_other_desc = finder.castView(view, R.id.tv_empty_other_desc, "field 'tv_empty_other_desc'");
        view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'btn_home_fast_find_job' and method 'onClick'");
        target.btn_home_fast_find_job = finder.castView(view, R.id.btn_home_fast_find_job, "field 'btn_home_fast_find_job'");
        // The debouncing listener drops clicks that arrive in quick succession and forwards the
        // rest to the fragment's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.refreshLayout, "field 'mRefresh'");
        // fl_close has no field: only its click listener is attached, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the click listeners set in bind stay on the
        // views.
        target.tv_title = null;
        target.loading_layout = null;
        target.tv_empty_desc = null;
        target.tv_empty_other_desc = null;
        target.btn_home_fast_find_job = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
    }
}
