/*
 * Connects a fragment's layout to its fields and click handler once the layout has been inflated.
 * bind looks up each required view in source by resource id, casts it to the type of the matching
 * field on the target and stores it there; for clickable views it also attaches a debouncing
 * listener that forwards every click to the target's single onViewClicked(View). unbind later
 * clears the stored fields. bind must run before the fragment touches any of these fields, and
 * after unbind the fields are null again.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * Implements Butter Knife's ViewBinder contract for CommunityRecommendFragment or any subclass of
 * it. The bound fields and onViewClicked must be reachable from this package, so none of them can
 * be private.
 */
public class CommunityRecommendFragment$$ViewBinder<T extends CommunityRecommendFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails binding with an exception
   * instead of leaving a null field. The quoted description passed with each id is only used to
   * name the field or method in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next lookup replaces the reference.
    View view;
    // The view is looked up once, then castView converts it to the declared type of mLlNoBanner,
    // reporting a type mismatch with the given description.
    view = finder.findRequiredView(source, R.id.ll_no_banner, "field 'mLlNoBanner'");
    target.mLlNoBanner = finder.castView(view, R.id.ll_no_banner, "field 'mLlNoBanner'");
    view = finder.findRequiredView(source, R.id.banner_home_top, "field 'mBannerHomeTop'");
    target.mBannerHomeTop = finder.castView(view, R.id.banner_home_top, "field 'mBannerHomeTop'");
    // The description mentions both the field and the method because this view feeds both, so a
    // missing id is reported against both.
    view = finder.findRequiredView(source, R.id.ll_signin, "field 'mLlSignin' and method 'onViewClicked'");
    target.mLlSignin = finder.castView(view, R.id.ll_signin, "field 'mLlSignin'");
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before its reset from an
    // earlier click has run, so a fast double tap reaches onViewClicked only once. The anonymous
    // listener captures target, so the view keeps the fragment reachable for as long as the
    // listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so onViewClicked must tell them apart from
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-click pattern as the previous view: store the typed reference, then route
    // clicks to the shared handler.
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'mLlIntegral' and method 'onViewClicked'");
    target.mLlIntegral = finder.castView(view, R.id.ll_integral, "field 'mLlIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online_class, "field 'mLlOnlineClass' and method 'onViewClicked'");
    target.mLlOnlineClass = finder.castView(view, R.id.ll_online_class, "field 'mLlOnlineClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "all" links beside each section header are clickable, while the lists under them are
    // bound as plain fields only.
    view = finder.findRequiredView(source, R.id.tv_recommend_circle_all, "field 'mTvRecommendCircleAll' and method 'onViewClicked'");
    target.mTvRecommendCircleAll = finder.castView(view, R.id.tv_recommend_circle_all, "field 'mTvRecommendCircleAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so clicks on the list itself are not routed through onViewClicked
    // here.
    view = finder.findRequiredView(source, R.id.rv_recommend_circle, "field 'mRvRecommendCircle'");
    target.mRvRecommendCircle = finder.castView(view, R.id.rv_recommend_circle, "field 'mRvRecommendCircle'");
    view = finder.findRequiredView(source, R.id.tv_high_salary_all, "field 'mTvHighSalaryAll' and method 'onViewClicked'");
    target.mTvHighSalaryAll = finder.castView(view, R.id.tv_high_salary_all, "field 'mTvHighSalaryAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_high_salary, "field 'mRvHighSalary'");
    target.mRvHighSalary = finder.castView(view, R.id.rv_high_salary, "field 'mRvHighSalary'");
    view = finder.findRequiredView(source, R.id.tv_newest_comment_all, "field 'mTvNewestCommentAll' and method 'onViewClicked'");
    target.mTvNewestCommentAll = finder.castView(view, R.id.tv_newest_comment_all, "field 'mTvNewestCommentAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_newest_comment, "field 'mRvNewestComment'");
    target.mRvNewestComment = finder.castView(view, R.id.rv_newest_comment, "field 'mRvNewestComment'");
    view = finder.findRequiredView(source, R.id.tv_recommend_class_all, "field 'mTvRecommendClassAll' and method 'onViewClicked'");
    target.mTvRecommendClassAll = finder.castView(view, R.id.tv_recommend_class_all, "field 'mTvRecommendClassAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recommend_class, "field 'mRvRecommendClass'");
    target.mRvRecommendClass = finder.castView(view, R.id.rv_recommend_class, "field 'mRvRecommendClass'");
    // These row views are each bound and wired to the shared handler; the handler sees which one
    // was tapped only through its view argument.
    view = finder.findRequiredView(source, R.id.rl_check_salary, "field 'mRlCheckSalary' and method 'onViewClicked'");
    target.mRlCheckSalary = finder.castView(view, R.id.rl_check_salary, "field 'mRlCheckSalary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'mRlRecharge' and method 'onViewClicked'");
    target.mRlRecharge = finder.castView(view, R.id.rl_recharge, "field 'mRlRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_free_course, "field 'mRlFreeCourse' and method 'onViewClicked'");
    target.mRlFreeCourse = finder.castView(view, R.id.rl_free_course, "field 'mRlFreeCourse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_earn_commission, "field 'mRlEarnCommission' and method 'onViewClicked'");
    target.mRlEarnCommission = finder.castView(view, R.id.rl_earn_commission, "field 'mRlEarnCommission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name is kept exactly as the layout id spells it; renaming either side needs the
    // other renamed to match.
    view = finder.findRequiredView(source, R.id.btn_lanbei, "field 'mBtnLanbei' and method 'onViewClicked'");
    target.mBtnLanbei = finder.castView(view, R.id.btn_lanbei, "field 'mBtnLanbei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are display-only; nothing in this binder attaches a listener to them.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_signin, "field 'mIvSignin'");
    target.mIvSignin = finder.castView(view, R.id.iv_signin, "field 'mIvSignin'");
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'mTvSignin'");
    target.mTvSignin = finder.castView(view, R.id.tv_signin, "field 'mTvSignin'");
    view = finder.findRequiredView(source, R.id.ll_recommend_circle, "field 'mLlRecommendCircle'");
    target.mLlRecommendCircle = finder.castView(view, R.id.ll_recommend_circle, "field 'mLlRecommendCircle'");
    view = finder.findRequiredView(source, R.id.ll_high_salary, "field 'mLlHighSalary'");
    target.mLlHighSalary = finder.castView(view, R.id.ll_high_salary, "field 'mLlHighSalary'");
    view = finder.findRequiredView(source, R.id.ll_newest_commend, "field 'mLlNewestCommend'");
    target.mLlNewestCommend = finder.castView(view, R.id.ll_newest_commend, "field 'mLlNewestCommend'");
    view = finder.findRequiredView(source, R.id.ll_good_class, "field 'mLlGoodClass'");
    target.mLlGoodClass = finder.castView(view, R.id.ll_good_class, "field 'mLlGoodClass'");
    // The field name is kept exactly as the layout id spells it.
    view = finder.findRequiredView(source, R.id.rv_friend_gril, "field 'mRvFriendGril'");
    target.mRvFriendGril = finder.castView(view, R.id.rv_friend_gril, "field 'mRvFriendGril'");
    // The vote button and both make-friend containers below it are clickable and share the same
    // handler.
    view = finder.findRequiredView(source, R.id.btn_vote, "field 'mBtnVote' and method 'onViewClicked'");
    target.mBtnVote = finder.castView(view, R.id.btn_vote, "field 'mBtnVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_make_friend, "field 'mLlMakeFriend' and method 'onViewClicked'");
    target.mLlMakeFriend = finder.castView(view, R.id.ll_make_friend, "field 'mLlMakeFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_make_friend_vote, "field 'mLlMakeFriendVote' and method 'onViewClicked'");
    target.mLlMakeFriendVote = finder.castView(view, R.id.ll_make_friend_vote, "field 'mLlMakeFriendVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'mLlActivity'");
    target.mLlActivity = finder.castView(view, R.id.ll_activity, "field 'mLlActivity'");
    // Three parallel item groups follow, each made of an image, a name, a vote count and a
    // container. They differ only by suffix, so code that fills them by index must keep the
    // suffixes paired.
    view = finder.findRequiredView(source, R.id.iv_big_image_01, "field 'mIvBigImage01'");
    target.mIvBigImage01 = finder.castView(view, R.id.iv_big_image_01, "field 'mIvBigImage01'");
    view = finder.findRequiredView(source, R.id.tv_gril_name_01, "field 'mTvGrilName01'");
    target.mTvGrilName01 = finder.castView(view, R.id.tv_gril_name_01, "field 'mTvGrilName01'");
    view = finder.findRequiredView(source, R.id.tv_vote_count_01, "field 'mTvVoteCount01'");
    target.mTvVoteCount01 = finder.castView(view, R.id.tv_vote_count_01, "field 'mTvVoteCount01'");
    view = finder.findRequiredView(source, R.id.ll_item_gril_01, "field 'mLlItemGril01'");
    target.mLlItemGril01 = finder.castView(view, R.id.ll_item_gril_01, "field 'mLlItemGril01'");
    view = finder.findRequiredView(source, R.id.iv_big_image_02, "field 'mIvBigImage02'");
    target.mIvBigImage02 = finder.castView(view, R.id.iv_big_image_02, "field 'mIvBigImage02'");
    view = finder.findRequiredView(source, R.id.tv_gril_name_02, "field 'mTvGrilName02'");
    target.mTvGrilName02 = finder.castView(view, R.id.tv_gril_name_02, "field 'mTvGrilName02'");
    view = finder.findRequiredView(source, R.id.tv_vote_count_02, "field 'mTvVoteCount02'");
    target.mTvVoteCount02 = finder.castView(view, R.id.tv_vote_count_02, "field 'mTvVoteCount02'");
    // The second group's container is bound through an id ending in 012 rather than 02. The field
    // name follows that id, so anything indexing the groups by suffix has to account for it.
    view = finder.findRequiredView(source, R.id.ll_item_gril_012, "field 'mLlItemGril012'");
    target.mLlItemGril012 = finder.castView(view, R.id.ll_item_gril_012, "field 'mLlItemGril012'");
    view = finder.findRequiredView(source, R.id.iv_big_image_03, "field 'mIvBigImage03'");
    target.mIvBigImage03 = finder.castView(view, R.id.iv_big_image_03, "field 'mIvBigImage03'");
    view = finder.findRequiredView(source, R.id.tv_gril_name_03, "field 'mTvGrilName03'");
    target.mTvGrilName03 = finder.castView(view, R.id.tv_gril_name_03, "field 'mTvGrilName03'");
    view = finder.findRequiredView(source, R.id.tv_vote_count_03, "field 'mTvVoteCount03'");
    target.mTvVoteCount03 = finder.castView(view, R.id.tv_vote_count_03, "field 'mTvVoteCount03'");
    view = finder.findRequiredView(source, R.id.ll_item_gril_03, "field 'mLlItemGril03'");
    target.mLlItemGril03 = finder.castView(view, R.id.ll_item_gril_03, "field 'mLlItemGril03'");
    // A link shown beside the section header, wired to the shared click handler.
    view = finder.findRequiredView(source, R.id.tv_recommend_friend_circle_all, "field 'mTvRecommendFriendCircleAll' and method 'onViewClicked'");
    target.mTvRecommendFriendCircleAll = finder.castView(view, R.id.tv_recommend_friend_circle_all, "field 'mTvRecommendFriendCircleAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_recommend_friend_circle, "field 'mRvRecommendFriendCircle'");
    target.mRvRecommendFriendCircle = finder.castView(view, R.id.rv_recommend_friend_circle, "field 'mRvRecommendFriendCircle'");
    view = finder.findRequiredView(source, R.id.ll_recommend_friend_circle, "field 'mLlRecommendFriendCircle'");
    target.mLlRecommendFriendCircle = finder.castView(view, R.id.ll_recommend_friend_circle, "field 'mLlRecommendFriendCircle'");
    // This view gets a listener but is stored in no field, so the target can reach it only through
    // the view passed to onViewClicked. Because no field holds it, unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_receive_goldcoin, "method 'onViewClicked'");
    // The last listener attached in bind; like every other one, it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each field that bind assigned back to null, so the fragment no longer refers to the views
   * through them. Click listeners are not removed here; they stay on the views and still capture
   * target.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind assigned them, which makes it easy to check
    // that each bound field is released.
    target.mLlNoBanner = null;
    target.mBannerHomeTop = null;
    target.mLlSignin = null;
    target.mLlIntegral = null;
    target.mLlOnlineClass = null;
    target.mTvRecommendCircleAll = null;
    target.mRvRecommendCircle = null;
    target.mTvHighSalaryAll = null;
    target.mRvHighSalary = null;
    target.mTvNewestCommentAll = null;
    target.mRvNewestComment = null;
    target.mTvRecommendClassAll = null;
    target.mRvRecommendClass = null;
    target.mRlCheckSalary = null;
    target.mRlRecharge = null;
    target.mRlFreeCourse = null;
    target.mRlEarnCommission = null;
    target.mBtnLanbei = null;
    target.mRefreshLayout = null;
    target.mIvSignin = null;
    target.mTvSignin = null;
    target.mLlRecommendCircle = null;
    target.mLlHighSalary = null;
    target.mLlNewestCommend = null;
    target.mLlGoodClass = null;
    // The field name is spelled exactly as in the layout id and in bind.
    target.mRvFriendGril = null;
    target.mBtnVote = null;
    target.mLlMakeFriend = null;
    target.mLlMakeFriendVote = null;
    target.mLlActivity = null;
    target.mIvBigImage01 = null;
    target.mTvGrilName01 = null;
    target.mTvVoteCount01 = null;
    target.mLlItemGril01 = null;
    target.mIvBigImage02 = null;
    target.mTvGrilName02 = null;
    target.mTvVoteCount02 = null;
    // Uses the same 012 field name that bind assigned for the second item group.
    target.mLlItemGril012 = null;
    target.mIvBigImage03 = null;
    target.mTvGrilName03 = null;
    target.mTvVoteCount03 = null;
    target.mLlItemGril03 = null;
    // The recommend-friend-circle link and its list and container are cleared last, matching the
    // order bind assigned them.
    target.mTvRecommendFriendCircleAll = null;
    target.mRvRecommendFriendCircle = null;
    target.mLlRecommendFriendCircle = null;
  }
}
