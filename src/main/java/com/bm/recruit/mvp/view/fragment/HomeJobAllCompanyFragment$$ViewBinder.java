/*
 * Wires the views of HomeJobAllCompanyFragment's layout into its fields and routes clicks back to
 * it. bind looks up each id under source and casts it into the matching target field. For the two
 * radio buttons and the rl_more_detail row, it installs a DebouncingOnClickListener that forwards
 * to target.onClick, where a switch on the view id decides what happens. unbind clears the same
 * eight fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class HomeJobAllCompanyFragment$$ViewBinder<T extends HomeJobAllCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so every listed id must exist in
    // the inflated layout; the quoted text only feeds that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rb0, "field 'mRb0' and method 'onClick'");
    target.mRb0 = finder.castView(view, R.id.rb0, "field 'mRb0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb1, "field 'mRb1' and method 'onClick'");
    target.mRb1 = finder.castView(view, R.id.rb1, "field 'mRb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    // The rl_more_detail row is stored in mRlMessage, so here the field name and the id differ.
    view = finder.findRequiredView(source, R.id.rl_more_detail, "field 'mRlMessage' and method 'onClick'");
    target.mRlMessage = finder.castView(view, R.id.rl_more_detail, "field 'mRlMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red_pornt, "field 'tvRed'");
    target.tvRed = finder.castView(view, R.id.tv_red_pornt, "field 'tvRed'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mRb0 = null;
    target.mRb1 = null;
    target.mRg = null;
    target.mViewPager = null;
    target.mRlSearch = null;
    target.mRlMessage = null;
    target.tvRed = null;
  }
}
