/*
 * Copies the widgets of the inflated social-security layout into the matching fields of the
 * fragment, and clears those fields again. bind runs one lookup-and-cast pair per field against
 * the given source and writes each result into the target passed in. unbind sets the same
 * seventeen fields back to null. The fragment calls ButterKnife.bind in onCreateView before any of
 * these fields is read, and ButterKnife.unbind in onDestroyView once the view is gone.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * The type parameter ties this binder to SocialSecurityChildFragment and its subclasses, so it can
 * write the fragment's package-visible fields directly.
 */
public class SocialSecurityChildFragment$$ViewBinder<T extends SocialSecurityChildFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which in ButterKnife throws when the id is absent from
   * source. A single missing view therefore aborts the whole bind instead of leaving a null field.
   * castView then converts the View to the field's declared type, and the quoted text only names
   * the field in an error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds only the uncast result between a find and its cast.
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading_social_security, "field 'll_loading_social_security'");
    target.ll_loading_social_security = finder.castView(view, R.id.ll_loading_social_security, "field 'll_loading_social_security'");
    view = finder.findRequiredView(source, R.id.iv_loading_empty, "field 'iv_loading_empty'");
    target.iv_loading_empty = finder.castView(view, R.id.iv_loading_empty, "field 'iv_loading_empty'");
    view = finder.findRequiredView(source, R.id.tv_loading_empty, "field 'tv_loading_empty'");
    target.tv_loading_empty = finder.castView(view, R.id.tv_loading_empty, "field 'tv_loading_empty'");
    view = finder.findRequiredView(source, R.id.ll_social_security, "field 'll_social_security'");
    target.ll_social_security = finder.castView(view, R.id.ll_social_security, "field 'll_social_security'");
    view = finder.findRequiredView(source, R.id.ll_accumulation_fund, "field 'll_accumulation_fund'");
    target.ll_accumulation_fund = finder.castView(view, R.id.ll_accumulation_fund, "field 'll_accumulation_fund'");
    // The six accumulation-fund rows are bound before the six social-security rows. This order has
    // no effect, since each pair writes only its own field.
    view = finder.findRequiredView(source, R.id.ihll_accumulation_fund_account, "field 'ihll_accumulation_fund_account'");
    target.ihll_accumulation_fund_account = finder.castView(view, R.id.ihll_accumulation_fund_account, "field 'ihll_accumulation_fund_account'");
    view = finder.findRequiredView(source, R.id.ihll_accumulation_fund_dist, "field 'ihll_accumulation_fund_dist'");
    target.ihll_accumulation_fund_dist = finder.castView(view, R.id.ihll_accumulation_fund_dist, "field 'ihll_accumulation_fund_dist'");
    view = finder.findRequiredView(source, R.id.ihll_accumulation_fund_base, "field 'ihll_accumulation_fund_base'");
    target.ihll_accumulation_fund_base = finder.castView(view, R.id.ihll_accumulation_fund_base, "field 'ihll_accumulation_fund_base'");
    view = finder.findRequiredView(source, R.id.ihll_accumulation_fund_start, "field 'ihll_accumulation_fund_start'");
    target.ihll_accumulation_fund_start = finder.castView(view, R.id.ihll_accumulation_fund_start, "field 'ihll_accumulation_fund_start'");
    view = finder.findRequiredView(source, R.id.ihll_accumulation_fund_supple_proporty, "field 'ihll_accumulation_fund_supple_proporty'");
    target.ihll_accumulation_fund_supple_proporty = finder.castView(view, R.id.ihll_accumulation_fund_supple_proporty, "field 'ihll_accumulation_fund_supple_proporty'");
    view = finder.findRequiredView(source, R.id.ihll_accumulation_fund_supple_start, "field 'ihll_accumulation_fund_supple_start'");
    target.ihll_accumulation_fund_supple_start = finder.castView(view, R.id.ihll_accumulation_fund_supple_start, "field 'ihll_accumulation_fund_supple_start'");
    view = finder.findRequiredView(source, R.id.ihll_social_security_account, "field 'ihll_social_security_account'");
    target.ihll_social_security_account = finder.castView(view, R.id.ihll_social_security_account, "field 'ihll_social_security_account'");
    view = finder.findRequiredView(source, R.id.ihll_social_security_base, "field 'ihll_social_security_base'");
    target.ihll_social_security_base = finder.castView(view, R.id.ihll_social_security_base, "field 'ihll_social_security_base'");
    view = finder.findRequiredView(source, R.id.ihll_social_security_nature, "field 'ihll_social_security_nature'");
    target.ihll_social_security_nature = finder.castView(view, R.id.ihll_social_security_nature, "field 'ihll_social_security_nature'");
    view = finder.findRequiredView(source, R.id.ihll_social_security_dist, "field 'ihll_social_security_dist'");
    target.ihll_social_security_dist = finder.castView(view, R.id.ihll_social_security_dist, "field 'ihll_social_security_dist'");
    view = finder.findRequiredView(source, R.id.ihll_social_security_start, "field 'ihll_social_security_start'");
    target.ihll_social_security_start = finder.castView(view, R.id.ihll_social_security_start, "field 'ihll_social_security_start'");
    view = finder.findRequiredView(source, R.id.ihll_social_security_medical_account, "field 'ihll_social_security_medical_account'");
    target.ihll_social_security_medical_account = finder.castView(view, R.id.ihll_social_security_medical_account, "field 'ihll_social_security_medical_account'");
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding views after its view is
   * destroyed. The views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.ll_loading_social_security = null;
    target.iv_loading_empty = null;
    target.tv_loading_empty = null;
    target.ll_social_security = null;
    target.ll_accumulation_fund = null;
    target.ihll_accumulation_fund_account = null;
    target.ihll_accumulation_fund_dist = null;
    target.ihll_accumulation_fund_base = null;
    target.ihll_accumulation_fund_start = null;
    target.ihll_accumulation_fund_supple_proporty = null;
    target.ihll_accumulation_fund_supple_start = null;
    target.ihll_social_security_account = null;
    target.ihll_social_security_base = null;
    target.ihll_social_security_nature = null;
    target.ihll_social_security_dist = null;
    target.ihll_social_security_start = null;
    target.ihll_social_security_medical_account = null;
  }
}
