/*
 * Wires a CommunitySayFragment to its layout by looking up the refresh layout and list views into
 * its fields and routing taps on the bottom float view to its onClick, with unbind clearing those
 * fields afterwards.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunitySayFragment$$ViewBinder<T extends CommunitySayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, using the description string to name the field in
    // the error.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_bottom_float_say, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener stays attached to its view.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
