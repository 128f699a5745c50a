package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CommunityThirdEditionFragment$$ViewBinder<T extends CommunityThirdEditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check_message, "field 'mIvCheckMessage' and method 'onViewClicked'");
    target.mIvCheckMessage = finder.castView(view, R.id.iv_check_message, "field 'mIvCheckMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unred_point, "field 'mTvUnredPoint'");
    target.mTvUnredPoint = finder.castView(view, R.id.tv_unred_point, "field 'mTvUnredPoint'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpagertab = finder.castView(view, R.id.viewpagertab, "field 'mViewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
  }

  @Override public void unbind(T target) {
    target.mIvCheckMessage = null;
    target.mTvUnredPoint = null;
    target.mToolbar = null;
    target.mAppbar = null;
    target.mViewpagertab = null;
    target.mViewpager = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
  }
}
