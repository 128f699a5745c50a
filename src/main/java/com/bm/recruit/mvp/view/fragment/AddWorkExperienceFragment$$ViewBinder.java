/*
 * ButterKnife view binder for AddWorkExperienceFragment. bind looks up the form views in the
 * layout being bound and stores them in the fragment's fields. It sends taps on the back button,
 * both date fields and the delete button to the fragment's onClick. unbind clears the stored view
 * fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import com.bm.recruit.R;

public class AddWorkExperienceFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.AddWorkExperienceFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is not in the layout, and the quoted text names the field
     * or method in that error. Every id looked up here must therefore exist in the bound layout.
     * Each listener is a DebouncingOnClickListener, which drops a second tap that arrives before
     * the first has been handled.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_add_photos, "field 'rvAddPhotos'");
        target.rvAddPhotos = finder.castView(view, R.id.rv_add_photos, "field 'rvAddPhotos'");
        view = finder.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
        target.delete_tv = finder.castView(view, R.id.delete_tv, "field 'delete_tv'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.edt_conpany_name, "field 'edtConpanyName'");
        target.edtConpanyName = finder.castView(view, R.id.edt_conpany_name, "field 'edtConpanyName'");
        view = finder.findRequiredView(source, R.id.tv_select_worketime_one, "field 'tvSelectWorketimeOne' and method 'onClick'");
        target.tvSelectWorketimeOne = finder.castView(view, R.id.tv_select_worketime_one, "field 'tvSelectWorketimeOne'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_select_worketime_two, "field 'tvSelectWorketimeTwo' and method 'onClick'");
        target.tvSelectWorketimeTwo = finder.castView(view, R.id.tv_select_worketime_two, "field 'tvSelectWorketimeTwo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
        target.img_save = finder.castView(view, R.id.img_save, "field 'img_save'");
        // rl_back gets only a listener and no field holds it, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls each view stored by bind so the fragment keeps no references to views that are gone.
     * The click listeners set in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.rvAddPhotos = null;
        target.delete_tv = null;
        target.edtConpanyName = null;
        target.tvSelectWorketimeOne = null;
        target.tvSelectWorketimeTwo = null;
        target.img_save = null;
    }
}
