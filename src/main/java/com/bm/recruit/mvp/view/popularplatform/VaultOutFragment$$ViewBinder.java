/*
 * Connects VaultOutFragment's annotated view fields and its one click handler to the views of an
 * inflated layout, then clears those fields again. bind looks up each view by resource id and
 * casts it to the field's type. For five ids it also installs a debounced listener that forwards
 * the click to onViewClicked, which tells the views apart by id. unbind should run once the view
 * hierarchy is gone, so the fragment keeps no references to destroyed views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.UPMarqueeView;

/**
 * Generic over T so one binder serves VaultOutFragment and any subclass; ButterKnife locates it
 * through the "$$ViewBinder" class-name suffix.
 */
public class VaultOutFragment$$ViewBinder<T extends VaultOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. findRequiredView throws if an id is absent,
    // and the quoted text names the field or method that needed it, so a layout mismatch fails at
    // bind time instead of as a later null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'");
    target.upmarquee_view = finder.castView(view, R.id.upmarquee_view, "field 'upmarquee_view'");
    // tv_service_clause is both a bound field and a click source, so its lookup text names both,
    // and the same view reference receives the listener.
    view = finder.findRequiredView(source, R.id.tv_service_clause, "field 'tv_service_clause' and method 'onViewClicked'");
    target.tv_service_clause = finder.castView(view, R.id.tv_service_clause, "field 'tv_service_clause'");
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread post, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_unbind, "field 'rl_unbind'");
    target.rl_unbind = finder.castView(view, R.id.rl_unbind, "field 'rl_unbind'");
    view = finder.findRequiredView(source, R.id.rl_bind, "field 'rl_bind'");
    target.rl_bind = finder.castView(view, R.id.rl_bind, "field 'rl_bind'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'img_avatar'");
    target.img_avatar = finder.castView(view, R.id.img_avatar, "field 'img_avatar'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // This id and the next three are click-only: no field receives them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vault_out, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are nulled. The listeners stay on the views and are discarded with
    // the hierarchy.
    target.tv_money = null;
    target.recyclerView = null;
    target.upmarquee_view = null;
    target.tv_service_clause = null;
    target.rl_unbind = null;
    target.rl_bind = null;
    target.tv_num = null;
    target.tv_name = null;
    target.img_avatar = null;
    target.checkbox = null;
    target.mTvTitle = null;
  }
}
