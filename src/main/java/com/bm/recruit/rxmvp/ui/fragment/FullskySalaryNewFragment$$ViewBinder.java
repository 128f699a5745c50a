/*
 * Connects FullskySalaryNewFragment's annotated fields and its single click handler to the views
 * of a layout. bind looks up each id in source through the finder, casts the view to the field's
 * type and stores it on the target. Thirteen ids get a debounced listener that forwards to
 * target.onViewClicked, which then switches on the view id. Five of those ids (rl_back, img_go,
 * img_next, rl_notifuntion, btn_sign) also fill a field, and eight only get the listener. unbind
 * clears the twenty view fields so the fragment stops holding views, while the click listeners
 * stay attached to the views.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.util.ScrollerLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * The type parameter lets the same binder fill a subclass of the fragment, because every field is
 * written through target.
 */
public class FullskySalaryNewFragment$$ViewBinder<T extends FullskySalaryNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a listener, so the listener goes
        // on the same instance that was just cast and stored.
        View view;
        // findRequiredView throws when the id is absent from source, and its message carries the
        // description string. A layout without rl_back stops bind here and leaves the later fields
        // unset.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        // castView checks the view against the field's declared type, so a layout where rl_back is
        // not a RelativeLayout fails here rather than at first use.
        target.mRlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        // DebouncingOnClickListener drops further clicks on any debounced view until its posted
        // re-enable runs after the current click, so rapid taps reach the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener calls the same method, and the fragment tells the source apart by
                // view.getId().
                target.onViewClicked(view);
            }
        });
        // Fields without a click handler are looked up and cast in one expression, and the
        // description names only the field.
        target.mTvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'"), R.id.tv_status, "field 'mTvStatus'");
        target.mTveThisWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tve_this_week, "field 'mTveThisWeek'"), R.id.tve_this_week, "field 'mTveThisWeek'");
        target.mTvThisWeekMonery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_this_week_monery, "field 'mTvThisWeekMonery'"), R.id.tv_this_week_monery, "field 'mTvThisWeekMonery'");
        target.mTveNexWeek = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tve_nex_week, "field 'mTveNexWeek'"), R.id.tve_nex_week, "field 'mTveNexWeek'");
        target.mTvNexWeekMonery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nex_week_monery, "field 'mTvNexWeekMonery'"), R.id.tv_nex_week_monery, "field 'mTvNexWeekMonery'");
        view = (View) finder.findRequiredView(source, R.id.img_go, "field 'mImgGo' and method 'onViewClicked'");
        target.mImgGo = (RelativeLayout) finder.castView(view, R.id.img_go, "field 'mImgGo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvDetaYear = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deta_year, "field 'mTvDetaYear'"), R.id.tv_deta_year, "field 'mTvDetaYear'");
        target.mTvDeta = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deta, "field 'mTvDeta'"), R.id.tv_deta, "field 'mTvDeta'");
        view = (View) finder.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
        target.mImgNext = (RelativeLayout) finder.castView(view, R.id.img_next, "field 'mImgNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // mCalendarView and mCalendarLayout are types from the calendar library and are cast like
        // any other view.
        target.mCalendarView = (CalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'"), R.id.calendarView, "field 'mCalendarView'");
        target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
        target.mCalendarLayout = (CalendarLayout) finder.castView((View) finder.findRequiredView(source, R.id.calendarLayout, "field 'mCalendarLayout'"), R.id.calendarLayout, "field 'mCalendarLayout'");
        target.mTvDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'"), R.id.tv_day, "field 'mTvDay'");
        view = (View) finder.findRequiredView(source, R.id.rl_notifuntion, "field 'mRlNotifuntion' and method 'onViewClicked'");
        target.mRlNotifuntion = (RelativeLayout) finder.castView(view, R.id.rl_notifuntion, "field 'mRlNotifuntion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mImgArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow, "field 'mImgArrow'"), R.id.img_arrow, "field 'mImgArrow'");
        view = (View) finder.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onViewClicked'");
        target.mBtnSign = (Button) finder.castView(view, R.id.btn_sign, "field 'mBtnSign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The ScrollerLayout field is named layout. It is bound like the others but gets no
        // listener.
        target.layout = (ScrollerLayout) finder.castView((View) finder.findRequiredView(source, R.id.scrollerlayout, "field 'layout'"), R.id.scrollerlayout, "field 'layout'");
        // From here on the ids have only a click handler, so nothing is stored on the target. The
        // view must still exist or bind fails.
        view = (View) finder.findRequiredView(source, R.id.img_call_phone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_kf, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_woker_time, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_payroll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_arrival_detailed, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_attendance, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.usually_question_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls the twenty fields that bind set so the fragment no longer keeps views alive. The
     * fragment reaches this through ButterKnife.unbind in onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mRlBack = null;
        target.mTvStatus = null;
        target.mTveThisWeek = null;
        target.mTvThisWeekMonery = null;
        target.mTveNexWeek = null;
        target.mTvNexWeekMonery = null;
        target.mImgGo = null;
        target.mTvDetaYear = null;
        target.mTvDeta = null;
        target.mImgNext = null;
        target.mCalendarView = null;
        target.mTvTips = null;
        target.mCalendarLayout = null;
        target.mTvDay = null;
        target.mRlNotifuntion = null;
        target.mTvUserName = null;
        target.mTvTitle = null;
        target.mImgArrow = null;
        target.mBtnSign = null;
        target.layout = null;
    }
}
