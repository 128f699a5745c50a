/*
 * Fills and clears the eight view fields of UserExpJobFragment by resource id. bind finds each
 * required view in the source and casts it into the field of the same name on the target. unbind
 * sets the same fields back to null. The quoted field names appear only in the error raised for a
 * missing view, so the ids and field names here must match the @Bind annotations in
 * UserExpJobFragment.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class UserExpJobFragment$$ViewBinder<T extends UserExpJobFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if the layout lacks the id, so every id
   * listed here must be in fragment_user_expect_job.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_colose, "field 'imgColose'");
    target.imgColose = finder.castView(view, R.id.img_colose, "field 'imgColose'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.img_save, "field 'imgSave'");
    target.imgSave = finder.castView(view, R.id.img_save, "field 'imgSave'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_exp, "field 'tvTitleExp'");
    target.tvTitleExp = finder.castView(view, R.id.tv_title_exp, "field 'tvTitleExp'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.lin_nomor, "field 'linNomor'");
    target.linNomor = finder.castView(view, R.id.lin_nomor, "field 'linNomor'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fields point at no
   * views once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.imgColose = null;
    target.tvToolbarTitle = null;
    target.imgSave = null;
    target.tvTitle = null;
    target.tvTitleExp = null;
    target.flowLayout = null;
    target.tvNext = null;
    target.linNomor = null;
  }
}
