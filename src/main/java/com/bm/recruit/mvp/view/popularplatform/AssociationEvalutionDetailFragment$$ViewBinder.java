/*
 * Attaches the fragment's layout views to its fields and routes four tappable views to its onClick
 * method; unbind clears the same fields. bind must run against the inflated layout before any
 * field is used, and unbind afterwards drops the references so the fragment no longer holds the
 * views. Each lookup goes through the Finder with the view ID and a description, and every one is
 * required.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AssociationEvalutionDetailFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.AssociationEvalutionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused local holding the looked-up view for each element that needs both a field and a click
    // listener, so the lookup is done once per element.
    View view;
    // The description string is only for the error raised when no view with this ID exists in
    // source; a required lookup never yields null here.
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = finder.castView(view, R.id.img_close, "field 'img_close'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // handled, then passes the view to target.onClick, which tells the buttons apart by ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Display-only views are found and cast in one expression, with no click listener.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // castView checks the found view against the field's declared type and fails with the
    // description if they do not match.
    target.img_video = finder.castView(finder.findRequiredView(source, R.id.img_video, "field 'img_video'"), R.id.img_video, "field 'img_video'");
    view = finder.findRequiredView(source, R.id.img_pause, "field 'img_pause' and method 'onClick'");
    target.img_pause = finder.castView(view, R.id.img_pause, "field 'img_pause'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_videotype = finder.castView(finder.findRequiredView(source, R.id.tv_videotype, "field 'tv_videotype'"), R.id.tv_videotype, "field 'tv_videotype'");
    target.course_name = finder.castView(finder.findRequiredView(source, R.id.course_name, "field 'course_name'"), R.id.course_name, "field 'course_name'");
    // tv_vote is the last of the four views wired to onClick: img_close, tv_save, img_pause and
    // tv_vote.
    view = finder.findRequiredView(source, R.id.tv_vote, "field 'tv_vote' and method 'onClick'");
    target.tv_vote = finder.castView(view, R.id.tv_vote, "field 'tv_vote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.tv_ranking = finder.castView(finder.findRequiredView(source, R.id.tv_ranking, "field 'tv_ranking'"), R.id.tv_ranking, "field 'tv_ranking'");
    target.tv_votenum = finder.castView(finder.findRequiredView(source, R.id.tv_votenum, "field 'tv_votenum'"), R.id.tv_votenum, "field 'tv_votenum'");
    target.img_teacher = finder.castView(finder.findRequiredView(source, R.id.img_teacher, "field 'img_teacher'"), R.id.img_teacher, "field 'img_teacher'");
    target.teacher_name = finder.castView(finder.findRequiredView(source, R.id.teacher_name, "field 'teacher_name'"), R.id.teacher_name, "field 'teacher_name'");
    target.teacher_school = finder.castView(finder.findRequiredView(source, R.id.teacher_school, "field 'teacher_school'"), R.id.teacher_school, "field 'teacher_school'");
    target.teacher_major = finder.castView(finder.findRequiredView(source, R.id.teacher_major, "field 'teacher_major'"), R.id.teacher_major, "field 'teacher_major'");
    target.intro_content = finder.castView(finder.findRequiredView(source, R.id.intro_content, "field 'intro_content'"), R.id.intro_content, "field 'intro_content'");
    target.ll_intro = finder.castView(finder.findRequiredView(source, R.id.ll_intro, "field 'll_intro'"), R.id.ll_intro, "field 'll_intro'");
    target.rl_teacher = finder.castView(finder.findRequiredView(source, R.id.rl_teacher, "field 'rl_teacher'"), R.id.rl_teacher, "field 'rl_teacher'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all seventeen fields set in bind, in the same order; a field added to bind must also
    // be cleared here.
    target.img_close = null;
    target.tv_title = null;
    target.tv_save = null;
    target.img_video = null;
    target.img_pause = null;
    target.tv_videotype = null;
    target.course_name = null;
    target.tv_vote = null;
    target.tv_ranking = null;
    target.tv_votenum = null;
    target.img_teacher = null;
    target.teacher_name = null;
    target.teacher_school = null;
    target.teacher_major = null;
    target.intro_content = null;
    target.ll_intro = null;
    target.rl_teacher = null;
  }
}
