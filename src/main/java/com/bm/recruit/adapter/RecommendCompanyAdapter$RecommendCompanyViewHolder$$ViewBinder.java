/*
 * Connects the five view fields of RecommendCompanyAdapter's row holder to the views of one row,
 * and clears them again. bind asks the finder for each id in the source; findRequiredView fails
 * when that view is missing. castView then casts the view to the field's type, and the quoted
 * field name is used only in error text. unbind sets the same five fields back to null.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

public class RecommendCompanyAdapter$RecommendCompanyViewHolder$$ViewBinder<T extends RecommendCompanyAdapter.RecommendCompanyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = (RelativeLayout) finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.img_company_avatar, "field 'imgCompanyAvatar'");
    target.imgCompanyAvatar = (SelectableRoundedImageView) finder.castView(view, R.id.img_company_avatar, "field 'imgCompanyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_atarch, "field 'tvAddAtarch'");
    target.tvAddAtarch = (TextView) finder.castView(view, R.id.tv_add_atarch, "field 'tvAddAtarch'");
  }

  /**
   * Drops the holder's references to the row's views so they are no longer reachable through it.
   */
  @Override
  public void unbind(T target) {
    target.rlParent = null;
    target.imgCompanyAvatar = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvAddAtarch = null;
  }
}
