/*
 * Binds the shop list fragment's views to its fields and wires its clickable views. bind looks up
 * each view by id in source, casts it to the target field's type, and stores it. The close area,
 * the fast-find-job button and the back-to-top icon each get a listener that forwards to
 * target.onViewClicked. unbind later clears the stored fields so the fragment stops holding its
 * view tree.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class YoulanShopFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.YoulanShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted description is only used in that failure message.
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'");
    target.mToolbarTop = finder.castView(view, R.id.toolbar_top, "field 'mToolbarTop'");
    view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
    target.mBtnHomeFastFindJob = finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'");
    target.mLlJobNoData = finder.castView(view, R.id.ll_job_no_data, "field 'mLlJobNoData'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'");
    target.mRlJobData = finder.castView(view, R.id.rl_job_data, "field 'mRlJobData'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // fl_close is only given a click listener and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is what later makes the fragment's checks such as null ==
    // mRefreshLayout come out true once its view is gone.
    target.mImgClose = null;
    target.mTvTitle = null;
    target.mToolbarTop = null;
    target.mBtnHomeFastFindJob = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mRlJobData = null;
    target.mIvHomeTop = null;
    target.mRefreshLayout = null;
  }
}
