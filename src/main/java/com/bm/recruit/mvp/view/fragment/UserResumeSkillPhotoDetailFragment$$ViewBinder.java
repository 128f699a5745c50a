/*
 * Wires the photo-detail fragment's views to its fields. bind looks up each required view by id in
 * the source and casts it into the matching field of the target. For the back and delete views it
 * also installs a listener that forwards clicks to the target's onClick. unbind clears the three
 * fields so the fragment keeps no view references once its view is gone.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserResumeSkillPhotoDetailFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserResumeSkillPhotoDetailFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so every
        // id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.iv_pager, "field 'ivPager'");
        target.ivPager = finder.castView(view, R.id.iv_pager, "field 'ivPager'");
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the first
        // one has been handled, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivPager = null;
        target.imgBack = null;
        target.tvDelete = null;
    }
}
