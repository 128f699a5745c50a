/*
 * Connects MyScheduleFragment's layout to its fields and its click handler. bind looks up each
 * required view by id in source, casts it into the matching field, and routes clicks on
 * tv_go_appointment, tv_history_schedule and rl_back to onViewClicked through debouncing
 * listeners. unbind clears the stored fields so the fragment stops holding the views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class MyScheduleFragment$$ViewBinder<T extends com.bm.recruit.mvp.view.popularplatform.MyScheduleFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        // The same view is then kept in the field and used as the click source.
        target.tv_go_appointment = finder.castView(view = (View) finder.findRequiredView(source, R.id.tv_go_appointment, "field 'tv_go_appointment' and method 'onViewClicked'"), R.id.tv_go_appointment, "field 'tv_go_appointment'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tv_history_schedule = finder.castView(view = (View) finder.findRequiredView(source, R.id.tv_history_schedule, "field 'tv_history_schedule' and method 'onViewClicked'"), R.id.tv_history_schedule, "field 'tv_history_schedule'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tv_title = finder.castView(view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        target.ll_empty = finder.castView(view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");

        target.recyclerView = finder.castView(view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");

        target.refresh_layout = finder.castView(view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");


        // rl_back only gets a click listener and is never stored in a field, so unbind has nothing
        // to clear for it.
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
        // The fragment's response handlers check refresh_layout for null after this runs, so they
        // stop touching views once it is cleared.
        target.tv_go_appointment = null;
        target.tv_history_schedule = null;
        target.tv_title = null;
        target.ll_empty = null;
        target.recyclerView = null;
        target.refresh_layout = null;

    }
}
