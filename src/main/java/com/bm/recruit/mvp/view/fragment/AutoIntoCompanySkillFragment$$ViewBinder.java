/*
 * Connects the fragment's views once its layout is inflated. bind looks up four required views in
 * source and casts them into the fragment's fields. It also routes clicks on the no-experience row
 * and the back button to the fragment's single onClick. unbind clears the same four fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AutoIntoCompanySkillFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.AutoIntoCompanySkillFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field and method that needed it.
    view = finder.findRequiredView(source, R.id.rl_no_work_experence, "field 'rlNoWorkExperence' and method 'onClick'");
    target.rlNoWorkExperence = (LinearLayout) finder.castView(view, R.id.rl_no_work_experence, "field 'rlNoWorkExperence'");
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_have_done_work, "field 'linHaveDoneWork'");
    target.linHaveDoneWork = (LinearLayout) finder.castView(view, R.id.lin_have_done_work, "field 'linHaveDoneWork'");
    view = finder.findRequiredView(source, R.id.rv_add_jobs, "field 'rvAddJobs'");
    target.rvAddJobs = (RecyclerView) finder.castView(view, R.id.rv_add_jobs, "field 'rvAddJobs'");
    view = finder.findRequiredView(source, R.id.rv_user_expreience, "field 'rvUserExpreience'");
    target.rvUserExpreience = (RecyclerView) finder.castView(view, R.id.rv_user_expreience, "field 'rvUserExpreience'");
    // The back button is wired only to onClick and kept in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlNoWorkExperence = null;
    target.linHaveDoneWork = null;
    target.rvAddJobs = null;
    target.rvUserExpreience = null;
  }
}
