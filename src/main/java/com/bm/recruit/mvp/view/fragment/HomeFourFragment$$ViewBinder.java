/*
 * Connects HomeFourFragment's inflated layout to its fields and its click handler. bind looks up
 * six views by ID and stores them in the target's fields. It also attaches a debounced click
 * listener to eighteen views, and each listener forwards to the target's single onClick, which
 * switches on the view ID. unbind clears the six fields. ButterKnife.bind and ButterKnife.unbind
 * in the fragment's onCreateView and onDestroyView drive both calls, so they run once per view
 * instance and in that order.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SelectableRoundedImageView;

/**
 * T only needs to extend HomeFourFragment, so subclasses reuse this binder. The fields are written
 * directly, so they must stay non-private in the fragment.
 */
public class HomeFourFragment$$ViewBinder<T extends HomeFourFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the ID is not in the inflated layout. castView throws if the
        // view is not of the field's type. The quoted description is what each error message
        // names, so a layout change that drops or retypes a view fails here at bind time, not
        // later on first use.
        target.tvInterviewTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_interview_tips,
                "field 'tvInterviewTips'"), R.id.tv_interview_tips, "field 'tvInterviewTips'");
        target.imgUserAvatar = finder.castView((View) finder.findRequiredView(source, R.id.img_user_avatar,
                "field 'imgUserAvatar'"), R.id.img_user_avatar, "field 'imgUserAvatar'");
        target.tvUsername = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field " +
                "'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvLookUserHome = finder.castView((View) finder.findRequiredView(source, R.id.tv_look_user_home,
                "field 'tvLookUserHome'"), R.id.tv_look_user_home, "field 'tvLookUserHome'");

        // One lookup serves both the field and the listener. The description names both uses, so a
        // missing view reports each of them.
        View view = finder.findRequiredView(source, R.id.rl_open_jjr, "field 'mRlOpenJjr' and method 'onClick'");
        target.mRlOpenJjr = finder.castView(view, R.id.rl_open_jjr, "field 'mRlOpenJjr'");
        // The debouncing listener drops taps that arrive before the previous click has finished
        // dispatching, and doClick only receives the taps that pass. The fragment's onClick adds
        // its own fast-double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Only a field is bound for the identity label. No listener is attached, and it is absent
        // from the fragment's @OnClick list.
        target.tv_user_identity = finder.castView((View) finder.findRequiredView(source, R.id
                .tv_user_identity, "field 'tv_user_identity'"), R.id.tv_user_identity, "field 'tv_user_identity'");
        ((View) finder.findRequiredView(source, R.id.rl_more_detail, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            // Every anonymous listener below has the same body, so which row was tapped is decided
            // only by the view ID passed to onClick.
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_daliy_a, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_me_gold, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_search, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_user_topic, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.lin_user_home, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.lin_user_interface, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.lin_user_info, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_me_topic, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_job_coletion, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_earn_gold, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_me_savetopic, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_company_hz, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_about_youlan, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_invate, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_connect_server, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_user_server_card, "method 'onClick'")).setOnClickListener(new
                DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the last of the eighteen listeners. The set of IDs here must match the
                // @OnClick list on the fragment's onClick; an ID in only one place either never
                // reaches onClick or reaches no case.
                target.onClick(p0);
            }
        });

    }

    /**
     * Only the six fields are cleared. The click listeners set in bind are not removed, so they
     * keep a reference to target for as long as those view objects live.
     */
    @Override
    public void unbind(T target) {
        target.tvInterviewTips = null;
        target.imgUserAvatar = null;
        target.tvUsername = null;
        target.tvLookUserHome = null;
        target.mRlOpenJjr = null;
        // Once this runs, any code in the fragment that touches these fields before the next bind
        // will see null.
        target.tv_user_identity = null;
    }
}
