/*
 * Binds the vote rule fragment's title TextView and WebView by id onto the target. Clicks on the
 * fl_close view go to the target's onClick through a debouncing listener, and unbind nulls the two
 * stored fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TeacherEvaluatioVoteRuleFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TeacherEvaluatioVoteRuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.webview_vote_rule = finder.castView(finder.findRequiredView(source, R.id.webview_vote_rule, "field 'webview_vote_rule'"), R.id.webview_vote_rule, "field 'webview_vote_rule'");
    // fl_close only gets a listener and is not stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.webview_vote_rule = null;
  }
}
