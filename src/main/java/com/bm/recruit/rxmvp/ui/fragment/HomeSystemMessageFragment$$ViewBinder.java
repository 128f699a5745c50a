/*
 * Connects the six view fields of HomeSystemMessageFragment to views in its inflated layout, and
 * clears them again. bind finds each id under source through the finder and then casts the view to
 * the type of the field. A required view that is missing makes bind fail and name the field.
 * unbind sets the same six fields to null. The fragment's callbacks check for that null before
 * they touch the views. A field added to the fragment needs matching lines in both methods.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeSystemMessageFragment$$ViewBinder<T extends HomeSystemMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose'");
    target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
    view = finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'");
    target.linEmptyView = finder.castView(view, R.id.lin_empty_view, "field 'linEmptyView'");
    // The layout id tv_tips_content fills the field named textView. The description string names
    // the field, not the id, and appears only in lookup errors.
    view = finder.findRequiredView(source, R.id.tv_tips_content, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_tips_content, "field 'textView'");
  }

  @Override
  public void unbind(T target) {
    target.rvMessage = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.flClose = null;
    target.linEmptyView = null;
    target.textView = null;
  }
}
