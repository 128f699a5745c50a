/*
 * Shows notice-centre entries as message rows, plus a separate empty-state row for entries whose
 * getmEmptyType() is 1. getItemViewType picks a layout for each item, and fillData writes only to
 * message rows, so the empty-state layout stays as inflated. Message rows are styled by their read
 * and status codes, and clicks on btn_go_find_job are registered as item-child clicks through the
 * helper.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.util.TransitionTime;
import com.bumptech.glide.Glide;

public class HomeTwoMessageAdapter extends BGARecyclerViewAdapter<UserNoticeCenter> {


    public HomeTwoMessageAdapter(RecyclerView recyclerView) {
        // No default layout is passed; each row's layout comes from getItemViewType.
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id itself serves as the view type, so empty-state rows and message rows never
        // share a recycled holder.
        if (getData().get(position).getmEmptyType() == 1) {
            return R.layout.empty_home_message_view;
        } else {
            return R.layout.adapter_home_two_message;
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.btn_go_find_job);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserNoticeCenter model) {
        if (model.getmEmptyType() != 1) {
            helper.setText(R.id.tv_message_job_name, model.getTitle());
            helper.setText(R.id.tv_message_content, model.getContent());
            // The elapsed-time text runs from the current time to the publish time and is
            // recomputed only when the row binds.
            helper.setText(R.id.tv_messaget_time, new TransitionTime(System.currentTimeMillis()).twoDateDistance(model.getPublishTime()));
            helper.setText(R.id.tv_message_compnayname, model.getSubTitle());
            if (!TextUtils.isEmpty(model.getThumbImage())) {
                // ThumbImage can hold several comma-separated addresses, and only the first is
                // shown; for example "a.jpg,b.jpg" loads a.jpg.
                String thumbImageUrl = model.getThumbImage().split(",")[0];
                Glide.with(mContext).load(thumbImageUrl).centerCrop().error(R.mipmap.icon_default_avatar).into(helper.getImageView(R.id.img_message_avatar));
            } else {
                Glide.with(mContext).load(R.mipmap.icon_default_avatar).centerCrop().error(R.mipmap.icon_default_avatar).into(helper.getImageView(R.id.img_message_avatar));
            }
            // Read code "1" hides the unread marker; any other value shows it.
            if (model.getRead().equals("1")) {
                helper.setVisibility(R.id.view_read, View.GONE);
            } else {
                helper.setVisibility(R.id.view_read, View.VISIBLE);
            }
            // Status "-1" greys all four texts and the row background; other statuses restore the
            // normal colours and background, which a recycled row needs.
            if (model.getStatus().equals("-1")) {
                helper.setTextColorRes(R.id.tv_message_job_name, R.color.pop_text_color);
                helper.setTextColorRes(R.id.tv_message_content, R.color.pop_text_color);
                helper.setTextColorRes(R.id.tv_messaget_time, R.color.pop_text_color);
                helper.setTextColorRes(R.id.tv_message_compnayname, R.color.pop_text_color);
                helper.setBackgroundColorRes(R.id.rl_parent_ov, R.color.over_color);
            } else {
                helper.setBackgroundRes(R.id.rl_parent_ov, R.drawable.btn_bg_distance);
                helper.setTextColorRes(R.id.tv_message_job_name, R.color.title_color);
                helper.setTextColorRes(R.id.tv_message_content, R.color.text_color);
                helper.setTextColorRes(R.id.tv_messaget_time, R.color.pop_text_color);
                helper.setTextColorRes(R.id.tv_message_compnayname, R.color.title_color);
            }

        }
    }


}
