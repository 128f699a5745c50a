/*
 * Wires the fragment's annotated view fields and its one click handler to an inflated layout. bind
 * looks up each view by resource id through the finder and casts it into the matching field on the
 * target. For the navigation, call and sign-in views it also attaches a listener that forwards the
 * tap to onViewClicked. unbind later nulls the same fields, so bind must run after the layout
 * exists and before any field is read.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class YoulanShopDetailsFragment$$ViewBinder<T extends YoulanShopDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error the finder raises when the id is absent,
    // so a layout missing this view fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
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
    // This description names both the field and the method, because this view feeds a field and
    // also the shared click handler.
    view = finder.findRequiredView(source, R.id.tv_shop_navigation, "field 'mTvShopNavigation' and method 'onViewClicked'");
    target.mTvShopNavigation = finder.castView(view, R.id.tv_shop_navigation, "field 'mTvShopNavigation'");
    // DebouncingOnClickListener drops a repeat click that arrives before the current one has been
    // handled. All three clickable views forward to the same target method, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call_shop, "field 'mLlCallShop' and method 'onViewClicked'");
    target.mLlCallShop = finder.castView(view, R.id.ll_call_shop, "field 'mLlCallShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_signin, "field 'mLlShopSignin' and method 'onViewClicked'");
    target.mLlShopSignin = finder.castView(view, R.id.ll_shop_signin, "field 'mLlShopSignin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_is_signin, "field 'mTvIsSignin'");
    target.mTvIsSignin = finder.castView(view, R.id.tv_is_signin, "field 'mTvIsSignin'");
    view = finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.mLlNoBanner = finder.castView(view, R.id.ll_no_banner, "field 'mLlNoBanner'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all thirteen fields that bind assigned, so the fragment keeps no references to views
    // once its view is destroyed; any read after this gets null.
    target.mTvTitle = null;
    target.mFlClose = null;
    target.mBannerShop = null;
    target.mTvShopName = null;
    target.mTvShopTime = null;
    target.mTvShopPhone = null;
    target.mTvShopAddr = null;
    target.mTvShopAddrDetails = null;
    target.mTvShopNavigation = null;
    target.mLlCallShop = null;
    target.mLlShopSignin = null;
    target.mTvIsSignin = null;
    target.mLlNoBanner = null;
  }
}
