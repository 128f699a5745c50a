/*
 * Fills PagerChildFragment's list and swipe-refresh fields from the source view by id, using
 * findRequiredView so that a missing id fails at bind time, and sets both fields back to null on
 * unbind.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class PagerChildFragment$$ViewBinder<T extends PagerChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"), R.id.rv_list, "field 'mRvList'");
    target.mSwipeRefreshlayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshlayout'"), R.id.swipeRefreshLayout, "field 'mSwipeRefreshlayout'");
  }

  /**
   * Reached from ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mRvList = null;
    target.mSwipeRefreshlayout = null;
  }
}
