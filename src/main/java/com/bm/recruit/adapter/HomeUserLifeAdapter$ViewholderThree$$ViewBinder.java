/*
 * Binds the RecyclerView of HomeUserLifeAdapter's ViewholderThree row to mRvService, whose name
 * differs from its id rv_yl_service, and clears it on unbind.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeUserLifeAdapter$ViewholderThree$$ViewBinder<T extends HomeUserLifeAdapter.ViewholderThree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_yl_service, "field 'mRvService'");
    target.mRvService = finder.castView(view, R.id.rv_yl_service, "field 'mRvService'");
  }

  @Override public void unbind(T target) {
    target.mRvService = null;
  }
}
