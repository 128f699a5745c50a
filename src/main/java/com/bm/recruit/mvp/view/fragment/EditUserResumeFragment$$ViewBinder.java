/*
 * Attaches the fragment's widgets to their fields after the layout is inflated, and clears them
 * again on unbind. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. Four of them (the close icon, both work-time labels and the delete button)
 * also get a debouncing click listener that forwards to the target's onClick, where the view id
 * picks the action. unbind nulls every field that bind set, so no view is held after the view is
 * torn down.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class EditUserResumeFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.EditUserResumeFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string names the field and method in that error; the same holds for every lookup below.
    view = finder.findRequiredView(source, R.id.img_colose, "field 'imgColose' and method 'onClick'");
    target.imgColose = finder.castView(view, R.id.img_colose, "field 'imgColose'");
    // DebouncingOnClickListener drops repeated clicks fired in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgSave gets no listener here, because the fragment installs its own save listener on it.
    target.imgSave = finder.castView(finder.findRequiredView(source, R.id.img_save, "field 'imgSave'"), R.id.img_save, "field 'imgSave'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvJobName = finder.castView(finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
    target.edtConpanyName = finder.castView(finder.findRequiredView(source, R.id.edt_conpany_name, "field 'edtConpanyName'"), R.id.edt_conpany_name, "field 'edtConpanyName'");
    view = finder.findRequiredView(source, R.id.tv_select_worketime_one, "field 'tvSelectWorketimeOne' and method 'onClick'");
    target.tvSelectWorketimeOne = finder.castView(view, R.id.tv_select_worketime_one, "field 'tvSelectWorketimeOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_worketime_two, "field 'tvSelectWorketimeTwo' and method 'onClick'");
    target.tvSelectWorketimeTwo = finder.castView(view, R.id.tv_select_worketime_two, "field 'tvSelectWorketimeTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAddPhotos = finder.castView(finder.findRequiredView(source, R.id.rv_add_photos, "field 'rvAddPhotos'"), R.id.rv_add_photos, "field 'rvAddPhotos'");
    view = finder.findRequiredView(source, R.id.button_delete_job_exprence, "field 'buttonDeleteJobExprence' and method 'onClick'");
    target.buttonDeleteJobExprence = finder.castView(view, R.id.button_delete_job_exprence, "field 'buttonDeleteJobExprence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgColose = null;
    target.imgSave = null;
    target.toolbar = null;
    target.tvJobName = null;
    target.edtConpanyName = null;
    target.tvSelectWorketimeOne = null;
    target.tvSelectWorketimeTwo = null;
    target.rvAddPhotos = null;
    target.buttonDeleteJobExprence = null;
  }
}
