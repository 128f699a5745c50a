/*
 * Binds the views of the name and ID card form. The next button, both inputs and the title are
 * looked up and cast into the target's fields. Both the next button and the close frame send
 * debounced clicks to the same onViewClicked, which tells them apart by view id. unbind clears the
 * four stored fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class SaveIdCardAndName$$ViewBinder<T extends SaveIdCardAndName> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_next is both kept as a field and given a click listener, so it is looked up once and
    // reused for both.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_cardnum, "field 'et_cardnum'");
    target.et_cardnum = finder.castView(view, R.id.et_cardnum, "field 'et_cardnum'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvtitle'");
    target.mTvtitle = finder.castView(view, R.id.tv_title, "field 'mTvtitle'");
    // The close frame gets a listener but no field, so its view is not stored and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_next = null;
    target.et_cardnum = null;
    target.et_name = null;
    target.mTvtitle = null;
  }
}
