/*
 * Lists resume skills. Each row holds a nested vertical RecyclerView of the companies where that
 * skill was used, with a fresh child adapter built on every bind.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkillWorkExpRel;

public class UserResumeHomeAdapter extends BGARecyclerViewAdapter<ResumeSkillWorkExpRel> {
  public UserResumeHomeAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.adapter_user_resume_home);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, ResumeSkillWorkExpRel model) {
    // Trims the skill name and then removes all remaining spaces, so " Java Dev " becomes
    // "JavaDev". A null skill name makes the bind fail.
    helper.setText(R.id.tv_job_name, model.getSkillName().trim().replace(" ", ""));
    RecyclerView recyclerView = helper.getView(R.id.rv_company_list);
    // A new layout manager and child adapter are attached on each bind, so a recycled row never
    // shows the company list of the skill it held before.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    UserResumeCompamyListAdapter mUserResumeCompamyListAdapter = new UserResumeCompamyListAdapter(recyclerView);
    recyclerView.setAdapter(mUserResumeCompamyListAdapter);
    // The nested list is hidden only when the work list is non-null and empty. A null list takes
    // the else branch and is passed to setData as null.
    if (model.getWorkExpList() != null && model.getWorkExpList().isEmpty()) {
      recyclerView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      mUserResumeCompamyListAdapter.setData(model.getWorkExpList());
    }
  }
}
