/*
 * Vertical LinearLayout holding one full-width FlowTagLayout in multi-select mode, fed by a
 * TagAdapter of strings. setTopGridData refills that adapter and returns this view so calls can
 * chain.
 */
package com.bm.recruit.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bm.recruit.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.bm.recruit.mvp.view.dropmenu.library.FlowTagLayout;

import java.util.List;

/**
 * Tag grid: setTopGridData shows the given labels as selectable tags, four to a row.
 */
public class DoubleGridView extends LinearLayout {
    private final FlowTagLayout mTopGrid;
    private final TagAdapter<String> mTopAdapter;

    public DoubleGridView(Context context) {
        this(context, null);
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTopGrid = new FlowTagLayout(context);
        mTopGrid.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        // The adapter is built once here and stays attached to the grid, so each setTopGridData
        // call refills the same adapter instead of swapping in a new one.
        mTopAdapter = new TagAdapter<>(context, 4);
        mTopGrid.setAdapter(mTopAdapter);
        // Full width, with the height wrapping however many rows of tags there are.
        addView(mTopGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public DoubleGridView setTopGridData(List<String> data) {
        mTopAdapter.clearAndAddAll(data);
        return this;
    }
}
