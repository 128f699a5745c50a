/*
 * Binds high-salary trainee entries to rows showing a portrait, name, yearly income, course and
 * employer. Each row also has a divider, which is shown under every row except the last.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityTrainee;
import com.bm.recruit.util.GlideUtils;

/**
 * @explain 高薪学员
 */

public class CommunityHighSalaryTraineeAdapter extends BGARecyclerViewAdapter<CommunityTrainee> {

    public CommunityHighSalaryTraineeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_high_salary_trainee);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityTrainee model) {
        if (model == null){
            return ;
        }

        // Backslashes in the image path become forward slashes before loading. The Java literal
        // "\\\\" is the regex for one literal backslash.
        GlideUtils.loadImageByUrl(model.getHeadImg().replaceAll("\\\\","/"),helper.getImageView(R.id.iv_trainee_portrait),R.mipmap.enterprise_placehold);
        helper.setText(R.id.tv_trainee_name, model.getName());
        // The salary value is inserted as given, with no number formatting, between a fixed prefix
        // and a unit suffix; a salary of 15 renders as "年收入：15万".
        helper.setText(R.id.tv_trainee_salary,"年收入："+model.getSalary()+"万");
        helper.setText(R.id.tv_training_course,model.getCourse());

        helper.setText(R.id.tv_trainee_name,model.getName());
        helper.setText(R.id.tv_company,"入职："+model.getCompany());

        // With three items, positions 0 and 1 show the divider and position 2 hides it, so the
        // list ends without a trailing line.
        if (position == mData.size() - 1){
            helper.setVisibility(R.id.view_interval_line,View.GONE);
        }else {
            helper.setVisibility(R.id.view_interval_line,View.VISIBLE);
        }
    }
}
