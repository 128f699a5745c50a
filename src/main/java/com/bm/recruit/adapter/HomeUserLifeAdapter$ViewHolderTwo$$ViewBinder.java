/*
 * Binds the image and the RelativeLayout of HomeUserLifeAdapter's ViewHolderTwo row to its fields
 * through ButterKnife, and unbind clears both. img_content is the same id that ViewHolderOne
 * binds, looked up here inside this row's own layout.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeUserLifeAdapter$ViewHolderTwo$$ViewBinder<T extends HomeUserLifeAdapter.ViewHolderTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_content, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.img_content, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.rl_ylshopping, "field 'mRlYlshopping'");
    target.mRlYlshopping = finder.castView(view, R.id.rl_ylshopping, "field 'mRlYlshopping'");
  }

  @Override public void unbind(T target) {
    target.mImgContent = null;
    target.mRlYlshopping = null;
  }
}
