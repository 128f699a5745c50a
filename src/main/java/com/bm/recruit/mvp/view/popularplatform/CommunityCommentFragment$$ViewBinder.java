/*
 * Attaches CommunityCommentFragment's fields to the views of its layout. Clicks from three views
 * (the floating comment bar, the no-network panel and the back area) go through debouncing
 * listeners to the one onClick, which tells them apart by id. unbind nulls each stored field; the
 * back area is never stored, so five fields are cleared.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class CommunityCommentFragment$$ViewBinder<T extends CommunityCommentFragment> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.web_community_comment = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_community_comment, "field 'web_community_comment'"), R.id.web_community_comment, "field 'web_community_comment'");
        target.mAppbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
        target.mIvPublishComment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_publish_comment, "field 'mIvPublishComment'"), R.id.iv_publish_comment, "field 'mIvPublishComment'");

        // One lookup serves both the field and the click listener, so the bar is resolved once;
        // findRequiredView fails the bind if the layout lacks this id.
        View view = (View) finder.findRequiredView(source, R.id.ll_bottom_float_comment, "field 'mLlBottomFloatComment' and method 'onClick'");
        target.mLlBottomFloatComment = (LinearLayout) finder.castView(view, R.id.ll_bottom_float_comment, "field 'mLlBottomFloatComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The no-network panel is both kept as a field, so the fragment can show or hide it, and
        // made clickable, so a tap can retry the page load.
        view = (View) finder.findRequiredView(source, R.id.not_net_lin, "field 'not_net_lin' and method 'onClick'");
        target.not_net_lin = (LinearLayout) finder.castView(view, R.id.not_net_lin, "field 'not_net_lin'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The back area is needed only for its listener, so it is looked up without being cast
        // into a field.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The order matches bind; a field added to bind needs a matching null here.
        target.web_community_comment = null;
        target.mAppbar = null;
        target.mIvPublishComment = null;
        target.mLlBottomFloatComment = null;
        target.not_net_lin = null;
    }
}
