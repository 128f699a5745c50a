/*
 * Connects the vote dialog's layout to its fields and click handler. bind looks up the three text
 * views and the vote button by id and stores them in the target's fields. It also gives the vote
 * button, the close image and the gold link each a debounced listener that forwards to the
 * target's single onClick. unbind clears only the four fields; the listeners stay on their views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TeacherEvaluatioVoteDialogFragment$$ViewBinder<T extends TeacherEvaluatioVoteDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source
    // view, so every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    view = finder.findRequiredView(source, R.id.today_intro, "field 'today_intro'");
    target.today_intro = finder.castView(view, R.id.today_intro, "field 'today_intro'");
    view = finder.findRequiredView(source, R.id.info_intro, "field 'info_intro'");
    target.info_intro = finder.castView(view, R.id.info_intro, "field 'info_intro'");
    view = finder.findRequiredView(source, R.id.bt_vote, "field 'bt_vote' and method 'onClick'");
    target.bt_vote = finder.castView(view, R.id.bt_vote, "field 'bt_vote'");
    // All three listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // img_close and go_gold have no field, so they are looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.go_gold, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_intro = null;
    target.today_intro = null;
    target.info_intro = null;
    target.bt_vote = null;
  }
}
