/*
 * Fills the view fields of a CompnayHomeActivity from a layout source and later clears them. bind
 * finds each view by resource id through the supplied Finder, casts it to the field's type and
 * assigns it. unbind nulls the same ten fields, so both methods must change together when a field
 * is added or removed.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class CompnayHomeActivity$$ViewBinder<T extends com.bm.recruit.mvp.view.activity.CompnayHomeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. If an id is missing from source, or the view has the wrong type,
     * the Finder fails with an error quoting the field description, and fields assigned before it
     * stay set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");

        target.iconMessage = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.icon_message, "field 'iconMessage'"), R.id.icon_message, "field 'iconMessage'");

        target.rlCompanyHome = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_company_home, "field 'rlCompanyHome'"), R.id.rl_company_home, "field 'rlCompanyHome'");

        target.imgAdd = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'"), R.id.img_add, "field 'imgAdd'");

        target.toolbar = (Toolbar) finder.castView(
                (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

        target.rlColose = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_colose, "field 'rlColose'"), R.id.rl_colose, "field 'rlColose'");

        target.webCompnayHome = (WebView) finder.castView(
                (View) finder.findRequiredView(source, R.id.web_compnay_home, "field 'webCompnayHome'"), R.id.web_compnay_home, "field 'webCompnayHome'");

        target.pb = (ProgressBar) finder.castView(
                (View) finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");

        // These two field names differ from their ids, so renaming either means editing both the
        // lookup and the description string.
        target.mRlDetail = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_more_detail, "field 'mRlDetail'"), R.id.rl_more_detail, "field 'mRlDetail'");

        target.mKefu = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_kf, "field 'mKefu'"), R.id.rl_kf, "field 'mKefu'");
    }

    /**
     * Drops the target's references to the views so they are not held after teardown; the target
     * must not use them afterwards.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;

        target.iconMessage = null;

        target.rlCompanyHome = null;

        target.imgAdd = null;

        target.toolbar = null;

        target.rlColose = null;

        target.webCompnayHome = null;

        target.pb = null;

        target.mRlDetail = null;

        target.mKefu = null;

    }
}
