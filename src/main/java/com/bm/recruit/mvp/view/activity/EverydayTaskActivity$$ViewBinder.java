/*
 * Connects each view field of EverydayTaskActivity to its view in the given source. bind looks up
 * every id, casts the found view to the field's type and stores it on the target, and unbind sets
 * the same fields back to null. Both methods must cover the same set of fields. bind has to run
 * after the activity's layout is set, since each lookup searches the source's current view tree.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * The type bound lets the binder write the package-private fields of EverydayTaskActivity or of
 * any subclass of it.
 */
public class EverydayTaskActivity$$ViewBinder<T extends EverydayTaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same pattern: findRequiredView fails with an error naming the quoted
   * field when the id is absent from the source, and castView fails when the found view is not of
   * the field's type. So a layout change that drops or retypes any of these ids breaks binding at
   * startup rather than leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are grouped by task row: post, read and reply each bind an amount text, a
    // description, a done image and a row container, then the praise row adds a title, then the
    // comment row and the back button follow.
    view = finder.findRequiredView(source, R.id.tv_post_topic, "field 'mTvPostTopic'");
    target.mTvPostTopic = finder.castView(view, R.id.tv_post_topic, "field 'mTvPostTopic'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvPostTopicContent'");
    target.mTvPostTopicContent = finder.castView(view, R.id.tv_content, "field 'mTvPostTopicContent'");
    view = finder.findRequiredView(source, R.id.img_post_topic, "field 'mImgPostTopic'");
    target.mImgPostTopic = finder.castView(view, R.id.img_post_topic, "field 'mImgPostTopic'");
    view = finder.findRequiredView(source, R.id.rl_post_topic, "field 'mRlPostTopic'");
    target.mRlPostTopic = finder.castView(view, R.id.rl_post_topic, "field 'mRlPostTopic'");
    view = finder.findRequiredView(source, R.id.tv_read_topic, "field 'mTvReadTopic'");
    target.mTvReadTopic = finder.castView(view, R.id.tv_read_topic, "field 'mTvReadTopic'");
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'mTvReadTopicContent'");
    target.mTvReadTopicContent = finder.castView(view, R.id.tv_content1, "field 'mTvReadTopicContent'");
    view = finder.findRequiredView(source, R.id.img_read_topic, "field 'mImgReadTopic'");
    target.mImgReadTopic = finder.castView(view, R.id.img_read_topic, "field 'mImgReadTopic'");
    view = finder.findRequiredView(source, R.id.rl_read_topic, "field 'mRlReadTopic'");
    target.mRlReadTopic = finder.castView(view, R.id.rl_read_topic, "field 'mRlReadTopic'");
    view = finder.findRequiredView(source, R.id.tv_recode_topic, "field 'mTvRecodeTopic'");
    target.mTvRecodeTopic = finder.castView(view, R.id.tv_recode_topic, "field 'mTvRecodeTopic'");
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'mReplyTopicContent'");
    target.mReplyTopicContent = finder.castView(view, R.id.tv_content2, "field 'mReplyTopicContent'");
    view = finder.findRequiredView(source, R.id.img_recode_topic, "field 'mImgRecodeTopic'");
    target.mImgRecodeTopic = finder.castView(view, R.id.img_recode_topic, "field 'mImgRecodeTopic'");
    view = finder.findRequiredView(source, R.id.rl_recode_topic, "field 'mRlRecodeTopic'");
    target.mRlRecodeTopic = finder.castView(view, R.id.rl_recode_topic, "field 'mRlRecodeTopic'");
    view = finder.findRequiredView(source, R.id.tv_do_prise, "field 'mTvDoPrise'");
    target.mTvDoPrise = finder.castView(view, R.id.tv_do_prise, "field 'mTvDoPrise'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'mTvDoPrisesTitle'");
    target.mTvDoPrisesTitle = finder.castView(view, R.id.tv_title3, "field 'mTvDoPrisesTitle'");
    view = finder.findRequiredView(source, R.id.tv_content3, "field 'mTvDoPrisesContent'");
    target.mTvDoPrisesContent = finder.castView(view, R.id.tv_content3, "field 'mTvDoPrisesContent'");
    view = finder.findRequiredView(source, R.id.img_do_prise, "field 'mImgDoPrise'");
    target.mImgDoPrise = finder.castView(view, R.id.img_do_prise, "field 'mImgDoPrise'");
    view = finder.findRequiredView(source, R.id.rl_do_prise, "field 'mRlDoPrise'");
    target.mRlDoPrise = finder.castView(view, R.id.rl_do_prise, "field 'mRlDoPrise'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mCommentContent'");
    target.mCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mCommentContent'");
    // The comment row binds its description, amount text and done image but no row container.
    view = finder.findRequiredView(source, R.id.do_comment_plusgold, "field 'mCommentPlusGold'");
    target.mCommentPlusGold = finder.castView(view, R.id.do_comment_plusgold, "field 'mCommentPlusGold'");
    view = finder.findRequiredView(source, R.id.img_do_comment, "field 'mImgDoComment'");
    target.mImgDoComment = finder.castView(view, R.id.img_do_comment, "field 'mImgDoComment'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
  }

  /**
   * Drops every reference that bind set, so the target no longer holds its views; any use of these
   * fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mTvPostTopic = null;
    target.mTvPostTopicContent = null;
    target.mImgPostTopic = null;
    target.mRlPostTopic = null;
    target.mTvReadTopic = null;
    target.mTvReadTopicContent = null;
    target.mImgReadTopic = null;
    target.mRlReadTopic = null;
    target.mTvRecodeTopic = null;
    target.mReplyTopicContent = null;
    target.mImgRecodeTopic = null;
    target.mRlRecodeTopic = null;
    target.mTvDoPrise = null;
    target.mTvDoPrisesTitle = null;
    target.mTvDoPrisesContent = null;
    target.mImgDoPrise = null;
    target.mRlDoPrise = null;
    target.mCommentContent = null;
    target.mCommentPlusGold = null;
    target.mImgDoComment = null;
    target.mRlBack = null;
  }
}
