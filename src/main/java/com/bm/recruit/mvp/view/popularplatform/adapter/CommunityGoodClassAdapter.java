/*
 * Binds featured course entries to cards with a cover image, the course name, an average-wage
 * line, an optional tag row built from a comma-separated label string, and a divider. Every
 * optional view is set on each bind, either shown or hidden, so that recycled holders stay
 * consistent.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityCourse;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 特色课程
 */

public class CommunityGoodClassAdapter extends BGARecyclerViewAdapter<CommunityCourse> {

    public CommunityGoodClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_good_class);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityCourse model) {

        if (model == null) {
            return;
        }
        // The image URL is the plain concatenation of the head URL and the title image path, so
        // any separator between them must already be part of one of the two strings.
        GlideUtils.loadImageByUrl(model.getHeadUrl() + model.getTitle_img(), helper.getImageView(R.id.iv_big_image), R.mipmap.enterprise_placehold);
        helper.setText(R.id.tv_training_type, model.getName());
        helper.setText(R.id.tv_average_wage, "平均工资：" + model.getAverage_salary_str());
        // With empty labels the container is hidden, so a recycled row does not show its
        // earlier tags.
        if (!TextUtils.isEmpty(model.getLabels())) {
            // Splitting "a,b,c" gives three tags. String.split drops trailing empty segments, but
            // an empty segment between two commas stays as an empty string.
            String[] labs = model.getLabels().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < labs.length; i++) {
                list.add(labs[i].replaceAll("\n", ""));
            }

            helper.setVisibility(R.id.tagcontainerLayout, View.VISIBLE);
            TagContainerLayout tagcontainerLayout = helper.getView(R.id.tagcontainerLayout);

            tagcontainerLayout.setTags(labs);
        } else {
            helper.setVisibility(R.id.tagcontainerLayout, View.GONE);
        }


        // The divider is shown only below the last card. Every other position hides it explicitly,
        // so a holder recycled from the last row does not carry its divider elsewhere.
        if (position == mData.size() - 1){
            helper.setVisibility(R.id.view_interval_line,View.VISIBLE);
        }else {
            helper.setVisibility(R.id.view_interval_line,View.GONE);
        }
    }
}
