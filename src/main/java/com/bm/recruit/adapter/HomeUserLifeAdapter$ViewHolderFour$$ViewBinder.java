/*
 * Binds the RecyclerView of HomeUserLifeAdapter's ViewHolderFour row to its mRvShoppingList field
 * through ButterKnife and clears it on unbind. bind fails if the layout has no rv_shopping_list
 * view.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeUserLifeAdapter$ViewHolderFour$$ViewBinder<T extends HomeUserLifeAdapter.ViewHolderFour> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_shopping_list, "field 'mRvShoppingList'");
    target.mRvShoppingList = finder.castView(view, R.id.rv_shopping_list, "field 'mRvShoppingList'");
  }

  @Override public void unbind(T target) {
    target.mRvShoppingList = null;
  }
}
