/*
 * Connects the fields of MyResumeBaseInfoFragment to the views of an inflated layout and sends
 * clicks to its onClick method. bind looks up each layout id in a fixed sequence through the
 * Finder against the given source. It casts each view to the field's declared type and stores it
 * on the target. Seven of the ids also get a click listener that passes the clicked view to
 * target.onClick. unbind later clears the same 24 fields so the fragment stops holding views it no
 * longer owns. The click listeners stay on the views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class MyResumeBaseInfoFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.MyResumeBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener works only with target and the view
    // handed to doClick, never with this variable, so reassigning it does not change listeners
    // installed earlier.
    View view;
    view = finder.findRequiredView(source, R.id.birth_lin, "field 'birth_lin'");
    target.birth_lin = finder.castView(view, R.id.birth_lin, "field 'birth_lin'");
    view = finder.findRequiredView(source, R.id.work_experience_tv_line, "field 'work_experience_tv_line'");
    // Stored without castView because the field's declared type is plain View.
    target.work_experience_tv_line = view;
    view = finder.findRequiredView(source, R.id.job_statr_tv, "field 'job_statr_tv' and method 'onClick'");
    target.job_statr_tv = finder.castView(view, R.id.job_statr_tv, "field 'job_statr_tv'");
    // DebouncingOnClickListener drops clicks that come in rapid succession before it calls
    // doClick. Every bound click goes to the single target.onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_post_tv, "field 'job_post_tv' and method 'onClick'");
    target.job_post_tv = finder.castView(view, R.id.job_post_tv, "field 'job_post_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_salary_tv, "field 'job_salary_tv' and method 'onClick'");
    target.job_salary_tv = finder.castView(view, R.id.job_salary_tv, "field 'job_salary_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sri_circle_avator, "field 'sriUserAvator'");
    target.sriUserAvator = finder.castView(view, R.id.sri_circle_avator, "field 'sriUserAvator'");
    view = finder.findRequiredView(source, R.id.tv_real_user_name, "field 'tvRealUserName'");
    target.tvRealUserName = finder.castView(view, R.id.tv_real_user_name, "field 'tvRealUserName'");
    view = finder.findRequiredView(source, R.id.tv_real_user_amount, "field 'tvRealUserAmount'");
    target.tvRealUserAmount = finder.castView(view, R.id.tv_real_user_amount, "field 'tvRealUserAmount'");
    view = finder.findRequiredView(source, R.id.person_data_lin, "field 'person_data_lin'");
    target.person_data_lin = finder.castView(view, R.id.person_data_lin, "field 'person_data_lin'");
    view = finder.findRequiredView(source, R.id.user_sex, "field 'user_sex'");
    target.user_sex = finder.castView(view, R.id.user_sex, "field 'user_sex'");
    view = finder.findRequiredView(source, R.id.birthday_date_tv, "field 'birthday_date_tv'");
    target.birthday_date_tv = finder.castView(view, R.id.birthday_date_tv, "field 'birthday_date_tv'");
    view = finder.findRequiredView(source, R.id.education_high_tv, "field 'education_high_tv'");
    target.education_high_tv = finder.castView(view, R.id.education_high_tv, "field 'education_high_tv'");
    view = finder.findRequiredView(source, R.id.work_time_tv, "field 'work_time_tv'");
    target.work_time_tv = finder.castView(view, R.id.work_time_tv, "field 'work_time_tv'");
    view = finder.findRequiredView(source, R.id.phone_info_tv, "field 'phone_info_tv'");
    target.phone_info_tv = finder.castView(view, R.id.phone_info_tv, "field 'phone_info_tv'");
    view = finder.findRequiredView(source, R.id.user_info_no, "field 'user_info_no'");
    target.user_info_no = finder.castView(view, R.id.user_info_no, "field 'user_info_no'");
    view = finder.findRequiredView(source, R.id.apply_intention_lin, "field 'apply_intention_lin'");
    target.apply_intention_lin = finder.castView(view, R.id.apply_intention_lin, "field 'apply_intention_lin'");
    view = finder.findRequiredView(source, R.id.apply_intention_add_tv, "field 'apply_intention_add_tv' and method 'onClick'");
    target.apply_intention_add_tv = finder.castView(view, R.id.apply_intention_add_tv, "field 'apply_intention_add_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intent_city_tv, "field 'intent_city_tv'");
    target.intent_city_tv = finder.castView(view, R.id.intent_city_tv, "field 'intent_city_tv'");
    view = finder.findRequiredView(source, R.id.job_label_tv, "field 'job_label_tv'");
    target.job_label_tv = finder.castView(view, R.id.job_label_tv, "field 'job_label_tv'");
    view = finder.findRequiredView(source, R.id.sal_tv, "field 'sal_tv'");
    target.sal_tv = finder.castView(view, R.id.sal_tv, "field 'sal_tv'");
    view = finder.findRequiredView(source, R.id.apply_intention_alert_tv, "field 'apply_intention_alert_tv' and method 'onClick'");
    target.apply_intention_alert_tv = finder.castView(view, R.id.apply_intention_alert_tv, "field 'apply_intention_alert_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_sex_tv, "field 'name_sex_tv'");
    target.name_sex_tv = finder.castView(view, R.id.name_sex_tv, "field 'name_sex_tv'");
    view = finder.findRequiredView(source, R.id.rv_user_garlly, "field 'rvUserGarlly'");
    target.rvUserGarlly = finder.castView(view, R.id.rv_user_garlly, "field 'rvUserGarlly'");
    view = finder.findRequiredView(source, R.id.rv_user_expreience, "field 'rvUserExpreience'");
    target.rvUserExpreience = finder.castView(view, R.id.rv_user_expreience, "field 'rvUserExpreience'");
    // ll_user_base_resume and rl_back are bound only for clicks. No field receives them, so unbind
    // has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.ll_user_base_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.birth_lin = null;
    target.work_experience_tv_line = null;
    target.job_statr_tv = null;
    target.job_post_tv = null;
    target.job_salary_tv = null;
    target.sriUserAvator = null;
    target.tvRealUserName = null;
    target.tvRealUserAmount = null;
    target.person_data_lin = null;
    target.user_sex = null;
    target.birthday_date_tv = null;
    target.education_high_tv = null;
    target.work_time_tv = null;
    target.phone_info_tv = null;
    target.user_info_no = null;
    target.apply_intention_lin = null;
    target.apply_intention_add_tv = null;
    target.intent_city_tv = null;
    target.job_label_tv = null;
    target.sal_tv = null;
    target.apply_intention_alert_tv = null;
    target.name_sex_tv = null;
    target.rvUserGarlly = null;
    target.rvUserExpreience = null;
  }
}
