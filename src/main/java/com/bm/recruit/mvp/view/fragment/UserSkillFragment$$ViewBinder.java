/*
 * Wires UserSkillFragment's job-name label, toolbar and skill-list RecyclerView from the inflated
 * layout into its fields, failing on any missing id. unbind nulls them again. No click handlers
 * are bound here; the fragment attaches all of its listeners itself.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserSkillFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserSkillFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
        target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_user_skill_list, "field 'mRvUserSkillList'");
        target.mRvUserSkillList = finder.castView(view, R.id.rv_user_skill_list, "field 'mRvUserSkillList'");
    }

    @Override
    public void unbind(T target) {
        target.tvJobName = null;
        target.toolbar = null;
        target.mRvUserSkillList = null;
    }
}
