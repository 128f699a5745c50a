/*
 * Fills one PickerOptions with time-picker settings and passes it to a new TimePickerView on
 * build; each setter returns the builder for chaining.
 */
package com.bm.recruit.util.pickview;

import android.content.Context;

import java.util.Calendar;

/**
 * 时间选择器的构建
 */
public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** 依次为 年、月、日、时、分、秒 是否显示 **/
    public TimePickerBuilder setType(boolean[] type) {
        // The view reads indexes 0 to 5, so the array needs at least six entries.
        options.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Labels are trimmed and shown after each value; a null label counts as empty.
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * Initial selection; when unset, the view starts from the current time.
     */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /**
     * Only the years set the year wheel's range; the full dates pull the returned result back
     * inside, and either one may be null.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setGravity(int gravity) {
        options.gravity = gravity;
        return this;
    }

    /**
     * Appearance-only setters store nothing and just return the builder.
     */
    public TimePickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
