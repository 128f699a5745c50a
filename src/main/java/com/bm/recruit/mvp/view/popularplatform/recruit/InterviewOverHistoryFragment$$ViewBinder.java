/*
 * Binds the interview-history fragment's views and clicks to its inflated layout. bind looks up
 * four required views by id and casts each into the matching field of the target. It then attaches
 * debounced click listeners to the close button and the find-job view, and both forward to the
 * target's single onClick, which tells them apart by id. bind must run before the fragment touches
 * those fields, and unbind sets them back to null.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InterviewOverHistoryFragment$$ViewBinder<T extends InterviewOverHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from the inflated layout, so every one of these
    // ids must exist in the fragment's layout.
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.loading_layout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'"), R.id.loading_layout, "field 'loading_layout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'"), R.id.recycler, "field 'mRecyclerView'");
    target.mRefresh = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefresh'"), R.id.refreshLayout, "field 'mRefresh'");
    View view;
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_loading_findjob, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared; the click listeners stay on the views, which are discarded
    // with the layout.
    target.tv_title = null;
    target.loading_layout = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
