/*
 * Callback that takes a position and answers whether that position counts as selected.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.library;

    public interface OnInitSelectedPosition {
        public boolean isSelectedPosition(int position);
    }
