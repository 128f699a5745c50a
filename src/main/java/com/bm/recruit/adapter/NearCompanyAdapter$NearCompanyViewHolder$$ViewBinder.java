/*
 * Copies the views of one company row into the fields of a NearCompanyViewHolder and clears them
 * again. For each field, bind asks the finder for the view with a given resource id inside source,
 * casts it to the field's type and stores it on target. unbind sets the same twenty fields back to
 * null. bind must run before the holder's fields are read, and after unbind every field stays null
 * until the next bind.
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
 * The type parameter lets this binder fill a NearCompanyViewHolder or any subclass of it.
 * ButterKnife.bind on such a holder is what calls bind below.
 */
public class NearCompanyAdapter$NearCompanyViewHolder$$ViewBinder<T extends NearCompanyAdapter.NearCompanyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows the same pattern. findRequiredView fails with an error naming the
   * quoted field if the id is not in the layout, and castView fails the same way if the view found
   * is not of the field's type. A layout that drifts from the holder therefore breaks at bind
   * time, not later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup; only the cast result is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'");
    target.mLinParent = (LinearLayout) finder.castView(view, R.id.lin_parent, "field 'mLinParent'");
    view = finder.findRequiredView(source, R.id.img_company_contant, "field 'imgCompanyContant'");
    target.imgCompanyContant = (SelectableRoundedImageView) finder.castView(view, R.id.img_company_contant, "field 'imgCompanyContant'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_prd, "field 'tvPrd'");
    target.tvPrd = (TextView) finder.castView(view, R.id.tv_prd, "field 'tvPrd'");
    view = finder.findRequiredView(source, R.id.tv_one_item, "field 'tvOneItem'");
    target.tvOneItem = (TextView) finder.castView(view, R.id.tv_one_item, "field 'tvOneItem'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = (TextView) finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two_item, "field 'tvTwoItem'");
    target.tvTwoItem = (TextView) finder.castView(view, R.id.tv_two_item, "field 'tvTwoItem'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = (TextView) finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three_item, "field 'tvThreeItem'");
    target.tvThreeItem = (TextView) finder.castView(view, R.id.tv_three_item, "field 'tvThreeItem'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = (TextView) finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = (TextView) finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'");
    target.tvLoan = (TextView) finder.castView(view, R.id.tv_loan, "field 'tvLoan'");
    view = finder.findRequiredView(source, R.id.lin_three_mart, "field 'linThreeMart'");
    target.linThreeMart = (LinearLayout) finder.castView(view, R.id.lin_three_mart, "field 'linThreeMart'");
    view = finder.findRequiredView(source, R.id.lin_two_mart, "field 'linTwoMart'");
    target.linTwoMart = (LinearLayout) finder.castView(view, R.id.lin_two_mart, "field 'linTwoMart'");
    view = finder.findRequiredView(source, R.id.lin_one_mart, "field 'linoneMart'");
    target.linoneMart = (LinearLayout) finder.castView(view, R.id.lin_one_mart, "field 'linoneMart'");
    view = finder.findRequiredView(source, R.id.lin_view_parent, "field 'linViewParent'");
    target.linViewParent = (LinearLayout) finder.castView(view, R.id.lin_view_parent, "field 'linViewParent'");
    // Here the id and the field name differ. The quoted text names the field, and that text is
    // what appears in any lookup or cast error.
    view = finder.findRequiredView(source, R.id.rb_one_pj, "field 'rbPj'");
    target.rbPj = (RatingBar) finder.castView(view, R.id.rb_one_pj, "field 'rbPj'");
    view = finder.findRequiredView(source, R.id.tv_cityname, "field 'tvCityName'");
    target.tvCityName = (TextView) finder.castView(view, R.id.tv_cityname, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
  }

  /**
   * Clears exactly the fields that bind set, so the holder no longer keeps the row's views. A
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
