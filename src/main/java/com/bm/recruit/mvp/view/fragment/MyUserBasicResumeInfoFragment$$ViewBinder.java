/*
 * Wires the fragment's annotated view fields and its click handler to the inflated view hierarchy.
 * bind looks up each view id on the source and casts it into the matching field on the target. For
 * the nine clickable ids it also attaches a debouncing listener that forwards to the fragment's
 * single onClick, which then branches on the view id. unbind clears the eighteen view fields, so
 * the fragment stops referencing views once they are released.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class MyUserBasicResumeInfoFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener below applies to whichever
    // view was found just before it. Moving a lookup would move the listener to a different view.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source
    // hierarchy. Every id used here must therefore exist in the inflated layout, or binding stops
    // at the first missing one.
    view = finder.findRequiredView(source, R.id.base_info_phone_tv, "field 'base_info_phone_tv'");
    target.base_info_phone_tv = finder.castView(view, R.id.base_info_phone_tv, "field 'base_info_phone_tv'");
    view = finder.findRequiredView(source, R.id.bg_check_tv, "field 'bg_check_tv'");
    target.bg_check_tv = finder.castView(view, R.id.bg_check_tv, "field 'bg_check_tv'");
    view = finder.findRequiredView(source, R.id.sri_circle_avator, "field 'sri_circle_avator' and method 'onClick'");
    target.sri_circle_avator = finder.castView(view, R.id.sri_circle_avator, "field 'sri_circle_avator'");
    // DebouncingOnClickListener drops a click that arrives right after another one. The fragment's
    // onClick also checks CommonUtil.isFastDoubleClick, so a tap must pass both filters before any
    // branch runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'editUserName'");
    target.editUserName = finder.castView(view, R.id.edit_user_name, "field 'editUserName'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    view = finder.findRequiredView(source, R.id.hint_tv, "field 'hint_tv'");
    target.hint_tv = finder.castView(view, R.id.hint_tv, "field 'hint_tv'");
    view = finder.findRequiredView(source, R.id.work_time, "field 'work_time' and method 'onClick'");
    target.work_time = finder.castView(view, R.id.work_time, "field 'work_time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.high_educat, "field 'high_educat' and method 'onClick'");
    target.high_educat = finder.castView(view, R.id.high_educat, "field 'high_educat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.birth_year_month, "field 'birth_year_month' and method 'onClick'");
    target.birth_year_month = finder.castView(view, R.id.birth_year_month, "field 'birth_year_month'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_educat_tv, "field 'choose_educat_tv'");
    target.choose_educat_tv = finder.castView(view, R.id.choose_educat_tv, "field 'choose_educat_tv'");
    view = finder.findRequiredView(source, R.id.birth_year_month_tv, "field 'birth_year_month_tv'");
    target.birth_year_month_tv = finder.castView(view, R.id.birth_year_month_tv, "field 'birth_year_month_tv'");
    view = finder.findRequiredView(source, R.id.work_year_tv, "field 'work_year_tv'");
    target.work_year_tv = finder.castView(view, R.id.work_year_tv, "field 'work_year_tv'");
    view = finder.findRequiredView(source, R.id.sex_label_tv, "field 'sex_label_tv'");
    target.sex_label_tv = finder.castView(view, R.id.sex_label_tv, "field 'sex_label_tv'");
    view = finder.findRequiredView(source, R.id.man_tv, "field 'man_tv' and method 'onClick'");
    target.man_tv = finder.castView(view, R.id.man_tv, "field 'man_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.woman_tv, "field 'woman_tv' and method 'onClick'");
    target.woman_tv = finder.castView(view, R.id.woman_tv, "field 'woman_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.space_content_tv, "field 'space_content_tv'");
    target.space_content_tv = finder.castView(view, R.id.space_content_tv, "field 'space_content_tv'");
    view = finder.findRequiredView(source, R.id.user_head_tip, "field 'user_head_tip' and method 'onClick'");
    target.user_head_tip = finder.castView(view, R.id.user_head_tip, "field 'user_head_tip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // This id and choose_dialog_lin have a click handler but no field. The found view is used only
    // to attach the listener, and nothing for them needs clearing in unbind.
    view = finder.findRequiredView(source, R.id.btn_save_userInfo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.choose_dialog_lin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A callback that runs later, such as a picker
    // or animation listener touching hint_tv or work_year_tv, will see null, which is why the
    // fragment null-checks some of these fields.
    target.base_info_phone_tv = null;
    target.bg_check_tv = null;
    target.sri_circle_avator = null;
    target.editUserName = null;
    target.mFlClose = null;
    target.hint_tv = null;
    target.work_time = null;
    target.high_educat = null;
    target.birth_year_month = null;
    target.choose_educat_tv = null;
    target.birth_year_month_tv = null;
    target.work_year_tv = null;
    target.sex_label_tv = null;
    target.man_tv = null;
    target.woman_tv = null;
    target.space_content_tv = null;
    target.user_head_tip = null;
    target.mTitle = null;
  }
}
