/*
 * Binds the salary-confirmation fragment's five view fields from a layout source and sends taps on
 * the check-salary view to the fragment's click handler. bind looks up each view by id through the
 * finder, casts it to its field's type and assigns it. unbind sets the same fields back to null so
 * the fragment holds no views after teardown.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class ConfirmCheckSalaryFragment$$ViewBinder<T extends ConfirmCheckSalaryFragment>
implements ButterKnife.ViewBinder<T> {

@Override public void bind(ButterKnife.Finder finder,final T target,Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle'");
    target.mTvCenterTitle = (TextView)finder.castView(view,R.id.tv_center_title,"field 'mTvCenterTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar)finder.castView(view,R.id.toolbar,"field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_name, "field 'mTvConfirmName'");
    target.mTvConfirmName = (TextView)finder.castView(view,R.id.tv_confirm_name,"field 'mTvConfirmName'");
    view = finder.findRequiredView(source, R.id.tv_confirm_id, "field 'mTvConfirmId'");
    target.mTvConfirmId = (TextView)finder.castView(view,R.id.tv_confirm_id,"field 'mTvConfirmId'");
    // The description names both the field and the click method, because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_check_salary, "field 'mTvCheckSalary' and method 'onViewClicked'");
    target.mTvCheckSalary = (TextView)finder.castView(view,R.id.tv_check_salary,"field 'mTvCheckSalary'");
    // The debouncing listener drops repeated taps that arrive in quick succession, which keeps a
    // fast double tap from starting the salary request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
                }
            });
        }

/**
 * Only the view fields are cleared; the click listener stays on the view itself.
 */
@Override public void unbind(T target) {
        target.mTvCenterTitle = null;
        target.mToolbar = null;
        target.mTvConfirmName = null;
        target.mTvConfirmId = null;
        target.mTvCheckSalary = null;
        }
        }
