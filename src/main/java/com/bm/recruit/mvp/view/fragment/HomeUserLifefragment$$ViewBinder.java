/*
 * Looks up five required views in the given source through the ButterKnife finder, casts each one
 * to its declared widget type and stores it in the matching fragment field. unbind clears the same
 * five fields so the fragment keeps no view references once its views are gone.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeUserLifefragment$$ViewBinder<T extends com.bm.recruit.mvp.view.fragment.HomeUserLifefragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView takes the field description so that a missing id can be reported against
    // the field. castView then checks that the view has the widget type the field expects.
    target.mRvUserLife = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.re_user_life, "field 'mRvUserLife'"), R.id.re_user_life, "field 'mRvUserLife'");
    target.mSwFreshData = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sw_refresh, "field 'mSwFreshData'"), R.id.sw_refresh, "field 'mSwFreshData'");
    target.mTvRedPornt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_red_pornt, "field 'mTvRedPornt'"), R.id.tv_red_pornt, "field 'mTvRedPornt'");
    target.mRlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'"), R.id.rl_search, "field 'mRlSearch'");
    target.mMessage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_message, "field 'mMessage'"), R.id.rl_message, "field 'mMessage'");
  }

  /**
   * Clears exactly the fields that bind filled, which is why the fragment's bound fields can be
   * null after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mRvUserLife = null;
    target.mSwFreshData = null;
    target.mTvRedPornt = null;
    target.mRlSearch = null;
    target.mMessage = null;
  }
}
