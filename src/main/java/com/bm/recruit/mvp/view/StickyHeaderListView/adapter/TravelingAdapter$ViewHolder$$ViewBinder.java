/*
 * Binds the twenty views of one TravelingAdapter list row to a ViewHolder's fields and clears them
 * again, following the ButterKnife ViewBinder contract that ButterKnife.bind calls into. bind
 * looks up each id in the row view and casts it to the field's type. unbind sets the same fields
 * back to null, so the holder no longer references the views.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

public class TravelingAdapter$ViewHolder$$ViewBinder<T extends TravelingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: findRequiredView throws, naming the quoted field, when the id is
     * missing from source, so the row layout must contain all twenty ids. The same description is
     * passed to castView, whose error message uses it when the found view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is reused as a scratch variable for each lookup before the typed cast into the
        // field.
        view = finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'");
        target.mLinParent = finder.castView(view, R.id.lin_parent, "field 'mLinParent'");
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
        view = finder.findRequiredView(source, R.id.tv_three_item, "field 'tvThreeItem'");
        target.tvThreeItem = finder.castView(view, R.id.tv_three_item, "field 'tvThreeItem'");
        view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
        target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
        view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = finder.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'");
        target.tvLoan = finder.castView(view, R.id.tv_loan, "field 'tvLoan'");
        view = finder.findRequiredView(source, R.id.lin_three_mart, "field 'linThreeMart'");
        target.linThreeMart = finder.castView(view, R.id.lin_three_mart, "field 'linThreeMart'");
        view = finder.findRequiredView(source, R.id.lin_two_mart, "field 'linTwoMart'");
        target.linTwoMart = finder.castView(view, R.id.lin_two_mart, "field 'linTwoMart'");
        view = finder.findRequiredView(source, R.id.lin_one_mart, "field 'linoneMart'");
        target.linoneMart = finder.castView(view, R.id.lin_one_mart, "field 'linoneMart'");
        view = finder.findRequiredView(source, R.id.lin_view_parent, "field 'linViewParent'");
        target.linViewParent = finder.castView(view, R.id.lin_view_parent, "field 'linViewParent'");
        // Here the field name does not follow the id: rb_one_pj fills rbPj, and below, tv_address
        // fills mTvAddress. Renaming either side means updating both the ViewHolder annotation and
        // this binder.
        view = finder.findRequiredView(source, R.id.rb_one_pj, "field 'rbPj'");
        target.rbPj = finder.castView(view, R.id.rb_one_pj, "field 'rbPj'");
        view = finder.findRequiredView(source, R.id.tv_cityname, "field 'tvCityName'");
        target.tvCityName = finder.castView(view, R.id.tv_cityname, "field 'tvCityName'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    }

    /**
     * Nulls exactly the fields bind set, in the same order; a field added to bind needs a matching
     * line here.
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
