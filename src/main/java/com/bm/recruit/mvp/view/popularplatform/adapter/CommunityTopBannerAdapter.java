/*
 * Binds community banner pages: each model is loaded as an image URL into its page view, with
 * community_banner_def as the placeholder.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.util.GlideUtils;

public class CommunityTopBannerAdapter<V extends View, M> implements BGABanner.Adapter<V,M>
{
    @Override
    public void fillBannerItem(BGABanner banner, final V itemView, M model, int position)
    {
        // The casts fail unless models are Strings and pages are ImageViews.
        GlideUtils.loadImageByUrl((String) model, (ImageView) itemView, R.mipmap.community_banner_def);
    }
 }
