/*
 * Connects AutoIntoCompanyEditInfoFragment to its layout. bind looks up the company input and
 * title views by id and casts them into the target's fields. It also routes clicks on the back and
 * save views to the target's onViewClicked through debouncing listeners. unbind clears only the
 * two fields; the listeners stay on the views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AutoIntoCompanyEditInfoFragment$$ViewBinder<T extends AutoIntoCompanyEditInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.et_company = finder.castView((View) finder.findRequiredView(source, R.id.et_company, "field 'et_company'"), R.id.et_company, "field 'et_company'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so the layout
        // must contain both clickable views.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Once these are null, any use of et_company or tv_title after unbinding ends in a
        // NullPointerException.
        target.et_company = null;
        target.tv_title = null;
    }
}
