/*
 * Binds the views of EmployeeServiceFragment's layout to the fragment's fields and hooks click
 * listeners onto ten of them. bind runs once per inflated view tree: it looks up each id in
 * source, casts it to the field's declared type and stores it on target. Every listener forwards
 * to the fragment's single onViewClicked, which dispatches on the view id. unbind later clears the
 * stored fields. The fields must stay non-private and in this package, because this class assigns
 * them directly.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

/**
 * Because T is bounded by EmployeeServiceFragment, the same binder also serves any subclass of it.
 */
public class EmployeeServiceFragment$$ViewBinder<T extends EmployeeServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each pair of lines below overwrites it before it
    // is read again.
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and the quoted
    // text names the field in that error. A missing view therefore stops binding rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    // castView casts to the type of the field being assigned, here a TextView. A layout whose view
    // has some other class fails at this point.
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tip_layout, "field 'tip_layout'");
    target.tip_layout = finder.castView(view, R.id.tip_layout, "field 'tip_layout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.img_service, "field 'img_service' and method 'onViewClicked'");
    target.img_service = finder.castView(view, R.id.img_service, "field 'img_service'");
    // DebouncingOnClickListener drops a click that follows another too quickly and passes the rest
    // to doClick. The handler receives the clicked view, so one method can serve every tile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_layout, "field 'info_layout'");
    target.info_layout = finder.castView(view, R.id.info_layout, "field 'info_layout'");
    view = finder.findRequiredView(source, R.id.circle_img, "field 'circle_img'");
    target.circle_img = finder.castView(view, R.id.circle_img, "field 'circle_img'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'tv_days'");
    target.tv_days = finder.castView(view, R.id.tv_days, "field 'tv_days'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tv_job'");
    target.tv_job = finder.castView(view, R.id.tv_job, "field 'tv_job'");
    view = finder.findRequiredView(source, R.id.blank_layout, "field 'blank_layout'");
    target.blank_layout = finder.castView(view, R.id.blank_layout, "field 'blank_layout'");
    view = finder.findRequiredView(source, R.id.bt_findjob, "field 'bt_findjob' and method 'onViewClicked'");
    target.bt_findjob = finder.castView(view, R.id.bt_findjob, "field 'bt_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.salary_layout, "field 'salary_layout' and method 'onViewClicked'");
    target.salary_layout = finder.castView(view, R.id.salary_layout, "field 'salary_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fiance_layout, "field 'fiance_layout' and method 'onViewClicked'");
    target.fiance_layout = finder.castView(view, R.id.fiance_layout, "field 'fiance_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.archives_layout, "field 'archives_layout' and method 'onViewClicked'");
    target.archives_layout = finder.castView(view, R.id.archives_layout, "field 'archives_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_layout, "field 'contract_layout' and method 'onViewClicked'");
    target.contract_layout = finder.castView(view, R.id.contract_layout, "field 'contract_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.social_layout, "field 'social_layout' and method 'onViewClicked'");
    target.social_layout = finder.castView(view, R.id.social_layout, "field 'social_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_layout, "field 'card_layout' and method 'onViewClicked'");
    target.card_layout = finder.castView(view, R.id.card_layout, "field 'card_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_close and fl_close only get listeners and have no fields, so unbind has nothing to clear
    // for them. They must still exist in the layout, because the lookup is required.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_tip = null;
    target.tip_layout = null;
    target.mTitle = null;
    target.img_service = null;
    target.info_layout = null;
    target.circle_img = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_days = null;
    target.tv_job = null;
    target.blank_layout = null;
    target.bt_findjob = null;
    target.salary_layout = null;
    target.fiance_layout = null;
    target.archives_layout = null;
    target.contract_layout = null;
    target.social_layout = null;
    target.card_layout = null;
  }
}
