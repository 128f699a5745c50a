/*
 * Connects AutoIntoCompanySearchFragment to its layout. bind looks up the list, search input and
 * clear icon by id and casts them into the target's fields. It routes clicks on the clear icon and
 * the back view to onViewClicked through debouncing listeners. unbind nulls the three view fields
 * and leaves the listeners attached.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AutoIntoCompanySearchFragment$$ViewBinder<T extends AutoIntoCompanySearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.et_search = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        View view;
        // One lookup serves both purposes here: the clear icon is stored in its field and also
        // given the click listener.
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onViewClicked'");
        target.iv_search_clear = finder.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view is required only for its click handler and is not stored on the target.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbinding, the text watchers and the item-click callback that reach these fields
        // would hit null views if they fired.
        target.recyclerView = null;
        target.et_search = null;
        target.iv_search_clear = null;
    }
}
