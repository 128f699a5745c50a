/*
 * Connects the views of one layout to a PlatformHomeThirdEditionFragment so that the fragment can
 * use them as fields and receive their taps. bind looks up a fixed list of layout ids under source
 * and stores 30 of the found views in the target's fields. It gives 19 views a debounced click
 * listener, and every listener forwards to the one method target.onViewClicked, which has to tell
 * the views apart by their id. Seven of those clickable views are looked up only to attach the
 * listener and are never stored. unbind clears exactly the 30 fields that bind set, so the
 * fragment drops its references to the old view tree.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * Typed on T rather than the concrete fragment so that the same binder also serves subclasses;
 * every field it touches must be reachable from this package, because the binder assigns the
 * fields directly.
 */
public class PlatformHomeThirdEditionFragment$$ViewBinder<T extends PlatformHomeThirdEditionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's declared type, so a layout element of
    // another class fails here, with the same field text in the message, rather than later when
    // the field is used.
    target.lin_search_jobs = finder.castView(finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
    target.twinkling_refreshlayout = finder.castView(finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    // One local is reused for every view that needs a listener, so the listener goes on the very
    // object that was just stored in the field.
    View view;
    // The description names both the field and the method because this id serves both, so an error
    // for a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
    target.lin_look_store = finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
    // With DebouncingOnClickListener, a tap that arrives before the main thread runs the re-enable
    // posted by the last accepted tap is ignored, so fast repeat taps do not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on so that the single handler can branch on its id;
        // every listener in this method makes this same call.
        target.onViewClicked(p0);
      }
    });
    // Field-only binding: the view is stored but gets no listener from this binder.
    target.lin_header_select_city = finder.castView(finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
    target.rl_screen = finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
    target.btn_every_chek_corn = finder.castView(view, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
    target.btn_chat_findjob = finder.castView(view, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select_city = finder.castView(finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
    target.lin_select_branch = finder.castView(finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
    view = finder.findRequiredView(source, R.id.tv_search_jobs, "field 'tv_search_jobs' and method 'onViewClicked'");
    target.tv_search_jobs = finder.castView(view, R.id.tv_search_jobs, "field 'tv_search_jobs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.job_recyclerView = finder.castView(finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'");
    // The id and the field name differ here. Only R.id.tv_home_city is used for the lookup; the
    // field name matters just for the assignment and the error text.
    view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.float_chat_find_work = finder.castView(finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
    view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next eight views are stored without listeners.
    target.mIvDownArrow = finder.castView(finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mTvSignd = finder.castView(finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
    target.mBannerHomeTop = finder.castView(finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mLlNoBanner = finder.castView(finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    target.upmarquee_view = finder.castView(finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
    target.award_upmarquee_view = finder.castView(finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
    target.tv_return_tip = finder.castView(finder.findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'"), R.id.tv_return_tip, "field 'tv_return_tip'");
    view = finder.findRequiredView(source, R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
    target.rl_check_salary = finder.castView(view, R.id.rl_check_salary, "field 'rl_check_salary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
    target.iv_local_store = finder.castView(view, R.id.iv_local_store, "field 'iv_local_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
    target.bottom_adv_banner = finder.castView(view, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
    target.location_shop = finder.castView(view, R.id.location_shop, "field 'location_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three buttons are stored without any listener from this binder.
    target.btn_recommend = finder.castView(finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
    target.btn_new_post = finder.castView(finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
    target.btn_earn_most = finder.castView(finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
    // Method-only bindings from here to the end of bind: the view is needed only to hold the
    // listener, so nothing is stored and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_chat_findjob and btn_chat_findjob both end in onViewClicked; the handler tells them apart
    // only by their different ids.
    view = finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null, in the same order in which bind assigned it. The listeners
   * attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.lin_search_jobs = null;
    target.twinkling_refreshlayout = null;
    target.lin_look_store = null;
    target.lin_header_select_city = null;
    target.rl_screen = null;
    target.btn_every_chek_corn = null;
    target.btn_chat_findjob = null;
    target.tv_select_city = null;
    target.lin_select_branch = null;
    target.tv_search_jobs = null;
    target.job_recyclerView = null;
    target.mTvHomeCity = null;
    target.float_chat_find_work = null;
    target.mLinSerch = null;
    target.mLinSelectCity = null;
    target.mIvDownArrow = null;
    target.mTvSignd = null;
    target.mBannerHomeTop = null;
    target.mLlNoBanner = null;
    target.appbar = null;
    target.upmarquee_view = null;
    target.award_upmarquee_view = null;
    target.tv_return_tip = null;
    target.rl_check_salary = null;
    target.iv_local_store = null;
    target.bottom_adv_banner = null;
    target.location_shop = null;
    target.btn_recommend = null;
    target.btn_new_post = null;
    target.btn_earn_most = null;
  }
}
