/*
 * Binds the views of UserExpectJobFragment's inflated layout to its fields and wires four of them
 * to the fragment's single onClick handler. unbind clears the same fields again. bind looks up
 * each id through the Finder, which throws if a required view is absent, and casts the view into
 * the matching field. For rl_back, img_colose, img_save and tv_nomor it also attaches a listener
 * that forwards the clicked view to target.onClick. unbind nulls all nine fields that bind set.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

// Generated code from Butter Knife. Do not modify!
public class UserExpectJobFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.UserExpectJobFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, here the fragment's root view. The quoted descriptions
   * only appear in the error raised when an id cannot be found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.rl_back, "field 'imgBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. The fragment's onClick adds its own isFastDoubleClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_colose, "field 'imgColose' and method 'onClick'");
    target.imgColose = finder.castView(view, R.id.img_colose, "field 'imgColose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_save, "field 'imgSave' and method 'onClick'");
    target.imgSave = finder.castView(view, R.id.img_save, "field 'imgSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nomor, "field 'tvNomor' and method 'onClick'");
    target.tvNomor = finder.castView(view, R.id.tv_nomor, "field 'tvNomor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_nomor, "field 'linNomor'");
    target.linNomor = finder.castView(view, R.id.lin_nomor, "field 'linNomor'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_exp, "field 'tvTitleExp'");
    target.tvTitleExp = finder.castView(view, R.id.tv_title_exp, "field 'tvTitleExp'");
  }

  /**
   * Only the fragment's references are dropped; the click listeners stay set on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.flowLayout = null;
    target.imgBack = null;
    target.imgColose = null;
    target.imgSave = null;
    target.tvNomor = null;
    target.linNomor = null;
    target.tvToolbarTitle = null;
    target.tvTitle = null;
    target.tvTitleExp = null;
  }
}
