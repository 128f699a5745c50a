/*
 * Connects the registration fragment's layout views to its fields and its click handler. bind runs
 * through eleven view ids in turn. For each one it finds the required view, casts it into the
 * matching field of the target and attaches a click listener that forwards to the target's
 * onViewClicked. unbind clears the same eleven fields. bind must run after the view hierarchy
 * exists and unbind once it is torn down, so the fragment keeps no references to destroyed views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.EmployeeItemView;

/**
 * Binder picked up by ButterKnife.bind and ButterKnife.unbind for EmploInterviewRegiterFragment;
 * the type bound lets it write the fragment's package-private view fields directly.
 */
public class EmploInterviewRegiterFragment$$ViewBinder<T extends EmploInterviewRegiterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so every one of these ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, here RelativeLayout, and reports
    // the field name if the type does not match.
    target.imgBack = finder.<RelativeLayout>castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been released, so a fast double tap calls onViewClicked only once. The same single handler
    // receives every bound view and tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_logo, "field 'companyLogo' and method 'onViewClicked'");
    target.companyLogo = finder.<TextView>castView(view, R.id.company_logo, "field 'companyLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.interview_phone, "field 'interviewPhone' and method 'onViewClicked'");
    // This row and the other EmployeeItemView rows are cast to the custom widget type, so the
    // fragment can call its setRightText and getValueText.
    target.interviewPhone = finder.<EmployeeItemView>castView(view, R.id.interview_phone, "field 'interviewPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_lin, "field 'viewLin' and method 'onViewClicked'");
    target.viewLin = finder.<TextView>castView(view, R.id.view_lin, "field 'viewLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.interview_idendity_car, "field 'interviewIdendityCar' and method 'onViewClicked'");
    target.interviewIdendityCar = finder.<EmployeeItemView>castView(view, R.id.interview_idendity_car, "field 'interviewIdendityCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.interview_username, "field 'interviewUsername' and method 'onViewClicked'");
    target.interviewUsername = finder.<EmployeeItemView>castView(view, R.id.interview_username, "field 'interviewUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.interview_sex, "field 'interviewSex' and method 'onViewClicked'");
    target.interviewSex = finder.<EmployeeItemView>castView(view, R.id.interview_sex, "field 'interviewSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.interview_company, "field 'interviewCompany' and method 'onViewClicked'");
    target.interviewCompany = finder.<EmployeeItemView>castView(view, R.id.interview_company, "field 'interviewCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.interview_job, "field 'interviewJob' and method 'onViewClicked'");
    target.interviewJob = finder.<EmployeeItemView>castView(view, R.id.interview_job, "field 'interviewJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ok_submit, "field 'okSubmit' and method 'onViewClicked'");
    target.okSubmit = finder.<Button>castView(view, R.id.ok_submit, "field 'okSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.companyLogo = null;
    target.interviewPhone = null;
    target.viewLin = null;
    target.interviewIdendityCar = null;
    target.interviewUsername = null;
    target.interviewSex = null;
    target.interviewCompany = null;
    target.interviewJob = null;
    target.okSubmit = null;
  }
}
