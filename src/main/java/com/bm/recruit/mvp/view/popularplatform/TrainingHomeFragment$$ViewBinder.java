/*
 * Looks up the fragment's title text, refresh layout and list in the inflated source by resource
 * id, casts each into the matching field of the target, and routes the close button's clicks to
 * the target's onClick through a debouncing listener. bind has to run before those fields are
 * read. unbind clears only the three fields, which is why the fragment null-checks tf_refresh
 * after teardown.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TrainingHomeFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.TrainingHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tf_refresh, "field 'tf_refresh'");
    target.tf_refresh = finder.castView(view, R.id.tf_refresh, "field 'tf_refresh'");
    view = finder.findRequiredView(source, R.id.rv_recycle, "field 'rv_recycle'");
    target.rv_recycle = finder.castView(view, R.id.rv_recycle, "field 'rv_recycle'");
    // The close view is looked up only to attach the listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tf_refresh = null;
    target.rv_recycle = null;
  }
}
