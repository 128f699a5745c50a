/*
 * Binds the ten views of the expected-job layout into the job fragment's fields, and clears them
 * again in unbind. Every lookup is required, so a missing id fails during bind. No click listeners
 * are set here; the fragment attaches its own after binding.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * Works for the fragment and any subclass, since T only needs these fields.
 */
public class UserExpectJobWithoutLoginFragment$$ViewBinder<T extends UserExpectJobWithoutLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // castView checks the view type and names the field in its error if the cast fails.
        target.imgBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
        target.imgColose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_colose, "field 'imgColose'"), R.id.img_colose, "field 'imgColose'");
        target.tvToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
        target.imgSave = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_save, "field 'imgSave'"), R.id.img_save, "field 'imgSave'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTitleExp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_exp, "field 'tvTitleExp'"), R.id.tv_title_exp, "field 'tvTitleExp'");
        target.flowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'"), R.id.flow_layout, "field 'flowLayout'");
        target.tvNext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
        target.linNomor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_nomor, "field 'linNomor'"), R.id.lin_nomor, "field 'linNomor'");
    }

    @Override
    public void unbind(T target) {
        // Releases each view set in bind. The fragment reaches this through ButterKnife.unbind in
        // onDestroyView, after which these fields must not be used.
        target.imgBack = null;
        target.imgColose = null;
        target.tvToolbarTitle = null;
        target.imgSave = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tvTitleExp = null;
        target.flowLayout = null;
        target.tvNext = null;
        target.linNomor = null;
    }
}
