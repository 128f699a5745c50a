/*
 * Attaches the sign-up dialog's description text and its two input fields, and routes the submit
 * button's clicks to the fragment's onClick. Each view is looked up by id under source and cast to
 * its field's type. The button is not kept in a field; it only gets a debouncing click listener,
 * so unbind clears just the three fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class TrainingSignUpFragment$$ViewBinder<T extends TrainingSignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_limit_description, "field 'tv_limit_description'");
    target.tv_limit_description = finder.castView(view, R.id.tv_limit_description, "field 'tv_limit_description'");
    view = finder.findRequiredView(source, R.id.login_editText_phone, "field 'login_editText_phone'");
    target.login_editText_phone = finder.castView(view, R.id.login_editText_phone, "field 'login_editText_phone'");
    view = finder.findRequiredView(source, R.id.login_real_name, "field 'login_real_name'");
    target.login_real_name = finder.castView(view, R.id.login_real_name, "field 'login_real_name'");
    // The description names the method because this view feeds onClick and is stored in no field.
    view = finder.findRequiredView(source, R.id.tv_button_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Called from the fragment's onDestroyView; after this the three input and text fields are
    // null.
    target.tv_limit_description = null;
    target.login_editText_phone = null;
    target.login_real_name = null;
  }
}
