/*
 * Binds the six @Bind views of MineCommunityCareFragment to the inflated layout, and nulls them
 * all in unbind. Each id is looked up with findRequiredView, which throws, naming the field, if
 * the layout lacks it. So fragment_community_care_mine must contain all six ids, even when the
 * toolbar stays hidden.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class MineCommunityCareFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.MineCommunityCareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    // mViewTopLine is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
    target.mViewTopLine = view;
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_loading = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mViewTopLine = null;
  }
}
