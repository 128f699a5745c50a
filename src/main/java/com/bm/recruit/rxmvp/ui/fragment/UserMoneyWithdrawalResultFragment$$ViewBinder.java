/*
 * Binds the four views of UserMoneyWithdrawalResultFragment to its fields and sends clicks on
 * fl_close and bt_confirm to its onViewClicked through debouncing listeners. tv_title and tv_intro
 * are only looked up and cast. unbind clears all four fields.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserMoneyWithdrawalResultFragment$$ViewBinder<T extends UserMoneyWithdrawalResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id fails binding with the quoted description; the same view is
        // cast into the field and given the listener.
        view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
        target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onViewClicked'");
        target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_intro = finder.castView(finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'"), R.id.tv_intro, "field 'tv_intro'");
    }

    /**
     * Nulls only the fields; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.flClose = null;
        target.tvTitle = null;
        target.bt_confirm = null;
        target.tv_intro = null;
    }
}
