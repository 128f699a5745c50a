/*
 * Binds the newest company reviews. Each row shows a logo, the company name, a review count, a
 * star rating parsed from the grade string, and an optional latest-comment block. The comment text
 * is registered for item-child clicks so that taps reach the adapter's listener.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityNewestComend;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.witgets.EvaluateStarView;

/**
 * @explain 最新点评圈
 */

public class CommunityNewestCommendAdapter extends BGARecyclerViewAdapter<CommunityNewestComend> {

    public CommunityNewestCommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_newest_commend_circle);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityNewestComend model) {

        if (model == null){
            return ;
        }

        GlideUtils.loadImageByUrl(model.getIcon(),helper.getImageView(R.id.iv_logo),R.mipmap.enterprise_placehold);
        // The empty-string prefix forces string conversion, so a null company name displays as the
        // text "null".
        helper.setText(R.id.tv_company,""+model.getCompanyName());
        // The count string is shown as given, with a suffix. An empty or null count falls back to
        // a zero count with the same suffix.
        if (!TextUtils.isEmpty(model.getTalkCount())){
            helper.setText(R.id.tv_topic_count,model.getTalkCount()+"条点评");
        }else {
            helper.setText(R.id.tv_topic_count,"0条点评");
        }

        EvaluateStarView esv = helper.getView(R.id.esv);
        // The grade string goes through Float.valueOf, so it must hold a decimal number: "4.5"
        // passes 4.5f to the star view, while null or non-numeric text throws.
        esv.showStarRange(Float.valueOf(model.getGrade()));

        // Without content, the whole latest-comment block is hidden, not just its text.
        if (!TextUtils.isEmpty(model.getContent())){
            helper.setVisibility(R.id.ll_new_comment, View.VISIBLE);
            helper.setText(R.id.tv_content, ""+model.getContent());
        }else {
            helper.setVisibility(R.id.ll_new_comment, View.GONE);
        }

        // The last row hides its divider; all other rows show it, so the list ends without a
        // trailing line.
        if (position == mData.size() - 1){
            helper.setVisibility(R.id.view_interval_line,View.GONE);
        }else {
            helper.setVisibility(R.id.view_interval_line,View.VISIBLE);
        }


        helper.setItemChildClickListener(R.id.tv_content);
    }
}
