/*
 * Connects CommunityHomeDetailsFragment's view fields and its click handler to the inflated layout
 * for ButterKnife. bind looks up each id through the Finder, casts the view into the matching
 * field, and sends taps on six views to the target's onViewClicked through
 * DebouncingOnClickListener. unbind then nulls the same eighteen fields, so the two calls are
 * meant to bracket the lifetime of one view hierarchy.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Typed on T so that one binder serves the fragment and any subclass of it. ButterKnife.bind(this,
 * view) in the fragment's onCreateView reaches this class by its $$ViewBinder name.
 */
public class CommunityHomeDetailsFragment$$ViewBinder<T extends CommunityHomeDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not of the field's type. The quoted string names the field in that error, so a
        // layout that lacks any of these ids fails here at bind time instead of later with a null
        // field.
        target.mTvTitle = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mAppbar = finder.castView(finder.<AppBarLayout>findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
        target.mRvDetails = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.rv_details, "field 'mRvDetails'"), R.id.rv_details, "field 'mRvDetails'");
        target.mRefreshLayout = finder.castView(finder.<TwinklingRefreshLayout>findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // For a view that is both a field and a click target, it is looked up once and the same
        // reference is used for the cast and for the listener.
        View view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances and turns
        // it back on at the next main-thread pass. Two taps arriving together on any of these
        // views therefore call onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlBottomFloatContent = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'"), R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
        target.mIvLikeSelected = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_like_selected, "field 'mIvLikeSelected'"), R.id.iv_like_selected, "field 'mIvLikeSelected'");
        target.mIvLikeNormal = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_like_normal, "field 'mIvLikeNormal'"), R.id.iv_like_normal, "field 'mIvLikeNormal'");
        target.mFlLike = finder.castView(finder.<FrameLayout>findRequiredView(source, R.id.fl_like, "field 'mFlLike'"), R.id.fl_like, "field 'mFlLike'");
        target.mTvLikeCount = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_like_count, "field 'mTvLikeCount'"), R.id.tv_like_count, "field 'mTvLikeCount'");
        view = finder.findRequiredView(source, R.id.ll_like, "field 'mLlLike' and method 'onViewClicked'");
        target.mLlLike = finder.castView(view, R.id.ll_like, "field 'mLlLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClicked'");
        target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
        target.mLlShare = finder.castView(view, R.id.ll_share, "field 'mLlShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEdtSendContent = finder.castView(finder.<EditText>findRequiredView(source, R.id.edt_send_content, "field 'mEdtSendContent'"), R.id.edt_send_content, "field 'mEdtSendContent'");
        view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlSendComment = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_send_comment, "field 'mLlSendComment'"), R.id.ll_send_comment, "field 'mLlSendComment'");
        target.mLlMoreType = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_more_type, "field 'mLlMoreType'"), R.id.ll_more_type, "field 'mLlMoreType'");
        target.mTvComment = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_comment, "field 'mTvComment'"), R.id.tv_comment, "field 'mTvComment'");
        ((View) finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // fl_close has no field, only this listener, so unbind has nothing to clear for it.
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls the eighteen view fields set in bind, so the fragment keeps no view references once
     * its view is gone. The click listeners stay on the views and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mAppbar = null;
        target.mRvDetails = null;
        target.mRefreshLayout = null;
        target.mIvHomeTop = null;
        target.mLlBottomFloatContent = null;
        target.mIvLikeSelected = null;
        target.mIvLikeNormal = null;
        target.mFlLike = null;
        target.mTvLikeCount = null;
        target.mLlLike = null;
        target.mLlComment = null;
        target.mLlShare = null;
        target.mEdtSendContent = null;
        target.mBtnSend = null;
        target.mLlSendComment = null;
        target.mLlMoreType = null;
        target.mTvComment = null;
    }
}
