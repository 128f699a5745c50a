/*
 * Lists resume skills, one row per skill, showing the skill's name and the time it was gained.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkill;

public class UserSkillsAdapter extends BGARecyclerViewAdapter<ResumeSkill> {
    public UserSkillsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_user_resume_skill_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ResumeSkill model) {
        // There is no null check here, so every list entry must be non-null.
        helper.setText(R.id.tv_skill_name, model.getSkillName());
        helper.setText(R.id.tv_skill_time, model.getGainTime());
    }
}
