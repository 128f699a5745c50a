/*
 * Binds the eleven views of a job-question chat row into the fields of a
 * BestJobAdapter.MessageJobQuestionViewHolder, and releases them again. bind looks up each view by
 * resource id in the source and casts it to the field's declared type. unbind sets every one of
 * those fields back to null, so it must follow bind, and the holder's views are unusable until
 * bind runs again.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class BestJobAdapter$MessageJobQuestionViewHolder$$ViewBinder<T extends BestJobAdapter.MessageJobQuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required: findRequiredView fails with an exception naming the field, such as
   * field 'mBtnSignup', when the source view lacks that id. The inflated job-question layout must
   * therefore contain all eleven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.img_robort_avart, "field 'mImgRobortAvart'");
    target.mImgRobortAvart = finder.castView(view, R.id.img_robort_avart, "field 'mImgRobortAvart'");
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'mTvChatcontent'");
    target.mTvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'mTvChatcontent'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout, "field 'mTagcontainerLayout'");
    target.mTagcontainerLayout = finder.castView(view, R.id.tagcontainerLayout, "field 'mTagcontainerLayout'");
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'mTvJobName'");
    target.mTvJobName = finder.castView(view, R.id.tv_job_name, "field 'mTvJobName'");
    view = finder.findRequiredView(source, R.id.tv_job_salary, "field 'mTvJobSalary'");
    target.mTvJobSalary = finder.castView(view, R.id.tv_job_salary, "field 'mTvJobSalary'");
    view = finder.findRequiredView(source, R.id.tv_job_company, "field 'mTvJobCompany'");
    target.mTvJobCompany = finder.castView(view, R.id.tv_job_company, "field 'mTvJobCompany'");
    // The view with id ft_tag_dta goes into mTTagDta, and castView checks it against that field's
    // type, FlowTagLayout in the holder.
    view = finder.findRequiredView(source, R.id.ft_tag_dta, "field 'mTTagDta'");
    target.mTTagDta = finder.castView(view, R.id.ft_tag_dta, "field 'mTTagDta'");
    view = finder.findRequiredView(source, R.id.btn_signup, "field 'mBtnSignup'");
    target.mBtnSignup = finder.castView(view, R.id.btn_signup, "field 'mBtnSignup'");
    view = finder.findRequiredView(source, R.id.lin_job_detail, "field 'mLinJobDetail'");
    target.mLinJobDetail = finder.castView(view, R.id.lin_job_detail, "field 'mLinJobDetail'");
    view = finder.findRequiredView(source, R.id.tv_other_answer, "field 'mTvOtherAnswer'");
    target.mTvOtherAnswer = finder.castView(view, R.id.tv_other_answer, "field 'mTvOtherAnswer'");
  }

  /**
   * Clears exactly the set of fields that bind filled, dropping the holder's references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mImgRobortAvart = null;
    target.mTvChatcontent = null;
    target.mTagcontainerLayout = null;
    target.mTvJobName = null;
    target.mTvJobSalary = null;
    target.mTvJobCompany = null;
    target.mTTagDta = null;
    target.mBtnSignup = null;
    target.mLinJobDetail = null;
    target.mTvOtherAnswer = null;
  }
}
