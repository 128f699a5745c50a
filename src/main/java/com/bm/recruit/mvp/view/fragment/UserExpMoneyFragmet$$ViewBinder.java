/*
 * Generated ButterKnife binder that looks up three views by id in the source, casts each to its
 * field type and stores it on the fragment; unbind clears the same three fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 *  automatically generated
 */

public class UserExpMoneyFragmet$$ViewBinder<T extends UserExpMoneyFragmet> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, and castView
    // fails likewise if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.img_colose, "field 'imgColose'");
    target.imgColose = (ImageView) finder.castView(view, R.id.img_colose, "field 'imgColose'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.rv_user_exp_money, "field 'rvUserExpMoney'");
    target.rvUserExpMoney = (RecyclerView) finder.castView(view, R.id.rv_user_exp_money, "field 'rvUserExpMoney'");
  }

  @Override
  public void unbind(T target) {
    target.imgColose = null;
    target.tvSave = null;
    target.rvUserExpMoney = null;
  }
}
