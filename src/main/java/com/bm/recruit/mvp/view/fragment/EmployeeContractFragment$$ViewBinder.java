/*
 * Wires the contract fragment's views to its fields and its close button to its click handler, and
 * clears those fields again. bind looks up each view by id in source, casts it to the field's
 * declared type and stores it on target. It then attaches a debouncing listener to the close
 * button that forwards to target.onClik. unbind is the counterpart that nulls every field bind
 * set, so it belongs after bind.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.ItemHorLinearLayout;

public class EmployeeContractFragment$$ViewBinder<T extends EmployeeContractFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // fails the same way if the view is not the field's type, so the layout and the field types
    // must stay in step.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ihll_contract_name, "field 'ihll_contract_name'");
    target.ihll_contract_name = finder.castView(view, R.id.ihll_contract_name, "field 'ihll_contract_name'");
    view = finder.findRequiredView(source, R.id.ihll_contract_entry_company, "field 'ihll_contract_entry_company'");
    target.ihll_contract_entry_company = finder.castView(view, R.id.ihll_contract_entry_company, "field 'ihll_contract_entry_company'");
    view = finder.findRequiredView(source, R.id.ihll_contract_type, "field 'ihll_contract_type'");
    target.ihll_contract_type = finder.castView(view, R.id.ihll_contract_type, "field 'ihll_contract_type'");
    view = finder.findRequiredView(source, R.id.ihll_contract_status, "field 'ihll_contract_status'");
    target.ihll_contract_status = finder.castView(view, R.id.ihll_contract_status, "field 'ihll_contract_status'");
    view = finder.findRequiredView(source, R.id.ihll_contract_employee_type, "field 'ihll_contract_employee_type'");
    target.ihll_contract_employee_type = finder.castView(view, R.id.ihll_contract_employee_type, "field 'ihll_contract_employee_type'");
    view = finder.findRequiredView(source, R.id.ihll_contract_deadline_type, "field 'ihll_contract_deadline_type'");
    target.ihll_contract_deadline_type = finder.castView(view, R.id.ihll_contract_deadline_type, "field 'ihll_contract_deadline_type'");
    view = finder.findRequiredView(source, R.id.ihll_contract_deadline_start, "field 'ihll_contract_deadline_start'");
    target.ihll_contract_deadline_start = finder.castView(view, R.id.ihll_contract_deadline_start, "field 'ihll_contract_deadline_start'");
    view = finder.findRequiredView(source, R.id.ihll_contract_deadline_end, "field 'ihll_contract_deadline_end'");
    target.ihll_contract_deadline_end = finder.castView(view, R.id.ihll_contract_deadline_end, "field 'ihll_contract_deadline_end'");
    view = finder.findRequiredView(source, R.id.ihll_contract_probation_deadline, "field 'ihll_contract_probation_deadline'");
    target.ihll_contract_probation_deadline = finder.castView(view, R.id.ihll_contract_probation_deadline, "field 'ihll_contract_probation_deadline'");
    // The close button is not stored on target; only its listener is set, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClik'");
    // DebouncingOnClickListener filters out repeat clicks that arrive before the first one has
    // been handled, so a quick double tap reaches onClik once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClik(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's view references; the listener set in bind stays on
    // the close button view.
    target.tv_title = null;
    target.ihll_contract_name = null;
    target.ihll_contract_entry_company = null;
    target.ihll_contract_type = null;
    target.ihll_contract_status = null;
    target.ihll_contract_employee_type = null;
    target.ihll_contract_deadline_type = null;
    target.ihll_contract_deadline_start = null;
    target.ihll_contract_deadline_end = null;
    target.ihll_contract_probation_deadline = null;
  }
}
