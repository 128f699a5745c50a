/*
 * Connects the employee info fragment's views to its fields and routes both the close and save
 * buttons to its single onClick. bind finds each view by id in source, casts it to the field's
 * type and assigns it to target. The two buttons are not kept as fields and only get debouncing
 * listeners. unbind nulls each field bind assigned, leaving the listeners on their views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.ItemHorLinearLayout;

public class EmployeeEntryinfoFragment$$ViewBinder<T extends EmployeeEntryinfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes bind fail with the quoted description, so the
    // layout and the field types must agree.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
    target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
    view = finder.findRequiredView(source, R.id.ihll_info_name, "field 'ihll_info_name'");
    target.ihll_info_name = finder.castView(view, R.id.ihll_info_name, "field 'ihll_info_name'");
    view = finder.findRequiredView(source, R.id.ihll_info_gender, "field 'ihll_info_gender'");
    target.ihll_info_gender = finder.castView(view, R.id.ihll_info_gender, "field 'ihll_info_gender'");
    view = finder.findRequiredView(source, R.id.ihll_info_age, "field 'ihll_info_age'");
    target.ihll_info_age = finder.castView(view, R.id.ihll_info_age, "field 'ihll_info_age'");
    view = finder.findRequiredView(source, R.id.ihll_info_birth, "field 'ihll_info_birth'");
    target.ihll_info_birth = finder.castView(view, R.id.ihll_info_birth, "field 'ihll_info_birth'");
    view = finder.findRequiredView(source, R.id.ihll_info_identity_type, "field 'ihll_info_identity_type'");
    target.ihll_info_identity_type = finder.castView(view, R.id.ihll_info_identity_type, "field 'ihll_info_identity_type'");
    view = finder.findRequiredView(source, R.id.ihll_info_identity_num, "field 'ihll_info_identity_num'");
    target.ihll_info_identity_num = finder.castView(view, R.id.ihll_info_identity_num, "field 'ihll_info_identity_num'");
    view = finder.findRequiredView(source, R.id.ihll_info_work_part, "field 'ihll_info_work_part'");
    target.ihll_info_work_part = finder.castView(view, R.id.ihll_info_work_part, "field 'ihll_info_work_part'");
    view = finder.findRequiredView(source, R.id.ihll_info_work_position, "field 'ihll_info_work_position'");
    target.ihll_info_work_position = finder.castView(view, R.id.ihll_info_work_position, "field 'ihll_info_work_position'");
    view = finder.findRequiredView(source, R.id.ihll_info_entry_phone, "field 'ihll_info_entry_phone'");
    target.ihll_info_entry_phone = finder.castView(view, R.id.ihll_info_entry_phone, "field 'ihll_info_entry_phone'");
    view = finder.findRequiredView(source, R.id.ihll_info_entry_date, "field 'ihll_info_entry_date'");
    target.ihll_info_entry_date = finder.castView(view, R.id.ihll_info_entry_date, "field 'ihll_info_entry_date'");
    // Both buttons call the same target.onClick, which tells them apart by view id, so adding a
    // button here needs a matching case there.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view local is reused for the save button; its listener was already set on the close
    // button view, so reassigning view loses nothing.
    view = finder.findRequiredView(source, R.id.fl_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button views were never stored in fields, so only these field references are cleared.
    target.tv_title = null;
    target.img_save = null;
    target.ihll_info_name = null;
    target.ihll_info_gender = null;
    target.ihll_info_age = null;
    target.ihll_info_birth = null;
    target.ihll_info_identity_type = null;
    target.ihll_info_identity_num = null;
    target.ihll_info_work_part = null;
    target.ihll_info_work_position = null;
    target.ihll_info_entry_phone = null;
    target.ihll_info_entry_date = null;
  }
}
