/*
 * Wires UserResumeFragment's view fields and click handlers to the views of an inflated layout,
 * and clears those fields again. bind looks each view up by id in the source and, when a view is
 * not found, fails with the description string given beside that id. It then casts the view to the
 * declared type of the target field. Views that also have a click handler get a debouncing
 * listener that forwards to the target's single onClick(View), which branches on the view id.
 * unbind only nulls the fields; it leaves the click listeners in place.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

/**
 * Typed on T so that the same binder serves UserResumeFragment and any subclass, and reaches the
 * target's package-private fields directly.
 */
public class UserResumeFragment$$ViewBinder<T extends UserResumeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom over the source. The first required id that is missing stops binding there
   * with an error, so fields after it stay unset. The finder decides how source is searched;
   * target is only written to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast into the target field. The string names the field, and the
    // method where one applies, so a missing id or a wrong view type in the layout shows up as an
    // error naming the Java member.
    view = finder.findRequiredView(source, R.id.sri_circle_avator, "field 'sriUserAvator'");
    target.sriUserAvator = finder.castView(view, R.id.sri_circle_avator, "field 'sriUserAvator'");
    view = finder.findRequiredView(source, R.id.tv_real_user_name, "field 'tvRealUserName'");
    target.tvRealUserName = finder.castView(view, R.id.tv_real_user_name, "field 'tvRealUserName'");
    view = finder.findRequiredView(source, R.id.tv_real_user_amount, "field 'tvRealUserAmount'");
    target.tvRealUserAmount = finder.castView(view, R.id.tv_real_user_amount, "field 'tvRealUserAmount'");
    // These three layouts are later shown or hidden against one another by the fragment's
    // setUserResumeInfo, depending on the employment status. Each must exist in the layout even
    // when it starts out hidden.
    view = finder.findRequiredView(source, R.id.ll_expect_job_has, "field 'll_expect_job_has'");
    target.ll_expect_job_has = finder.castView(view, R.id.ll_expect_job_has, "field 'll_expect_job_has'");
    view = finder.findRequiredView(source, R.id.ll_expect_job_has_show_detail, "field 'll_expect_job_has_show_detail'");
    target.ll_expect_job_has_show_detail = finder.castView(view, R.id.ll_expect_job_has_show_detail, "field 'll_expect_job_has_show_detail'");
    // The description names both the field and onClick, because this one view serves as a stored
    // field and as a click source. Lookup and cast still happen once.
    view = finder.findRequiredView(source, R.id.ll_expect_job_no, "field 'll_expect_job_no' and method 'onClick'");
    target.ll_expect_job_no = finder.castView(view, R.id.ll_expect_job_no, "field 'll_expect_job_no'");
    // DebouncingOnClickListener filters rapid repeat taps before they reach target.onClick. The
    // fragment's onClick adds its own fast double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_job_status, "field 'tv_user_job_status'");
    target.tv_user_job_status = finder.castView(view, R.id.tv_user_job_status, "field 'tv_user_job_status'");
    view = finder.findRequiredView(source, R.id.tv_user_want_city, "field 'tv_user_want_city'");
    target.tv_user_want_city = finder.castView(view, R.id.tv_user_want_city, "field 'tv_user_want_city'");
    view = finder.findRequiredView(source, R.id.tv_user_want_job, "field 'tvUserWantJob' and method 'onClick'");
    target.tvUserWantJob = finder.castView(view, R.id.tv_user_want_job, "field 'tvUserWantJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_tags, "field 'addTags'");
    target.addTags = finder.castView(view, R.id.add_tags, "field 'addTags'");
    view = finder.findRequiredView(source, R.id.tv_you_want_money, "field 'tvYouWantMoney' and method 'onClick'");
    target.tvYouWantMoney = finder.castView(view, R.id.tv_you_want_money, "field 'tvYouWantMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_work_experence, "field 'rlNoWorkExperence' and method 'onClick'");
    target.rlNoWorkExperence = finder.castView(view, R.id.rl_no_work_experence, "field 'rlNoWorkExperence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_have_done_work, "field 'linHaveDoneWork'");
    target.linHaveDoneWork = finder.castView(view, R.id.lin_have_done_work, "field 'linHaveDoneWork'");
    view = finder.findRequiredView(source, R.id.rv_add_jobs, "field 'rvAddJobs'");
    target.rvAddJobs = finder.castView(view, R.id.rv_add_jobs, "field 'rvAddJobs'");
    view = finder.findRequiredView(source, R.id.rv_user_expreience, "field 'rvUserExpreience'");
    target.rvUserExpreience = finder.castView(view, R.id.rv_user_expreience, "field 'rvUserExpreience'");
    view = finder.findRequiredView(source, R.id.lin_user_education, "field 'linUserEducation' and method 'onClick'");
    target.linUserEducation = finder.castView(view, R.id.lin_user_education, "field 'linUserEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_high_education, "field 'rlUserHighEducation'");
    target.rlUserHighEducation = finder.castView(view, R.id.rl_user_high_education, "field 'rlUserHighEducation'");
    view = finder.findRequiredView(source, R.id.tv_user_shcool_name, "field 'tvUserShcoolName'");
    target.tvUserShcoolName = finder.castView(view, R.id.tv_user_shcool_name, "field 'tvUserShcoolName'");
    view = finder.findRequiredView(source, R.id.user_graduation_lever, "field 'userGraduationLever'");
    target.userGraduationLever = finder.castView(view, R.id.user_graduation_lever, "field 'userGraduationLever'");
    view = finder.findRequiredView(source, R.id.user_graduation_time, "field 'userGraduationTime'");
    target.userGraduationTime = finder.castView(view, R.id.user_graduation_time, "field 'userGraduationTime'");
    view = finder.findRequiredView(source, R.id.user_graduation_major, "field 'mUserGraduationMajor'");
    target.mUserGraduationMajor = finder.castView(view, R.id.user_graduation_major, "field 'mUserGraduationMajor'");
    view = finder.findRequiredView(source, R.id.rl_user_work_photo, "field 'rlUserWorkPhoto'");
    target.rlUserWorkPhoto = finder.castView(view, R.id.rl_user_work_photo, "field 'rlUserWorkPhoto'");
    view = finder.findRequiredView(source, R.id.rv_user_garlly, "field 'rvUserGarlly'");
    target.rvUserGarlly = finder.castView(view, R.id.rv_user_garlly, "field 'rvUserGarlly'");
    // The fragment's initToolBar uses toolbar and mTvSave during lazy init, so binding has to
    // finish before then; onCreateView binds before it returns the view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'");
    target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
    view = finder.findRequiredView(source, R.id.tv_user_worktimes, "field 'mTvUserWorktimes' and method 'onClick'");
    target.mTvUserWorktimes = finder.castView(view, R.id.tv_user_worktimes, "field 'mTvUserWorktimes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_user_skills, "field 'mRvUserSkills'");
    target.mRvUserSkills = finder.castView(view, R.id.rv_user_skills, "field 'mRvUserSkills'");
    view = finder.findRequiredView(source, R.id.ll_have_skill_experence, "field 'mLlHaveSkillExperence'");
    target.mLlHaveSkillExperence = finder.castView(view, R.id.ll_have_skill_experence, "field 'mLlHaveSkillExperence'");
    view = finder.findRequiredView(source, R.id.ll_no_skill_experence, "field 'mLlNoSkillExperence' and method 'onClick'");
    target.mLlNoSkillExperence = finder.castView(view, R.id.ll_no_skill_experence, "field 'mLlNoSkillExperence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_skill_certificate_photo, "field 'mRlSkillCertificatePhoto'");
    target.mRlSkillCertificatePhoto = finder.castView(view, R.id.rl_skill_certificate_photo, "field 'mRlSkillCertificatePhoto'");
    view = finder.findRequiredView(source, R.id.rv_skills_photo, "field 'mRvSkillsPhoto'");
    target.mRvSkillsPhoto = finder.castView(view, R.id.rv_skills_photo, "field 'mRvSkillsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_add_skill_tags, "field 'mTvAddSkillTags' and method 'onClick'");
    target.mTvAddSkillTags = finder.castView(view, R.id.tv_add_skill_tags, "field 'mTvAddSkillTags'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_work_tags, "field 'mTvAddWorkTags' and method 'onClick'");
    target.mTvAddWorkTags = finder.castView(view, R.id.tv_add_work_tags, "field 'mTvAddWorkTags'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for clicks and not stored in any field. Because nothing
    // holds them, unbind has nothing to clear for them, and their listeners stay attached to the
    // view tree.
    view = finder.findRequiredView(source, R.id.tv_look_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_edt_user_high_education, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four click-only views all route into the same onClick. That method picks the action
    // from view.getId(), so each id here must match a case there for the tap to do anything beyond
    // the method's shared guards.
    view = finder.findRequiredView(source, R.id.lin_go_user_basic_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_base_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_basic_resume_expect_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_basic_resume_job_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigns, in the same order, so that the fragment keeps no reference
   * to a destroyed view hierarchy. It can be called more than once: the fragment calls
   * ButterKnife.unbind in both onDestroyView and onDestroy, and setting a field to null twice has
   * no further effect.
   */
  @Override public void unbind(T target) {
    target.sriUserAvator = null;
    target.tvRealUserName = null;
    target.tvRealUserAmount = null;
    target.ll_expect_job_has = null;
    target.ll_expect_job_has_show_detail = null;
    target.ll_expect_job_no = null;
    target.tv_user_job_status = null;
    target.tv_user_want_city = null;
    target.tvUserWantJob = null;
    target.addTags = null;
    target.tvYouWantMoney = null;
    target.rlNoWorkExperence = null;
    target.linHaveDoneWork = null;
    target.rvAddJobs = null;
    target.rvUserExpreience = null;
    target.linUserEducation = null;
    target.rlUserHighEducation = null;
    target.tvUserShcoolName = null;
    target.userGraduationLever = null;
    target.userGraduationTime = null;
    target.mUserGraduationMajor = null;
    target.rlUserWorkPhoto = null;
    target.rvUserGarlly = null;
    target.toolbar = null;
    target.mTvSave = null;
    target.mTvUserWorktimes = null;
    target.mRvUserSkills = null;
    target.mLlHaveSkillExperence = null;
    target.mLlNoSkillExperence = null;
    target.mRlSkillCertificatePhoto = null;
    target.mRvSkillsPhoto = null;
    target.mTvAddSkillTags = null;
    target.mTvAddWorkTags = null;
  }
}
