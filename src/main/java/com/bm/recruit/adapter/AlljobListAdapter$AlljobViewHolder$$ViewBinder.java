/*
 * Binds the views of one inflated job-list item layout to the fields of an
 * AlljobListAdapter.AlljobViewHolder and later clears them. bind looks up twenty view ids under
 * source through the ButterKnife Finder, requires each one to exist, casts it to the field's
 * declared type and stores it on the holder. unbind sets the same twenty fields back to null.
 * ButterKnife finds this class by its name, built from the holder's class name, when the holder
 * calls ButterKnife.bind.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

/**
 * Generic over the holder type so subclasses of AlljobViewHolder can reuse the same binder; it
 * writes the holder's package-private fields directly, which is why it lives in the same package.
 */
public class AlljobListAdapter$AlljobViewHolder$$ViewBinder<T extends AlljobListAdapter.AlljobViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item's root view; every lookup searches under it, and the first id that is
   * missing or of the wrong type stops binding with an exception naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only in the error message if the lookup or the cast fails;
    // the id is passed twice so castView can report which view was wrongly typed.
    target.mLinParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'"), R.id.lin_parent, "field 'mLinParent'");
    target.imgCompanyContant = (SelectableRoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_company_contant, "field 'imgCompanyContant'"), R.id.img_company_contant, "field 'imgCompanyContant'");
    target.tvCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvPrd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prd, "field 'tvPrd'"), R.id.tv_prd, "field 'tvPrd'");
    target.tvOneItem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_item, "field 'tvOneItem'"), R.id.tv_one_item, "field 'tvOneItem'");
    target.tvOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'"), R.id.tv_one, "field 'tvOne'");
    target.tvTwoItem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two_item, "field 'tvTwoItem'"), R.id.tv_two_item, "field 'tvTwoItem'");
    target.tvTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'"), R.id.tv_two, "field 'tvTwo'");
    target.tvThreeItem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three_item, "field 'tvThreeItem'"), R.id.tv_three_item, "field 'tvThreeItem'");
    target.tvThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'"), R.id.tv_three, "field 'tvThree'");
    target.tvJob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
    target.tvLoan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'"), R.id.tv_loan, "field 'tvLoan'");
    target.linThreeMart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_three_mart, "field 'linThreeMart'"), R.id.lin_three_mart, "field 'linThreeMart'");
    target.linTwoMart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_two_mart, "field 'linTwoMart'"), R.id.lin_two_mart, "field 'linTwoMart'");
    target.linoneMart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_one_mart, "field 'linoneMart'"), R.id.lin_one_mart, "field 'linoneMart'");
    target.linViewParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_view_parent, "field 'linViewParent'"), R.id.lin_view_parent, "field 'linViewParent'");
    // The field is rbPj but the id it reads is rb_one_pj, so renaming either one means updating
    // this line and the @Bind annotation together.
    target.rbPj = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_one_pj, "field 'rbPj'"), R.id.rb_one_pj, "field 'rbPj'");
    target.tvCityName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cityname, "field 'tvCityName'"), R.id.tv_cityname, "field 'tvCityName'");
    target.tvBack = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'");
    target.mTvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the holder keeps no view references after
   * unbinding; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mLinParent = null;
    target.imgCompanyContant = null;
    target.tvCompanyName = null;
    target.tvPrd = null;
    target.tvOneItem = null;
    target.tvOne = null;
    target.tvTwoItem = null;
    target.tvTwo = null;
    target.tvThreeItem = null;
    target.tvThree = null;
    target.tvJob = null;
    target.tvLoan = null;
    target.linThreeMart = null;
    target.linTwoMart = null;
    target.linoneMart = null;
    target.linViewParent = null;
    target.rbPj = null;
    target.tvCityName = null;
    target.tvBack = null;
    target.mTvAddress = null;
  }
}
