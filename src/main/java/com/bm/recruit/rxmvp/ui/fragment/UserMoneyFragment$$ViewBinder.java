/*
 * Wires the views of a UserMoneyFragment layout into its fields and sends their clicks to its
 * single onViewClicked handler. bind looks up each required view by id in the source and casts it
 * into the matching target field. For seven ids it also attaches a DebouncingOnClickListener that
 * forwards the clicked view. unbind clears the eleven fields again. bind must run before the
 * fragment touches any of these fields, and after unbind they are null.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserMoneyFragment$$ViewBinder<T extends UserMoneyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with its quoted description when the id is missing from the
     * layout, so a layout change that drops one of these ids breaks binding rather than leaving a
     * null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so an error for this id says which
        // bindings depend on it; the same view object is then both cast into the field and given a
        // listener.
        view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
        target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
        // The debouncing listener suppresses repeated clicks arriving in quick succession, then
        // passes the view on; onViewClicked tells the views apart only by view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only looked up and cast.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.bt_out, "field 'bt_out' and method 'onViewClicked'");
        target.bt_out = finder.castView(view, R.id.bt_out, "field 'bt_out'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img_bank = finder.castView(finder.findRequiredView(source, R.id.img_bank, "field 'img_bank'"), R.id.img_bank, "field 'img_bank'");
        target.tv_bank = finder.castView(finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'"), R.id.tv_bank, "field 'tv_bank'");
        target.tv_bankintro = finder.castView(finder.findRequiredView(source, R.id.tv_bankintro, "field 'tv_bankintro'"), R.id.tv_bankintro, "field 'tv_bankintro'");
        view = finder.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onViewClicked'");
        target.tv_bind = finder.castView(view, R.id.tv_bind, "field 'tv_bind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_num = finder.castView(finder.findRequiredView(source, R.id.et_num, "field 'et_num'"), R.id.et_num, "field 'et_num'");
        target.img_save = finder.castView(finder.findRequiredView(source, R.id.img_save, "field 'img_save'"), R.id.img_save, "field 'img_save'");
        // tv_allout, tv_intro and rl_bankcard_info get listeners but no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_allout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_intro, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bankcard_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls only the fields bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.flClose = null;
        target.tvTitle = null;
        target.tv_save = null;
        target.tvMoney = null;
        target.bt_out = null;
        target.img_bank = null;
        target.tv_bank = null;
        target.tv_bankintro = null;
        target.tv_bind = null;
        target.et_num = null;
        target.img_save = null;
    }
}
