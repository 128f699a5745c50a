/*
 * Binds the salary-card fragment's view fields and its two click targets through a ButterKnife
 * Finder, and clears those fields again. bind looks up each id with findRequiredView, casts the
 * view to the field's type, and stores it on the target. fl_close and fl_save get debouncing
 * listeners that both call target.onClick, which branches on the view id. unbind nulls the same
 * ten fields so the fragment holds no view references once its view is gone.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.ItemHorLinearLayout;
import com.bm.recruit.witgets.LoadingLayout;

public class EmployeeSalaryCardFragment$$ViewBinder<T extends EmployeeSalaryCardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception instead of returning null when the id is absent
        // from the inflated layout, and the quoted description is used in that error to name the
        // field.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.img_save = finder.castView(finder.findRequiredView(source, R.id.img_save, "field 'img_save'"), R.id.img_save, "field 'img_save'");
        target.ll_loading_card = finder.castView(finder.findRequiredView(source, R.id.ll_loading_card, "field 'll_loading_card'"), R.id.ll_loading_card, "field 'll_loading_card'");
        target.iv_loading_empty = finder.castView(finder.findRequiredView(source, R.id.iv_loading_empty, "field 'iv_loading_empty'"), R.id.iv_loading_empty, "field 'iv_loading_empty'");
        target.tv_loading_empty = finder.castView(finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tv_loading_empty'"), R.id.tv_loading_empty, "field 'tv_loading_empty'");
        target.ihll_card_bank = finder.castView(finder.findRequiredView(source, R.id.ihll_card_bank, "field 'ihll_card_bank'"), R.id.ihll_card_bank, "field 'ihll_card_bank'");
        target.ihll_card_bank_address = finder.castView(finder.findRequiredView(source, R.id.ihll_card_bank_address, "field 'ihll_card_bank_address'"), R.id.ihll_card_bank_address, "field 'ihll_card_bank_address'");
        target.ihll_card_name = finder.castView(finder.findRequiredView(source, R.id.ihll_card_name, "field 'ihll_card_name'"), R.id.ihll_card_name, "field 'ihll_card_name'");
        target.ihll_card_area_address = finder.castView(finder.findRequiredView(source, R.id.ihll_card_area_address, "field 'ihll_card_area_address'"), R.id.ihll_card_area_address, "field 'ihll_card_area_address'");
        target.ihll_card_num = finder.castView(finder.findRequiredView(source, R.id.ihll_card_num, "field 'ihll_card_num'"), R.id.ihll_card_num, "field 'ihll_card_num'");
        // One local view is reused for both click targets because neither fl_close nor fl_save is
        // stored in a field; only their listeners are set.
        View view;
        view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same handler as fl_close; onClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.fl_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here. The listeners stay on the views, which are dropped
        // together with the fragment's view.
        target.tv_title = null;
        target.img_save = null;
        target.ll_loading_card = null;
        target.iv_loading_empty = null;
        target.tv_loading_empty = null;
        target.ihll_card_bank = null;
        target.ihll_card_bank_address = null;
        target.ihll_card_name = null;
        target.ihll_card_area_address = null;
        target.ihll_card_num = null;
    }
}
