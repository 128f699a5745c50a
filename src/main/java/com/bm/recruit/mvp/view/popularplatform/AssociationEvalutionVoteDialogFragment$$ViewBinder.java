/*
 * Connects the vote dialog's layout to the fragment. It looks up each required view by id and
 * assigns the intro text, the today text and the vote button fields. Clicks on the vote button and
 * on the close image go through a debouncing listener to the fragment's onClick. unbind clears the
 * three fields again.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class AssociationEvalutionVoteDialogFragment$$ViewBinder<T extends AssociationEvalutionVoteDialogFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.tv_intro = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'"), R.id.tv_intro, "field 'tv_intro'");
    target.today_intro = finder.castView((View) finder.findRequiredView(source, R.id.today_intro, "field 'today_intro'"), R.id.today_intro, "field 'today_intro'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.bt_vote, "field 'bt_vote' and method 'onClick'");
    target.bt_vote = finder.castView(view, R.id.bt_vote, "field 'bt_vote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close image only gets a click listener and no field, so unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled here; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_intro = null;
    target.today_intro = null;
    target.bt_vote = null;
  }
}
