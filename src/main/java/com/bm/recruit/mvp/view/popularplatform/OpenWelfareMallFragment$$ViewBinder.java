/*
 * Binds the welfare-activation dialog's views: two text inputs, the activate button, a close icon
 * and a close container. The activate button and the close container are each looked up once. That
 * one view gets both the cast field and a debouncing listener calling onViewClicked, which tells
 * the two views apart by id. unbind nulls all five fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class OpenWelfareMallFragment$$ViewBinder<T extends OpenWelfareMallFragment>   implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mEtActivationName = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_activation_name, "field 'mEtActivationName'"), R.id.et_activation_name, "field 'mEtActivationName'");
        target.mEtActivationId = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_activation_id, "field 'mEtActivationId'"), R.id.et_activation_id, "field 'mEtActivationId'");
        // The description names both the field and the method, so an error for a missing id
        // reports both uses.
        View view = (View)finder.findRequiredView(source, R.id.tv_activation_welfare, "field 'mTvActivationWelfare' and method 'onViewClicked'");
        target.mTvActivationWelfare = (TextView)finder.castView(view, R.id.tv_activation_welfare, "field 'mTvActivationWelfare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The icon is bound only as a field; no click listener is attached to it here.
        target.mIvClose = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'");
        view = (View)finder.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onViewClicked'");
        target.mLlClose = (LinearLayout)finder.castView(view, R.id.ll_close, "field 'mLlClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtActivationName = null;
        target.mEtActivationId = null;
        target.mTvActivationWelfare = null;
        target.mIvClose = null;
        target.mLlClose = null;
    }
}
