/*
 * Binds the home fragment's layout views into its fields and routes clicks on rl_login, btn_reset,
 * btn_ok and tv_login to onViewClicked. bind runs once per inflated view, and unbind clears every
 * field that bind set.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.BottomBar;

import zhouyou.flexbox.widget.TagFlowLayout;

public class PopularPlatformHomeFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field or method in that error. Each view is looked up first, then cast and stored on the
    // target.
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'onViewClicked'");
    target.rl_login = finder.castView(view, R.id.rl_login, "field 'rl_login'");
    // Clicks go through ButterKnife's debouncing listener, which drops a click that follows
    // another too closely. onViewClicked also has its own fast-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click bindings call the same handler, which tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottombar, "field 'mBottombar'");
    target.mBottombar = finder.castView(view, R.id.bottombar, "field 'mBottombar'");
    view = finder.findRequiredView(source, R.id.dl_left, "field 'lin_drawlayout'");
    target.lin_drawlayout = finder.castView(view, R.id.dl_left, "field 'lin_drawlayout'");
    view = finder.findRequiredView(source, R.id.flow_jobs, "field 'flow_jobs'");
    target.flow_jobs = finder.castView(view, R.id.flow_jobs, "field 'flow_jobs'");
    view = finder.findRequiredView(source, R.id.flow_basic_welfare, "field 'flow_basic_welfare'");
    target.flow_basic_welfare = finder.castView(view, R.id.flow_basic_welfare, "field 'flow_basic_welfare'");
    view = finder.findRequiredView(source, R.id.flow_academic_requirements, "field 'flow_academic_requirements'");
    target.flow_academic_requirements = finder.castView(view, R.id.flow_academic_requirements, "field 'flow_academic_requirements'");
    view = finder.findRequiredView(source, R.id.flow_settlement_method, "field 'flow_settlement_method'");
    target.flow_settlement_method = finder.castView(view, R.id.flow_settlement_method, "field 'flow_settlement_method'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onViewClicked'");
    target.btn_reset = finder.castView(view, R.id.btn_reset, "field 'btn_reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flow_salary_hour, "field 'flow_salary_hour'");
    target.flow_salary_hour = finder.castView(view, R.id.flow_salary_hour, "field 'flow_salary_hour'");
    view = finder.findRequiredView(source, R.id.flow_salary_day, "field 'flow_salary_day'");
    target.flow_salary_day = finder.castView(view, R.id.flow_salary_day, "field 'flow_salary_day'");
    view = finder.findRequiredView(source, R.id.flow_salary_range, "field 'flow_salary_range'");
    target.flow_salary_range = finder.castView(view, R.id.flow_salary_range, "field 'flow_salary_range'");
    // tv_login is bound only for its click, so the fragment has no field for it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners stay on the views and still hold the target
    // until the views themselves go away.
    target.rl_login = null;
    target.mBottombar = null;
    target.lin_drawlayout = null;
    target.flow_jobs = null;
    target.flow_basic_welfare = null;
    target.flow_academic_requirements = null;
    target.flow_settlement_method = null;
    target.btn_reset = null;
    target.btn_ok = null;
    target.flow_salary_hour = null;
    target.flow_salary_day = null;
    target.flow_salary_range = null;
  }
}
