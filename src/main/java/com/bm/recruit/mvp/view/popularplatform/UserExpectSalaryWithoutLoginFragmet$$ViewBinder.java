/*
 * Binds the three views the salary-choice fragment reads to its fields. Each lookup is required,
 * so a layout that lacks one of these ids fails here at bind time, and castView gives each view
 * the type of its field.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class UserExpectSalaryWithoutLoginFragmet$$ViewBinder<T extends UserExpectSalaryWithoutLoginFragmet> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_colose, "field 'imgColose'");
    target.imgColose = finder.castView(view, R.id.img_colose, "field 'imgColose'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.rv_user_exp_money, "field 'rvUserExpMoney'");
    target.rvUserExpMoney = finder.castView(view, R.id.rv_user_exp_money, "field 'rvUserExpMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the three fields drops the fragment's hold on the view hierarchy once its views are
    // torn down.
    target.imgColose = null;
    target.tvSave = null;
    target.rvUserExpMoney = null;
  }
}
