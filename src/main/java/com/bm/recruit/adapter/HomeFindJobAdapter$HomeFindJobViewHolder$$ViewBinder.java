/*
 * Fills the eight view fields of HomeFindJobAdapter.HomeFindJobViewHolder from a row by resource
 * id and clears them again on unbind. ButterKnife finds this binder by its class name when the
 * holder's constructor calls ButterKnife.bind(this, itemView).
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class HomeFindJobAdapter$HomeFindJobViewHolder$$ViewBinder<T extends HomeFindJobAdapter.HomeFindJobViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent from the source view. castView then casts the
   * view to the field's declared type, and the quoted string names that field in any error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
    target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
    view = finder.findRequiredView(source, R.id.img_company_contant, "field 'imgCompanyContant'");
    target.imgCompanyContant = finder.castView(view, R.id.img_company_contant, "field 'imgCompanyContant'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_prd, "field 'tvPrd'");
    target.tvPrd = finder.castView(view, R.id.tv_prd, "field 'tvPrd'");
    view = finder.findRequiredView(source, R.id.tv_one_item, "field 'tvOneItem'");
    target.tvOneItem = finder.castView(view, R.id.tv_one_item, "field 'tvOneItem'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two_item, "field 'tvTwoItem'");
    target.tvTwoItem = finder.castView(view, R.id.tv_two_item, "field 'tvTwoItem'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
  }

  /**
   * Nulls every field set in bind, so the holder keeps no references to the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mFilterContentView = null;
    target.imgCompanyContant = null;
    target.tvCompanyName = null;
    target.tvPrd = null;
    target.tvOneItem = null;
    target.tvOne = null;
    target.tvTwoItem = null;
    target.tvTwo = null;
  }
}
