/*
 * Wires the fragment's views for ButterKnife. bind finds the list and the recommendation container
 * by id and stores them in the target's fields. It then gives four clickable ids a debouncing
 * listener, and each listener forwards to target.onViewClicked. unbind clears only the two view
 * fields and leaves the listeners on the views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class CheckSalaryNoSalaryInfoFragment$$ViewBinder<T extends CheckSalaryNoSalaryInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted description only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycleview, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.recomment_job_layout, "field 'recommentjob_layout'");
    target.recommentjob_layout = finder.castView(view, R.id.recomment_job_layout, "field 'recommentjob_layout'");
    view = finder.findRequiredView(source, R.id.img_service, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so onViewClicked sees
    // one tap per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consulting_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.find_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners stay attached to the views, which
    // still point back at target.
    target.mRecycler = null;
    target.recommentjob_layout = null;
  }
}
