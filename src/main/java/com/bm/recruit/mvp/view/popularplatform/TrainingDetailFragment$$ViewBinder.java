/*
 * Wires the views of the training detail layout into the fragment's fields and sends clicks to its
 * onClick method. bind looks up each required view by id in source, casts it to the field's type
 * and stores it on target. The tv_button_in and fl_close views each get a debouncing listener that
 * forwards the clicked view to target.onClick. unbind nulls the same fields, so bind must run
 * before any field is read and the two field lists must match.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TrainingDetailFragment$$ViewBinder<T extends TrainingDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_training_adv, "field 'iv_training_adv'");
    target.iv_training_adv = finder.castView(view, R.id.iv_training_adv, "field 'iv_training_adv'");
    view = finder.findRequiredView(source, R.id.tv_training_school, "field 'tv_training_school'");
    target.tv_training_school = finder.castView(view, R.id.tv_training_school, "field 'tv_training_school'");
    view = finder.findRequiredView(source, R.id.tv_training_position, "field 'tv_training_position'");
    target.tv_training_position = finder.castView(view, R.id.tv_training_position, "field 'tv_training_position'");
    view = finder.findRequiredView(source, R.id.tv_training_time, "field 'tv_training_time'");
    target.tv_training_time = finder.castView(view, R.id.tv_training_time, "field 'tv_training_time'");
    view = finder.findRequiredView(source, R.id.tv_training_title, "field 'tv_training_title'");
    target.tv_training_title = finder.castView(view, R.id.tv_training_title, "field 'tv_training_title'");
    view = finder.findRequiredView(source, R.id.tv_current_prices, "field 'tv_current_prices'");
    target.tv_current_prices = finder.castView(view, R.id.tv_current_prices, "field 'tv_current_prices'");
    view = finder.findRequiredView(source, R.id.tv_old_prices, "field 'tv_old_prices'");
    target.tv_old_prices = finder.castView(view, R.id.tv_old_prices, "field 'tv_old_prices'");
    view = finder.findRequiredView(source, R.id.iv_01, "field 'iv_01'");
    target.iv_01 = finder.castView(view, R.id.iv_01, "field 'iv_01'");
    view = finder.findRequiredView(source, R.id.iv_02, "field 'iv_02'");
    target.iv_02 = finder.castView(view, R.id.iv_02, "field 'iv_02'");
    view = finder.findRequiredView(source, R.id.iv_03, "field 'iv_03'");
    target.iv_03 = finder.castView(view, R.id.iv_03, "field 'iv_03'");
    view = finder.findRequiredView(source, R.id.iv_big_desc, "field 'iv_big_desc'");
    target.iv_big_desc = finder.castView(view, R.id.iv_big_desc, "field 'iv_big_desc'");
    view = finder.findRequiredView(source, R.id.tv_bottom_old_prices, "field 'tv_bottom_old_prices'");
    target.tv_bottom_old_prices = finder.castView(view, R.id.tv_bottom_old_prices, "field 'tv_bottom_old_prices'");
    // The description names both a field and a method because this one view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.tv_button_in, "field 'tv_button_in' and method 'onClick'");
    target.tv_button_in = finder.castView(view, R.id.tv_button_in, "field 'tv_button_in'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_close has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; the listeners stay on the views themselves.
    target.tv_title = null;
    target.iv_training_adv = null;
    target.tv_training_school = null;
    target.tv_training_position = null;
    target.tv_training_time = null;
    target.tv_training_title = null;
    target.tv_current_prices = null;
    target.tv_old_prices = null;
    target.iv_01 = null;
    target.iv_02 = null;
    target.iv_03 = null;
    target.iv_big_desc = null;
    target.tv_bottom_old_prices = null;
    target.tv_button_in = null;
  }
}
