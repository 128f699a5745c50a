/*
 * Connects VaultOutHistoryFragment's view fields and close button to the views found under source.
 * bind looks up each required view by id and casts it into the matching field. It then attaches a
 * debounced click listener on the close view that forwards to onViewClicked. unbind clears the
 * same five fields, so the fragment keeps no view references afterwards.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VaultOutHistoryFragment$$ViewBinder<T extends VaultOutHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted string names
        // the field in that failure. castView checks that the view fits the field's declared type.
        target.refresh_layout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshlayout, "field 'refresh_layout'"), R.id.refreshlayout, "field 'refresh_layout'");

        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        target.ll_loading = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");

        target.rl_headview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_headview, "field 'rl_headview'"), R.id.rl_headview, "field 'rl_headview'");

        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");

        ((View) finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The debouncing listener drops a click that arrives right after one it has just
                // handled, so a double tap on the close view reaches onViewClicked once.
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five bound fields are cleared here; the click listener set in bind stays
        // attached to the close view.
        target.refresh_layout = null;
        target.recyclerView = null;
        target.ll_loading = null;
        target.rl_headview = null;
        target.mTvTitle = null;
    }
}
