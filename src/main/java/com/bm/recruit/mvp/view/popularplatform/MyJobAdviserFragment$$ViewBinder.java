/*
 * Finds the fragment's views by id in the given source, stores nine of them in its TextView
 * fields, and wires four clickable ids to its onClick method. bind runs each lookup through the
 * finder, and the finder requires each view to exist and to match the field's type. Each of the
 * four click ids gets a DebouncingOnClickListener that forwards the tapped view to target.onClick.
 * unbind later nulls the same nine fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class MyJobAdviserFragment$$ViewBinder<T extends MyJobAdviserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when the id is absent from the layout.
    // castView then converts the result to the field's TextView type.
    target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_tel = finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
    // The local view is reused, so one lookup both fills the field and receives the listener. That
    // is why the description names both the field and onClick.
    view = (View) finder.findRequiredView(source, R.id.tv_telcontact, "field 'tv_telcontact' and method 'onClick'");
    target.tv_telcontact = finder.castView(view, R.id.tv_telcontact, "field 'tv_telcontact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.tv_qq = finder.castView((View) finder.findRequiredView(source, R.id.tv_qq, "field 'tv_qq'"), R.id.tv_qq, "field 'tv_qq'");
    view = (View) finder.findRequiredView(source, R.id.tv_qqcontact, "field 'tv_qqcontact' and method 'onClick'");
    target.tv_qqcontact = finder.castView(view, R.id.tv_qqcontact, "field 'tv_qqcontact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_wechat = finder.castView((View) finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat'"), R.id.tv_wechat, "field 'tv_wechat'");
    view = (View) finder.findRequiredView(source, R.id.tv_wechatcontact, "field 'tv_wechatcontact' and method 'onClick'");
    target.tv_wechatcontact = finder.castView(view, R.id.tv_wechatcontact, "field 'tv_wechatcontact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fl_close has no field, so it is looked up only to attach its listener, and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView. The fragment drops its view references
    // here, but the listeners stay attached to the views.
    target.tv_name = null;
    target.tv_num = null;
    target.tv_tel = null;
    target.tv_telcontact = null;
    target.mTvTitle = null;
    target.tv_qq = null;
    target.tv_qqcontact = null;
    target.tv_wechat = null;
    target.tv_wechatcontact = null;
  }
}
