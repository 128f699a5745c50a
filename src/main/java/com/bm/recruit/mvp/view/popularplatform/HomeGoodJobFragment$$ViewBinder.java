/*
 * Wires the view fields and the single click handler of HomeGoodJobFragment to the views of an
 * inflated layout. bind looks up each id in source, casts it to the field's type and stores it on
 * the target. Eight ids also get a debouncing click listener that forwards to
 * target.onViewClicked; ll_header_hot_company and iv_local_experience are both a field and a click
 * source. unbind sets the same 23 fields back to null. The fragment reaches these two methods
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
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
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * T is bounded by HomeGoodJobFragment so the binder can assign the fragment's package-private
 * fields directly and call its onViewClicked.
 */
public class HomeGoodJobFragment$$ViewBinder<T extends HomeGoodJobFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not found in source, and the quoted text names the
        // field in that error. castView reports the same field when the view has a different type,
        // so a layout change shows up at bind time, not at first use.
        target.mAppbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
        // view is reused for each id that needs a click listener, because the listener must be set
        // on the exact view that was found.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_header_hot_company, "field 'll_header_hot_company' and method 'onViewClicked'");
        target.ll_header_hot_company = (LinearLayout) finder.castView(view, R.id.ll_header_hot_company, "field 'll_header_hot_company'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method. The fragment tells them apart by
                // view.getId(), so a new clickable id needs a matching case there.
                target.onViewClicked(p0);
            }
        });
        target.img_header_comapny = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_header_comapny, "field 'img_header_comapny'"), R.id.img_header_comapny, "field 'img_header_comapny'");
        target.tv_header_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_title, "field 'tv_header_title'"), R.id.tv_header_title, "field 'tv_header_title'");
        target.tv_header_hot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_hot, "field 'tv_header_hot'"), R.id.tv_header_hot, "field 'tv_header_hot'");
        target.tv_header_nature_scale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_nature_scale, "field 'tv_header_nature_scale'"), R.id.tv_header_nature_scale, "field 'tv_header_nature_scale'");
        target.ll_hot_position_bg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hot_position_bg, "field 'll_hot_position_bg'"), R.id.ll_hot_position_bg, "field 'll_hot_position_bg'");
        target.tv_header_desc0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_desc0, "field 'tv_header_desc0'"), R.id.tv_header_desc0, "field 'tv_header_desc0'");
        target.tv_header_desc1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_desc1, "field 'tv_header_desc1'"), R.id.tv_header_desc1, "field 'tv_header_desc1'");
        target.tv_header_desc2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_desc2, "field 'tv_header_desc2'"), R.id.tv_header_desc2, "field 'tv_header_desc2'");
        target.tv_header_desc3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_desc3, "field 'tv_header_desc3'"), R.id.tv_header_desc3, "field 'tv_header_desc3'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.ll_loading = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.ll_labellayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_labellayout, "field 'll_labellayout'"), R.id.ll_labellayout, "field 'll_labellayout'");
        target.ll_typelayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_typelayout, "field 'll_typelayout'"), R.id.ll_typelayout, "field 'll_typelayout'");
        target.mFliteView = (FilterHomeView) finder.castView((View) finder.findRequiredView(source, R.id.flite_view, "field 'mFliteView'"), R.id.flite_view, "field 'mFliteView'");
        target.ll_labs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_labs, "field 'll_labs'"), R.id.ll_labs, "field 'll_labs'");
        target.rv_labs = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_labs, "field 'rv_labs'"), R.id.rv_labs, "field 'rv_labs'");
        // view_gray_oval2 is declared as a plain View, so the found view is stored without
        // castView.
        target.view_gray_oval2 = (View) finder.findRequiredView(source, R.id.view_gray_oval2, "field 'view_gray_oval2'");
        view = (View) finder.findRequiredView(source, R.id.iv_local_experience, "field 'iv_local_experience' and method 'onViewClicked'");
        target.iv_local_experience = (ImageView) finder.castView(view, R.id.iv_local_experience, "field 'iv_local_experience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_types = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_types, "field 'rv_types'"), R.id.rv_types, "field 'rv_types'");
        target.tv_city = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'");
        // From ll_back on, the ids are click sources only: each gets a listener, but the fragment
        // has no field for it.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_signd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lin_serch, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_intelligent_work, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home_fast_find_job, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_citylayout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The listeners set in bind stay on the views, so a
        // callback can still reach the fragment after this point, when all of these fields read
        // null.
        target.mAppbar = null;
        target.ll_header_hot_company = null;
        target.img_header_comapny = null;
        target.tv_header_title = null;
        target.tv_header_hot = null;
        target.tv_header_nature_scale = null;
        target.ll_hot_position_bg = null;
        target.tv_header_desc0 = null;
        target.tv_header_desc1 = null;
        target.tv_header_desc2 = null;
        target.tv_header_desc3 = null;
        target.mRefreshLayout = null;
        target.ll_loading = null;
        target.mRecycler = null;
        target.ll_labellayout = null;
        target.ll_typelayout = null;
        target.mFliteView = null;
        target.ll_labs = null;
        target.rv_labs = null;
        target.view_gray_oval2 = null;
        target.iv_local_experience = null;
        target.rv_types = null;
        target.tv_city = null;
    }
}
