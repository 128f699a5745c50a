/*
 * Binds HomeJobLabelsData to item_home_job_type rows, showing each label's type name. A null model
 * is skipped and leaves the recycled row unchanged. An empty name clears the text so that an old
 * name does not remain.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.HomeJobLabelsData;

public class HomePostAdapter extends BGARecyclerViewAdapter<HomeJobLabelsData> {
    public HomePostAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_job_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeJobLabelsData model) {
        if (model==null){
            return;
        }
        if (!TextUtils.isEmpty(model.getTypeName())) {
            helper.setText(R.id.tv_job_type,model.getTypeName());
        }else {
            helper.setText(R.id.tv_job_type,"");
        }
    }
}
