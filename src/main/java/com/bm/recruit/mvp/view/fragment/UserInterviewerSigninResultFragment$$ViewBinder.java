/*
 * Attaches the views of UserInterviewerSigninResultFragment's inflated layout to its fields and
 * sends clicks back to it. bind walks the ids one by one: findRequiredView looks each one up,
 * castView converts it to the field's type, and each of the four clickable ids gets a
 * DebouncingOnClickListener. Every one of those listeners forwards to the fragment's single
 * onViewClicked, which tells the views apart by id. unbind clears the same eight fields, so it
 * belongs after bind, once the views are discarded.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserInterviewerSigninResultFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserInterviewerSigninResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, so each listener has to be attached right after
    // its own lookup, before the next lookup overwrites the variable.
    View view;
    // findRequiredView throws with this description in its message if the id is absent, so a
    // layout missing any listed id breaks binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, the two result images and the info text get no listener; the fragment only sets
    // their text and visibility.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_signin_result_fail, "field 'mIvSigninResultFail'");
    target.mIvSigninResultFail = finder.castView(view, R.id.iv_signin_result_fail, "field 'mIvSigninResultFail'");
    view = finder.findRequiredView(source, R.id.iv_signin_result_success, "field 'mIvSigninResultSuccess'");
    target.mIvSigninResultSuccess = finder.castView(view, R.id.iv_signin_result_success, "field 'mIvSigninResultSuccess'");
    view = finder.findRequiredView(source, R.id.tv_signin_result_info, "field 'mTvSigninResultInfo'");
    target.mTvSigninResultInfo = finder.castView(view, R.id.tv_signin_result_info, "field 'mTvSigninResultInfo'");
    view = finder.findRequiredView(source, R.id.tv_signin_contact, "field 'mTvSigninContact' and method 'onViewClicked'");
    target.mTvSigninContact = finder.castView(view, R.id.tv_signin_contact, "field 'mTvSigninContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_interviewer_perfect_resume, "field 'mBtnInterviewerPerfectResume' and method 'onViewClicked'");
    target.mBtnInterviewerPerfectResume = finder.castView(view, R.id.btn_interviewer_perfect_resume, "field 'mBtnInterviewerPerfectResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_interviewer_back_homepage, "field 'mBtnInterviewerBackHomepage' and method 'onViewClicked'");
    target.mBtnInterviewerBackHomepage = finder.castView(view, R.id.btn_interviewer_back_homepage, "field 'mBtnInterviewerBackHomepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views, which the fragment drops
    // in onDestroyView.
    target.mImgClose = null;
    target.mTvTitle = null;
    target.mIvSigninResultFail = null;
    target.mIvSigninResultSuccess = null;
    target.mTvSigninResultInfo = null;
    target.mTvSigninContact = null;
    target.mBtnInterviewerPerfectResume = null;
    target.mBtnInterviewerBackHomepage = null;
  }
}
