/*
 * Binds the overseas-work fragment's views and click handlers from an inflated layout and releases
 * them again. bind looks up each id in the source view, casts it to the target field's type and
 * assigns it. For three of those views it also installs a click listener that forwards to the
 * fragment's onViewClicked. unbind nulls every field that bind set, and the fragment relies on
 * this to tell when its views are gone.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class OverseasWorkFragment$$ViewBinder<T extends OverseasWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused only for the three clickable views, because each needs both a field
    // assignment and a listener; the other views are looked up and assigned in a single
    // expression.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a renamed
    // or removed id shows up when the view is bound.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, which
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mTvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
    target.mImgSave = finder.castView(finder.findRequiredView(source, R.id.img_save, "field 'mImgSave'"), R.id.img_save, "field 'mImgSave'");
    target.mFlSave = finder.castView(finder.findRequiredView(source, R.id.fl_save, "field 'mFlSave'"), R.id.fl_save, "field 'mFlSave'");
    target.mToolbarTop = finder.castView(finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'"), R.id.toolbar_top, "field 'mToolbarTop'");
    view = finder.findRequiredView(source, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob' and method 'onViewClicked'");
    target.mBtnHomeFastFindJob = finder.castView(view, R.id.btn_home_fast_find_job, "field 'mBtnHomeFastFindJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlJobNoData = finder.castView(finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'"), R.id.ll_job_no_data, "field 'mLlJobNoData'");
    target.mRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    target.mRlJobData = finder.castView(finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'"), R.id.rl_job_data, "field 'mRlJobData'");
    target.mFilterView = finder.castView(finder.findRequiredView(source, R.id.filter_view, "field 'mFilterView'"), R.id.filter_view, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomFloatContent = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'"), R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all 14 fields lets the fragment's async callbacks detect a destroyed view:
    // getAdResources returns early once mRefreshLayout is null.
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mImgSave = null;
    target.mFlSave = null;
    target.mToolbarTop = null;
    target.mBtnHomeFastFindJob = null;
    target.mLlJobNoData = null;
    target.mRecycler = null;
    target.mRlJobData = null;
    target.mFilterView = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mRefreshLayout = null;
  }
}
