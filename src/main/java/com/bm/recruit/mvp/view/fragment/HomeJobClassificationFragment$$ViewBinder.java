/*
 * Connects the fragment's view fields and its click handler to the inflated layout. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. For seven
 * ids it also installs a debouncing listener that forwards the click to target.onClick, which
 * switches on the view id. unbind clears the sixteen view fields and must follow bind once the
 * view is gone. It leaves the click listeners on the views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * The type bound T lets the generated assignments reach the fragment's package-private fields
 * directly, without reflection.
 */
public class HomeJobClassificationFragment$$ViewBinder<T extends HomeJobClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup: each id is found, assigned to its field if it has
    // one, and then given a listener if it has one.
    View view;
    // findRequiredView fails with an error if the id is absent from source; the quoted text names
    // the field or method in that error, so a missing id in the layout breaks binding at once
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner_guide_content, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.news_collapsing_toolbar, "field 'newsCollapsingToolbar'");
    target.newsCollapsingToolbar = finder.castView(view, R.id.news_collapsing_toolbar, "field 'newsCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.flite_view, "field 'fliteView'");
    target.fliteView = finder.castView(view, R.id.flite_view, "field 'fliteView'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // This id is both stored in a field and wired to onClick, so the description names both uses.
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'iv_home_top' and method 'onClick'");
    target.iv_home_top = finder.castView(view, R.id.iv_home_top, "field 'iv_home_top'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; the fragment's own
    // onClick adds a second fast-click check of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_let_tolke, "field 'mLetTolke' and method 'onClick'");
    target.mLetTolke = finder.castView(view, R.id.lin_let_tolke, "field 'mLetTolke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_job_list_no, "field 'll_job_list_no'");
    target.ll_job_list_no = finder.castView(view, R.id.ll_job_list_no, "field 'll_job_list_no'");
    view = finder.findRequiredView(source, R.id.rl_job_list_has, "field 'rl_job_list_has'");
    target.rl_job_list_has = finder.castView(view, R.id.rl_job_list_has, "field 'rl_job_list_has'");
    view = finder.findRequiredView(source, R.id.ll_home_newjob_sum, "field 'll_home_newjob_sum'");
    target.ll_home_newjob_sum = finder.castView(view, R.id.ll_home_newjob_sum, "field 'll_home_newjob_sum'");
    view = finder.findRequiredView(source, R.id.tv_home_refresh_num, "field 'tv_home_refresh_num'");
    target.tv_home_refresh_num = finder.castView(view, R.id.tv_home_refresh_num, "field 'tv_home_refresh_num'");
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'll_bottom_float_content'");
    target.ll_bottom_float_content = finder.castView(view, R.id.ll_bottom_float_content, "field 'll_bottom_float_content'");
    view = finder.findRequiredView(source, R.id.tv_signd, "field 'tvSignd' and method 'onClick'");
    target.tvSignd = finder.castView(view, R.id.tv_signd, "field 'tvSignd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four ids have click handlers but no field, so the view is only looked up to attach
    // a listener and is not kept.
    view = finder.findRequiredView(source, R.id.lin_select_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_serch, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home_one_job, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the target then holds no references to the destroyed views, and
    // later code in the fragment must null-check them.
    target.mBanner = null;
    target.toolbar = null;
    target.newsCollapsingToolbar = null;
    target.recycler = null;
    target.refresh = null;
    target.appbar = null;
    target.fliteView = null;
    target.tv_address = null;
    target.iv_home_top = null;
    target.mLetTolke = null;
    target.ll_job_list_no = null;
    target.rl_job_list_has = null;
    target.ll_home_newjob_sum = null;
    target.tv_home_refresh_num = null;
    target.ll_bottom_float_content = null;
    target.tvSignd = null;
  }
}
