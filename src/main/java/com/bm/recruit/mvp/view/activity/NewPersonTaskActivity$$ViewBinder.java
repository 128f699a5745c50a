/*
 * Connects the task screen's layout to NewPersonTaskActivity. bind looks up each required view by
 * id in source, casts it to the field's type and stores it on the target, and unbind clears those
 * same fields again. Nine views, the back button among them, also get a DebouncingOnClickListener
 * that forwards the tap to the one target.onClick, which tells them apart by view id. Every field
 * the activity reads is set by bind, so the fields hold views only between bind and unbind.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * butterknife方式
 */
public class NewPersonTaskActivity$$ViewBinder<T extends NewPersonTaskActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind with the activity as target, and source is what the finder searches.
     * Every lookup uses findRequiredView, so a layout lacking any of these ids stops binding with
     * the quoted description naming the field or method, rather than leaving a null field. Lookups
     * run top to bottom, so a failure part way through leaves the earlier fields already set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Pattern for views that are only displayed: find by id, cast to the declared field type
        // (TextView or ImageView) and assign. The id and description are passed again to castView
        // so that a type mismatch can report which field was wrong.
        target.mTvGetNewcode = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_get_newcode, "field 'mTvGetNewcode'"), R.id.tv_get_newcode, "field 'mTvGetNewcode'");
        target.mTvGetNewcodeContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_content, "field 'mTvGetNewcodeContent'"), R.id.tv_content, "field 'mTvGetNewcodeContent'");
        target.mImgGetNewcode = finder.castView((View) finder.findRequiredView(source,
            R.id.img_get_newcode, "field 'mImgGetNewcode'"), R.id.img_get_newcode, "field 'mImgGetNewcode'");
        // Clickable rows keep the found view in a local so the same instance is both cast into the
        // field and given the listener. The description names both the field and onClick because
        // this single lookup serves both bindings.
        View v = finder.findRequiredView(source, R.id.rl_get_newcode, "field 'mRlGetNewcode' and method 'onClick'");
        target.mRlGetNewcode = finder.castView(v, R.id.rl_get_newcode, "field 'mRlGetNewcode'");
        // DebouncingOnClickListener filters rapid repeated taps before doClick runs. doClick then
        // hands the tapped view to target.onClick, whose switch on the view id picks the action;
        // most cases there add their own isFastDoubleClick check on top of this.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        target.mTvPersonJd = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_person_jd, "field 'mTvPersonJd'"), R.id.tv_person_jd, "field 'mTvPersonJd'");
        target.mTvPersonJdContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_content1, "field 'mTvPersonJdContent'"), R.id.tv_content1, "field 'mTvPersonJdContent'");
        target.mImgPersonJd = finder.castView((View) finder.findRequiredView(source,
            R.id.img_person_jd, "field 'mImgPersonJd'"), R.id.img_person_jd, "field 'mImgPersonJd'");
        // Same clickable-row pattern for the resume row; the layout id is rl_person_jds, which
        // matches the case label used in onClick.
        View NA = finder.findRequiredView(source, R.id.rl_person_jds, "field 'mRlPersonJd' and method 'onClick'");
        target.mRlPersonJd = finder.castView(NA, R.id.rl_person_jds, "field 'mRlPersonJd'");
        NA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPersonZl = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_person_zl, "field 'mTvPersonZl'"), R.id.tv_person_zl, "field 'mTvPersonZl'");
        target.mImgPersonZl = finder.castView((View) finder.findRequiredView(source,
            R.id.img_person_zl, "field 'mImgPersonZl'"), R.id.img_person_zl, "field 'mImgPersonZl'");
        View NB = finder.findRequiredView(source, R.id.rl_person_zl, "field 'mRlPersonZl' and method 'onClick'");
        target.mRlPersonZl = finder.castView(NB, R.id.rl_person_zl, "field 'mRlPersonZl'");
        NB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvOneJob = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_one_job, "field 'mTvOneJob'"), R.id.tv_one_job, "field 'mTvOneJob'");
        target.mTvOneJobContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_content3, "field 'mTvOneJobContent'"), R.id.tv_content3, "field 'mTvOneJobContent'");
        target.mImgOneJob = finder.castView((View) finder.findRequiredView(source,
            R.id.img_one_job, "field 'mImgOneJob'"), R.id.img_one_job, "field 'mImgOneJob'");
        View NC = finder.findRequiredView(source, R.id.rl_one_job, "field 'mRlOneJob' and method 'onClick'");
        target.mRlOneJob = finder.castView(NC, R.id.rl_one_job, "field 'mRlOneJob'");
        NC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvAttcheCompany = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_attche_company, "field 'mTvAttcheCompany'"), R.id.tv_attche_company, "field 'mTvAttcheCompany'");
        target.mTvAttcheCompanyContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_content4, "field 'mTvAttcheCompanyContent'"), R.id.tv_content4, "field 'mTvAttcheCompanyContent'");
        target.mImgAttcheCompany = finder.castView((View) finder.findRequiredView(source,
            R.id.img_attche_company, "field 'mImgAttcheCompany'"), R.id.img_attche_company, "field 'mImgAttcheCompany'");
        View ND = finder.findRequiredView(source, R.id.rl_attach_company, "field 'mRlAttachCompany' and method 'onClick'");
        target.mRlAttachCompany = finder.castView(ND, R.id.rl_attach_company, "field 'mRlAttachCompany'");
        ND.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The signed-days text has no click target of its own; it is written from the sign-in data
        // in the server response.
        target.mTvSingdDays = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_signd_days, "field 'mTvSingdDays'"), R.id.tv_signd_days, "field 'mTvSingdDays'");
        target.mTvContinuQd = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_continu_qd, "field 'mTvContinuQd'"), R.id.tv_continu_qd, "field 'mTvContinuQd'");
        target.mTvContinuQdContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_content5, "field 'mTvContinuQdContent'"), R.id.tv_content5, "field 'mTvContinuQdContent'");
        target.mImgContinuQd = finder.castView((View) finder.findRequiredView(source,
            R.id.img_continu_qd, "field 'mImgContinuQd'"), R.id.img_continu_qd, "field 'mImgContinuQd'");
        View NE = finder.findRequiredView(source, R.id.rl_continu_qd, "field 'mRlContinuQd' and method 'onClick'");
        target.mRlContinuQd = finder.castView(NE, R.id.rl_continu_qd, "field 'mRlContinuQd'");
        NE.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPostTopic = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_post_topic, "field 'mTvPostTopic'"), R.id.tv_post_topic, "field 'mTvPostTopic'");
        target.mTvPostTopicContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_content6, "field 'mTvPostTopicContent'"), R.id.tv_content6, "field 'mTvPostTopicContent'");
        target.mImgPostTopic = finder.castView((View) finder.findRequiredView(source,
            R.id.img_post_topic, "field 'mImgPostTopic'"), R.id.img_post_topic, "field 'mImgPostTopic'");
        View NF = finder.findRequiredView(source, R.id.rl_post_topic, "field 'mRlPostTopic' and method 'onClick'");
        target.mRlPostTopic = finder.castView(NF, R.id.rl_post_topic, "field 'mRlPostTopic'");
        NF.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCompanyCommentContent = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_post_comment_content, "field 'mCompanyCommentContent'"), R.id.tv_post_comment_content, "field 'mCompanyCommentContent'");
        target.mCompanyCommentGold = finder.castView((View) finder.findRequiredView(source,
            R.id.tv_post_comment_gold, "field 'mCompanyCommentGold'"), R.id.tv_post_comment_gold, "field 'mCompanyCommentGold'");
        // The company comment row binds three display views but no RelativeLayout field; its
        // container below gets only a listener.
        target.mImgCompanyComment = finder.castView((View) finder.findRequiredView(source,
            R.id.img_post_comment, "field 'mImgCompanyComment'"), R.id.img_post_comment, "field 'mImgCompanyComment'");
        ((View) finder.findRequiredView(source, R.id.rl_post_comment, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Listener-only bindings for the comment row and the back button. No field holds these
            // views, so unbind has nothing to clear for them.
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each of the 31 fields assigned in bind, so the activity stops holding view references.
     * Listeners stay on the views themselves; only the activity's references are cleared.
     */
    @Override
    public void unbind(T target) {
        target.mTvGetNewcode = null;
        target.mTvGetNewcodeContent = null;
        target.mImgGetNewcode = null;
        target.mRlGetNewcode = null;
        target.mTvPersonJd = null;
        target.mTvPersonJdContent = null;
        target.mImgPersonJd = null;
        target.mRlPersonJd = null;
        target.mTvPersonZl = null;
        target.mImgPersonZl = null;
        target.mRlPersonZl = null;
        target.mTvOneJob = null;
        target.mTvOneJobContent = null;
        target.mImgOneJob = null;
        target.mRlOneJob = null;
        target.mTvAttcheCompany = null;
        target.mTvAttcheCompanyContent = null;
        target.mImgAttcheCompany = null;
        target.mRlAttachCompany = null;
        target.mTvSingdDays = null;
        target.mTvContinuQd = null;
        target.mTvContinuQdContent = null;
        target.mImgContinuQd = null;
        target.mRlContinuQd = null;
        target.mTvPostTopic = null;
        target.mTvPostTopicContent = null;
        target.mImgPostTopic = null;
        target.mRlPostTopic = null;
        target.mCompanyCommentContent = null;
        target.mCompanyCommentGold = null;
        target.mImgCompanyComment = null;

    }
}
