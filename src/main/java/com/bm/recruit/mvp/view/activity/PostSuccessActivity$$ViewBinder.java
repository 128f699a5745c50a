/*
 * Wires the views of the PostSuccessActivity layout into the activity's fields and routes their
 * clicks to its one onClick handler. bind looks up each required view by id in the source, casts
 * it to the field's type and stores it. For five of the six views it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick; the reward-coin text view gets no
 * listener. unbind nulls all six fields, and the activity reaches it through ButterKnife.unbind in
 * onDestroy.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.BabushkaText;

public class PostSuccessActivity$$ViewBinder<T extends PostSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // lookup replaces the view.
        View view;
        // findRequiredView fails when the id is not in the source, and the description string
        // names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.tv_colose, "field 'mTvColose' and method 'onClick'");
        target.mTvColose = finder.castView(view, R.id.tv_colose, "field 'mTvColose'");
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_look_my_post, "field 'mBtnLookMyPost' and method 'onClick'");
        target.mBtnLookMyPost = finder.castView(view, R.id.btn_look_my_post, "field 'mBtnLookMyPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share_title, "field 'mBtnShareTitle' and method 'onClick'");
        target.mBtnShareTitle = finder.castView(view, R.id.btn_share_title, "field 'mBtnShareTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listener here, because tv_reward_coin is not among the ids in the activity's OnClick
        // binding.
        view = finder.findRequiredView(source, R.id.tv_reward_coin, "field 'mTvRewardCoin'");
        target.mTvRewardCoin = finder.castView(view, R.id.tv_reward_coin, "field 'mTvRewardCoin'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onClick'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.mTvColose = null;
        target.mBtnLookMyPost = null;
        target.mBtnShareTitle = null;
        target.mTvContent = null;
        target.mTvRewardCoin = null;
        target.mRlBack = null;
    }
}
