/*
 * Wires the views of a PlatformInterviewFragment to its fields and later clears them. bind looks
 * up each required view by resource id inside source, casts it to the field's declared type and
 * stores it on the target. It also gives the find-job view a click listener that forwards to
 * target.onClick. unbind nulls the same ten fields so the fragment holds no views after its layout
 * is gone. bind has to run before any bound field is read.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformInterviewFragment$$ViewBinder<T extends PlatformInterviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field or method in the error that findRequiredView raises
    // when the id is missing from the inflated layout, so a layout without one of these ids fails
    // at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refreshLayout, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.refreshLayout_empty_view, "field 'refreshLayout_empty_view'");
    target.refreshLayout_empty_view = finder.castView(view, R.id.refreshLayout_empty_view, "field 'refreshLayout_empty_view'");
    view = finder.findRequiredView(source, R.id.ll_loading_empty, "field 'll_loading_empty'");
    target.ll_loading_empty = finder.castView(view, R.id.ll_loading_empty, "field 'll_loading_empty'");
    view = finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tv_loading_empty'");
    target.tv_loading_empty = finder.castView(view, R.id.tv_loading_empty, "field 'tv_loading_empty'");
    view = finder.findRequiredView(source, R.id.recycler_empty_view, "field 'recycler_empty_view'");
    target.recycler_empty_view = finder.castView(view, R.id.recycler_empty_view, "field 'recycler_empty_view'");
    view = finder.findRequiredView(source, R.id.tv_free_title, "field 'tv_free_title'");
    target.tv_free_title = finder.castView(view, R.id.tv_free_title, "field 'tv_free_title'");
    view = finder.findRequiredView(source, R.id.bga_banner_empty_view, "field 'bga_banner_empty_view'");
    target.bga_banner_empty_view = finder.castView(view, R.id.bga_banner_empty_view, "field 'bga_banner_empty_view'");
    view = finder.findRequiredView(source, R.id.appbarlayout_empty_view, "field 'appbarlayout_empty_view'");
    target.appbarlayout_empty_view = finder.castView(view, R.id.appbarlayout_empty_view, "field 'appbarlayout_empty_view'");
    // This view is not stored on the target; it is only looked up so the listener can be attached.
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // fragment's onClick.
    view = finder.findRequiredView(source, R.id.tv_loading_findjob, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The click listener stays on the view, which is dropped
    // together with the layout.
    target.loading_layout = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.refreshLayout_empty_view = null;
    target.ll_loading_empty = null;
    target.tv_loading_empty = null;
    target.recycler_empty_view = null;
    target.tv_free_title = null;
    target.bga_banner_empty_view = null;
    target.appbarlayout_empty_view = null;
  }
}
