/*
 * Connects the fragment's layout views to its fields and routes its clicks. bind looks up five
 * required views by id in the source, casts each to its field type and stores it on the target. It
 * also attaches debouncing click listeners to the back-to-top image and the join-talk frame, and
 * both listeners forward to onViewClicked. unbind nulls the five fields again, and leaves the
 * listeners and the unstored join-talk view untouched.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TopicDetailFragment$$ViewBinder<T extends TopicDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRvTopicList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_topic_list, "field 'mRvTopicList'"), R.id.rv_topic_list, "field 'mRvTopicList'");
        View view;
        // One lookup serves both the field and the click listener, so the reused view variable
        // holds the back-to-top image until it is reassigned below.
        view = (View) finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = (ImageView) finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mFlClose = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose'"), R.id.fl_close, "field 'mFlClose'");
        // Only a listener is attached here; this view is never stored on the target, so unbind has
        // no field to clear for it.
        view = (View) finder.findRequiredView(source, R.id.fl_joinin_talk, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mRvTopicList = null;
        target.mIvHomeTop = null;
        target.mTvTitle = null;
        target.mFlClose =null;
    }
}
