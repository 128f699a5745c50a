/*
 * Connects a TeacherEvaluatioFragment to its inflated layout. bind looks up fourteen views by
 * resource id, casts them and stores them in the fragment's fields. It then attaches debouncing
 * click listeners to four views, and each listener forwards the tapped view to target.onClick.
 * unbind sets the same fourteen fields back to null and leaves the click listeners attached. bind
 * must run after the layout is inflated, and unbind after the fragment stops using its views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TeacherEvaluatioFragment$$ViewBinder<T extends TeacherEvaluatioFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception if the id is missing from source, and the
        // description string names the field in that error. castView then converts the found View
        // to the field's declared type.
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.img_save = finder.castView((View) finder.findRequiredView(source, R.id.img_save, "field 'img_save'"), R.id.img_save, "field 'img_save'");
        target.appbarlayout = finder.castView((View) finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'"), R.id.appbarlayout, "field 'appbarlayout'");
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.tv_teacher_deadline = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_deadline, "field 'tv_teacher_deadline'"), R.id.tv_teacher_deadline, "field 'tv_teacher_deadline'");
        target.tv_teacher_day_01 = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_day_01, "field 'tv_teacher_day_01'"), R.id.tv_teacher_day_01, "field 'tv_teacher_day_01'");
        target.tv_teacher_day_02 = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_day_02, "field 'tv_teacher_day_02'"), R.id.tv_teacher_day_02, "field 'tv_teacher_day_02'");
        target.tv_teacher_vote_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_teacher_vote_num, "field 'tv_teacher_vote_num'"), R.id.tv_teacher_vote_num, "field 'tv_teacher_vote_num'");
        target.ll_vote_bg = finder.castView((View) finder.findRequiredView(source, R.id.ll_vote_bg, "field 'll_vote_bg'"), R.id.ll_vote_bg, "field 'll_vote_bg'");
        target.tab_layout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'"), R.id.tab_layout, "field 'tab_layout'");
        target.ll_list_vote = finder.castView((View) finder.findRequiredView(source, R.id.ll_list_vote, "field 'll_list_vote'"), R.id.ll_list_vote, "field 'll_list_vote'");
        target.ll_list_rank = finder.castView((View) finder.findRequiredView(source, R.id.ll_list_rank, "field 'll_list_rank'"), R.id.ll_list_rank, "field 'll_list_rank'");
        target.recycler_view_vote = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_vote, "field 'recycler_view_vote'"), R.id.recycler_view_vote, "field 'recycler_view_vote'");
        target.recycler_view_rank = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_rank, "field 'recycler_view_rank'"), R.id.recycler_view_rank, "field 'recycler_view_rank'");
        View view;
        // One local variable is reused for the four clickable views. These views are not kept as
        // fields; they only get a listener that passes the clicked view to the fragment's single
        // onClick, which then switches on the view id.
        view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        // DebouncingOnClickListener is meant to drop a second tap that follows too closely. The
        // fragment's onClick also applies its own fast double click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_teacher_vote_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_teacher_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fl_save, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared, in the same set as bind. After this, code in the
        // fragment that reads a view, such as a late network callback, sees null.
        target.tv_title = null;
        target.img_save = null;
        target.appbarlayout = null;
        target.refreshLayout = null;
        target.tv_teacher_deadline = null;
        target.tv_teacher_day_01 = null;
        target.tv_teacher_day_02 = null;
        target.tv_teacher_vote_num = null;
        target.ll_vote_bg = null;
        target.tab_layout = null;
        target.ll_list_vote = null;
        target.ll_list_rank = null;
        target.recycler_view_vote = null;
        target.recycler_view_rank = null;
    }
}
