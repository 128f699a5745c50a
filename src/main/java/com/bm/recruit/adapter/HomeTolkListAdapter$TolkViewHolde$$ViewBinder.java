/*
 * ButterKnife uses this class to fill the view fields of a HomeTolkListAdapter.TolkViewHolde from
 * an inflated item view, and to clear them again. bind runs one lookup-then-cast step per field,
 * in order, and writes each view straight into the holder. unbind sets the same twenty fields back
 * to null. Any field added to one method must be added to the other.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.witgets.BabushkaText;

/**
 * The bounded type parameter lets the same binder serve TolkViewHolde and any subclass, since it
 * only touches fields declared on that holder.
 */
public class HomeTolkListAdapter$TolkViewHolde$$ViewBinder<T extends HomeTolkListAdapter.TolkViewHolde> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is only needed until it has been
    // cast and stored in the holder.
    View view;
    // Every view here is required. If an id is absent from source, ButterKnife fails with an error
    // that quotes the description string, which names the holder field rather than the id.
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
    // castView checks the view against the field's declared type, so the layout must declare a
    // compatible widget at this id or binding fails.
    target.imgUserAvatar = (ImageView) finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ing_tolk_content, "field 'imgTolkContent'");
    target.imgTolkContent = (ImageView) finder.castView(view, R.id.ing_tolk_content, "field 'imgTolkContent'");
    view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'");
    target.tvCircleName = (TextView) finder.castView(view, R.id.tv_circle_name, "field 'tvCircleName'");
    view = finder.findRequiredView(source, R.id.img_do_prise, "field 'imgDoPrise'");
    target.imgDoPrise = (ImageView) finder.castView(view, R.id.img_do_prise, "field 'imgDoPrise'");
    view = finder.findRequiredView(source, R.id.tv_do_prise, "field 'tvDoPrise'");
    target.tvDoPrise = (TextView) finder.castView(view, R.id.tv_do_prise, "field 'tvDoPrise'");
    view = finder.findRequiredView(source, R.id.lin_do_prise, "field 'linDoPrise'");
    target.linDoPrise = (LinearLayout) finder.castView(view, R.id.lin_do_prise, "field 'linDoPrise'");
    view = finder.findRequiredView(source, R.id.tv_re_peply, "field 'tvRePeply'");
    target.tvRePeply = (TextView) finder.castView(view, R.id.tv_re_peply, "field 'tvRePeply'");
    view = finder.findRequiredView(source, R.id.lin_reply, "field 'linReply'");
    target.linReply = (LinearLayout) finder.castView(view, R.id.lin_reply, "field 'linReply'");
    view = finder.findRequiredView(source, R.id.tv_hf_content, "field 'tvHfContent'");
    // Both reply text fields expect the custom BabushkaText widget, so the layout has to use that
    // class at tv_hf_content and tv_hf_content1, not a plain TextView.
    target.tvHfContent = (BabushkaText) finder.castView(view, R.id.tv_hf_content, "field 'tvHfContent'");
    view = finder.findRequiredView(source, R.id.tv_hf_content1, "field 'tvHfContent1'");
    target.tvHfContent1 = (BabushkaText) finder.castView(view, R.id.tv_hf_content1, "field 'tvHfContent1'");
    view = finder.findRequiredView(source, R.id.rla_hf, "field 'rlaHf'");
    target.rlaHf = (RelativeLayout) finder.castView(view, R.id.rla_hf, "field 'rlaHf'");
    // The same id is cast to RelativeLayout by the notRedMessageViewHolder binder, so source must
    // be this holder's own item layout, where lin_parent is a LinearLayout.
    view = finder.findRequiredView(source, R.id.lin_parent, "field 'linParent'");
    target.linParent = (LinearLayout) finder.castView(view, R.id.lin_parent, "field 'linParent'");
    // The description uses the field name (mTvLookMore), not the id, so error messages point to
    // the holder member.
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'");
    target.mTvLookMore = (TextView) finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    view = finder.findRequiredView(source, R.id.lin_activity, "field 'linActivity'");
    target.linActivity = (LinearLayout) finder.castView(view, R.id.lin_activity, "field 'linActivity'");
    view = finder.findRequiredView(source, R.id.img_activity_avatar, "field 'ImgActivityAvatar'");
    target.ImgActivityAvatar = (ImageView) finder.castView(view, R.id.img_activity_avatar, "field 'ImgActivityAvatar'");
    view = finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'");
    target.tvActivityTitle = (TextView) finder.castView(view, R.id.tv_activity_title, "field 'tvActivityTitle'");
    view = finder.findRequiredView(source, R.id.tv_activity_content, "field 'tvActivityContent'");
    target.tvActivityContent = (TextView) finder.castView(view, R.id.tv_activity_content, "field 'tvActivityContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder stop referencing the item views after unbinding. Every
    // one of the twenty fields set in bind is nulled here.
    target.imgUserAvatar = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgTolkContent = null;
    target.tvCircleName = null;
    target.imgDoPrise = null;
    target.tvDoPrise = null;
    target.linDoPrise = null;
    target.tvRePeply = null;
    target.linReply = null;
    target.tvHfContent = null;
    target.tvHfContent1 = null;
    target.rlaHf = null;
    target.linParent = null;
    target.mTvLookMore = null;
    target.linActivity = null;
    target.ImgActivityAvatar = null;
    target.tvActivityTitle = null;
    target.tvActivityContent = null;
  }
}
