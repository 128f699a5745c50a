/*
 * Binds four views of a work-experience row into the matching holder fields: the company name and
 * time TextViews, the edit ImageView and the parent RelativeLayout. Each lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserSkillListAdapter$ViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.UserSkillListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.img_edit_resume, "field 'imgEditResume'");
    target.imgEditResume = finder.castView(view, R.id.img_edit_resume, "field 'imgEditResume'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above so the holder keeps no reference to the row's views.
    target.tvCompanyName = null;
    target.tvWorkTime = null;
    target.imgEditResume = null;
    target.rlParent = null;
  }
}
