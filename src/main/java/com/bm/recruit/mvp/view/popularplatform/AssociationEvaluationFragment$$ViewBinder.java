/*
 * Connects AssociationEvaluationFragment to its inflated layout. bind looks up each listed view by
 * id in the source, casts it into the matching field of the target, and attaches click listeners
 * that forward to target.onClick. unbind later clears the same fields, so bind must run before any
 * of those fields are read.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class AssociationEvaluationFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.AssociationEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, so every one of these views must exist. castView then casts the view to the field's
    // declared type, e.g. TextView for tv_title.
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // img_save only holds the icon; taps on it are handled through fl_save, whose listener is
    // attached separately below.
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
    ((View) finder.findRequiredView(source, R.id.fl_close, "method 'onClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          // Each of the four click listeners (fl_close, tv_teacher_vote_rule, ll_teacher_search,
          // fl_save) calls the same target.onClick, which tells them apart by view id.
          // DebouncingOnClickListener drops a further click that arrives before the current one
          // has been handled.
          target.onClick(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.tv_teacher_vote_rule, "method 'onClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.ll_teacher_search, "method 'onClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    ((View) finder.findRequiredView(source, R.id.fl_save, "method 'onClick'")).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Clears every field set in bind so the target keeps no references to the old views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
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
