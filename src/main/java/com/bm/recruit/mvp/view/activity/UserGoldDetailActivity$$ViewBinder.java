/*
 * Binds the views of a UserGoldDetailActivity to its fields. bind looks up each view by id in the
 * source, casts it into the matching field of the target, and gives ten of the twelve views a
 * debouncing click listener that calls the target's single onClick. unbind nulls the same twelve
 * fields. bind must run after the layout is inflated, because every lookup is required and a
 * missing id makes ButterKnife throw.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * The binder is generic over T, so it also serves subclasses of the activity; it only touches
 * fields and onClick, and those are declared in UserGoldDetailActivity.
 */
public class UserGoldDetailActivity$$ViewBinder<T extends UserGoldDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused by each lookup that also needs a listener; views that only get a field are
    // found and cast inline further down.
    View view;
    // The description string is only used in the error ButterKnife raises when the id is absent,
    // so it names both the field and the method that needed the view.
    view = finder.findRequiredView(source, R.id.lin_qd, "field 'mLinQd' and method 'onClick'");
    target.mLinQd = finder.castView(view, R.id.lin_qd, "field 'mLinQd'");
    // The debouncing listener swallows repeated clicks that arrive in quick succession before they
    // reach onClick; the activity adds its own fast-click checks on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_new_person, "field 'mLinNewPerson' and method 'onClick'");
    target.mLinNewPerson = finder.castView(view, R.id.lin_new_person, "field 'mLinNewPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_gold_sz, "field 'mLinGoldSz' and method 'onClick'");
    target.mLinGoldSz = finder.castView(view, R.id.lin_gold_sz, "field 'mLinGoldSz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_gold_shopping, "field 'mLinGoldShopping' and method 'onClick'");
    target.mLinGoldShopping = finder.castView(view, R.id.lin_gold_shopping, "field 'mLinGoldShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_gold_rules, "field 'mLinGoldRules' and method 'onClick'");
    target.mLinGoldRules = finder.castView(view, R.id.lin_gold_rules, "field 'mLinGoldRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_user_gold_detail, "field 'mContentUserGoldDetail' and method 'onClick'");
    target.mContentUserGoldDetail = finder.castView(view, R.id.content_user_gold_detail, "field 'mContentUserGoldDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnQd gets a listener here like the rest, and the activity later sets it to null after
    // sign-in, which leaves the button unclickable.
    view = finder.findRequiredView(source, R.id.btn_qd, "field 'mBtnQd' and method 'onClick'");
    target.mBtnQd = finder.castView(view, R.id.btn_qd, "field 'mBtnQd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown text and the balance text only display values, so they are cast without a
    // listener.
    target.easyCountDownTextureView = finder.castView(finder.findRequiredView(source, R.id.tv_next_time, "field 'easyCountDownTextureView'"), R.id.tv_next_time, "field 'easyCountDownTextureView'");
    target.mTvUserGold = finder.castView(finder.findRequiredView(source, R.id.tv_user_gold, "field 'mTvUserGold'"), R.id.tv_user_gold, "field 'mTvUserGold'");
    view = finder.findRequiredView(source, R.id.lin_day_task, "field 'mLinDayTask' and method 'onClick'");
    target.mLinDayTask = finder.castView(view, R.id.lin_day_task, "field 'mLinDayTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_rude, "field 'mLinRude' and method 'onClick'");
    target.mLinRude = finder.castView(view, R.id.lin_rude, "field 'mLinRude'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLinQd = null;
    target.mLinNewPerson = null;
    target.mLinGoldSz = null;
    target.mLinGoldShopping = null;
    target.mLinGoldRules = null;
    target.mContentUserGoldDetail = null;
    target.mBtnQd = null;
    target.easyCountDownTextureView = null;
    target.mTvUserGold = null;
    target.mLinDayTask = null;
    target.mLinRude = null;
    target.mRlBack = null;
  }
}
