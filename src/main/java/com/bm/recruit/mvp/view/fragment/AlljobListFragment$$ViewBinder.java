/*
 * Copies four views from an inflated layout into the fragment's package-private fields, and clears
 * them again. bind runs from ButterKnife.bind in onCreateView, and unbind runs from
 * ButterKnife.unbind in onDestroyView.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterView;

public class AlljobListFragment$$ViewBinder<T extends AlljobListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails, naming the quoted field, if the id is missing
   * from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_refresh, "field 'mReRefresh'");
    target.mReRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.re_refresh, "field 'mReRefresh'");
    view = finder.findRequiredView(source, R.id.rv_all_job, "field 'mListView'");
    target.mListView = finder.<RecyclerView>castView(view, R.id.rv_all_job, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fv_top_filter, "field 'mFvTopFilter'");
    target.mFvTopFilter = finder.<FilterView>castView(view, R.id.fv_top_filter, "field 'mFvTopFilter'");
    view = finder.findRequiredView(source, R.id.go_top, "field 'mFabGoTop'");
    target.mFabGoTop = finder.<FloatingActionButton>castView(view, R.id.go_top, "field 'mFabGoTop'");
  }

  /**
   * Nulls the fields so the fragment drops its references to views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mReRefresh = null;
    target.mListView = null;
    target.mFvTopFilter = null;
    target.mFabGoTop = null;
  }
}
