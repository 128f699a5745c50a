/*
 * Binds HomeBottomAdvData to item_home_bottom_adv rows from the model's resource: a rounded
 * thumbnail, the title, a short type label, the description, the subtitle and a second label. A
 * null model or a null resource returns early, so a recycled row keeps whatever it showed before.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.HomeBottomAdvData;
import com.bm.recruit.util.GlideUtils;

public class HomeBottomAdvAdapter extends BGARecyclerViewAdapter<HomeBottomAdvData> {
    public HomeBottomAdvAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_bottom_adv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeBottomAdvData model) {
        if (model==null){
            return;
        }
        if (model.getResource()==null){
            return;
        }

        GlideUtils.loadRoundImageByUrl(model.getResource().getThumbImageUrl(), helper.getImageView(R.id.sri_adv));
        helper.setText(R.id.tv_adv_title,model.getResource().getTitle());
        // The type label is hidden when empty and cut when longer than four characters. A
        // six-character label shows its first four followed by "...", and a four-character label
        // shows unchanged.
        if (!TextUtils.isEmpty(model.getResource().getLabel1())) {
            helper.setVisibility(R.id.tv_adv_type, View.VISIBLE);
            String s=model.getResource().getLabel1();
            if (s.length()<=4) {
                helper.setText(R.id.tv_adv_type, s);
            }else {
                helper.setText(R.id.tv_adv_type, s.substring(0,4)+"...");
            }
        }else {
            helper.setVisibility(R.id.tv_adv_type, View.GONE);
        }
        helper.setText(R.id.tv_adv_tags,model.getResource().getDescription());
        helper.setText(R.id.tv_adv_count,model.getResource().getSubtitle());
        helper.setText(R.id.tv_adv_tab,model.getResource().getLabel2());
    }
}
