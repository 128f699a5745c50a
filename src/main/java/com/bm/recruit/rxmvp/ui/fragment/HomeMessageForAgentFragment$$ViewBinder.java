/*
 * Connects the fragment's five view fields to views found by resource ID in the inflated source,
 * and routes clicks on three views (agent home, close and call) to the fragment's single click
 * handler. unbind clears the fields again.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

// Generated code from Butter Knife. Do not modify!
public class HomeMessageForAgentFragment$$ViewBinder<T extends com.bm.recruit.rxmvp.ui.fragment.HomeMessageForAgentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a quoted description of the field or method; Butter Knife
   * puts it in the error it raises when that ID is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'");
    target.linEmptyView = finder.castView(view, R.id.lin_empty_view, "field 'linEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_agent_home, "field 'tvAgentHome' and method 'onViewClicked'");
    target.tvAgentHome = finder.castView(view, R.id.tv_agent_home, "field 'tvAgentHome'");
    // DebouncingOnClickListener drops further clicks that arrive before its next frame, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_agent_message, "field 'tvAgentMessage'");
    target.tvAgentMessage = finder.castView(view, R.id.tv_agent_message, "field 'tvAgentMessage'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    // rl_close and rl_call_agent are bound only for clicks, so no field on the fragment holds
    // them.
    view = finder.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_call_agent, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.linEmptyView = null;
    target.tvAgentName = null;
    target.tvAgentHome = null;
    target.tvAgentMessage = null;
    target.mRefreshLayout = null;
  }
}
