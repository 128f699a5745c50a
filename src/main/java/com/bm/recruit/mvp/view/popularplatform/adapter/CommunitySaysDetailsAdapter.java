/*
 * Binds the comments under a post. Each row shows the author's avatar and name, a formatted time,
 * the comment text, an optional quoted block for the comment being replied to, and a like area.
 * The quoted block is a SpannableString in which the replied-to user's name and the replied
 * content get two different foreground colours. The like count and icons follow the model's praise
 * fields. The avatar, the like area and the quoted block are registered for item-child clicks.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.SaysCommentDetailsData;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.Res;

/**
 * @explain 说说评论
 */

public class CommunitySaysDetailsAdapter extends BGARecyclerViewAdapter<SaysCommentDetailsData> {

    public CommunitySaysDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_says_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SaysCommentDetailsData model) {

        if (model == null){
            return ;
        }

        GlideUtils.loadImageByUrl(model.getIcon(),helper.getImageView(R.id.riv_community_publisher_avater),R.mipmap.icon_user_avator_default);
        helper.setText(R.id.tv_publisher_name,model.getName());
        helper.setText(R.id.tv_publish_time,
                CommonUtils.getStandardDate(String.valueOf(model.getPublishTime())));

        helper.setText(R.id.tv_comment_current,model.getContent());

        if (model.getAtUser() == null){
            helper.setVisibility(R.id.ll_comment_pre,View.GONE);
        }else {
            // The quoted block is hidden when there is no reply target, or when the target has
            // neither a name nor content.
            if (TextUtils.isEmpty(model.getAtUser().getName()) && TextUtils.isEmpty(model.getAtUser().getContent())){
                helper.setVisibility(R.id.ll_comment_pre,View.GONE);
            }else {
                helper.setVisibility(R.id.ll_comment_pre,View.VISIBLE);
                String message = null ;
                // The message is the name alone, the content alone, or the name, a full-width
                // colon and the content. Name "ab" with content "cd" gives "ab：cd", which is 5
                // characters long.
                if (TextUtils.isEmpty(model.getAtUser().getContent())){
                    message = model.getAtUser().getName();
                }else {
                    if (!TextUtils.isEmpty(model.getAtUser().getName())){
                        message = model.getAtUser().getName() + "：" + model.getAtUser().getContent();
                    }else {
                        message = model.getAtUser().getContent();
                    }
                }

                SpannableString spannableString = new SpannableString(message);
                int length = 0;
                // The first span's length is the name length, or 0 when there is no name, so the
                // first colour covers exactly the name part.
                if (!TextUtils.isEmpty(model.getAtUser().getName())){
                    length = model.getAtUser().getName().length();
                }
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#26c4b6"));
                spannableString.setSpan(fcs,0,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fc = new ForegroundColorSpan(Color.parseColor("#999999"));
                // The second colour runs from the end of the name to the end of the message, colon
                // included, and is applied only when more than one character follows the name. For
                // "ab：cd", length is 2 and the message length is 5; since 5 > 3, characters 2 to 5
                // get the second colour. Without a name, length is 0, so content of two or more
                // characters is coloured entirely.
                if (message.length() > length+1){
                    spannableString.setSpan(fc,length,message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                helper.setText(R.id.tv_comment_pre_name,spannableString);
            }
        }


        // An empty or non-positive praise count hides the count text. A non-empty count must parse
        // as an integer, because Integer.valueOf throws NumberFormatException on any other text.
        if (TextUtils.isEmpty(model.getPraiseCount()) || Integer.valueOf(model.getPraiseCount()) <= 0){
            helper.setVisibility(R.id.tv_like_count,View.GONE);
        }else {
            helper.setVisibility(R.id.tv_like_count,View.VISIBLE);
            helper.setText(R.id.tv_like_count,model.getPraiseCount());
        }
        // The icons and the count colour are set even when the count is hidden, so they already
        // match the praise state if a later bind shows the count.
        if (model.isIspraise()){
            helper.setVisibility(R.id.iv_like_selected,View.VISIBLE);
            helper.setVisibility(R.id.iv_like_normal,View.GONE);
            helper.setTextColor(R.id.tv_like_count,Res.getColor(R.color.color_fbbc62));
        }else {
            helper.setVisibility(R.id.iv_like_selected,View.GONE);
            helper.setVisibility(R.id.iv_like_normal,View.VISIBLE);
            helper.setTextColor(R.id.tv_like_count,Res.getColor(R.color.color_ff666666));
        }

        // These child views are registered on every bind; taps on them go to the adapter's
        // item-child click listener, not to handlers in this class.
        helper.setItemChildClickListener(R.id.fl_like);
        helper.setItemChildClickListener(R.id.riv_community_publisher_avater);
        helper.setItemChildClickListener(R.id.tv_comment_pre_name);
    }
}
