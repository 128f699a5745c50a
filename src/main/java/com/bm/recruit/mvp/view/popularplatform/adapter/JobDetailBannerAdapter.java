/*
 * Fills job detail banner pages by loading each model as an image URL into its page, with
 * img_shijing as the placeholder. Models must be Strings and pages must be ImageViews.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.util.GlideUtils;

public class JobDetailBannerAdapter<V extends View, M> implements BGABanner.Adapter<V,M>
{
    @Override
    public void fillBannerItem(BGABanner banner, final V itemView, M model, int position)
    {
        GlideUtils.loadImageByUrl((String) model, (ImageView) itemView, R.mipmap.img_shijing);
    }
 }
