/*
 * Connects PlatformMeFragment to its inflated layout through ButterKnife. bind looks up each view
 * by resource id in the source and casts it into the matching fragment field, then gives every
 * clickable view a debouncing listener that forwards to target.onViewClicked. unbind later clears
 * the fields. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, and these reach the two methods here, so the fields can be used only between
 * those calls. Every lookup is required, so a layout that lacks a listed id fails during bind
 * instead of leaving a null field behind.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * T is bounded by PlatformMeFragment, so the binder writes straight into that class's
 * package-visible fields. It keeps no state of its own, and one instance can bind any number of
 * targets.
 */
public class PlatformMeFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.PlatformMeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder hides how views are found
   * inside it. The lookups run in the order written, so the first missing id stops binding, and
   * the fields after it are never assigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, and gets the
    // clicked view as p0, so later reassignments of view do not change what a listener delivers.
    View view;
    // The third argument only describes the binding. ButterKnife puts it into the exception
    // message when the id is absent, for example naming field 'img_user_avatar', which tells the
    // maintainer which layout entry is missing.
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'img_user_avatar'");
    // castView converts the found view to the declared field type, here
    // SelectableRoundedImageView. A layout that puts a different widget type under this id fails
    // at this point with the same description.
    target.img_user_avatar = finder.castView(view, R.id.img_user_avatar, "field 'img_user_avatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_look_user_home, "field 'tv_look_user_home'");
    target.tv_look_user_home = finder.castView(view, R.id.tv_look_user_home, "field 'tv_look_user_home'");
    view = finder.findRequiredView(source, R.id.iv_sexual, "field 'iv_sexual'");
    target.iv_sexual = finder.castView(view, R.id.iv_sexual, "field 'iv_sexual'");
    // This id is both a stored field and a click target, so the description names both. The
    // listener goes on the same view object that was just stored in rl_intent_layout.
    view = finder.findRequiredView(source, R.id.rl_intent_layout, "field 'rl_intent_layout' and method 'onViewClicked'");
    target.rl_intent_layout = finder.castView(view, R.id.rl_intent_layout, "field 'rl_intent_layout'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    // onViewClicked applies its own CommonUtils.isFastDoubleClick check on top of this.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Every listener calls the single onViewClicked with the clicked view, and that method
        // switches on view.getId(). A new click target therefore needs a listener here, an entry
        // in the fragment's @OnClick list and a case in that switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intention_job, "field 'tv_intention_job'");
    target.tv_intention_job = finder.castView(view, R.id.tv_intention_job, "field 'tv_intention_job'");
    // everyday_redpoint is only stored, not clickable. The fragment toggles its visibility from
    // the red-dot request and hides it on logout.
    view = finder.findRequiredView(source, R.id.everyday_redpoint, "field 'everyday_redpoint'");
    target.everyday_redpoint = finder.castView(view, R.id.everyday_redpoint, "field 'everyday_redpoint'");
    // item_my_balance and item_my_gold are PersonCenterItemLayout fields whose right-hand text the
    // fragment fills with the balance and gold counts. They are also click targets, so each gets
    // both the cast and a listener.
    view = finder.findRequiredView(source, R.id.item_my_balance, "field 'item_my_balance' and method 'onViewClicked'");
    target.item_my_balance = finder.castView(view, R.id.item_my_balance, "field 'item_my_balance'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_my_gold, "field 'item_my_gold' and method 'onViewClicked'");
    target.item_my_gold = finder.castView(view, R.id.item_my_gold, "field 'item_my_gold'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certified, "field 'tv_certified'");
    target.tv_certified = finder.castView(view, R.id.tv_certified, "field 'tv_certified'");
    view = finder.findRequiredView(source, R.id.img_certified, "field 'img_certified'");
    target.img_certified = finder.castView(view, R.id.img_certified, "field 'img_certified'");
    // ll_certified is kept as a field because refreshUserCenterInfo changes its visibility and
    // background. Its click is also routed to onViewClicked, which skips the verification flow
    // once the user is certified.
    view = finder.findRequiredView(source, R.id.ll_certified, "field 'll_certified' and method 'onViewClicked'");
    target.ll_certified = finder.castView(view, R.id.ll_certified, "field 'll_certified'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every id is a click target only. The view is looked up just to attach the
    // listener and is not stored, so unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.ll_user_setting, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lookforwork_wait_interview, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lookforwork_wait_join, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_lookforwork_wait_comment, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_invite_friend, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_interview_assistant, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_employee_info, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_employee_social, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_everyday_tasks, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history_consultation, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_focus_topic, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collection_record, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shopping_integral, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_advance_salary, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_employee_contract, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_checkin, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_head and ll_login get separate listeners but fall into the same case in onViewClicked, so
    // both open the basic-profile flow.
    view = finder.findRequiredView(source, R.id.fl_head, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_business_cooperation, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_job_consultant, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift_exchange, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_signup_record, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_check_salary_two and item_check_salary, which is bound further down, share one case in
    // onViewClicked, so both start the salary check.
    view = finder.findRequiredView(source, R.id.ll_check_salary_two, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_employee_welfare, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash_task, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_employee_assistant, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_check_salary, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history_browser, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls each of the twelve fields that bind assigned, in the same order. It does not
   * remove the click listeners from the views.
   */
  @Override
  public void unbind(T target) {
    target.img_user_avatar = null;
    target.tv_username = null;
    target.tv_look_user_home = null;
    target.iv_sexual = null;
    target.rl_intent_layout = null;
    target.tv_intention_job = null;
    target.everyday_redpoint = null;
    target.item_my_balance = null;
    target.item_my_gold = null;
    target.tv_certified = null;
    target.img_certified = null;
    target.ll_certified = null;
  }
}
