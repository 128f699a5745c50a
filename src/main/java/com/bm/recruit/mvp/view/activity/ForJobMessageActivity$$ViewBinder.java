/*
 * Connects ForJobMessageActivity's toolbar, message list and refresh layout to their views by id,
 * and unbind clears them again.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class ForJobMessageActivity$$ViewBinder<T extends ForJobMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing or the view is
   * not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_for_job_message, "field 'rvForJobMessage'");
    target.rvForJobMessage = finder.castView(view, R.id.rv_for_job_message, "field 'rvForJobMessage'");
    // The swipeRefreshLayout id is stored in the field rotateHeaderListViewFrame.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.swipeRefreshLayout, "field 'rotateHeaderListViewFrame'");
  }

  /**
   * Clears the three references set by bind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvForJobMessage = null;
    target.rotateHeaderListViewFrame = null;
  }
}
