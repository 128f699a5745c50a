/*
 * Binds topic entries to rows showing the circle's name, its description and a participation line.
 * Four participant avatars appear only when both the talk count and the user list size reach four.
 * Otherwise the avatar strip is hidden and a generic join prompt is shown in place of the count.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.TopicListData;
import com.bm.recruit.util.GlideUtils;

/**
 * 推荐的话题列表
 */
public class TopicListAdapter extends BGARecyclerViewAdapter<TopicListData> {


    public TopicListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_list);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicListData item) {
        if (item == null) {
            return;
        }

        // The circle object is dereferenced without a check, so every item must carry one.
        helper.setText(R.id.tv_topic_circle_name,item.getCircle().getName());
        helper.setText(R.id.tv_topic_circle_description,item.getCircle().getDescription());

        // Example: a talk count of 10 with 3 users reaches the inner else and hides the avatars. A
        // talk count of 3 hides them whatever the list size.
        if (item.getTalkCount()>=4){
            if (item.getUserList().size()>=4){
                helper.setVisibility(R.id.rl_topic_circle_users,View.VISIBLE);
                helper.setText(R.id.tv_topic_circle_comment,item.getTalkCount()+"人参与话题讨论>");
                // Entries in the user list are TopicCircleUserListData. Each must have a
                // createUser.
                GlideUtils.loadImageByUrl(item.getUserList().get(0).getCreateUser().getIcon(),helper.getImageView(R.id.iv_topic_user_icon1),R.mipmap.icon_user_avator_default);
                // The size check above makes indexes 0 to 3 valid. Users beyond the fourth are not
                // shown.
                GlideUtils.loadImageByUrl(item.getUserList().get(1).getCreateUser().getIcon(),helper.getImageView(R.id.iv_topic_user_icon2),R.mipmap.icon_user_avator_default);
                GlideUtils.loadImageByUrl(item.getUserList().get(2).getCreateUser().getIcon(),helper.getImageView(R.id.iv_topic_user_icon3),R.mipmap.icon_user_avator_default);
                GlideUtils.loadImageByUrl(item.getUserList().get(3).getCreateUser().getIcon(),helper.getImageView(R.id.iv_topic_user_icon4),R.mipmap.icon_user_avator_default);
            }else{
                helper.setVisibility(R.id.rl_topic_circle_users,View.GONE);
                helper.setText(R.id.tv_topic_circle_comment,"点击参与话题讨论>");
            }
        }else{
            helper.setVisibility(R.id.rl_topic_circle_users,View.GONE);
            helper.setText(R.id.tv_topic_circle_comment,"点击参与话题讨论>");
        }
    }
}
