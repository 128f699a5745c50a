/*
 * Builds one wheel per enabled time field, starting from the given date or from now, and rebuilds
 * a date from the wheels in returnData. Fields without a wheel keep their values from that
 * starting time. The day is clamped to the chosen month's length, and the date part is pulled back
 * to the start or end date when it falls outside them.
 */
package com.bm.recruit.util.pickview;

import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 时间选择器：按 type 显示年、月、日、时、分、秒各列，选中的时间限定在起止日期之间
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] columns = new NumberPicker[6];

    TimePickerView(PickerOptions options) {
        super(options);
        listener = options.timeSelectListener;
        startDate = options.startDate;
        endDate = options.endDate;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        // Milliseconds are zeroed because no wheel can set them.
        selected.set(Calendar.MILLISECOND, 0);
        int minYear = startDate == null ? 1900 : startDate.get(Calendar.YEAR);
        int maxYear = endDate == null ? 2100 : endDate.get(Calendar.YEAR);
        // The day always spans 1 to 31 whatever the month, and returnData trims it later; the
        // month shows 1 to 12 against Calendar's 0 to 11.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final String label = options.labels[i] == null ? "" : options.labels[i].trim();
            NumberPicker picker = addWheel();
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Pads single digits and appends the label: 7 with a month label shows as 07
                    // followed by that label.
                    return (value < 10 ? "0" + value : String.valueOf(value)) + label;
                }
            });
            int value = selected.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            picker.setValue(Math.max(ranges[i][0], Math.min(value, ranges[i][1])));
            columns[i] = picker;
        }
    }

    @Override
    public void returnData() {
        Calendar result = (Calendar) selected.clone();
        // The day goes to 1 first so that setting the month cannot overflow: keeping 31 while
        // moving to a 30-day month would roll into the next month.
        result.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != 2) {
                result.set(FIELDS[i], columns[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = columns[2] != null ? columns[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        // Choosing 31 in a 30-day month gives 30.
        result.set(Calendar.DAY_OF_MONTH, Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Only the year, month and day are replaced, so the chosen time of day stays; a result
        // earlier on the same day as startDate is left as it is.
        if (startDate != null && result.before(startDate) && !sameDay(result, startDate)) {
            result.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        }
        if (endDate != null && result.after(endDate) && !sameDay(result, endDate)) {
            result.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        }
        if (listener != null) {
            listener.onTimeSelect(result.getTime(), rootView);
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
