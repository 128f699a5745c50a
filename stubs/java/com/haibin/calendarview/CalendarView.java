// Stand-in for CalendarView: a month grid (weeks from Sunday), each day with its lunar text under it
// and its scheme marker; tapping a day in range selects it, the month pages with
// scrollToPre/scrollToNext, and the listeners are told.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    // Told when the month view is hidden (isUp: shrunk to one week) or shown again.
    public interface OnMonthHiddenListener {
        void onMonthChange(boolean isUp);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Calendar mToday = new Calendar();
    private Calendar mSelected;
    private int mYear, mMonth;
    private int mMinDate = 19000101, mMaxDate = 20991231;
    private boolean mWeekMode;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarLongClickListener mLongClickListener;
    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnMonthHiddenListener mMonthHiddenListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday.setYear(now.get(java.util.Calendar.YEAR));
        mToday.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mToday.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mYear = mToday.getYear();
        mMonth = mToday.getMonth();
        render();
    }

    public int getCurYear() { return mToday.getYear(); }
    public int getCurMonth() { return mToday.getMonth(); }
    public int getCurDay() { return mToday.getDay(); }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { mSelectListener = l; }
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener l) { mLongClickListener = l; }
    public void setOnYearChangeListener(OnYearChangeListener l) { mYearChangeListener = l; }
    public void setOnMonthChangeListener(OnMonthChangeListener l) { mMonthChangeListener = l; }
    public void setOnMonthHiddenListener(OnMonthHiddenListener l) { mMonthHiddenListener = l; }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinDate = (minYear * 100 + minYearMonth) * 100 + minYearDay;
        mMaxDate = (maxYear * 100 + maxYearMonth) * 100 + maxYearDay;
        render();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = new HashMap<>(schemes);
        render();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        render();
    }

    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored in this stub and the month is redrawn at once, while the
        // library's CalendarView scrolls its month pager, with animation when smoothScroll is
        // true.
        showMonth(mToday.getYear(), mToday.getMonth(), mToday);
    }

    public void scrollToPre() {
        // This and scrollToNext keep paging past the set range in this stub; in the library the
        // month pager holds only the months inside the range, so paging stops at its ends.
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1, null);
    }

    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1, null);
    }

    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        render();
        if (mMonthHiddenListener != null) mMonthHiddenListener.onMonthChange(weekMode);
    }

    // Shows a month and selects the given day, else today in today's month, else the 1st.
    private void showMonth(int year, int month, Calendar select) {
        boolean yearChanged = year != mYear, monthChanged = yearChanged || month != mMonth;
        mYear = year;
        mMonth = month;
        if (select == null) select = year == mToday.getYear() && month == mToday.getMonth() ? mToday : day(1);
        mSelected = select;
        render();
        if (yearChanged && mYearChangeListener != null) mYearChangeListener.onYearChange(year);
        if (monthChanged && mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
        if (mSelectListener != null) {
            if (inRange(select)) mSelectListener.onCalendarSelect(select, false);
            else mSelectListener.onCalendarOutOfRange(select);
        }
    }

    private Calendar day(int d) {
        Calendar c = new Calendar();
        c.setYear(mYear);
        c.setMonth(mMonth);
        c.setDay(d);
        Calendar scheme = mSchemes.get(c.toString());
        return scheme != null ? scheme : c;
    }

    private boolean inRange(Calendar c) {
        int date = Integer.parseInt(c.toString());
        return date >= mMinDate && date <= mMaxDate;
    }

    private void render() {
        removeAllViews();
        LinearLayout header = new LinearLayout(getContext());
        for (String w : WEEK) header.addView(cell(w, Color.GRAY), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1, days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int selectedRow = mSelected.getYear() == mYear && mSelected.getMonth() == mMonth ? (offset + mSelected.getDay() - 1) / 7 : 0;
        for (int row = 0; row * 7 - offset < days; row++) {
            if (mWeekMode && row != selectedRow) continue;
            LinearLayout week = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                int d = row * 7 + col - offset + 1;
                week.addView(d < 1 || d > days ? cell("", 0) : dayCell(day(d)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(week);
        }
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        view.setText(text);
        if (color != 0) view.setTextColor(color);
        return view;
    }

    private TextView dayCell(final Calendar c) {
        String scheme = c.getScheme() == null || c.getScheme().isEmpty() ? "" : "\n" + c.getScheme().split(",")[0];
        String lunar = c.getLunar() == null || c.getLunar().isEmpty() ? "" : "\n" + c.getLunar();
        final boolean inRange = inRange(c);
        TextView view = cell(c.getDay() + lunar + scheme, inRange ? Color.BLACK : Color.LTGRAY);
        if (c.getScheme() != null && c.getSchemeColor() != 0) view.setTextColor(c.getSchemeColor());
        if (c.equals(mSelected)) view.setBackgroundColor(0x33FF963D);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inRange) {
                    mSelected = c;
                    render();
                }
                if (mSelectListener == null) return;
                if (inRange) mSelectListener.onCalendarSelect(c, true);
                else mSelectListener.onCalendarOutOfRange(c);
            }
        });
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener == null) return false;
                if (inRange) mLongClickListener.onCalendarLongClick(c);
                else mLongClickListener.onCalendarLongClickOutOfRange(c);
                return true;
            }
        });
        return view;
    }
}
