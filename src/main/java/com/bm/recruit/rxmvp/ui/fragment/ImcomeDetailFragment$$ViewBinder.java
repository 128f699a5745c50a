/*
 * Copies three views from an inflated layout into the income-detail fragment's fields and clears
 * them again. bind looks up each view by id with findRequiredView, which fails with the quoted
 * field description if the id is absent, and then casts the view to the field's type. unbind sets
 * the same three fields to null.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class ImcomeDetailFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.ImcomeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ll_loading = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
