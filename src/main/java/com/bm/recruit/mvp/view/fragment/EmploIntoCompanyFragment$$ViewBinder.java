/*
 * Binds the entry-registration fragment's view fields and routes clicks on them to a single click
 * handler. bind() looks up each required view in the source, casts it into the matching field on
 * the target and gives it a debouncing click listener that calls target.onViewClicked. unbind()
 * clears the same sixteen fields. The fragment calls ButterKnife.bind after inflating its layout
 * and ButterKnife.unbind in onDestroyView, which is where these two methods run.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.EmployeeItemView;

/**
 * The type bound T extends the fragment, so this binder can also serve subclasses that inherit the
 * annotated fields and click method.
 */
public class EmploIntoCompanyFragment$$ViewBinder<T extends EmploIntoCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next one overwrites view.
    View view;
    // findRequiredView fails with the description string in its message when the id is missing
    // from the layout, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, for example RelativeLayout
    // for imgBack, and reports the field name if they don't match.
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, and the fragment tells the rows apart
        // with a switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_logo, "field 'companyLogo' and method 'onViewClicked'");
    target.companyLogo = finder.castView(view, R.id.company_logo, "field 'companyLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_lin, "field 'viewLin' and method 'onViewClicked'");
    target.viewLin = finder.castView(view, R.id.view_lin, "field 'viewLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_phone, "field 'entryPhone' and method 'onViewClicked'");
    target.entryPhone = finder.castView(view, R.id.entry_phone, "field 'entryPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_indentity_card, "field 'entryIndentityCard' and method 'onViewClicked'");
    target.entryIndentityCard = finder.castView(view, R.id.entry_indentity_card, "field 'entryIndentityCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_username, "field 'entryUsername' and method 'onViewClicked'");
    target.entryUsername = finder.castView(view, R.id.entry_username, "field 'entryUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_sex, "field 'entrySex' and method 'onViewClicked'");
    target.entrySex = finder.castView(view, R.id.entry_sex, "field 'entrySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_job, "field 'entryJob' and method 'onViewClicked'");
    target.entryJob = finder.castView(view, R.id.entry_job, "field 'entryJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_company, "field 'entryCompany' and method 'onViewClicked'");
    target.entryCompany = finder.castView(view, R.id.entry_company, "field 'entryCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_bank_card, "field 'entryBankCard' and method 'onViewClicked'");
    target.entryBankCard = finder.castView(view, R.id.entry_bank_card, "field 'entryBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_bank_type, "field 'entryBankType' and method 'onViewClicked'");
    target.entryBankType = finder.castView(view, R.id.entry_bank_type, "field 'entryBankType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_bank_open_hu, "field 'entryBankOpenHu' and method 'onViewClicked'");
    target.entryBankOpenHu = finder.castView(view, R.id.entry_bank_open_hu, "field 'entryBankOpenHu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_sos_phone, "field 'entrySosPhone' and method 'onViewClicked'");
    target.entrySosPhone = finder.castView(view, R.id.entry_sos_phone, "field 'entrySosPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.entry_submit, "field 'entrySubmit' and method 'onViewClicked'");
    target.entrySubmit = finder.castView(view, R.id.entry_submit, "field 'entrySubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row's field is a plain TextView rather than an EmployeeItemView, matching the
    // fragment's declaration.
    view = finder.findRequiredView(source, R.id.sos_username, "field 'sos_username' and method 'onViewClicked'");
    target.sos_username = finder.castView(view, R.id.sos_username, "field 'sos_username'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone_content has no field, only a click listener, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.phone_content, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.companyLogo = null;
    target.viewLin = null;
    target.entryPhone = null;
    target.entryIndentityCard = null;
    target.entryUsername = null;
    target.entrySex = null;
    target.entryJob = null;
    target.entryCompany = null;
    target.entryBankCard = null;
    target.entryBankType = null;
    target.entryBankOpenHu = null;
    target.entrySosPhone = null;
    target.entrySubmit = null;
    target.sos_username = null;
  }
}
