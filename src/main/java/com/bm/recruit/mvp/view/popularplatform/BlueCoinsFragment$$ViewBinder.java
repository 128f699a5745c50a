/*
 * Connects the blue coins screen's layout to the fragment. It assigns the title and count text
 * fields, and attaches a debouncing click listener to four clickable views: close, rules, history
 * and shop. Each listener forwards to the fragment's single onClick, which tells them apart by
 * view id. unbind only clears the two fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class BlueCoinsFragment$$ViewBinder<T extends BlueCoinsFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_blue_coins_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_blue_coins_count, "field 'tv_blue_coins_count'"), R.id.tv_blue_coins_count, "field 'tv_blue_coins_count'");
    View view;
    // These four views are found as required views but get no field. Only their listeners hold a
    // reference to the fragment.
    view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_blue_coins_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_blue_coins_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_blue_coins_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views. Only the two text fields are released.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_blue_coins_count = null;
  }
}
