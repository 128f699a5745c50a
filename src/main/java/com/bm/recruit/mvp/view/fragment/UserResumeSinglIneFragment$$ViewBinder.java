/*
 * Binds the title, close and save images, toolbar, address label, address input and counter of the
 * single-line editor into the target fragment. Close and save also get click listeners that
 * forward to the fragment's onClick, which tells them apart by view id. Each listener is a
 * ButterKnife DebouncingOnClickListener, which ignores further clicks on debounced views until a
 * posted re-enable runs, so a fast double tap reaches onClick once.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import com.bm.recruit.R;

public class UserResumeSinglIneFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserResumeSinglIneFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and the method so that a missing view is reported
        // against both uses.
        view = finder.findRequiredView(source, R.id.img_user_resume_colose, "field 'imgUserResumeColose' and method 'onClick'");
        target.imgUserResumeColose = finder.castView(view, R.id.img_user_resume_colose, "field 'imgUserResumeColose'");
        // The listener is set on the view that was looked up, the same object that was stored in
        // the field above.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // The view passed to onClick is the clicked view, so its id selects the
                        // close branch.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.img_user_resume_save, "field 'imgUserResumeSave' and method 'onClick'");
        target.imgUserResumeSave = finder.castView(view, R.id.img_user_resume_save, "field 'imgUserResumeSave'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // Same forwarding as for close; onClick's save branch is chosen by this
                        // view's id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.edit_user_address, "field 'editUserAddress'");
        // The field's type is NoSmileEdittext, so the layout must use a compatible view for this
        // id.
        target.editUserAddress = finder.castView(view, R.id.edit_user_address, "field 'editUserAddress'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views until those
        // are discarded.
        target.tvTitle = null;
        target.imgUserResumeColose = null;
        target.imgUserResumeSave = null;
        target.toolbar = null;
        target.tvAddress = null;
        target.editUserAddress = null;
        target.tvNumber = null;
    }
}
