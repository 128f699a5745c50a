/*
 * Binds the views of the training screen's tabbed layout. bind looks up, in order, the tab strip,
 * the pager, a top image, a bottom floating container, the title, the close frame, the app bar and
 * a divider line. It stores each one in the matching field of the target. No click listeners are
 * attached here, so the close frame's click is wired by the fragment itself. unbind sets all eight
 * fields back to null, releasing the view references once the fragment's view is gone.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.NoscrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SkillSchoolFragment$$ViewBinder<T extends SkillSchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is absent from the inflated layout. The binding therefore needs
    // every one of these eight views to exist.
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpagertab = finder.castView(view, R.id.viewpagertab, "field 'mViewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    // mLine is declared as a plain View, so the found view is stored directly without a cast.
    target.mLine = view;
  }

  @Override
  public void unbind(T target) {
    target.mViewpagertab = null;
    target.mViewpager = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mTvTitle = null;
    target.mFlClose = null;
    target.mAppbar = null;
    target.mLine = null;
  }
}
