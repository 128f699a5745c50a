/*
 * Binds three layout views to fragment fields and sends back-area clicks to onViewClicked; bind
 * must run before the fields are read, and unbind clears them.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformHomeSpringFestival$$ViewBinder<T extends PlatformHomeSpringFestival> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when rl_back is missing; the quoted text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // The debouncing listener filters out repeated clicks arriving close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'");
    target.mRvActivity = finder.castView(view, R.id.rv_activity, "field 'mRvActivity'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
    target.mTwinklingRefreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the back view.
    target.mRlBack = null;
    target.mRvActivity = null;
    target.mTwinklingRefreshlayout = null;
  }
}
