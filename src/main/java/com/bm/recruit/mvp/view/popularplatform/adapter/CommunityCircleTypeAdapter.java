/*
 * Renders circle categories as selectable chips for choosing where a topic is posted. Each row's
 * single text view takes its text and background colours from the model's select flag. Colours are
 * resolved through the application context rather than the row's own context. A null model returns
 * early and leaves the recycled row showing whatever it showed before.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;
import com.bm.recruit.util.MyApplication;

/**
 * @explain 发布话题所在圈子类型
 */

public class CommunityCircleTypeAdapter extends BGARecyclerViewAdapter<CircleCategoryData> {

    public CommunityCircleTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_talk_topic_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CircleCategoryData model) {
        if (model == null){
            return ;
        }
        TextView view = helper.getView(R.id.tv_circle_type);

        // Both branches set both colours, so a recycled chip never keeps the look of the item it
        // last showed. The selected look simply swaps the two colour resources used by the
        // unselected look.
        if (model.isSelect()){
            view.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(),R.color.color_26c4b6));
        }else {
            view.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.color_26c4b6));
            view.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(),R.color.white));
        }

        view.setText(model.getName());
    }
}
