/*
 * Binds the views of UserExpectCityFragment from its layout. bind finds eight required views by
 * id, casts each into the matching field and gives the three clickable ones debounced listeners
 * that all call the fragment's single onClick. unbind clears the same eight fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserExpectCityFragment$$ViewBinder<T extends UserExpectCityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if a required id is absent, so the layout
    // must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap on rl_back, img_colose or img_save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_colose, "field 'img_colose' and method 'onClick'");
    target.img_colose = finder.castView(view, R.id.img_colose, "field 'img_colose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_toolbar_title, tv_desc, ll_expect_city, tv_select_province and flow_layout are only
    // stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'");
    target.tv_toolbar_title = finder.castView(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'");
    view = finder.findRequiredView(source, R.id.img_save, "field 'img_save' and method 'onClick'");
    target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.ll_expect_city, "field 'll_expect_city'");
    target.ll_expect_city = finder.castView(view, R.id.ll_expect_city, "field 'll_expect_city'");
    view = finder.findRequiredView(source, R.id.tv_select_province, "field 'tv_select_province'");
    target.tv_select_province = finder.castView(view, R.id.tv_select_province, "field 'tv_select_province'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no view references after unbinding; the
   * click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mRlBack = null;
    target.img_colose = null;
    target.tv_toolbar_title = null;
    target.img_save = null;
    target.tv_desc = null;
    target.ll_expect_city = null;
    target.tv_select_province = null;
    target.flow_layout = null;
  }
}
