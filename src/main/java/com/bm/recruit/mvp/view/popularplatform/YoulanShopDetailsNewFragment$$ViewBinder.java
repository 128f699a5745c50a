/*
 * Copies the views of an inflated store-detail layout into the fragment's fields and sends clicks
 * on three of them to the fragment's onViewClicked. bind looks up each id, casts it to the field's
 * type, and attaches a debounced click listener to the navigation text, the call row and the
 * sign-in row. unbind clears the same eleven fields, so the fragment keeps no views after its
 * layout is gone.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;

/**
 * 门店详情  新
 */

public class YoulanShopDetailsNewFragment$$ViewBinder<T extends YoulanShopDetailsNewFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is absent, so every id here
     * must exist in the layout given as source. The local view is reused for each lookup, which is
     * why each click listener is attached right after its own lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'");
        target.mLlNoBanner = finder.castView(view, R.id.ll_no_banner, "field 'mLlNoBanner'");
        view = finder.findRequiredView(source, R.id.banner_shop, "field 'mBannerShop'");
        target.mBannerShop = finder.castView(view, R.id.banner_shop, "field 'mBannerShop'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'mTvShopTime'");
        target.mTvShopTime = finder.castView(view, R.id.tv_shop_time, "field 'mTvShopTime'");
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'mTvShopPhone'");
        target.mTvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'mTvShopPhone'");
        view = finder.findRequiredView(source, R.id.tv_shop_addr, "field 'mTvShopAddr'");
        target.mTvShopAddr = finder.castView(view, R.id.tv_shop_addr, "field 'mTvShopAddr'");
        view = finder.findRequiredView(source, R.id.tv_shop_addr_details, "field 'mTvShopAddrDetails'");
        target.mTvShopAddrDetails = finder.castView(view, R.id.tv_shop_addr_details, "field 'mTvShopAddrDetails'");
        // The description names both the field and the method because this view fills a field and
        // also feeds onViewClicked; the call row and the sign-in row below follow the same
        // pattern.
        view = finder.findRequiredView(source, R.id.tv_shop_navigation, "field 'mTvShopNavigation' and method 'onViewClicked'");
        target.mTvShopNavigation = finder.castView(view, R.id.tv_shop_navigation, "field 'mTvShopNavigation'");
        // DebouncingOnClickListener suppresses clicks that follow one another in quick succession,
        // so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_call_shop, "field 'mLlCallShop' and method 'onViewClicked'");
        target.mLlCallShop = finder.castView(view, R.id.ll_call_shop, "field 'mLlCallShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_is_signin, "field 'mTvIsSignin'");
        target.mTvIsSignin = finder.castView(view, R.id.tv_is_signin, "field 'mTvIsSignin'");
        view = finder.findRequiredView(source, R.id.ll_shop_signin, "field 'mLlShopSignin' and method 'onViewClicked'");
        target.mLlShopSignin = finder.castView(view, R.id.ll_shop_signin, "field 'mLlShopSignin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned. Click listeners stay on the views, but the
     * views themselves are dropped along with the layout.
     */
    @Override
    public void unbind(T target) {
        target.mLlNoBanner = null;
        target.mBannerShop = null;
        target.mTvShopName = null;
        target.mTvShopTime = null;
        target.mTvShopPhone = null;
        target.mTvShopAddr = null;
        target.mTvShopAddrDetails = null;
        target.mTvShopNavigation = null;
        target.mLlCallShop = null;
        target.mTvIsSignin = null;
        target.mLlShopSignin = null;
    }
}
