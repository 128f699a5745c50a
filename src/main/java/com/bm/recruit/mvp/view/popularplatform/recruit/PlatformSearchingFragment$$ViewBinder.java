/*
 * Connects the views in PlatformSearchingFragment's layout to its fields and its click handler
 * through ButterKnife's Finder. bind looks up each id in source, casts the view to the field's
 * declared type and assigns it to the field. For five ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick, so all of those clicks go through one
 * switch on view id. unbind clears the fields but leaves the listeners on the views.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * T is bounded by PlatformSearchingFragment so the binder can assign that fragment's
 * package-private fields directly, which works because both classes are in the same package.
 */
public class PlatformSearchingFragment$$ViewBinder<T extends PlatformSearchingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is not in source, and the quoted description goes into
    // that error message; castView fails in the same way when the view is not of the field's type.
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    View view;
    // A single lookup serves both the field and the click listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
    target.iv_search_clear = finder.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled; the fragment's onClick adds its own fast double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_select_job = finder.castView(finder.findRequiredView(source, R.id.tv_select_job, "field 'tv_select_job'"), R.id.tv_select_job, "field 'tv_select_job'");
    target.tv_select_company = finder.castView(finder.findRequiredView(source, R.id.tv_select_company, "field 'tv_select_company'"), R.id.tv_select_company, "field 'tv_select_company'");
    target.ll_loading_select_search = finder.castView(finder.findRequiredView(source, R.id.ll_loading_select_search, "field 'll_loading_select_search'"), R.id.ll_loading_select_search, "field 'll_loading_select_search'");
    target.flow_layout_history = finder.castView(finder.findRequiredView(source, R.id.flow_layout_history, "field 'flow_layout_history'"), R.id.flow_layout_history, "field 'flow_layout_history'");
    target.flow_layout_welfare = finder.castView(finder.findRequiredView(source, R.id.flow_layout_welfare, "field 'flow_layout_welfare'"), R.id.flow_layout_welfare, "field 'flow_layout_welfare'");
    target.flow_layout_hot_job = finder.castView(finder.findRequiredView(source, R.id.flow_layout_hot_job, "field 'flow_layout_hot_job'"), R.id.flow_layout_hot_job, "field 'flow_layout_hot_job'");
    target.refreshLayout_result = finder.castView(finder.findRequiredView(source, R.id.refreshLayout_result, "field 'refreshLayout_result'"), R.id.refreshLayout_result, "field 'refreshLayout_result'");
    target.ll_loading_result = finder.castView(finder.findRequiredView(source, R.id.ll_loading_result, "field 'll_loading_result'"), R.id.ll_loading_result, "field 'll_loading_result'");
    target.tv_empty_desc = finder.castView(finder.findRequiredView(source, R.id.tv_empty_desc, "field 'tv_empty_desc'"), R.id.tv_empty_desc, "field 'tv_empty_desc'");
    target.img_empty_label = finder.castView(finder.findRequiredView(source, R.id.img_empty_label, "field 'img_empty_label'"), R.id.img_empty_label, "field 'img_empty_label'");
    target.recycler_result_job = finder.castView(finder.findRequiredView(source, R.id.recycler_result_job, "field 'recycler_result_job'"), R.id.recycler_result_job, "field 'recycler_result_job'");
    target.ll_job_result = finder.castView(finder.findRequiredView(source, R.id.ll_job_result, "field 'll_job_result'"), R.id.ll_job_result, "field 'll_job_result'");
    // These ids are bound for clicks only and have no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners still hold target until the views themselves
    // are released, and the header and footer views that findHeadView and findBottomView look up
    // are not touched here.
    target.et_search = null;
    target.iv_search_clear = null;
    target.tv_select_job = null;
    target.tv_select_company = null;
    target.ll_loading_select_search = null;
    target.flow_layout_history = null;
    target.flow_layout_welfare = null;
    target.flow_layout_hot_job = null;
    target.refreshLayout_result = null;
    target.ll_loading_result = null;
    target.tv_empty_desc = null;
    target.img_empty_label = null;
    target.recycler_result_job = null;
    target.ll_job_result = null;
  }
}
