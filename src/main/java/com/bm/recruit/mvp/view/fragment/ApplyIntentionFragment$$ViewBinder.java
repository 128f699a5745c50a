/*
 * Binds the fragment's layout views to its fields and sends their clicks to one handler. bind
 * finds each required view by id from the source and assigns four of them to the target's fields.
 * It sends clicks on those four views, and on the back row, to the target's single onViewClicked
 * method through debouncing listeners. unbind clears the same four fields, so bind must have run
 * before the fragment reads them.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class ApplyIntentionFragment$$ViewBinder<T extends ApplyIntentionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing, so the inflated
   * layout must contain all five ids for binding to succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.job_salary_tv, "field 'job_salary_tv' and method 'onViewClicked'");
    target.job_salary_tv = finder.castView(view, R.id.job_salary_tv, "field 'job_salary_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_statr_tv, "field 'job_statr_tv' and method 'onViewClicked'");
    target.job_statr_tv = finder.castView(view, R.id.job_statr_tv, "field 'job_statr_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_post_tv, "field 'job_post_tv' and method 'onViewClicked'");
    target.job_post_tv = finder.castView(view, R.id.job_post_tv, "field 'job_post_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_intention_button, "field 'apply_intention_button' and method 'onViewClicked'");
    target.apply_intention_button = finder.castView(view, R.id.apply_intention_button, "field 'apply_intention_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row only gets a click listener and has no field, which is why unbind leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.job_salary_tv = null;
    target.job_statr_tv = null;
    target.job_post_tv = null;
    target.apply_intention_button = null;
  }
}
