/*
 * Binds the title of IdcardDetailFragment and its four ItemHorLinearLayout rows to views of the
 * inflated layout. Clicks on fl_close go to onViewClicked through a debouncing listener. Each
 * lookup fails if its id is missing, so the layout must contain all six ids. unbind nulls the five
 * view fields. The close view only gets a listener and is kept in no field, so there is nothing to
 * clear for it.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.ItemHorLinearLayout;

public class IdcardDetailFragment$$ViewBinder<T extends IdcardDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_sex, "field 'item_sex'");
    target.item_sex = finder.castView(view, R.id.item_sex, "field 'item_sex'");
    view = finder.findRequiredView(source, R.id.item_num, "field 'item_num'");
    target.item_num = finder.castView(view, R.id.item_num, "field 'item_num'");
    view = finder.findRequiredView(source, R.id.item_validity, "field 'item_validity'");
    target.item_validity = finder.castView(view, R.id.item_validity, "field 'item_validity'");
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.item_name = null;
    target.item_sex = null;
    target.item_num = null;
    target.item_validity = null;
  }
}
