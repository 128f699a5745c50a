/*
 * Wires the BaseInfoInputFragment layout to the fragment. bind looks up twelve views by ID, stores
 * each in the matching target field, and puts a debounced click listener on four of them (tv_next,
 * fl_close, rl_front, rl_reverse); every listener forwards the clicked view to
 * target.onViewClicked. unbind only clears those fields. The fragment calls the pair through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * T is bounded to the fragment so the package-private view fields and onViewClicked can be
 * assigned and called directly.
 */
public class BaseInfoInputFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.BaseInfoInputFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the inflated layout, and the description
    // string names the field or method in that error, so every ID here must exist in
    // fragment_baseinfo_input.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // DebouncingOnClickListener drops clicks that come too soon after one it has just passed on.
    // onViewClicked also runs its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_front, "field 'img_front'");
    target.img_front = finder.castView(view, R.id.img_front, "field 'img_front'");
    view = finder.findRequiredView(source, R.id.img_reverse, "field 'img_reverse'");
    target.img_reverse = finder.castView(view, R.id.img_reverse, "field 'img_reverse'");
    view = finder.findRequiredView(source, R.id.ll_resolve, "field 'll_resolve'");
    target.ll_resolve = finder.castView(view, R.id.ll_resolve, "field 'll_resolve'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_cardnum, "field 'tv_cardnum'");
    target.tv_cardnum = finder.castView(view, R.id.tv_cardnum, "field 'tv_cardnum'");
    view = finder.findRequiredView(source, R.id.img_reserse_camera, "field 'img_reserse_camera'");
    target.img_reserse_camera = finder.castView(view, R.id.img_reserse_camera, "field 'img_reserse_camera'");
    view = finder.findRequiredView(source, R.id.img_front_camera, "field 'img_front_camera'");
    target.img_front_camera = finder.castView(view, R.id.img_front_camera, "field 'img_front_camera'");
    view = finder.findRequiredView(source, R.id.tv_front, "field 'tv_front'");
    target.tv_front = finder.castView(view, R.id.tv_front, "field 'tv_front'");
    view = finder.findRequiredView(source, R.id.tv_reveser, "field 'tv_reveser'");
    target.tv_reveser = finder.castView(view, R.id.tv_reveser, "field 'tv_reveser'");
    // fl_close has no field, so only a listener is attached and unbind has nothing to clear for
    // it. The same holds for rl_front and rl_reverse.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_front, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reverse, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled. The click listeners stay on the views, which are
    // discarded with the fragment's view.
    target.tv_next = null;
    target.tv_tip = null;
    target.tv_title = null;
    target.img_front = null;
    target.img_reverse = null;
    target.ll_resolve = null;
    target.tv_name = null;
    target.tv_cardnum = null;
    target.img_reserse_camera = null;
    target.img_front_camera = null;
    target.tv_front = null;
    target.tv_reveser = null;
  }
}
