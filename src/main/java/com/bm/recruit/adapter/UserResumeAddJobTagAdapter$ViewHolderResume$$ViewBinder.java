/*
 * Binds the ViewHolderResume title view with ButterKnife. bind finds tv_title in the source view
 * and stores it in tvTitle, and findRequiredView fails if the view is missing. unbind clears the
 * field so the holder no longer refers to the view.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserResumeAddJobTagAdapter$ViewHolderResume$$ViewBinder<T extends UserResumeAddJobTagAdapter.ViewHolderResume> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
