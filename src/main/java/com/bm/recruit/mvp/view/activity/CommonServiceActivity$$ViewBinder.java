/*
 * Binds the toolbar of a CommonServiceActivity to its mToolbar field and clears it on unbind.
 * findRequiredView fails with the given field description when R.id.toolbar is missing from the
 * layout.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class CommonServiceActivity$$ViewBinder<T extends CommonServiceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source,
                R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }

}
