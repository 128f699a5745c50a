/*
 * Binds the views of WeekSalaryFragment's layout for ButterKnife. bind looks up each required view
 * by resource id in the given source and casts it into the matching field of the target. It also
 * attaches debounced click listeners, and every one of them forwards to the target's single
 * onViewClicked handler, which branches on the view id. unbind clears the same view fields. bind
 * needs the inflated layout, and an id missing from it makes findRequiredView fail instead of
 * leaving a field null.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.bm.recruit.witgets.DanMuView;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Generic over T, so the same binder also works for subclasses of WeekSalaryFragment. It writes
 * straight into the fragment's package-visible fields, so those fields must not become private.
 */
public class WeekSalaryFragment$$ViewBinder<T extends WeekSalaryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only feeds the error message that findRequiredView or castView
        // raise when the id is absent or the view has another type. Each lookup reuses the local
        // view variable before the next one overwrites it.
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
        target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
        view = (View) finder.findRequiredView(source, R.id.view_danmu, "field 'view_danmu'");
        target.view_danmu = finder.castView(view, R.id.view_danmu, "field 'view_danmu'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView_city, "field 'recyclerView_city'");
        target.recyclerView_city = finder.castView(view, R.id.recyclerView_city, "field 'recyclerView_city'");
        view = (View) finder.findRequiredView(source, R.id.flite_view, "field 'fliteView'");
        target.fliteView = finder.castView(view, R.id.flite_view, "field 'fliteView'");
        view = (View) finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
        target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
        // Entries described as "field ... and method" both fill a field and get a listener. The
        // field is assigned first, and the listener is then set on the same view object.
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
        target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
        // DebouncingOnClickListener drops clicks that follow a handled one too quickly, then
        // passes the clicked view on. All four listeners here, and those below, call the same
        // onViewClicked, so the view id is what tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_banner, "field 'img_banner' and method 'onViewClicked'");
        target.img_banner = finder.castView(view, R.id.img_banner, "field 'img_banner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_gojob_home, "field 'tv_gojob_home' and method 'onViewClicked'");
        target.tv_gojob_home = finder.castView(view, R.id.tv_gojob_home, "field 'tv_gojob_home'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.empty_tip, "field 'empty_tip'");
        target.empty_tip = finder.castView(view, R.id.empty_tip, "field 'empty_tip'");
        view = (View) finder.findRequiredView(source, R.id.tv_show_return, "field 'tv_show_return'");
        target.tv_show_return = finder.castView(view, R.id.tv_show_return, "field 'tv_show_return'");
        view = (View) finder.findRequiredView(source, R.id.ll_show_return, "field 'll_show_return' and method 'onViewClicked'");
        target.ll_show_return = finder.castView(view, R.id.ll_show_return, "field 'll_show_return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_otherlayout, "field 'll_otherlayout'");
        target.ll_otherlayout = finder.castView(view, R.id.ll_otherlayout, "field 'll_otherlayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_hour_layout, "field 'll_hour_layout'");
        target.ll_hour_layout = finder.castView(view, R.id.ll_hour_layout, "field 'll_hour_layout'");
        view = (View) finder.findRequiredView(source, R.id.img_daka, "field 'img_daka' and method 'onViewClicked'");
        target.img_daka = finder.castView(view, R.id.img_daka, "field 'img_daka'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_back, fl_banner and et_search have no field in the fragment. Only their listener is
        // attached, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_banner, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the sixteen fields that bind assigned, so the fragment drops its references to
     * the old views. The click listeners are not detached here; they stay on the views that
     * belonged to the destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.ll_loading = null;
        target.view_danmu = null;
        target.recyclerView_city = null;
        target.fliteView = null;
        target.appbar = null;
        target.tv_city = null;
        target.img_banner = null;
        target.tv_gojob_home = null;
        target.empty_tip = null;
        target.tv_show_return = null;
        target.ll_show_return = null;
        target.ll_otherlayout = null;
        target.ll_hour_layout = null;
        target.img_daka = null;
    }
}
