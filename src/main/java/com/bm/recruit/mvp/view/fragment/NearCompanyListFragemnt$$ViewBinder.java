/*
 * Binds the six views of NearCompanyListFragemnt for ButterKnife. bind looks up each view by id in
 * source through the Finder and casts it into the matching target field. It also puts a debouncing
 * click listener on the retry layout that calls target.onClick(). unbind sets those same six
 * fields back to null.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import com.bm.recruit.R;

public class NearCompanyListFragemnt$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.NearCompanyListFragemnt> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The quoted text names the field
    // it was looking for, which shows up in that failure.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'mTvUserAddress'");
    target.mTvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'mTvUserAddress'");
    view = finder.findRequiredView(source, R.id.lin_re_try, "field 'mLinReTry' and method 'onClick'");
    target.mLinReTry = finder.castView(view, R.id.lin_re_try, "field 'mLinReTry'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding one to
    // target.onClick().
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lin_location, "field 'mLinLocation'");
    target.mLinLocation = finder.castView(view, R.id.lin_location, "field 'mLinLocation'");
    view = finder.findRequiredView(source, R.id.content_nerar_compnay, "field 'mContentNerarCompnay'");
    target.mContentNerarCompnay = finder.castView(view, R.id.content_nerar_compnay, "field 'mContentNerarCompnay'");
  }

  /**
   * Nulling the fields is what lets the fragment's late location callbacks detect a destroyed view
   * by checking mTvUserAddress for null.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTvUserAddress = null;
    target.mLinReTry = null;
    target.mLinLocation = null;
    target.mContentNerarCompnay = null;
  }
}
