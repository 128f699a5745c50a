/*
 * Links the community screen's tab bar, close button and title text to their views by id, and
 * resets all three fields to null on unbind, which the fragment triggers from onDestroyView.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

// Generated code from Butter Knife. Do not modify!
public class MineCommunityFragment$$ViewBinder<T extends MineCommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    // The field name is kept as spelled in the fragment, because the binding assigns that field
    // directly.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlColse'");
    target.mFlColse = finder.castView(view, R.id.fl_close, "field 'mFlColse'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tab_layout = null;
    target.mFlColse = null;
    target.mTvTitle = null;
  }
}
