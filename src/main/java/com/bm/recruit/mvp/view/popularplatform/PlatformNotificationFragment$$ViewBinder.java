/*
 * Binds the notification fragment's tab strip, pager and trip icon into its fields, and routes
 * taps on the trip icon and the back area to onViewClicked. unbind clears the three stored fields.
 * rl_back is looked up only for its listener, so there is no field of its own to clear.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class PlatformNotificationFragment$$ViewBinder<T extends PlatformNotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.viewpagertab = finder.castView(finder.findRequiredView(source, R.id.viewpagertab, "field 'viewpagertab'"), R.id.viewpagertab, "field 'viewpagertab'");
    View view;
    view = finder.findRequiredView(source, R.id.img_trip, "field 'img_trip' and method 'onViewClicked'");
    target.img_trip = finder.castView(view, R.id.img_trip, "field 'img_trip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_pager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    // Method-only binding: if the layout has no rl_back, findRequiredView still throws, even
    // though no field uses this view.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewpagertab = null;
    target.img_trip = null;
    target.view_pager = null;
  }
}
