/*
 * Looks up each of the dialog's six views by resource id inside the given source and stores it in
 * the matching field of the target, then clears those fields again on unbind. The description
 * string passed with each lookup is the text ButterKnife puts in the error it raises when a view
 * is missing or has the wrong type.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import com.bm.recruit.R;

public class UserResumeDialogFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserResumeDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_background, "field 'rl_background'");
        // castView converts the found view to the field's declared type, so the layout must give
        // this id a view compatible with RelativeLayout.
        target.rl_background = finder.castView(view, R.id.rl_background, "field 'rl_background'");
        view = finder.findRequiredView(source, R.id.img_resume_avatar, "field 'imgResumeAvatar'");
        target.imgResumeAvatar = finder.castView(view, R.id.img_resume_avatar, "field 'imgResumeAvatar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.btn_edit_resume, "field 'btnEditResume'");
        target.btnEditResume = finder.castView(view, R.id.btn_edit_resume, "field 'btnEditResume'");
        view = finder.findRequiredView(source, R.id.img_colose, "field 'imgColose'");
        target.imgColose = finder.castView(view, R.id.img_colose, "field 'imgColose'");
    }

    @Override
    public void unbind(T target) {
        // Called from the fragment's onDestroyView through ButterKnife.unbind, so the fragment
        // holds no references to views of a destroyed layout.
        target.rl_background = null;
        target.imgResumeAvatar = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnEditResume = null;
        target.imgColose = null;
    }
}
