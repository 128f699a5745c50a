/*
 * ButterKnife binder for YoulanShopSigninFragment. bind finds nine views in the source by id,
 * casts each one to its field type and stores it on the target, and attaches click listeners to
 * three of them. unbind clears the same nine fields so the fragment no longer holds its old views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class YoulanShopSigninFragment$$ViewBinder<T extends YoulanShopSigninFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // inflated layout, so every id here must exist in it; castView then converts the view to
        // the field's declared type.
        target.mRlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
        target.mEtName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
        target.mImageView11 = finder.castView((View) finder.findRequiredView(source, R.id.imageView11, "field 'mImageView11'"), R.id.imageView11, "field 'mImageView11'");
        // One local is reused for the three views that need both a field and a click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_signin_reason, "field 'mLlSigninReason' and method 'onViewClicked'");
        target.mLlSigninReason = finder.castView(view, R.id.ll_signin_reason, "field 'mLlSigninReason'");
        // All three listeners forward to the single onViewClicked, which tells the views apart by
        // id; the debouncing base drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvReceptionistName = finder.castView((View) finder.findRequiredView(source, R.id.tv_receptionist_name, "field 'mTvReceptionistName'"), R.id.tv_receptionist_name, "field 'mTvReceptionistName'");
        target.mRvAddPhotos = finder.castView((View) finder.findRequiredView(source, R.id.rv_add_photos, "field 'mRvAddPhotos'"), R.id.rv_add_photos, "field 'mRvAddPhotos'");
        target.mTvArriveReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_arrive_reason, "field 'mTvArriveReason'"), R.id.tv_arrive_reason, "field 'mTvArriveReason'");
        view = (View) finder.findRequiredView(source, R.id.ll_receptionist_name, "field 'mLlReceptionistName' and method 'onViewClicked'");
        target.mLlReceptionistName = finder.castView(view, R.id.ll_receptionist_name, "field 'mLlReceptionistName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = finder.castView(view, R.id.tv_save, "field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, matching it field for field.
        target.mRlBack = null;
        target.mEtName = null;
        target.mImageView11 = null;
        target.mLlSigninReason = null;
        target.mTvReceptionistName = null;
        target.mRvAddPhotos = null;
        target.mTvArriveReason = null;
        target.mLlReceptionistName = null;
        target.mTvSave = null;
    }
}
