/*
 * Connects the vote result dialog's layout to its fields and click handler. bind looks up the
 * share button and the congratulation text by id and stores them on the target. Clicks on the
 * share button and on the close image both go to the target's onClick through debouncing
 * listeners, and unbind clears the two stored fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TeacherEvaluatioVoteResultDialogFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TeacherEvaluatioVoteResultDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain bt_share, tv_congration and img_close.
    view = finder.findRequiredView(source, R.id.bt_share, "field 'bt_share' and method 'onClick'");
    target.bt_share = finder.castView(view, R.id.bt_share, "field 'bt_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_congration = finder.castView(finder.findRequiredView(source, R.id.tv_congration, "field 'tv_congration'"), R.id.tv_congration, "field 'tv_congration'");
    // The close image is never stored on the target; it only gets a click listener, so unbind has
    // nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bt_share = null;
    target.tv_congration = null;
  }
}
