/*
 * ButterKnife binder that fills the @Bind fields of the company view holder. bind looks up each
 * view by id in the inflated row and casts it to the field's type, and unbind clears the same five
 * fields.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

public class SearchCompanyAttarchAdapter$SearchCompanyViewHolder$$ViewBinder<T extends SearchCompanyAttarchAdapter.SearchCompanyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the layout lacks the id, so the row
   * layout must contain all five ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.img_company_avatar, "field 'imgCompanyAvatar'");
    target.imgCompanyAvatar = finder.<SelectableRoundedImageView>castView(view, R.id.img_company_avatar, "field 'imgCompanyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_add_atarch, "field 'tvAddAtarch'");
    target.tvAddAtarch = finder.<TextView>castView(view, R.id.tv_add_atarch, "field 'tvAddAtarch'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.<RelativeLayout>castView(view, R.id.rl_parent, "field 'rlParent'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views; fields must not be
   * read after this.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAddress = null;
    target.imgCompanyAvatar = null;
    target.tvAddAtarch = null;
    target.rlParent = null;
  }
}
