/*
 * Callback for a changed tag selection, given the layout and the positions now selected.
 */
package com.bm.recruit.mvp.view.dropmenu.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
