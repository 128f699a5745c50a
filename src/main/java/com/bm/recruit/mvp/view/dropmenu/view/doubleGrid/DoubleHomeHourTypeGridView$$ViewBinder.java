/*
 * A ButterKnife binder for DoubleHomeHourTypeGridView. bind looks up six child views by id in the
 * source, casts each one and assigns it to the matching package-visible field of the target.
 * unbind sets those same six fields back to null.
 */
package com.bm.recruit.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeHourTypeGridView$$ViewBinder<T extends DoubleHomeHourTypeGridView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and uses the quoted field description in its
    // error, so the inflated layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.grid_jiesuan, "field 'grid_jiesuan'");
    target.grid_jiesuan = finder.castView(view, R.id.grid_jiesuan, "field 'grid_jiesuan'");
    view = finder.findRequiredView(source, R.id.grid_top, "field 'mTopGrid'");
    target.mTopGrid = finder.castView(view, R.id.grid_top, "field 'mTopGrid'");
    view = finder.findRequiredView(source, R.id.grid_bottom, "field 'mBottomGrid'");
    target.mBottomGrid = finder.castView(view, R.id.grid_bottom, "field 'mBottomGrid'");
    view = finder.findRequiredView(source, R.id.grid_salary, "field 'mGridSalary'");
    target.mGridSalary = finder.castView(view, R.id.grid_salary, "field 'mGridSalary'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
  }

  @Override
  public void unbind(T target) {
    target.grid_jiesuan = null;
    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.mGridSalary = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
