/*
 * Callback that receives the FlowTagLayout parent, the clicked view and that view's position.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.library;

import android.view.View;

    public interface OnTagClickListener {
        public void onItemClick(FlowTagLayout parent, View view, int position);
    }
