/*
 * Receives the chosen time and the picker's root view.
 */
package com.bm.recruit.util.pickview;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
