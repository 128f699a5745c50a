/*
 * Fills the seven view fields of a LendMoneryMessageAdapter.LendMoneryMessageViewHolder from its
 * item view, and clears them again on unbind. ButterKnife.bind on the holder leads here, and
 * unbind is the counterpart of bind. The fields are assigned directly, so they must stay
 * non-private and in this package.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class LendMoneryMessageAdapter$LendMoneryMessageViewHolder$$ViewBinder<T extends LendMoneryMessageAdapter.LendMoneryMessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails through ButterKnife if the id is absent, with the quoted field
    // name in the message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = (ImageView) finder.castView(view, R.id.img_content, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.view_lin, "field 'viewLin'");
    // viewLin is declared as a plain View, so it is assigned without a cast.
    target.viewLin = view;
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = (TextView) finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view = finder.findRequiredView(source, R.id.rl_look_detail, "field 'rlLookDetail'");
    target.rlLookDetail = (RelativeLayout) finder.castView(view, R.id.rl_look_detail, "field 'rlLookDetail'");
  }

  /**
   * Drops every reference that bind set, so the holder no longer keeps its views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.imgContent = null;
    target.tvContent = null;
    target.viewLin = null;
    target.tvLook = null;
    target.rlLookDetail = null;
  }
}
