/*
 * Binds the six view fields of SearchCompanyAttarchActivity when ButterKnife.bind runs on it. Each
 * view is looked up by id and cast to the field's type. The string argument names the field, for
 * the error raised when a required view is missing from the layout. unbind sets the same six
 * fields back to null, so the activity no longer holds its views.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class SearchCompanyAttarchActivity$$ViewBinder<T extends com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // at once.
    view = finder.findRequiredView(source, R.id.edt_search_company, "field 'edtSearchCompany'");
    target.edtSearchCompany = finder.castView(view, R.id.edt_search_company, "field 'edtSearchCompany'");
    view = finder.findRequiredView(source, R.id.lin_serch, "field 'linSerch'");
    target.linSerch = finder.castView(view, R.id.lin_serch, "field 'linSerch'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.edtSearchCompany = null;
    target.linSerch = null;
    target.tvCancle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
