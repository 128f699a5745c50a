/*
 * Connects a HomeJobFilterFragment to its inflated layout. bind looks up each required view by id
 * in the source and casts it into the matching target field. Clicks on four of the views are
 * routed to the target's single onViewClicked handler through debouncing listeners. unbind clears
 * the same eight fields, so the fragment stops holding views once its layout is torn down.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class HomeJobFilterFragment$$ViewBinder<T extends HomeJobFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The close view fills the mFlClose field and also gets a click listener, so it is kept in
        // the reused local variable; findRequiredView throws with the given description when the
        // id is absent from the layout.
        view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
        target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
        // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession, so a
        // burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mFliteView = finder.castView((View) finder.findRequiredView(source, R.id.flite_view, "field 'mFliteView'"), R.id.flite_view, "field 'mFliteView'");
        target.mAppbar = finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
        target.mRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.ll_loading = finder.castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");
        target.empty_tip = finder.castView((View) finder.findRequiredView(source, R.id.empty_tip, "field 'empty_tip'"), R.id.empty_tip, "field 'empty_tip'");
        // These three views only get click listeners and have no fields on the target, which is
        // why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_filter_chat_findjob, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gojob_home, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are nulled; the listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mFlClose = null;
        target.mTvTitle = null;
        target.mRefreshLayout = null;
        target.mFliteView = null;
        target.mAppbar = null;
        target.mRecycler = null;
        target.ll_loading = null;
        target.empty_tip = null;
    }
}
