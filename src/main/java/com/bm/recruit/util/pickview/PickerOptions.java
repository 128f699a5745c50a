/*
 * Mutable settings bag filled by either builder and read by the picker views when they are
 * constructed.
 */
package com.bm.recruit.util.pickview;

import android.content.Context;
import android.view.Gravity;

import java.util.Calendar;

/**
 * 两种选择器的构建参数；只影响外观的参数不保存
 */
class PickerOptions {
    final Context context;
    OnTimeSelectListener timeSelectListener;
    OnOptionsSelectListener optionsSelectListener;
    int layoutRes;
    CustomListener customListener;
    boolean cancelable = true;
    int gravity = Gravity.BOTTOM;
    /**
     * Both arrays are indexed year, month, day, hour, minute, second; by default only the date
     * columns show.
     */
    boolean[] type = {true, true, true, false, false, false};
    String[] labels = {"", "", "", "", "", ""};
    Calendar date;
    Calendar startDate;
    Calendar endDate;

    PickerOptions(Context context) {
        this.context = context;
    }
}
