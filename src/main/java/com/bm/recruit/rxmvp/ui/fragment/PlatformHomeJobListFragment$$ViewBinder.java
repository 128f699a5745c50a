/*
 * Connects a PlatformHomeJobListFragment instance to the views of its inflated layout and later
 * releases them. bind looks up each required id through the ButterKnife Finder and casts the view
 * to the type of the matching fragment field before storing it. For every clickable id it also
 * attaches a debounced click listener that forwards to the fragment's single onViewClicked(View).
 * unbind nulls the fields that bind filled, so bind must run before the fragment touches any of
 * them. Sixteen clickable views get a listener but no field, so unbind has nothing to clear for
 * them.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.witgets.UPMarqueeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The type parameter lets the same binder serve PlatformHomeJobListFragment or any subclass, since
 * it only writes the fragment's fields and calls onViewClicked on the target.
 */
public class PlatformHomeJobListFragment$$ViewBinder<T extends PlatformHomeJobListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, and a view of the wrong class makes castView throw,
   * each with the quoted description in the message. So bind either fills every field below or
   * stops part way, with the fields assigned before the failure already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The description string names the field only for that failure message; it has no effect on
    // which view is found.
    target.lin_search_jobs = finder.castView(finder.findRequiredView(source, R.id.lin_search_jobs, "field 'lin_search_jobs'"), R.id.lin_search_jobs, "field 'lin_search_jobs'");
    target.twinkling_refreshlayout = finder.castView(finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'"), R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
    // One local is reused for each view that needs both a field and a listener, so the view found
    // once is both cast into the field and given the listener, with no second lookup.
    View view;
    view = finder.findRequiredView(source, R.id.lin_look_store, "field 'lin_look_store' and method 'onViewClicked'");
    target.lin_look_store = finder.castView(view, R.id.lin_look_store, "field 'lin_look_store'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, and that flag is shared by all such listeners. A quick double
    // tap, even across two of these views, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in bind calls this same method with the clicked view, so the fragment has
        // to tell the sources apart by v.getId(). A new clickable id needs its own handling there.
        target.onViewClicked(v);
      }
    });
    // Fields without a listener are found and cast in one expression, since the view is not needed
    // afterwards.
    target.lin_header_select_city = finder.castView(finder.findRequiredView(source, R.id.lin_header_select_city, "field 'lin_header_select_city'"), R.id.lin_header_select_city, "field 'lin_header_select_city'");
    view = finder.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
    target.rl_screen = finder.castView(view, R.id.rl_screen, "field 'rl_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn' and method 'onViewClicked'");
    target.btn_every_chek_corn = finder.castView(view, R.id.btn_every_chek_corn, "field 'btn_every_chek_corn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chat_findjob, "field 'btn_chat_findjob' and method 'onViewClicked'");
    target.btn_chat_findjob = finder.castView(view, R.id.btn_chat_findjob, "field 'btn_chat_findjob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_select_city = finder.castView(finder.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city'"), R.id.tv_select_city, "field 'tv_select_city'");
    target.lin_select_branch = finder.castView(finder.findRequiredView(source, R.id.lin_select_branch, "field 'lin_select_branch'"), R.id.lin_select_branch, "field 'lin_select_branch'");
    view = finder.findRequiredView(source, R.id.tv_search_jobs, "field 'tv_search_jobs' and method 'onViewClicked'");
    target.tv_search_jobs = finder.castView(view, R.id.tv_search_jobs, "field 'tv_search_jobs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast target is the declared type of the fragment field, so changing a field to another
    // view class changes what castView checks for. For example, a RecyclerView field bound to an
    // id whose view is some other class fails at this line.
    target.job_recyclerView = finder.castView(finder.findRequiredView(source, R.id.job_recyclerView, "field 'job_recyclerView'"), R.id.job_recyclerView, "field 'job_recyclerView'");
    // Here the field name differs from the id name (mTvHomeCity for tv_home_city); lookup is by
    // R.id only, and the field name appears only in the description.
    view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
    target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.float_chat_find_work = finder.castView(finder.findRequiredView(source, R.id.float_chat_find_work, "field 'float_chat_find_work'"), R.id.float_chat_find_work, "field 'float_chat_find_work'");
    view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
    target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
    target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvDownArrow = finder.castView(finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'"), R.id.iv_down_arrow, "field 'mIvDownArrow'");
    target.mTvSignd = finder.castView(finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd'"), R.id.tv_signd, "field 'mTvSignd'");
    target.mBannerHomeTop = finder.castView(finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'"), R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mLlNoBanner = finder.castView(finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'"), R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
    target.upmarquee_view = finder.castView(finder.findRequiredView(source, R.id.upmarquee_view, "field 'upmarquee_view'"), R.id.upmarquee_view, "field 'upmarquee_view'");
    target.ll_intro_news = finder.castView(finder.findRequiredView(source, R.id.ll_intro_news, "field 'll_intro_news'"), R.id.ll_intro_news, "field 'll_intro_news'");
    target.award_upmarquee_view = finder.castView(finder.findRequiredView(source, R.id.award_upmarquee_view, "field 'award_upmarquee_view'"), R.id.award_upmarquee_view, "field 'award_upmarquee_view'");
    target.tv_return_tip = finder.castView(finder.findRequiredView(source, R.id.tv_return_tip, "field 'tv_return_tip'"), R.id.tv_return_tip, "field 'tv_return_tip'");
    view = finder.findRequiredView(source, R.id.rl_check_salary, "field 'rl_check_salary' and method 'onViewClicked'");
    target.rl_check_salary = finder.castView(view, R.id.rl_check_salary, "field 'rl_check_salary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_local_store, "field 'iv_local_store' and method 'onViewClicked'");
    target.iv_local_store = finder.castView(view, R.id.iv_local_store, "field 'iv_local_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is cast into its field before the listener goes on, so a type mismatch throws
    // before any listener is attached to this view.
    view = finder.findRequiredView(source, R.id.bottom_adv_banner, "field 'bottom_adv_banner' and method 'onViewClicked'");
    target.bottom_adv_banner = finder.castView(view, R.id.bottom_adv_banner, "field 'bottom_adv_banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.location_shop, "field 'location_shop' and method 'onViewClicked'");
    target.location_shop = finder.castView(view, R.id.location_shop, "field 'location_shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three buttons are bound as fields only, with no listener set in this binder, so their
    // clicks do not reach onViewClicked through here.
    target.btn_recommend = finder.castView(finder.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend'"), R.id.btn_recommend, "field 'btn_recommend'");
    target.btn_new_post = finder.castView(finder.findRequiredView(source, R.id.btn_new_post, "field 'btn_new_post'"), R.id.btn_new_post, "field 'btn_new_post'");
    target.btn_earn_most = finder.castView(finder.findRequiredView(source, R.id.btn_earn_most, "field 'btn_earn_most'"), R.id.btn_earn_most, "field 'btn_earn_most'");
    target.tv_tips01 = finder.castView(finder.findRequiredView(source, R.id.tv_tips01, "field 'tv_tips01'"), R.id.tv_tips01, "field 'tv_tips01'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onViewClicked'");
    target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three fields are required like the rest, so a layout without lin_empty_view,
    // rl_job_list or lin_mock_view fails bind at this point.
    target.linEmptyView = finder.castView(finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'"), R.id.lin_empty_view, "field 'linEmptyView'");
    target.rlJobList = finder.castView(finder.findRequiredView(source, R.id.rl_job_list, "field 'rlJobList'"), R.id.rl_job_list, "field 'rlJobList'");
    target.linMockView = finder.castView(finder.findRequiredView(source, R.id.lin_mock_view, "field 'linMockView'"), R.id.lin_mock_view, "field 'linMockView'");
    // From here on the views get only a listener and no field, so each description names just the
    // method. The local reference is simply overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.rl_hour_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_oversea_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_high_return, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chat_findjob, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_student_work, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_fail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_week_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zhaopinhui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_chat_job, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coin_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_store_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_salaryhelper, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_earn_money, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_health, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener-only view. The order of these lookups only decides which missing
    // id is reported, because bind stops at the first failure.
    view = finder.findRequiredView(source, R.id.rl_partment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind only nulls references held by the fragment. It does not detach any listener or touch
   * the views themselves, so a view still in a hierarchy keeps the listener set in bind.
   */
  @Override
  public void unbind(T target) {
    // The nulling order has no effect. Each of the 36 assignments mirrors one field set in bind,
    // so a field added to bind needs a matching line here, or the fragment keeps its reference to
    // the old view after unbind.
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
    target.ll_intro_news = null;
    target.award_upmarquee_view = null;
    target.tv_return_tip = null;
    target.rl_check_salary = null;
    target.iv_local_store = null;
    target.bottom_adv_banner = null;
    target.location_shop = null;
    target.btn_recommend = null;
    target.btn_new_post = null;
    target.btn_earn_most = null;
    target.tv_tips01 = null;
    target.rl_wechat = null;
    target.linEmptyView = null;
    target.rlJobList = null;
    // After this line every field bound above is null, so fragment code that runs after unbind
    // must check for null before touching these views.
    target.linMockView = null;
  }
}
