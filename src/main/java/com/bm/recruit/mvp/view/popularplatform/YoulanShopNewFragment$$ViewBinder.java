/*
 * Binds the city store page's eight views to its fields by id and clears them again on unbind. No
 * click listeners are attached here; the fragment sets its own on the back and more-detail areas.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class YoulanShopNewFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.YoulanShopNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    target.mTvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rl_more_detail, "field 'mRlMoreDetail'");
    target.mRlMoreDetail = finder.castView(view, R.id.rl_more_detail, "field 'mRlMoreDetail'");
    view = finder.findRequiredView(source, R.id.viewpagertab, "field 'mViewpagertab'");
    target.mViewpagertab = finder.castView(view, R.id.viewpagertab, "field 'mViewpagertab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
    target.mBtnHomeFastFindJob = finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
    view = finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'");
    target.mLlJobNoData = finder.castView(view, R.id.ll_job_no_data, "field 'mLlJobNoData'");
    view = finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'");
    target.mRlJobData = finder.castView(view, R.id.rl_job_data, "field 'mRlJobData'");
  }

  /**
   * Once these fields are null, any late callback in the fragment that touches them would fail, so
   * view work has to stop after onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.mTvToolbarTitle = null;
    target.mRlMoreDetail = null;
    target.mViewpagertab = null;
    target.mViewpager = null;
    target.mRlBack = null;
    target.mBtnHomeFastFindJob = null;
    target.mLlJobNoData = null;
    target.mRlJobData = null;
  }
}
