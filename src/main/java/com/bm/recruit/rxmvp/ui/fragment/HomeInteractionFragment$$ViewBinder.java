/*
 * Binds HomeInteractionFragment's six annotated view fields to views found by id in the given
 * source, and clears them again. bind looks up each id with findRequiredView, which throws when
 * the id is absent from the layout. castView then throws if the view is not of the field's type.
 * unbind sets every field back to null, which is what the fragment's callbacks test for with their
 * mRefreshLayout null check.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeInteractionFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.HomeInteractionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description passed with each lookup ends up in the error message, so a missing or
    // mistyped view names the field it was meant for.
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = (RecyclerView) finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'");
    target.mFlClose = (FrameLayout) finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    view = finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'");
    target.linEmptyView = (LinearLayout) finder.castView(view, R.id.lin_empty_view, "field 'linEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.tv_tips_content, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.rvMessage = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.mFlClose = null;
    target.linEmptyView = null;
    target.textView = null;
  }
}
