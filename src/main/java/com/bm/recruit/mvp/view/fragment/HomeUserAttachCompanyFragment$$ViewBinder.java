/*
 * Binds the fragment's eight view fields from a root view and clears them again. bind looks up
 * each id through the Finder and casts the found view to the field's declared type. unbind sets
 * the same fields back to null so the fragment keeps no views after teardown.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * T may be the fragment or any subclass of it, so the same binder fills the inherited fields of
 * either.
 */
public class HomeUserAttachCompanyFragment$$ViewBinder<T extends HomeUserAttachCompanyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first requires a view with the id, then casts it to the field's type; the
        // quoted string names the field in the error raised when the id is missing or the view has
        // another type.
        view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
        target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_earn_gold, "field 'rlEarnGold'");
        target.rlEarnGold = finder.castView(view, R.id.rl_earn_gold, "field 'rlEarnGold'");
        view = finder.findRequiredView(source, R.id.tv_red_pornt, "field 'tvRedPornt'");
        target.tvRedPornt = finder.castView(view, R.id.tv_red_pornt, "field 'tvRedPornt'");
        view = finder.findRequiredView(source, R.id.rl_more_detail, "field 'rlMoreDetail'");
        target.rlMoreDetail = finder.castView(view, R.id.rl_more_detail, "field 'rlMoreDetail'");
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these lets the fragment test a field to know whether views are bound, as
        // changStatus does with tvRedPornt.
        target.textView20 = null;
        target.tvAddress = null;
        target.rlEarnGold = null;
        target.tvRedPornt = null;
        target.rlMoreDetail = null;
        target.rlSearch = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
