/*
 * Attaches the comment fragment's refresh layout, recycler list and loading layout to views found
 * by id in the inflated layout, and clears the same three fields when the fragment unbinds.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class MineCommunityCommentFragment$$ViewBinder<T extends MineCommunityCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout missing one of these ids stops binding with an
    // error naming the field; the cast that follows turns the found view into the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields is why the fragment's response callback checks refreshLayout for null
    // before using it.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_loading = null;
  }
}
