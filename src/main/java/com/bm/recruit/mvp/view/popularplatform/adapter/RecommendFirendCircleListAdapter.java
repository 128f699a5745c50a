/*
 * Binds each recommended-circle record to one row of a RecyclerView list: logo, name, topic count,
 * latest article text, follow state, member count and a divider line. The BGA base adapter calls
 * fillData once per bound position. The only data read is the item itself and the size of the base
 * class's mData list. Taps on the follow button and the content text are passed on through the
 * base adapter's item-child click mechanism.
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
import com.bm.recruit.mvp.model.enties.platform.RecommendFriendCircleData;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.MyApplication;

/**
 * 更多的推荐圈子
 */
public class RecommendFirendCircleListAdapter extends BGARecyclerViewAdapter<RecommendFriendCircleData> {


    public RecommendFirendCircleListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_friend_circle_all);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendFriendCircleData item) {
        // A null entry skips binding, so the row keeps whatever it showed when it was last bound.
        if (item == null) {
            return;
        }



        GlideUtils.loadImageByUrl(item.getIcon(), helper.getImageView(R.id.iv_logo),
                R.mipmap.enterprise_placehold);

        // The empty-string prefix turns the name into a String through concatenation.
        helper.setText(R.id.tv_company,""+item.getCircleName());

        // An empty or null talk count is shown as zero topics rather than as the bare suffix.
        if (!TextUtils.isEmpty(item.getTalkCount())) {
            helper.setText(R.id.tv_topic_count, item.getTalkCount() + "条话题");
        } else {
            helper.setText(R.id.tv_topic_count, "0" + "条话题");
        }


        // The latest-topic block is hidden when there is no article text, so that part of the row
        // collapses.
        if (!TextUtils.isEmpty(item.getArticleContent())) {
            helper.setVisibility(R.id.ll_new_topic, View.VISIBLE);
            helper.setText(R.id.tv_content, item.getArticleContent());
        } else {
            helper.setVisibility(R.id.ll_new_topic, View.GONE);
        }

        TextView tv_follow = helper.getView(R.id.tv_follow);
        // Both branches set the text, background and colour, because a recycled row may still
        // carry the other follow state.
        if (item.isJoin()) {
            tv_follow.setText("已关注");
            tv_follow.setBackgroundResource(R.drawable.shape_recommend_circle_follow_4dp);
            tv_follow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
        } else {
            tv_follow.setText("+关注");
            tv_follow.setBackgroundResource(R.drawable.shape_recommend_circle_title_4dp);
            tv_follow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.color_26c4b6));
        }

        helper.setText(R.id.tv_participate_number,""+item.getMemberCount());
        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (position==(mData.size()-1)){
            helper.setVisibility(R.id.view_interval_line,View.GONE);
        }else {
            helper.setVisibility(R.id.view_interval_line,View.VISIBLE);
        }
        helper.setItemChildClickListener(R.id.tv_follow);
        helper.setItemChildClickListener(R.id.tv_content);




    }
}
