/*
 * Binds the recycler view and empty-state layout of HomeMainHXMessageFragment into its fields,
 * throwing if either id is missing from source; unbind sets both back to null, and no click
 * listeners are attached.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeMainHXMessageFragment$$ViewBinder<T extends HomeMainHXMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rec_user_message, "field 'recUserMessage'");
    target.recUserMessage = finder.castView(view, R.id.rec_user_message, "field 'recUserMessage'");
    view = finder.findRequiredView(source, R.id.lin_emppty_message, "field 'linEmpptyMessage'");
    target.linEmpptyMessage = finder.castView(view, R.id.lin_emppty_message, "field 'linEmpptyMessage'");
  }

  @Override public void unbind(T target) {
    target.recUserMessage = null;
    target.linEmpptyMessage = null;
  }
}
