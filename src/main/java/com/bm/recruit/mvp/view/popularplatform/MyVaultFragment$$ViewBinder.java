/*
 * Connects MyVaultFragment's layout to its field and its click handler. bind stores the balance
 * text view in tv_num and routes clicks on tv_history, tv_earn_gold, tv_wechat_out and rl_back to
 * onViewClicked through debouncing listeners. unbind clears tv_num.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class MyVaultFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.MyVaultFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the quoted description if tv_num is missing from the layout.
        target.tv_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");


        // view is reused for each clickable view; none of these views are stored, so unbind has
        // nothing to clear for them.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.tv_earn_gold, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.tv_wechat_out, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_num = null;

    }
}
