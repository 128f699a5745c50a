/*
 * Fills each row of a recommended-circle list from one RecommendWorkCircleData: icon, name, topic
 * count, city and distance, newest article text, follow state and member count. The base adapter
 * calls fillData for each position, and taps on the follow button and the article text go to its
 * item-child click listener.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.RecommendWorkCircleData;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.MyApplication;

import java.text.DecimalFormat;

public class RecommendCircleListAdapter extends BGARecyclerViewAdapter<RecommendWorkCircleData> {

    public RecommendCircleListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_circle_all);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendWorkCircleData data) {
        // A null item returns early, so the recycled row keeps whatever it showed before.
        if (data == null) {
            return;
        }
        GlideUtils.loadImageByUrl(data.getIcon(), helper.getImageView(R.id.iv_logo), R.mipmap.enterprise_placehold);
        helper.setText(R.id.tv_company, data.getCircleName() + "");
        // An empty or null talk count is shown as 0 topics.
        if (!TextUtils.isEmpty(data.getTalkCount())) {
            helper.setText(R.id.tv_topic_count, data.getTalkCount() + "条话题");
        } else {
            helper.setText(R.id.tv_topic_count, 0 + "条话题");
        }
        // The distance line depends on whether the circle name is empty, not on the distance
        // value.
        if (TextUtils.isEmpty(data.getCircleName())) {
            helper.setVisibility(R.id.tv_distance, View.GONE);
        } else {
            helper.setVisibility(R.id.tv_distance, View.VISIBLE);
            String distanceStr = "";
            // Values of 1000 and over are divided by 1000 and shown in km using the ".00" pattern,
            // so a quotient of 2.5 prints as "2.50km". Smaller values are shown as they are,
            // followed by "m".
            if (data.getDistance() >= 1000) {
                double distance = data.getDistance() / 1000;
                DecimalFormat decimalFormat = new DecimalFormat(".00");
                String p = decimalFormat.format(distance);
                distanceStr = p + "km";
                helper.setText(R.id.tv_distance, data.getCityName() + " " + distanceStr);
            } else {
                distanceStr = data.getDistance() + "m";
                helper.setText(R.id.tv_distance, data.getCityName() + " " + distanceStr);

            }


        }

        if (!TextUtils.isEmpty(data.getArticleContent())) {
            helper.setVisibility(R.id.ll_new_topic, View.VISIBLE);
            helper.setText(R.id.tv_content, data.getArticleContent());
        } else {
            helper.setVisibility(R.id.ll_new_topic, View.GONE);
        }
        TextView tvfollow = helper.getView(R.id.tv_follow);
        // A joined circle shows the filled background with white text; otherwise it shows the
        // outlined style with the teal color.
        if (data.isJoin()) {
            tvfollow.setText("已关注");
            tvfollow.setBackgroundResource(R.drawable.shape_recommend_circle_follow_4dp);
            tvfollow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
        } else {
            tvfollow.setText("+关注");
            tvfollow.setBackgroundResource(R.drawable.shape_recommend_circle_title_4dp);
            tvfollow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.color_26c4b6));
        }

        helper.setText(R.id.tv_participate_number, data.getMemberCount() + "");
        // mData is the base adapter's list, and the last row hides its separator line.
        if (position == mData.size() - 1) {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        } else {
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }
        // Registers both children so that their taps reach the adapter's item-child click
        // listener.
        helper.setItemChildClickListener(R.id.tv_follow);
        helper.setItemChildClickListener(R.id.tv_content);
    }
}
