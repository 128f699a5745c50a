/*
 * Binds CompanyActivityData items to item_company_activity rows, showing the title of each
 * activity's resource and its thumbnail loaded as a rounded image.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CompanyActivityData;
import com.bm.recruit.util.GlideUtils;

public class CompanyActivityAdapter extends BGARecyclerViewAdapter<CompanyActivityData> {
    public CompanyActivityAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_company_activity);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyActivityData model)
    {
        // The title and the thumbnail both come from the model's resource object, so each model
        // must carry one.
        helper.setText(R.id.tv_activity_name,model.getResource().getTitle());
        ImageView view=helper.getImageView(R.id.tv_activity_image);

        GlideUtils.loadRoundImageByUrl(model.getResource().getThumbImageUrl(),view);
    }
}
