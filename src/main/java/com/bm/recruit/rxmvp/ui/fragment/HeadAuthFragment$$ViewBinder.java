/*
 * Binds HeadAuthFragment's four view fields by id from the given source, and sends clicks on the
 * avatar, close and next views to the one onViewClicked(View) method, which tells them apart by
 * view id. Every lookup is required, so the layout must contain all six ids. unbind clears only
 * the four fields, because the close and next views are held by no field.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class HeadAuthFragment$$ViewBinder<T extends HeadAuthFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
        target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onViewClicked'");
        target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
        // The clicked view is passed through, so the switch on getId in onViewClicked takes the
        // avatar branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_upload_tips, "field 'tv_upload_tips'");
        target.tv_upload_tips = finder.castView(view, R.id.tv_upload_tips, "field 'tv_upload_tips'");
        // The view variable is reused here. fl_close and tv_next only get listeners and have no
        // field to hold them.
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
        target.img_head = null;
        target.tv_upload_tips = null;
    }
}
