/*
 * Binds the recommended-circle fragment's layout views to its fields and wires the back-to-top
 * icon's click to the fragment, then clears those fields on unbind. Each field is found by id in
 * source with findRequiredView and cast to the field's type with castView. The quoted description
 * names the field, or the field and method, that needed the view, and appears in the error raised
 * if the view is missing or of the wrong type.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RecommendWorkCircleFragment$$ViewBinder<T extends RecommendWorkCircleFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mFlColse = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_close, "field 'mFlColse'"), R.id.fl_close, "field 'mFlColse'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mAppbar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
        target.mRvDetails = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_details, "field 'mRvDetails'"), R.id.rv_details, "field 'mRvDetails'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // The icon's view is looked up once and used for both the field and the click listener, so
        // its description names both.
        View view = (View) finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = (ImageView) finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        // DebouncingOnClickListener ignores further clicks until the current dispatch has been
        // reset, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field bound in bind is nulled here, so the fragment keeps no view references once
        // unbound; the listener stays on the view itself.
        target.mFlColse = null;
        target.mTvTitle = null;
        target.mAppbar = null;
        target.mRvDetails = null;
        target.mRefreshLayout = null;
        target.mIvHomeTop = null;
    }
}
