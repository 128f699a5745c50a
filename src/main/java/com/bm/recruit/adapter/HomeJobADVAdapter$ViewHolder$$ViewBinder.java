/*
 * Fills the eight view fields of HomeJobADVAdapter.ViewHolder from a job row by resource id and
 * nulls them on unbind. The holder's constructor triggers it by calling ButterKnife.bind(this,
 * view), and the field types include SlantedTextView and FrameLayout, so the layout's views must
 * be of those types.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.haozhang.lib.SlantedTextView;

public class HomeJobADVAdapter$ViewHolder$$ViewBinder<T extends HomeJobADVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the row. castView then casts the view to
   * the field's declared type, and the quoted string names the field in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_job_avatar, "field 'mImgJobAvatar'");
    target.mImgJobAvatar = finder.castView(view, R.id.img_job_avatar, "field 'mImgJobAvatar'");
    view = finder.findRequiredView(source, R.id.tv_job_type, "field 'mTvJobType'");
    target.mTvJobType = finder.castView(view, R.id.tv_job_type, "field 'mTvJobType'");
    view = finder.findRequiredView(source, R.id.rl_img_avatar, "field 'mRlImgAvatar'");
    target.mRlImgAvatar = finder.castView(view, R.id.rl_img_avatar, "field 'mRlImgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_job_salary, "field 'mTvJobSalary'");
    target.mTvJobSalary = finder.castView(view, R.id.tv_job_salary, "field 'mTvJobSalary'");
    view = finder.findRequiredView(source, R.id.tv_job_address, "field 'mTvJobAddress'");
    target.mTvJobAddress = finder.castView(view, R.id.tv_job_address, "field 'mTvJobAddress'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'mRlParent'");
    target.mRlParent = finder.castView(view, R.id.rl_parent, "field 'mRlParent'");
  }

  /**
   * Clears every field that bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.mImgJobAvatar = null;
    target.mTvJobType = null;
    target.mRlImgAvatar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvJobSalary = null;
    target.mTvJobAddress = null;
    target.mRlParent = null;
  }
}
