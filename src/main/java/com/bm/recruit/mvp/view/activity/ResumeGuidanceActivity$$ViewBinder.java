/*
 * Wires ResumeGuidanceActivity's annotated view fields to the views in its layout and sends their
 * clicks to its onClick handler. bind looks up each id in source, fails if the view is missing,
 * casts it to the field's type and stores it on target. The close icon, the go-job button and the
 * close layout also get a click listener, while the two text fields are only stored. unbind later
 * clears all five fields, so it pairs with an earlier bind on the same target.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.DivisionEditText;

public class ResumeGuidanceActivity$$ViewBinder<T extends ResumeGuidanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_colse, "field 'mImgColse' and method 'onClick'");
    target.mImgColse = finder.castView(view, R.id.img_colse, "field 'mImgColse'");
    // The debouncing listener suppresses rapid repeat clicks. All three listeners call the same
    // onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mEditUsername = finder.castView((View) finder.findRequiredView(source, R.id.rdt_username, "field 'mEditUsername'"), R.id.rdt_username, "field 'mEditUsername'");
    target.mEditUserphone = finder.castView((View) finder.findRequiredView(source, R.id.edit_userphone, "field 'mEditUserphone'"), R.id.edit_userphone, "field 'mEditUserphone'");
    view = finder.findRequiredView(source, R.id.btn_go_job, "field 'mBtnGoJob' and method 'onClick'");
    target.mBtnGoJob = finder.castView(view, R.id.btn_go_job, "field 'mBtnGoJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_colose, "field 'mRlColose' and method 'onClick'");
    target.mRlColose = finder.castView(view, R.id.rl_colose, "field 'mRlColose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mImgColse = null;
    target.mEditUsername = null;
    target.mEditUserphone = null;
    target.mBtnGoJob = null;
    target.mRlColose = null;
  }
}
