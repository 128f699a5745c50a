/*
 * Forwards every banner item click to the abstract onBannerClick, with the same banner, view,
 * model and position, so subclasses implement only that method.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

public abstract class HomeMiddleBannerDelegate<V extends View, M> implements BGABanner.Delegate<V, M>{
    @Override
    public void onBannerItemClick(BGABanner banner, V itemView, M model, int position) {
        onBannerClick(banner,itemView,model,position);
    }

    protected abstract void onBannerClick(BGABanner banner, V itemView, M model, int position);
}
