/*
 * Binds a TalentLiveFragment's views from its inflated layout. bind looks up each required id in
 * the source, casts it to the field's type, stores it on the target, and routes taps on the close
 * button to the fragment's onClick. unbind later clears those stored references. bind must run
 * once the layout exists and before the fields are used.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TalentLiveFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TalentLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a layout lacking this id fails with a message
    // that points at tv_title.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefresh'");
    target.mRefresh = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefresh'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'");
    target.mToolbarTop = (Toolbar) finder.castView(view, R.id.toolbar_top, "field 'mToolbarTop'");
    view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    // The debouncing listener filters out rapid repeat taps before handing the tapped view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the click listener set on the close button stays
    // attached to that view.
    target.tv_title = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
    target.mToolbarTop = null;
  }
}
