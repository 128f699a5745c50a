/*
 * Binds six views of a RecommendCompanyActivity by resource id into its package-visible fields
 * when ButterKnife.bind(this) runs, and clears the same fields in unbind.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class RecommendCompanyActivity$$ViewBinder<T extends RecommendCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_change_one, "field 'tvChangeOne'");
    target.tvChangeOne = finder.castView(view, R.id.tv_change_one, "field 'tvChangeOne'");
    view = finder.findRequiredView(source, R.id.lin_change_one, "field 'linChangeOne'");
    target.linChangeOne = finder.castView(view, R.id.lin_change_one, "field 'linChangeOne'");
    view = finder.findRequiredView(source, R.id.btn_attarch, "field 'btnAttarch'");
    target.btnAttarch = finder.castView(view, R.id.btn_attarch, "field 'btnAttarch'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
  }

  @Override
  public void unbind(T target) {
    target.tvChangeOne = null;
    target.linChangeOne = null;
    target.btnAttarch = null;
    target.recyclerView = null;
    target.img_back = null;
    target.mRlBack = null;
  }
}
