/*
 * Looks up twelve views in the activity's layout and stores them in fields of the target, then
 * clears those same fields on unbind. bind finds each view by resource id with findRequiredView,
 * casts it to the field's type with castView and assigns it. Only the gold-detail layout gets a
 * click handler, which forwards to the target's onClick. bind must run before the activity reads
 * these fields; after unbind they are all null.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class WebviewForPaltformActivity$$ViewBinder<T extends WebviewForPaltformActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the gold-detail view so that one lookup serves both the field assignment and the
        // click listener.
        View view;
        // The quoted description appears in ButterKnife's error message when the id is missing or
        // the view is not of the cast type, so binding fails at once rather than leaving a null
        // field.
        target.mTvClose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose'"), R.id.tv_close, "field 'mTvClose'");
        target.mRlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
        target.mTvToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'"), R.id.tv_toolbar_title, "field 'mTvToolbarTitle'");
        target.mRlKf = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_kf, "field 'mRlKf'"), R.id.rl_kf, "field 'mRlKf'");
        view = (View) finder.findRequiredView(source, R.id.rl_gold_detail, "field 'mRlGoldDetail' and method 'onClick'");
        target.mRlGoldDetail = (RelativeLayout) finder.castView(view, R.id.rl_gold_detail, "field 'mRlGoldDetail'");
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so
        // rapid taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'mTvSave'"), R.id.tv_save, "field 'mTvSave'");
        target.mImgMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'"), R.id.img_more, "field 'mImgMore'");
        target.mRlMoreDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_more_detail, "field 'mRlMoreDetail'"), R.id.rl_more_detail, "field 'mRlMoreDetail'");
        target.mRlJobSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_job_search, "field 'mRlJobSearch'"), R.id.rl_job_search, "field 'mRlJobSearch'");
        target.pb = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'");
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.mLlPlatformWebview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_platform_webview, "field 'mLlPlatformWebview'"), R.id.ll_platform_webview, "field 'mLlPlatformWebview'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the views be released with the activity; any use of these
        // fields after this point sees null.
        target.mTvClose = null;
        target.mRlBack = null;
        target.mTvToolbarTitle = null;
        target.mRlKf = null;
        target.mRlGoldDetail = null;
        target.mTvSave = null;
        target.mImgMore = null;
        target.mRlMoreDetail = null;
        target.mRlJobSearch = null;
        target.pb = null;
        target.webview = null;
        target.mLlPlatformWebview = null;
    }
}
