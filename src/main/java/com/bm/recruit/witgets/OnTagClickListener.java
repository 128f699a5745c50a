/*
 * Callback given the FlowTagLayout, the touched tag view and its position.
 */
package com.bm.recruit.witgets;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
