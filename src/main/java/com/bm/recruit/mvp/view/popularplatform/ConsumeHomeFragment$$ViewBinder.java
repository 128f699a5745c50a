/*
 * Binds ConsumeHomeFragment's title and coupon list by id and sends debounced clicks on img_close
 * to the fragment's onClick. unbind clears both fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class ConsumeHomeFragment$$ViewBinder<T extends ConsumeHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView and castView raise an error carrying this description if the id is missing
    // or the view has another type.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.rv_consume_cardcoupins = finder.castView(finder.findRequiredView(source, R.id.rv_consume_cardcoupins, "field 'rv_consume_cardcoupins'"), R.id.rv_consume_cardcoupins, "field 'rv_consume_cardcoupins'");
    View view;
    // img_close gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.rv_consume_cardcoupins = null;
  }
}
