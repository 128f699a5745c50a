/*
 * Binds work-experience entries to rows that show the company name and a "from~to" date range.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.ResumeWorkExperience;

public class UserResumeCompamyListAdapter extends BGARecyclerViewAdapter<ResumeWorkExperience> {
  public UserResumeCompamyListAdapter(RecyclerView recyclerView) {
    super(recyclerView, R.layout.adapter_user_compnay_list);
  }

  @Override
  protected void fillData(BGAViewHolderHelper helper, int position, ResumeWorkExperience model) {

    // getEnterprise must not be null, or binding this row fails.
    helper.setText(R.id.tv_company_name, model.getEnterprise().getEnterpriseName());
    // String concatenation gives, for example, "2015-01~2016-06". A null date is printed as the
    // text "null".
    helper.setText(R.id.tv_time, model.getDateFrom() + "~" + model.getDateTo());
  }


}
