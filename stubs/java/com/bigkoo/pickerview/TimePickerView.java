// Stand-in for Android-PickerView's TimePickerView: wheels for the fields of its type within a
// year range; confirm hands the chosen date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type mType;
    private final NumberPicker mYear, mMonth, mDay, mHour, mMinute;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        mType = type;
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        mHour = addWheel();
        mMinute = addWheel();
        mYear.setMinValue(1900);
        mYear.setMaxValue(2100);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mDay.setMinValue(1);
        mHour.setMinValue(0);
        mHour.setMaxValue(23);
        mMinute.setMinValue(0);
        mMinute.setMaxValue(59);
        boolean time = type == Type.HOURS_MINS;
        mYear.setVisibility(time ? NumberPicker.GONE : NumberPicker.VISIBLE);
        mMonth.setVisibility(time ? NumberPicker.GONE : NumberPicker.VISIBLE);
        mDay.setVisibility(type == Type.YEAR_MONTH_DAY ? NumberPicker.VISIBLE : NumberPicker.GONE);
        mHour.setVisibility(time ? NumberPicker.VISIBLE : NumberPicker.GONE);
        mMinute.setVisibility(time ? NumberPicker.VISIBLE : NumberPicker.GONE);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);
        setTime(new Date());
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setRange(int startYear, int endYear) {
        mYear.setMinValue(startYear);
        mYear.setMaxValue(endYear);
        updateDays();
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        mYear.setValue(c.get(Calendar.YEAR));
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        updateDays();
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        mHour.setValue(c.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(c.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    // Hours and minutes fall on today; a date has midnight, a month its 1st.
    @Override
    public void returnData() {
        if (mListener == null) return;
        Calendar c = Calendar.getInstance();
        boolean time = mType == Type.HOURS_MINS;
        int year = time ? c.get(Calendar.YEAR) : mYear.getValue();
        int month = time ? c.get(Calendar.MONTH) : mMonth.getValue() - 1;
        int day = time ? c.get(Calendar.DAY_OF_MONTH) : mType == Type.YEAR_MONTH ? 1 : mDay.getValue();
        c.clear();
        c.set(year, month, day, time ? mHour.getValue() : 0, time ? mMinute.getValue() : 0);
        mListener.onTimeSelect(c.getTime());
    }
}
