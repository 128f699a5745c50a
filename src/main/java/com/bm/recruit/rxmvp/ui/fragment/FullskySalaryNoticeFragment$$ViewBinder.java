/*
 * Connects FullskySalaryNoticeFragment's bound fields to views looked up by id in the given
 * source, and routes clicks on the close view back to the fragment. bind must run once the layout
 * exists, because every lookup is required and fails when an id is missing. unbind clears the same
 * five fields, so the fragment keeps no views afterwards.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullskySalaryNoticeFragment$$ViewBinder<T extends FullskySalaryNoticeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
        target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
        // ButterKnife's debouncing listener ignores clicks that arrive while an earlier one is
        // still being handled. onViewClicked adds its own fast-double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");

        view = finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'");
        target.mRvActivity = finder.castView(view, R.id.rv_activity, "field 'mRvActivity'");

        view = finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'");
        target.mLinEmptyView = finder.castView(view, R.id.lin_empty_view, "field 'mLinEmptyView'");

        view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
        target.mTwinklingRefreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
    }

    @Override
    public void unbind(T target) {
        // These are the same fields that bind filled, so after unbind the fragment holds no
        // references to its views.
        target.mFlClose = null;
        target.mTvTitle = null;
        target.mRvActivity = null;
        target.mLinEmptyView = null;
        target.mTwinklingRefreshlayout = null;
    }
}
