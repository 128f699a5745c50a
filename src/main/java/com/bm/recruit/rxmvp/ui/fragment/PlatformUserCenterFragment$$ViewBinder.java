/*
 * Resolves the fragment's views by resource id, stores 34 of them in its fields and puts a
 * debounced click listener on 39, six of which are also stored. bind resolves the ids in a fixed
 * sequence against whatever source the ButterKnife finder is handed, and unbind clears exactly the
 * 34 fields it set. Neither method keeps state of its own: every reference lives on the target
 * fragment, which the listeners also capture. bind has to run before the fragment reads any of
 * these fields, and after unbind they read as null until bind runs again.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * Binds the views and click targets of PlatformUserCenterFragment; every click goes to onViewClicked.
 */
public class PlatformUserCenterFragment$$ViewBinder<T extends PlatformUserCenterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in order and stops at the first id the source cannot supply, because
     * findRequiredView throws rather than returning null. Fields assigned before that point stay
     * set, so a failed bind can leave the target partly bound. How source is searched is up to the
     * finder; this method only passes it through unchanged.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local holds each looked-up view just long enough to cast it into a field or
        // attach a listener, then is overwritten by the next lookup. Each step reads it right
        // after assigning it, so reusing it is harmless.
        View view;
        // The third argument is only message text. If the id is absent from source, ButterKnife's
        // required lookup fails with an exception whose message includes this description, which
        // is how a missing view is traced back to the field that wanted it.
        view = finder.findRequiredView(source, R.id.iv_sexual, "field 'iv_sexual'");
        // castView converts the found View to the declared type of the target field, inferred from
        // the assignment. If the layout holds a different widget class under this id, the cast
        // fails with an exception carrying the same description, so layout and field types must
        // agree.
        target.iv_sexual = finder.castView(view, R.id.iv_sexual, "field 'iv_sexual'");
        view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
        // The description names the field tv_user_monry, while the id searched is
        // R.id.tv_user_money. Only the id decides which view is found; the text just appears in
        // error messages, so renaming either one means updating both the lookup and the assignment
        // here and the matching line in unbind.
        view = finder.findRequiredView(source, R.id.tv_user_money, "field 'tv_user_monry'");
        target.tv_user_monry = finder.castView(view, R.id.tv_user_money, "field 'tv_user_monry'");
        view = finder.findRequiredView(source, R.id.tv_user_gold, "field 'tv_user_gold'");
        target.tv_user_gold = finder.castView(view, R.id.tv_user_gold, "field 'tv_user_gold'");
        view = finder.findRequiredView(source, R.id.everyday_redpoint, "field 'everyday_redpoint'");
        target.everyday_redpoint = finder.castView(view, R.id.everyday_redpoint, "field 'everyday_redpoint'");
        // The description mentions both the field and the click method because this one view is
        // stored and also wired for clicks. The listener is attached to the local view right after
        // the cast, so the stored field and the clicked view are the same object.
        view = finder.findRequiredView(source, R.id.rl_intent_layout, "field 'rl_intent_layout' and method 'onViewClicked'");
        target.rl_intent_layout = finder.castView(view, R.id.rl_intent_layout, "field 'rl_intent_layout'");
        // DebouncingOnClickListener is ButterKnife's click wrapper: after one click it ignores
        // further clicks until a reset it posts to the main thread runs. The flag is shared by all
        // such listeners, so two different items on this screen tapped within that window produce
        // only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it. The clicked view is
                // the only argument passed on, so it is the sole thing the shared handler has to
                // tell these targets apart; the handler also runs after unbind if the view still
                // receives clicks.
                target.onViewClicked(view);
            }
        });
        // tv_day through tv_second and ll_time_layout are plain field bindings with no listener,
        // so they are only displayed or toggled through the fragment and never call back into it.
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
        target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
        view = finder.findRequiredView(source, R.id.tv_hour, "field 'tv_hour'");
        target.tv_hour = finder.castView(view, R.id.tv_hour, "field 'tv_hour'");
        view = finder.findRequiredView(source, R.id.tv_minute, "field 'tv_minute'");
        target.tv_minute = finder.castView(view, R.id.tv_minute, "field 'tv_minute'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second'");
        target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
        view = finder.findRequiredView(source, R.id.ll_time_layout, "field 'll_time_layout'");
        target.ll_time_layout = finder.castView(view, R.id.ll_time_layout, "field 'll_time_layout'");
        view = finder.findRequiredView(source, R.id.img_granting, "field 'img_granting'");
        target.img_granting = finder.castView(view, R.id.img_granting, "field 'img_granting'");
        view = finder.findRequiredView(source, R.id.tv_grant_time, "field 'tv_grant_time'");
        target.tv_grant_time = finder.castView(view, R.id.tv_grant_time, "field 'tv_grant_time'");
        view = finder.findRequiredView(source, R.id.img_granting_tip, "field 'img_granting_tip'");
        target.img_granting_tip = finder.castView(view, R.id.img_granting_tip, "field 'img_granting_tip'");
        view = finder.findRequiredView(source, R.id.tv_grant_tip, "field 'tv_grant_tip'");
        target.tv_grant_tip = finder.castView(view, R.id.tv_grant_tip, "field 'tv_grant_tip'");
        view = finder.findRequiredView(source, R.id.tv_subdy_num, "field 'tv_subdy_num'");
        target.tv_subdy_num = finder.castView(view, R.id.tv_subdy_num, "field 'tv_subdy_num'");
        view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'img_user_avatar'");
        target.img_user_avatar = finder.castView(view, R.id.img_user_avatar, "field 'img_user_avatar'");
        // Same combined pattern as rl_intent_layout: stored in fl_subsidy and routed to
        // onViewClicked. Removing the listener here would leave the field bound but make taps on
        // it do nothing.
        view = finder.findRequiredView(source, R.id.fl_subsidy, "field 'fl_subsidy' and method 'onViewClicked'");
        target.fl_subsidy = finder.castView(view, R.id.fl_subsidy, "field 'fl_subsidy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Field names need not match ids: R.id.isshow fills viewshow, and the same holds further
        // down for lin_unrenzheng to linUnRenzheng, img_certified_s to imgCertifiedS and tv_look
        // to tvLook. When searching the layout, use the id on the left, not the field name.
        view = finder.findRequiredView(source, R.id.isshow, "field 'viewshow'");
        target.viewshow = finder.castView(view, R.id.isshow, "field 'viewshow'");
        view = finder.findRequiredView(source, R.id.lin_unrenzheng, "field 'linUnRenzheng'");
        target.linUnRenzheng = finder.castView(view, R.id.lin_unrenzheng, "field 'linUnRenzheng'");
        view = finder.findRequiredView(source, R.id.tv_certified, "field 'tv_certified'");
        target.tv_certified = finder.castView(view, R.id.tv_certified, "field 'tv_certified'");
        // item_my_wallet, item_my_balance and item_my_gold each get their own listener instance,
        // but all three forward to the same handler, so the handler needs the view passed in to
        // tell which one was tapped.
        view = finder.findRequiredView(source, R.id.item_my_wallet, "field 'item_my_wallet' and method 'onViewClicked'");
        target.item_my_wallet = finder.castView(view, R.id.item_my_wallet, "field 'item_my_wallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_my_balance, "field 'item_my_balance' and method 'onViewClicked'");
        target.item_my_balance = finder.castView(view, R.id.item_my_balance, "field 'item_my_balance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_my_gold, "field 'item_my_gold' and method 'onViewClicked'");
        target.item_my_gold = finder.castView(view, R.id.item_my_gold, "field 'item_my_gold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_certified is the last view that is both stored and clickable. From img_certified
        // through tvLook the bindings are fields only, and after that every lookup attaches a
        // listener without storing the view.
        view = finder.findRequiredView(source, R.id.ll_certified, "field 'll_certified' and method 'onViewClicked'");
        target.ll_certified = finder.castView(view, R.id.ll_certified, "field 'll_certified'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_certified, "field 'img_certified'");
        target.img_certified = finder.castView(view, R.id.img_certified, "field 'img_certified'");
        view = finder.findRequiredView(source, R.id.img_certified_s, "field 'imgCertifiedS'");
        target.imgCertifiedS = finder.castView(view, R.id.img_certified_s, "field 'imgCertifiedS'");
        view = finder.findRequiredView(source, R.id.tv_entry_company, "field 'tv_entry_company'");
        target.tv_entry_company = finder.castView(view, R.id.tv_entry_company, "field 'tv_entry_company'");
        view = finder.findRequiredView(source, R.id.tv_intention_job, "field 'tv_intention_job'");
        target.tv_intention_job = finder.castView(view, R.id.tv_intention_job, "field 'tv_intention_job'");
        view = finder.findRequiredView(source, R.id.tv_look_user_home, "field 'tv_look_user_home'");
        target.tv_look_user_home = finder.castView(view, R.id.tv_look_user_home, "field 'tv_look_user_home'");
        view = finder.findRequiredView(source, R.id.grayline, "field 'grayline'");
        target.grayline = finder.castView(view, R.id.grayline, "field 'grayline'");
        // A and B are bound like the other fields: required lookup, cast to the declared field
        // type, and set back to null in unbind.
        view = finder.findRequiredView(source, R.id.A, "field 'A'");
        target.A = finder.castView(view, R.id.A, "field 'A'");
        view = finder.findRequiredView(source, R.id.B, "field 'B'");
        target.B = finder.castView(view, R.id.B, "field 'B'");
        view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
        target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
        // Click-only binding: the view is still a required lookup, so a layout without
        // R.id.item_daka makes bind fail even though the fragment keeps no reference to it.
        // Because nothing is stored, unbind has no line for it, and the listener is the only link
        // between this view and the fragment.
        view = finder.findRequiredView(source, R.id.item_daka, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Each click-only entry from here on creates a fresh DebouncingOnClickListener. Instances
        // are never shared between views, but the debounce flag behind them is, as described at
        // the first listener.
        view = finder.findRequiredView(source, R.id.ll_check_salary_two, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_check_salary, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_advance_salary, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_cash_task, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_interview_assistant, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_signup_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_focus_topic, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_collection_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_everyday_tasks is only a click target; everyday_redpoint, bound earlier as a field,
        // is a separate id and gets no listener.
        view = finder.findRequiredView(source, R.id.ll_everyday_tasks, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_shopping_integral, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_gift_exchange, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_welfare, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_history_consultation, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_history_browser, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // img_checkin is clickable here while img_certified and imgCertifiedS above are fields
        // only, so among the certification and check-in images only this one routes to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.img_checkin, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_social, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_contract, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_employee_assistant, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_lookforwork_wait_join, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_lookforwork_wait_interview, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_lookforwork_wait_comment, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // fl_head is wired for clicks but not stored; the avatar inside it is reached through
        // img_user_avatar, bound earlier as a field.
        view = finder.findRequiredView(source, R.id.fl_head, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_login is a required lookup like every other view, so it must be present in the layout
        // whether or not it is currently shown.
        view = finder.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_business_cooperation, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_agent, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_invite_friend, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.item_feedback, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_user_setting and img_setting above are separate ids with separate listeners; both go
        // to the same handler, which receives the view that was actually tapped.
        view = finder.findRequiredView(source, R.id.ll_user_setting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Last lookup of bind. Adding a click target means adding a block like this one and
        // handling its id in the fragment's onViewClicked; adding a field means adding its null
        // assignment in unbind too.
        view = finder.findRequiredView(source, R.id.item_job_consultant, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Drops the fragment's references to the 34 views stored by bind so they can be collected once
     * the view hierarchy is gone. It does not remove listeners or touch the 33 click-only views,
     * which bind never stored.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind has one matching null assignment here; the order follows
        // bind but does not matter, because each line is independent.
        target.iv_sexual = null;
        target.tv_username = null;
        target.tv_user_monry = null;
        target.tv_user_gold = null;
        target.everyday_redpoint = null;
        target.rl_intent_layout = null;
        target.tv_day = null;
        target.tv_hour = null;
        target.tv_minute = null;
        target.tv_second = null;
        target.ll_time_layout = null;
        target.img_granting = null;
        target.tv_grant_time = null;
        target.img_granting_tip = null;
        target.tv_grant_tip = null;
        target.tv_subdy_num = null;
        target.img_user_avatar = null;
        target.fl_subsidy = null;
        target.viewshow = null;
        target.linUnRenzheng = null;
        target.tv_certified = null;
        target.item_my_wallet = null;
        target.item_my_balance = null;
        target.item_my_gold = null;
        target.ll_certified = null;
        target.img_certified = null;
        target.imgCertifiedS = null;
        target.tv_entry_company = null;
        target.tv_intention_job = null;
        target.tv_look_user_home = null;
        target.grayline = null;
        target.A = null;
        target.B = null;
        // tvLook is the last stored field. After this the target holds no bound view, so any
        // fragment code reading these fields after unbind must handle null.
        target.tvLook = null;
    }
}
