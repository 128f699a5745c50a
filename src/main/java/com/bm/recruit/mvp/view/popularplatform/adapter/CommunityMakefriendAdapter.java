/*
 * Binds recommended bot entries into cards whose width comes from the screen width, so that three
 * cards share the screen minus a fixed 30dp. Each bind builds fresh layout params for the card,
 * with a 5dp right gap after every card except the last. It then fills the icon, the name and a
 * support count, and shows a divider after every item but the last.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityRecommendBot;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ViewUtils;

/**
 * @explain 机器人
 */

public class CommunityMakefriendAdapter extends BGARecyclerViewAdapter<CommunityRecommendBot> {

    public CommunityMakefriendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_make_friend);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityRecommendBot model) {

        if (model == null){
            return ;
        }
        //重新设置左右间距
        int screenWidth = ViewUtils.getScreenWidth() - DensityUtil.dip2px(MyApplication.getContext(), 30);

        // Card width is one third of the screen width minus 30dp, using integer division. On a
        // 1080px screen at density 3, 30dp is 90px, so each card is (1080 - 90) / 3 = 330px wide.
        // The right margin is added on top of that width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only the last card has no right gap, so the row of cards ends flush with the content
        // edge.
        if (position != mData.size()-1) {
            params.rightMargin = DensityUtil.dip2px(MyApplication.getContext(), 5);
        }else {
            params.rightMargin = 0;
        }

        helper.getView(R.id.ll_item_gril).setLayoutParams(params);


        GlideUtils.loadImageByUrl(model.getIcon(),helper.getImageView(R.id.iv_big_image),R.mipmap.youlan_logo);
        helper.setText(R.id.tv_gril_name,model.getBot_name());
        // The vote count is followed by a fixed suffix; 12 renders as "12人支持".
        helper.setText(R.id.tv_vote_count,String.valueOf(model.getVote_count())+"人支持");

        // The divider logic matches the margin logic: every card except the last gets both the gap
        // and the line.
        if (position != mData.size() - 1){
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        }

    }
}
