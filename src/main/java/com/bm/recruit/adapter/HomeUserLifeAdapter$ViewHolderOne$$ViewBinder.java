/*
 * Binds the four views of HomeUserLifeAdapter's ViewHolderOne row, an image and three
 * LinearLayouts, to the holder's fields through ButterKnife's Finder. unbind sets all four back to
 * null.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeUserLifeAdapter$ViewHolderOne$$ViewBinder<T extends HomeUserLifeAdapter.ViewHolderOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. findRequiredView fails, naming the quoted field, if its id is
    // missing, and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.img_content, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.img_content, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.lin_fuli, "field 'mLinFuli'");
    target.mLinFuli = finder.castView(view, R.id.lin_fuli, "field 'mLinFuli'");
    view = finder.findRequiredView(source, R.id.lin_yjgz, "field 'mLinYjgz'");
    target.mLinYjgz = finder.castView(view, R.id.lin_yjgz, "field 'mLinYjgz'");
    view = finder.findRequiredView(source, R.id.look_gzlist, "field 'mLookGzlist'");
    target.mLookGzlist = finder.castView(view, R.id.look_gzlist, "field 'mLookGzlist'");
  }

  @Override public void unbind(T target) {
    target.mImgContent = null;
    target.mLinFuli = null;
    target.mLinYjgz = null;
    target.mLookGzlist = null;
  }
}
