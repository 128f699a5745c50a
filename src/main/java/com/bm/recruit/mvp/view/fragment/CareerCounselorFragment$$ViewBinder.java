/*
 * Binds the views of the CareerCounselorFragment layout into the fragment's fields, and clears
 * them again later. bind looks up each view by its id in the source and casts it to the field's
 * type, then stores it on the target. A missing required view fails at once rather than leaving a
 * null field. bind also sends clicks on the contact view to the fragment's onViewClicked. unbind
 * sets the same thirteen fields to null.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.EvaluateStarView;

import zhouyou.flexbox.widget.TagFlowLayout;

public class CareerCounselorFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.CareerCounselorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when this id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_job_number, "field 'mTvJobNumber'");
    target.mTvJobNumber = finder.castView(view, R.id.tv_job_number, "field 'mTvJobNumber'");
    view = finder.findRequiredView(source, R.id.tv_jobserver_number, "field 'mTvJobserverNumber'");
    target.mTvJobserverNumber = finder.castView(view, R.id.tv_jobserver_number, "field 'mTvJobserverNumber'");
    view = finder.findRequiredView(source, R.id.bar_star, "field 'mBarStar'");
    target.mBarStar = finder.castView(view, R.id.bar_star, "field 'mBarStar'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
    target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_layout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.esv_cs_range, "field 'mEsvCsRange'");
    target.mEsvCsRange = finder.castView(view, R.id.esv_cs_range, "field 'mEsvCsRange'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onViewClicked'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.lin_lable, "field 'mLinLable'");
    target.mLinLable = finder.castView(view, R.id.lin_lable, "field 'mLinLable'");
  }

  @Override
  public void unbind(final T target) {
    // The fragment calls this through ButterKnife.unbind in onDestroyView. Setting each field to
    // null keeps the fragment from holding on to views after its view is destroyed.
    target.mToolbar = null;
    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvJobNumber = null;
    target.mTvJobserverNumber = null;
    target.mBarStar = null;
    target.viewLine = null;
    target.tvLable = null;
    target.mFlowLayout = null;
    target.mEsvCsRange = null;
    target.mTvContact = null;
    target.mTvTitle = null;
    target.mLinLable = null;
  }
}
