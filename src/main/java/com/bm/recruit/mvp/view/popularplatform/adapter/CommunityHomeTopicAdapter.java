/*
 * Binds top banner entries on the topic page, loading each banner's thumbnail URL into the row's
 * only image view.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CommunityTopBannerData;
import com.bm.recruit.util.GlideUtils;

/**
 * @explain 话题广告图
 */

public class CommunityHomeTopicAdapter extends BGARecyclerViewAdapter<CommunityTopBannerData> {

    public CommunityHomeTopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_top);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityTopBannerData model) {
        // The thumbnail URL is read from the banner's nested resource object. The given mipmap is
        // passed to the loader as its fallback image.
        GlideUtils.loadImageByUrl(model.getResource().getThumbImageUrl(),helper.getImageView(R.id.iv_topic_image),R.mipmap.ic_action_more);
    }
}
