/*
 * Shows work-experience beans in a RecyclerView through BGARecyclerViewAdapter, inflating
 * item_work_expermission for each row and filling its job-time and company-name texts in fillData.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;

public class UserWorkExperienceAdapter extends BGARecyclerViewAdapter<UserResumeBean.DataBean.ResumeWorkExperienceListBean>{
    public UserWorkExperienceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work_expermission);
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int i, UserResumeBean.DataBean.ResumeWorkExperienceListBean item) {
        // Start and end dates are joined with a hyphen, so A and B display as A-B.
        bgaViewHolderHelper.setText(R.id.tv_job_time, item.getDateFrom() + "-" + item.getDateTo());
        bgaViewHolderHelper.setText(R.id.company_name_tv, item.getEnterprise().getEnterpriseName());
    }
}
