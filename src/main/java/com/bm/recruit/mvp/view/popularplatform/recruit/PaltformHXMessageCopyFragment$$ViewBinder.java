/*
 * Binds the fragment's title, save label, loading layout, RecyclerView and refresh layout to their
 * view ids, and routes clicks on the close and save frames to the fragment's onClick. bind runs
 * when the view is created and unbind runs when it is released; between the two calls the fields
 * point at live views.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class PaltformHXMessageCopyFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout, and the quoted text names the
   * field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recUserMessage'");
    target.recUserMessage = finder.castView(view, R.id.recycler, "field 'recUserMessage'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.refreshLayout, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views until those views are
   * discarded.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_save = null;
    target.loading_layout = null;
    target.recUserMessage = null;
    target.mRefresh = null;
  }
}
