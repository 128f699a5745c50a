/*
 * Binds each post in the community topic feed. A row can show a large image, the publisher's
 * avatar and name, a formatted publish time, the circle name, body text, like and comment counts,
 * a hot badge, and either a play icon or a sign-up button. The post's action and article type
 * decide which of those two appears. Every optional view is set both ways, visible with content or
 * GONE, so recycled rows never keep data from an earlier post. No touch handling happens here: the
 * clickable child views are registered with the base adapter's item-child click mechanism at the
 * end of binding.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysData;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.Res;

/**
 * @explain 所有话题列表
 */

public class CommunityHomeAdapter extends BGARecyclerViewAdapter<CommunityHomeSaysData> {

    public CommunityHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_home);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityHomeSaysData model) {

        if (model == null) {
            return;
        }

        // An empty image URL first resets the view to the default picture and then hides it, so
        // the recycled view does not hold the previous post's bitmap.
        if (!TextUtils.isEmpty(model.getLargeImage())) {
            helper.setVisibility(R.id.iv_large_img, View.VISIBLE);
            GlideUtils.loadImageByUrl(model.getLargeImage(), helper.getImageView(R.id.iv_large_img), R.mipmap.bg_community_topic_default);
        } else {
            helper.getImageView(R.id.iv_large_img).setImageResource(R.mipmap.bg_community_topic_default);
            helper.setVisibility(R.id.iv_large_img, View.GONE);
        }

        if (model.getCreateUser() != null) {
            // The avatar is reset to the default before any load, so a publisher without an icon
            // shows the default and not the avatar of the row this holder showed before.
            helper.getImageView(R.id.riv_community_publisher_avater).setImageResource(R.mipmap.icon_user_avator_default);
            if (!TextUtils.isEmpty(model.getCreateUser().getIcon())) {
                GlideUtils.loadImageByUrl(model.getCreateUser().getIcon(), helper.getImageView(R.id.riv_community_publisher_avater), R.mipmap.icon_user_avator_default);
            }
        } else {
            helper.getImageView(R.id.riv_community_publisher_avater).setImageResource(R.mipmap.icon_user_avator_default);
        }
        // A missing creator yields an empty name instead of leaving the previous row's name in
        // place.
        helper.setText(R.id.tv_publisher_name, model.getCreateUser() != null ? model.getCreateUser().getName() : "");
        // The numeric publish time is turned into its string form before
        // CommonUtils.getStandardDate produces the displayed text.
        helper.setText(R.id.tv_publish_time,
                CommonUtils.getStandardDate(String.valueOf(model.getPublishTime())));

        if (model.getCircleName() != null && !TextUtils.isEmpty(model.getCircleName())) {
            helper.setVisibility(R.id.tv_publish_title, View.VISIBLE);
            helper.setText(R.id.tv_publish_title, model.getCircleName());
        } else {
            helper.setVisibility(R.id.tv_publish_title, View.GONE);
        }
        if (!TextUtils.isEmpty(model.getContent())) {
            helper.setVisibility(R.id.tv_publish_content, View.VISIBLE);
            helper.setText(R.id.tv_publish_content, model.getContent());
        } else {
            helper.setVisibility(R.id.tv_publish_content, View.GONE);
        }
        helper.setText(R.id.tv_like_count, String.valueOf(model.getPraiseCount()));
        helper.setText(R.id.tv_commemt_count, String.valueOf(model.getCommentCount()));

        if (model.isHotShow()){
            helper.setVisibility(R.id.tv_talk_type,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.tv_talk_type,View.GONE);
        }

        TextView likeCountView = helper.getTextView(R.id.tv_like_count);
        // The liked state picks one of the two heart icons and colours the count to match, so
        // exactly one icon is visible for any post.
        if (model.isIsPraise()) {
            helper.setVisibility(R.id.iv_like_selected, View.VISIBLE);
            helper.setVisibility(R.id.iv_like_normal, View.GONE);
            likeCountView.setTextColor(Res.getColor(R.color.color_fbbc62));
        } else {
            helper.setVisibility(R.id.iv_like_selected, View.GONE);
            helper.setVisibility(R.id.iv_like_normal, View.VISIBLE);
            likeCountView.setTextColor(Res.getColor(R.color.color_ff666666));
        }

        // Action "22" shows the play icon and hides the sign-up button whatever the article type
        // is; only other actions reach the article type check.
        if (TextUtils.equals("22",model.getAction())){
            helper.setVisibility(R.id.tv_free_signup, View.GONE);
            helper.setVisibility(R.id.img_play,View.VISIBLE);
        }else {

            helper.setVisibility(R.id.img_play,View.GONE);
            //此处判断若为2即为免费报名帖
            if (!TextUtils.isEmpty(model.getArticleType()) && Integer.parseInt(model.getArticleType()) == 2) {

                helper.setVisibility(R.id.tv_free_signup, View.VISIBLE);
                String btnName1 = model.getBtnName1();
                // Labels longer than twelve characters are cut to their first twelve plus "...",
                // so a 15-character label becomes 15 characters in total (12 kept plus 3 dots). A
                // label of exactly 12 characters is left unchanged.
                if (btnName1.length() > 12){
                    btnName1 = btnName1.substring(0,12) +"...";
                }
                helper.setText(R.id.tv_free_signup,btnName1);

            } else {
                helper.setVisibility(R.id.tv_free_signup, View.GONE);
            }
        }



        // The address needs both province and area. If either is empty, the text and its separator
        // icon are hidden together. Province "A" with area "B" displays as "A • B".
        if (!TextUtils.isEmpty(model.getProvince()) && !TextUtils.isEmpty(model.getArea())) {
            helper.setVisibility(R.id.tv_address, View.VISIBLE);
            helper.setVisibility(R.id.iv_interval, View.VISIBLE);
            helper.setText(R.id.tv_address, model.getProvince() + " • " + model.getArea());
        } else {
            helper.setVisibility(R.id.tv_address, View.GONE);
            helper.setVisibility(R.id.iv_interval, View.GONE);
        }

        // These registrations run on every bind, including for views that are currently GONE; a
        // hidden view cannot be tapped until a later bind shows it again.
        helper.setItemChildClickListener(R.id.tv_free_signup);
        helper.setItemChildClickListener(R.id.riv_community_publisher_avater);
        helper.setItemChildClickListener(R.id.ll_like);
        helper.setItemChildClickListener(R.id.ll_comment);
        helper.setItemChildClickListener(R.id.ll_top_layout);
        helper.setItemChildClickListener(R.id.tv_publish_title);
        helper.setItemChildClickListener(R.id.img_play);
        helper.setItemChildClickListener(R.id.iv_large_img);
    }
}
