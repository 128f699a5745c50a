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
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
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
        boolean year = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH;
        boolean time = type == Type.ALL || type == Type.HOURS_MINS || type == Type.MONTH_DAY_HOUR_MIN;
        mYear.setVisibility(year ? NumberPicker.VISIBLE : NumberPicker.GONE);
        mMonth.setVisibility(type == Type.HOURS_MINS ? NumberPicker.GONE : NumberPicker.VISIBLE);
        mDay.setVisibility(type == Type.HOURS_MINS || type == Type.YEAR_MONTH ? NumberPicker.GONE : NumberPicker.VISIBLE);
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

    // Fields the type hides are taken from today (time fields: midnight).
    @Override
    public void returnData() {
        if (mListener == null) return;
        Calendar c = Calendar.getInstance();
        int year = mType == Type.HOURS_MINS || mType == Type.MONTH_DAY_HOUR_MIN ? c.get(Calendar.YEAR) : mYear.getValue();
        int month = mType == Type.HOURS_MINS ? c.get(Calendar.MONTH) : mMonth.getValue() - 1;
        int day = mType == Type.HOURS_MINS ? c.get(Calendar.DAY_OF_MONTH) : mType == Type.YEAR_MONTH ? 1 : mDay.getValue();
        boolean time = mType == Type.ALL || mType == Type.HOURS_MINS || mType == Type.MONTH_DAY_HOUR_MIN;
        c.clear();
        c.set(year, month, day, time ? mHour.getValue() : 0, time ? mMinute.getValue() : 0);
        mListener.onTimeSelect(c.getTime());
    }
}
