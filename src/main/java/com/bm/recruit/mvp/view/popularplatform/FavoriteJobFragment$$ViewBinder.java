/*
 * Binds the favorite-job fragment's seven view fields from a layout source and routes clicks on
 * the close and go-job views to the fragment's onViewClicked. bind must run before the fragment
 * touches any of these fields, and unbind clears them again.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FavoriteJobFragment$$ViewBinder<T extends FavoriteJobFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source. The description names both
    // the field and the click method, so the error shows what needed the view.
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClicked'");
    target.img_close = finder.castView(view, R.id.img_close, "field 'img_close'");
    // The debouncing listener drops a click that arrives right after another. The fragment's own
    // fast double-click check in onViewClicked still runs on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single expression, because they need
    // no local reference for a listener.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.ll_recycle_layout = finder.castView(finder.findRequiredView(source, R.id.ll_recycle_layout, "field 'll_recycle_layout'"), R.id.ll_recycle_layout, "field 'll_recycle_layout'");
    target.ll_blank_layout = finder.castView(finder.findRequiredView(source, R.id.ll_blank_layout, "field 'll_blank_layout'"), R.id.ll_blank_layout, "field 'll_blank_layout'");
    view = finder.findRequiredView(source, R.id.tv_gojob, "field 'tv_gojob' and method 'onViewClicked'");
    target.tv_gojob = finder.castView(view, R.id.tv_gojob, "field 'tv_gojob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here. The click listeners set in bind stay on the views and still
   * hold the target.
   */
  @Override
  public void unbind(T target) {
    target.img_close = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.ll_recycle_layout = null;
    target.ll_blank_layout = null;
    target.tv_gojob = null;
  }
}
