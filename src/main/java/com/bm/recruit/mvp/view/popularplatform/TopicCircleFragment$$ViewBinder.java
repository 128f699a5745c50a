/*
 * Binds the topic circle fragment's views by id. The publish TextView, back layout, app bar,
 * pager, divider line and tab strip are stored on the target, and clicks on the publish view go to
 * onViewClicked through a debouncing listener. unbind nulls all six fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TopicCircleFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TopicCircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The publish view is looked up once and used both to set the field and to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout gets no listener here; the fragment sets its own in initToolbar.
    target.mRlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
    target.mAppbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'"), R.id.viewpager, "field 'mViewpager'");
    // mLine1 is declared as a plain View, so no cast is needed.
    target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mViewpagertab = finder.castView(finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'"), R.id.viewpagertab, "field 'mViewpagertab'");
  }

  @Override
  public void unbind(T target) {
    target.mTvPublish = null;
    target.mRlBack = null;
    target.mAppbar = null;
    target.mViewpager = null;
    target.mLine1 = null;
    target.mViewpagertab = null;
  }
}
