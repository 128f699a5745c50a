/*
 * Copies the row's img_avatar view into the holder's image field when ButterKnife binds a
 * HeadGDViewHoder, and sets that field back to null on unbind.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

public class SystemAnnountListGD$HeadGDViewHoder$$ViewBinder<T extends SystemAnnountListGD.HeadGDViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not hand back null: a layout without img_avatar makes it fail with
        // an error that names the quoted field.
        view = finder.findRequiredView(source, R.id.img_avatar, "field 'mSelectableRoundedImageView'");
        target.mSelectableRoundedImageView = finder.castView(view, R.id.img_avatar, "field 'mSelectableRoundedImageView'");
    }

    @Override
    public void unbind(T target) {
        target.mSelectableRoundedImageView = null;
    }
}
