/*
 * A LinearLayoutManager that turns on auto-measure, so a RecyclerView sized wrap_content is
 * measured from all its children.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 中的列表用：高度为 wrap_content 时按全部子项测量
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
