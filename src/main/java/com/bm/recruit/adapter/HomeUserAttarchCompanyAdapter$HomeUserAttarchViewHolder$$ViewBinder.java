/*
 * Binds the six views of one followed-company row to the fields of HomeUserAttarchViewHolder
 * through ButterKnife's Finder, and clears them again on unbind.
 */
package com.bm.recruit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeUserAttarchCompanyAdapter$HomeUserAttarchViewHolder$$ViewBinder<T extends HomeUserAttarchCompanyAdapter.HomeUserAttarchViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up under source with findRequiredView. That call fails with the quoted field
   * description when the layout lacks the id. castView then converts the view to the field's
   * declared type, so a view of another class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.img_company_avatar, "field 'imgCompanyAvatar'");
    target.imgCompanyAvatar = finder.castView(view, R.id.img_company_avatar, "field 'imgCompanyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Drops every reference set by bind, so the holder no longer keeps the row's views. The holder
   * must be bound again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.rlParent = null;
    target.imgCompanyAvatar = null;
    target.tvCompanyName = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
