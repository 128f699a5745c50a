/*
 * Binds the ten views of a robot question row into a BestJobAdapter.MessgaeRobotViewHolder: text
 * fields, the avatar, the answer list, the job card and two tag layouts. bind resolves each view
 * by id from the source view and casts it, and unbind sets all of them to null.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class BestJobAdapter$MessgaeRobotViewHolder$$ViewBinder<T extends BestJobAdapter.MessgaeRobotViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source and names the field from the
   * message string, so the robot layout must contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.img_robort_avart, "field 'mImgRobortAvart'");
    target.mImgRobortAvart = finder.castView(view, R.id.img_robort_avart, "field 'mImgRobortAvart'");
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'mTvChatcontent'");
    target.mTvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'mTvChatcontent'");
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_job_name, "field 'mTvJobName'");
    view = finder.findRequiredView(source, R.id.tv_job_company, "field 'mTvJobCompany'");
    target.mTvJobCompany = finder.castView(view, R.id.tv_job_company, "field 'mTvJobCompany'");
    view = finder.findRequiredView(source, R.id.tv_job_salary, "field 'mTvJobSalary'");
    target.mTvJobSalary = finder.castView(view, R.id.tv_job_salary, "field 'mTvJobSalary'");
    view = finder.findRequiredView(source, R.id.rv_answer, "field 'mRvAnswer'");
    target.mRvAnswer = finder.castView(view, R.id.rv_answer, "field 'mRvAnswer'");
    // Here the id lin_job_detail fills mLinJobdetail, spelled with a lower-case d, unlike
    // mLinJobDetail in the job-question holder; the message string names the field exactly as it
    // is declared.
    view = finder.findRequiredView(source, R.id.lin_job_detail, "field 'mLinJobdetail'");
    target.mLinJobdetail = finder.castView(view, R.id.lin_job_detail, "field 'mLinJobdetail'");
    // The tag container id lands in mLayout and ft_tag_dta lands in mFlTag, so in this holder the
    // field names do not follow the ids.
    view = finder.findRequiredView(source, R.id.tagcontainerLayout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.tagcontainerLayout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.ft_tag_dta, "field 'mFlTag'");
    target.mFlTag = finder.castView(view, R.id.ft_tag_dta, "field 'mFlTag'");
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mImgRobortAvart = null;
    target.mTvChatcontent = null;
    target.mTvJobName = null;
    target.mTvJobCompany = null;
    target.mTvJobSalary = null;
    target.mRvAnswer = null;
    target.mLinJobdetail = null;
    target.mLayout = null;
    target.mFlTag = null;
  }
}
