/*
 * Connects the fragment's layout to its fields and its click handler. bind looks up seventeen
 * views by id from the source and stores sixteen of them in the fragment's fields. It gives all
 * seventeen a debounced click listener that forwards to onViewClicked, where the view's id picks
 * the action. unbind sets the sixteen fields back to null and does not touch the views. bind has
 * to run before any click reaches onViewClicked, because that method reads the fields.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SettingItemView;

/**
 * Typed on T extending the fragment, so one binder serves the fragment and its subclasses. It
 * writes the fragment's fields directly, so those fields must stay non-private and in this
 * package.
 */
public class AutoIntoCompanyFragment$$ViewBinder<T extends AutoIntoCompanyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The same three steps repeat for each view: find it, cast and store it, then attach a
     * listener. The local view is reused for every lookup. Each anonymous listener captures the
     * final target, so a click on any row lands in the same handler with the clicked view as its
     * argument.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that quotes the description string when the id is
        // absent from source, so the layout must contain every one of these ids. The description
        // text only feeds that message.
        view = finder.findRequiredView(source, R.id.into_company_name, "field 'into_company_name' and method 'onViewClicked'");
        // castView converts to the field's declared type: SettingItemView for the rows and Button
        // for the submit button. A view of another class at this id fails here.
        target.into_company_name = finder.castView(view, R.id.into_company_name, "field 'into_company_name'");
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been cleared, so a quick double tap reaches onViewClicked once. The fragment adds its
        // own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_job_position, "field 'into_job_position' and method 'onViewClicked'");
        target.into_job_position = finder.castView(view, R.id.into_job_position, "field 'into_job_position'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_time, "field 'into_time' and method 'onViewClicked'");
        target.into_time = finder.castView(view, R.id.into_time, "field 'into_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_nation, "field 'into_nation' and method 'onViewClicked'");
        target.into_nation = finder.castView(view, R.id.into_nation, "field 'into_nation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_marry_state, "field 'into_marry_state' and method 'onViewClicked'");
        target.into_marry_state = finder.castView(view, R.id.into_marry_state, "field 'into_marry_state'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_over_school, "field 'into_over_school' and method 'onViewClicked'");
        target.into_over_school = finder.castView(view, R.id.into_over_school, "field 'into_over_school'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_work_experience, "field 'into_work_experience' and method 'onViewClicked'");
        target.into_work_experience = finder.castView(view, R.id.into_work_experience, "field 'into_work_experience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_bank_card, "field 'into_bank_card' and method 'onViewClicked'");
        target.into_bank_card = finder.castView(view, R.id.into_bank_card, "field 'into_bank_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_bank_name, "field 'into_bank_name' and method 'onViewClicked'");
        target.into_bank_name = finder.castView(view, R.id.into_bank_name, "field 'into_bank_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id into_gjj_state is stored in the field into_gjj. Because the id and the
        // field name differ, a rename has to keep this binder and the @Bind annotation in step.
        view = finder.findRequiredView(source, R.id.into_gjj_state, "field 'into_gjj' and method 'onViewClicked'");
        target.into_gjj = finder.castView(view, R.id.into_gjj_state, "field 'into_gjj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_gjj_card, "field 'into_gjj_card' and method 'onViewClicked'");
        target.into_gjj_card = finder.castView(view, R.id.into_gjj_card, "field 'into_gjj_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_sb_state, "field 'into_sb_state' and method 'onViewClicked'");
        target.into_sb_state = finder.castView(view, R.id.into_sb_state, "field 'into_sb_state'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_sb_card, "field 'into_sb_card' and method 'onViewClicked'");
        target.into_sb_card = finder.castView(view, R.id.into_sb_card, "field 'into_sb_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_qq, "field 'into_qq' and method 'onViewClicked'");
        target.into_qq = finder.castView(view, R.id.into_qq, "field 'into_qq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.into_wx, "field 'into_wx' and method 'onViewClicked'");
        target.into_wx = finder.castView(view, R.id.into_wx, "field 'into_wx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button is cast to Button rather than SettingItemView, matching its field type
        // in the fragment.
        view = finder.findRequiredView(source, R.id.entercompany_button, "field 'entercompany_button' and method 'onViewClicked'");
        target.entercompany_button = finder.castView(view, R.id.entercompany_button, "field 'entercompany_button'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back image gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every bound field so the fragment holds no view references after this call. Any later
     * use of these fields throws a NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.into_company_name = null;
        target.into_job_position = null;
        target.into_time = null;
        target.into_nation = null;
        target.into_marry_state = null;
        target.into_over_school = null;
        target.into_work_experience = null;
        target.into_bank_card = null;
        target.into_bank_name = null;
        target.into_gjj = null;
        target.into_gjj_card = null;
        target.into_sb_state = null;
        target.into_sb_card = null;
        target.into_qq = null;
        target.into_wx = null;
        target.entercompany_button = null;
    }
}
