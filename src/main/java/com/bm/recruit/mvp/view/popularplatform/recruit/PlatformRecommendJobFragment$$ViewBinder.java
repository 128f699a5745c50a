/*
 * Connects the fragment to its inflated layout. bind looks up views by resource id, casts them and
 * stores twelve of them in the fragment's fields. It also puts click listeners on five views, one
 * of which is also stored, and every tap goes to the fragment's single onViewClicked, which tells
 * the views apart by id. unbind clears the same twelve fields, so code that runs after it sees
 * null views. bind must therefore run before anything reads those fields.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformRecommendJobFragment$$ViewBinder<T extends PlatformRecommendJobFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, with the given description in its message, when the id is
        // missing from source. castView then checks the view's type. A layout change that removes
        // or retypes one of these views therefore breaks binding at once, not on first use.
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.appbarlayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'"), R.id.appbarlayout, "field 'appbarlayout'");
        target.ll_loading = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.ll_labs = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_labs, "field 'll_labs'"), R.id.ll_labs, "field 'll_labs'");
        target.rv_labs = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_labs, "field 'rv_labs'"), R.id.rv_labs, "field 'rv_labs'");
        // A plain View needs no cast, so the lookup result is stored as it is.
        target.view_gray_oval2 = (View) finder.findRequiredView(source, R.id.view_gray_oval2, "field 'view_gray_oval2'");
        target.tv_recommend_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_address, "field 'tv_recommend_address'"), R.id.tv_recommend_address, "field 'tv_recommend_address'");
        target.tv_recommend_job = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_job, "field 'tv_recommend_job'"), R.id.tv_recommend_job, "field 'tv_recommend_job'");
        target.tv_recommend_salary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_salary, "field 'tv_recommend_salary'"), R.id.tv_recommend_salary, "field 'tv_recommend_salary'");
        // One local is reused for each clickable view because the listeners below capture target,
        // not the view.
        View view;
        // This view is both a stored field and a click source, which is why the description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.tv_recommend_search, "field 'tv_recommend_search' and method 'onViewClicked'");
        target.tv_recommend_search = (TextView) finder.castView(view, R.id.tv_recommend_search, "field 'tv_recommend_search'");
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked once. target is final so that the anonymous class can
        // capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close, reset, fast-find and edit views are only click sources. No field holds them,
        // so unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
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
        view = (View) finder.findRequiredView(source, R.id.tv_recommend_edit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the twelve fields set in bind. The click listeners stay on the views and still hold
     * target.
     */
    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.mRefreshLayout = null;
        target.appbarlayout = null;
        target.ll_loading = null;
        target.mRecycler = null;
        target.ll_labs = null;
        target.rv_labs = null;
        target.view_gray_oval2 = null;
        target.tv_recommend_address = null;
        target.tv_recommend_job = null;
        target.tv_recommend_salary = null;
        target.tv_recommend_search = null;
    }
}
