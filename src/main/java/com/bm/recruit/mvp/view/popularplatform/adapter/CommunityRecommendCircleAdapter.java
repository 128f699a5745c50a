/*
 * Binds recommended circles. Each row shows an icon, the circle name, a topic count, a
 * city-plus-distance line, and an optional preview of the latest topic. The distance unit switches
 * from metres to kilometres at 1000. The preview text is registered for item-child clicks.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityRecommendCircle;
import com.bm.recruit.util.GlideUtils;

import java.text.DecimalFormat;

/**
 * @explain 推荐圈子列表
 */

public class CommunityRecommendCircleAdapter extends BGARecyclerViewAdapter<CommunityRecommendCircle> {

    public CommunityRecommendCircleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_recommend_circle);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityRecommendCircle model) {

        if (model == null) {
            return;
        }

        GlideUtils.loadImageByUrl(model.getIcon(), helper.getImageView(R.id.iv_logo), R.mipmap.enterprise_placehold);

        helper.setText(R.id.tv_company, "" + model.getCircleName());
        // An empty or null topic count is shown as zero with the same suffix.
        if (!TextUtils.isEmpty(model.getTalkCount())){
            helper.setText(R.id.tv_topic_count, model.getTalkCount()+"条话题");
        }else {
            helper.setText(R.id.tv_topic_count, "0"+"条话题");
        }


        // Values of 1000 or more are divided by 1000 and formatted with pattern ".00", which
        // always keeps two decimals; 2500 becomes "2.50km". Below 1000 the raw value is appended
        // with an "m" suffix and no formatting.
        if (model.getDistance() >= 1000){

            double distance = model.getDistance() / 1000.00;

            // DecimalFormat uses the default locale here, so the decimal separator can be a comma
            // on some devices.
            DecimalFormat decimalFormat=new DecimalFormat(".00");
            String distanceStr = decimalFormat.format(distance);

            helper.setText(R.id.tv_distance, model.getCityName()+" "+distanceStr+"km");
        }else {
            helper.setText(R.id.tv_distance, model.getCityName()+" "+model.getDistance()+"m");
        }




        // Without article content, the whole latest-topic block is hidden so a recycled row does
        // not show an older preview.
        if (!TextUtils.isEmpty(model.getArticleContent())) {
            helper.setVisibility(R.id.ll_new_topic, View.VISIBLE);
            helper.setText(R.id.tv_content, "" + model.getArticleContent());
        } else {
            helper.setVisibility(R.id.ll_new_topic, View.GONE);
        }

        // Only the last row hides its divider.
        if (position == mData.size() - 1) {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        } else {
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }

        helper.setItemChildClickListener(R.id.tv_content);
    }
}
