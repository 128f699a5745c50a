/*
 * Fills each banner page by loading the model, read as an image URL, into the page view, read as
 * an ImageView, with a default banner placeholder.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.util.GlideUtils;

public class TopBannerAdapter<V extends View, M> implements BGABanner.Adapter<V,M> {
    @Override
    public void fillBannerItem(BGABanner banner, V itemView, M model, int position) {
        // Both casts throw ClassCastException if the banner holds models or views of other types.
        GlideUtils.loadImageByUrl((String)model, (ImageView) itemView,R.mipmap.bg_home_banner_default);
    }
}
