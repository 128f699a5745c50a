/*
 * Wires five clickable views of the collection-list screen to the activity's single onClick
 * handler. Each id is looked up through the finder on the source, and a debouncing listener
 * forwards the clicked view to target.onClick, which then switches on the view id to decide what
 * to do.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class UserCollectionListActivity$$ViewBinder<T extends UserCollectionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView throws if the id is missing from the inflated layout, and the quoted text
      // names this binding in that error; the same `view` local is reused for each of the five
      // ids.
      view = finder.findRequiredView(source, R.id.lin_company_collection, "method 'onClick'");
        // The debouncing listener drops repeat taps that arrive in quick succession before it
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
            });
      view = finder.findRequiredView(source, R.id.lin_user_collection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
            });
      view = finder.findRequiredView(source, R.id.lin_topic_follow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
            });
      view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
            });
      view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
            });
        }

    /**
     * There is nothing to release here, since bind only attaches listeners and assigns no fields
     * on the target.
     */
    @Override 
    public void unbind(T target) {
    }
}
