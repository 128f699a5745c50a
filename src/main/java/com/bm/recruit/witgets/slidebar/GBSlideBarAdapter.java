/*
 * Supplies GBSlideBar's stop count and, for each position, its label, label colour and state icon.
 */
package com.bm.recruit.witgets.slidebar;

import android.graphics.drawable.StateListDrawable;

public interface GBSlideBarAdapter {

    int getCount();

    String getText(int position);

    StateListDrawable getItem(int position);

    int getTextColor(int position);
}
