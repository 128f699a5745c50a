/*
 * Wires AutoJobFragment's annotated view fields and click handler to the inflated layout. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. It also attaches a click listener that calls onViewClicked to the seven views the
 * fragment lists in @OnClick. unbind nulls the same fields, so ButterKnife.bind in the fragment
 * must run after the layout exists, and ButterKnife.unbind releases the views when the fragment's
 * view is destroyed.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * The fields this binder writes have package access in the fragment, so the binder has to live in
 * the same package to reach them.
 */
public class AutoJobFragment$$ViewBinder<T extends AutoJobFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment's root view as source; target is final because each click listener
   * below captures it. A missing id makes findRequiredView throw, and a view of the wrong class
   * makes castView throw, so a layout change that drops or retypes one of these ids fails here
   * instead of leaving a null field. The quoted text names the field, and the method if there is
   * one, in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; after each cast it still points at the view just
    // stored, so a following setOnClickListener attaches to that same view.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the next main-loop pass; the fragment's onViewClicked adds its own fast-double-click check
    // on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here until the next listener, views are bound only for reading and writing; taps on
    // them are not routed to the fragment.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lin_content, "field 'linContent'");
    target.linContent = finder.castView(view, R.id.lin_content, "field 'linContent'");
    view = finder.findRequiredView(source, R.id.lin_activity, "field 'linActivity'");
    target.linActivity = finder.castView(view, R.id.lin_activity, "field 'linActivity'");
    view = finder.findRequiredView(source, R.id.interview_company, "field 'interviewCompany'");
    target.interviewCompany = finder.castView(view, R.id.interview_company, "field 'interviewCompany'");
    view = finder.findRequiredView(source, R.id.interview_job, "field 'interviewJob'");
    target.interviewJob = finder.castView(view, R.id.interview_job, "field 'interviewJob'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.view_lin, "field 'viewLin'");
    target.viewLin = finder.castView(view, R.id.view_lin, "field 'viewLin'");
    view = finder.findRequiredView(source, R.id.img_assistant_go, "field 'imgAssistantGo'");
    target.imgAssistantGo = finder.castView(view, R.id.img_assistant_go, "field 'imgAssistantGo'");
    view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
    // Its click runs the validation and submission branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.submit_button_leave, "field 'submitButtonLeave' and method 'onViewClicked'");
    target.submitButtonLeave = finder.castView(view, R.id.submit_button_leave, "field 'submitButtonLeave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_reason_tv, "field 'leave_reason_tv'");
    target.leave_reason_tv = finder.castView(view, R.id.leave_reason_tv, "field 'leave_reason_tv'");
    // The two state options share the handler; whichever was tapped last decides whether the
    // reason row opens the bd or the zd reason list.
    view = finder.findRequiredView(source, R.id.bd_leave_state, "field 'bd_leave_state' and method 'onViewClicked'");
    target.bd_leave_state = finder.castView(view, R.id.bd_leave_state, "field 'bd_leave_state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zd_leave_state, "field 'zd_leave_state' and method 'onViewClicked'");
    target.zd_leave_state = finder.castView(view, R.id.zd_leave_state, "field 'zd_leave_state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reason row and both date rows are clickable containers; the handler opens a picker for
    // each rather than reading a value here.
    view = finder.findRequiredView(source, R.id.leave_reason_lin, "field 'leave_reason_lin' and method 'onViewClicked'");
    target.leave_reason_lin = finder.castView(view, R.id.leave_reason_lin, "field 'leave_reason_lin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_time_lin, "field 'apply_time_lin' and method 'onViewClicked'");
    target.apply_time_lin = finder.castView(view, R.id.apply_time_lin, "field 'apply_time_lin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.apply_tv, "field 'apply_tv'");
    target.apply_tv = finder.castView(view, R.id.apply_tv, "field 'apply_tv'");
    view = finder.findRequiredView(source, R.id.plan_apply_tv, "field 'plan_apply_tv'");
    target.plan_apply_tv = finder.castView(view, R.id.plan_apply_tv, "field 'plan_apply_tv'");
    view = finder.findRequiredView(source, R.id.plan_apply_time_lin, "field 'plan_apply_time_lin' and method 'onViewClicked'");
    target.plan_apply_time_lin = finder.castView(view, R.id.plan_apply_time_lin, "field 'plan_apply_time_lin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The explanation field; the fragment adds its 140-character filter and length counter to it
    // in onLazyInitView.
    view = finder.findRequiredView(source, R.id.leave_speak, "field 'leave_speak'");
    target.leave_speak = finder.castView(view, R.id.leave_speak, "field 'leave_speak'");
    view = finder.findRequiredView(source, R.id.future_plan, "field 'future_plan'");
    target.future_plan = finder.castView(view, R.id.future_plan, "field 'future_plan'");
    view = finder.findRequiredView(source, R.id.change_num, "field 'change_num'");
    target.change_num = finder.castView(view, R.id.change_num, "field 'change_num'");
    view = finder.findRequiredView(source, R.id.rootlin, "field 'rootlin'");
    target.rootlin = finder.castView(view, R.id.rootlin, "field 'rootlin'");
    view = finder.findRequiredView(source, R.id.root_scrollview, "field 'root_scrollview'");
    target.root_scrollview = finder.castView(view, R.id.root_scrollview, "field 'root_scrollview'");
  }

  /**
   * Nulls each field that bind assigned, so the fragment no longer refers to the destroyed view
   * hierarchy; any later access to these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.linContent = null;
    target.linActivity = null;
    target.interviewCompany = null;
    target.interviewJob = null;
    target.tvUsername = null;
    target.viewLin = null;
    target.imgAssistantGo = null;
    target.linBottom = null;
    target.submitButtonLeave = null;
    target.leave_reason_tv = null;
    target.bd_leave_state = null;
    target.zd_leave_state = null;
    target.leave_reason_lin = null;
    target.apply_time_lin = null;
    target.apply_tv = null;
    target.plan_apply_tv = null;
    target.plan_apply_time_lin = null;
    target.leave_speak = null;
    target.future_plan = null;
    target.change_num = null;
    target.rootlin = null;
    target.root_scrollview = null;
  }
}
