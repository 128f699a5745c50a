/*
 * Callback that receives the FlowTagLayout parent together with the selected positions as a list
 * of Integers.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.library;

import java.util.List;

    public interface OnTagSelectListener {
        public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }
