/*
 * Fills the four view fields of a YLifeShoppingBootomAdapter.ViewHolder by finding each id in the
 * source view and casting it to the field's type, and sets them back to null on unbind.
 */
package com.bm.recruit.adapter;

import android.view.View;

import com.bm.recruit.R;

public class YLifeShoppingBootomAdapter$ViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.YLifeShoppingBootomAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing, so the
        // item layout must contain lin_parent, tv_title, img_job_avatar and tv_content.
        view = finder.findRequiredView(source, R.id.lin_parent, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.lin_parent, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.img_job_avatar, "field 'mImgJobAvatar'");
        target.mImgJobAvatar = finder.castView(view, R.id.img_job_avatar, "field 'mImgJobAvatar'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the item views.
        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mImgJobAvatar = null;
        target.mTvContent = null;
    }
}
