/*
 * Binds HeadAuthResultFragment's two header fields by id from the given source, and points the
 * close and next views at the single onViewClicked(View) method. Every lookup is required, so the
 * layout must contain all four ids. unbind clears only the two fields.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class HeadAuthResultFragment$$ViewBinder<T extends HeadAuthResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
        target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // Both listeners pass the clicked view, and onViewClicked handles either id by going back
        // through the activity.
        view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.img_save = null;
        target.tvTitle = null;
    }
}
