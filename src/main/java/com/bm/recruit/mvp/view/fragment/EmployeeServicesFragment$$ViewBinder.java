/*
 * Binds the employee-services fragment's views by resource id onto its fields after inflation, and
 * clears them again on unbind. For each id, bind finds the required view and casts it to the
 * field's type. For the change-enterprise text it also adds a click handler that forwards to the
 * fragment's onViewClicked.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class EmployeeServicesFragment$$ViewBinder<T extends EmployeeServicesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field, and the method too where there is one, in the
        // error ButterKnife raises when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.tv_esc_change_enterprise, "field 'mTvEscChangeEnterprise' and method 'onViewClicked'");
        target.mTvEscChangeEnterprise = finder.castView(view, R.id.tv_esc_change_enterprise, "field 'mTvEscChangeEnterprise'");
        // ButterKnife's debouncing listener drops a click that arrives while the previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_open_employee_services, "field 'mLlOpenEmployeeServices'");
        target.mLlOpenEmployeeServices = finder.castView(view, R.id.ll_open_employee_services, "field 'mLlOpenEmployeeServices'");
        view = finder.findRequiredView(source, R.id.ll_no_open_services, "field 'mLlNoOpenServices'");
        target.mLlNoOpenServices = finder.castView(view, R.id.ll_no_open_services, "field 'mLlNoOpenServices'");
        view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'");
        target.mTvEnterpriseName = finder.castView(view, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'");
        view = finder.findRequiredView(source, R.id.rv_employee_services, "field 'mRvEmployeeServices'");
        target.mRvEmployeeServices = finder.castView(view, R.id.rv_employee_services, "field 'mRvEmployeeServices'");
    }

    /**
     * Nulls the same six fields that bind set, so the fragment no longer holds the views; the
     * fragment triggers this through ButterKnife.unbind in onDestroy.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mTvEscChangeEnterprise = null;
        target.mLlOpenEmployeeServices = null;
        target.mLlNoOpenServices = null;
        target.mTvEnterpriseName = null;
        target.mRvEmployeeServices = null;
    }
}
