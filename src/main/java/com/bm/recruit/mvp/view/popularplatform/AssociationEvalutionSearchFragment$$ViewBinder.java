/*
 * Connects the search fragment's annotated fields to views found in the layout source, and sends
 * clicks from three ids to the fragment's onClick. bind looks up each required view and casts it
 * to the field's type. It also sets click listeners on the clear icon, the close area and the
 * cancel text; only the clear icon of these three is stored in a field. unbind sets every stored
 * view field back to null and leaves the listeners in place.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AssociationEvalutionSearchFragment$$ViewBinder<T extends AssociationEvalutionSearchFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every one of these views must exist for bind to finish.
        target.et_search = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
        target.iv_search_clear = finder.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'");
        // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment's
        // onClick, which then applies its own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_loading_vague_search = finder.castView((View) finder.findRequiredView(source, R.id.ll_loading_vague_search, "field 'll_loading_vague_search'"), R.id.ll_loading_vague_search, "field 'll_loading_vague_search'");
        target.recycler_teacher_vague_search = finder.castView((View) finder.findRequiredView(source, R.id.recycler_teacher_vague_search, "field 'recycler_teacher_vague_search'"), R.id.recycler_teacher_vague_search, "field 'recycler_teacher_vague_search'");
        target.refreshLayout_result = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout_result, "field 'refreshLayout_result'"), R.id.refreshLayout_result, "field 'refreshLayout_result'");
        target.recycler_result = finder.castView((View) finder.findRequiredView(source, R.id.recycler_result, "field 'recycler_result'"), R.id.recycler_result, "field 'recycler_result'");
        // fl_close and tv_cancle only need a click handler, so the looked-up view is reused for
        // the listener and is not stored on the target.
        view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, the fragment's late network callbacks must check them before
        // use, as getSearchingLists does with refreshLayout_result.
        target.et_search = null;
        target.iv_search_clear = null;
        target.ll_loading_vague_search = null;
        target.recycler_teacher_vague_search = null;
        target.refreshLayout_result = null;
        target.recycler_result = null;
    }
}
