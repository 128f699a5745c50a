/*
 * Binds the toolbar, the RecyclerView and the refresh layout of the finished-interview list into
 * the target fragment's fields, and nulls them on unbind.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import com.bm.recruit.R;

public class UserResumeHaveOverInterViewFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserResumeHaveOverInterViewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
        target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
        // The layout id is refresh, while the field it fills is named refreshLayout.
        target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Once this runs, the fragment's refreshLayout is null, which its network callback checks
        // before touching views.
        target.toolbar = null;
        target.rvContent = null;
        target.refreshLayout = null;
    }
}
