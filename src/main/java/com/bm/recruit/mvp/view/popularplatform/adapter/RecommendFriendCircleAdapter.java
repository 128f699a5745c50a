/*
 * Binds recommended circles to rows. The first three positions get fixed local icons, and a spacer
 * is shown only below the last row. Each call to fillData reads the item and the size of the base
 * class's mData, and the adapter keeps no other state.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityFriendCricleData;

/**
 * 推荐的朋友圈
 */
public class RecommendFriendCircleAdapter extends BGARecyclerViewAdapter<CommunityFriendCricleData> {


    public RecommendFriendCircleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_friend_circle);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityFriendCricleData item) {
        if (item == null) {
            return;
        }

        ImageView imageView = helper.getView(R.id.iv_logo);
        // Positions 3 and above match no case, so their image view is left as it was.
        switch (position) {
            case 0:
                imageView.setImageResource(R.mipmap.general_worker);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.customer_service);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.logistics);
                break;
        }

        helper.setText(R.id.tv_company,""+item.getCircleName());

        if (!TextUtils.isEmpty(item.getTalkCount())) {
            helper.setText(R.id.tv_topic_count, item.getTalkCount() + "条话题");
        } else {
            helper.setText(R.id.tv_topic_count, "0" + "条话题");
        }

        // The spacer shows only after the final item, for example at position 2 of a 3-item list.
        // Every other position hides it explicitly, since rows are recycled.
        if (position==(mData.size()-1)){
            helper.setVisibility(R.id.ll_interval,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.ll_interval,View.GONE);
        }
    }
}
