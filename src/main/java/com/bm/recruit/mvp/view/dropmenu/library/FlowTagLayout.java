/*
 * Wraps the widget tag layout so callers can use this package's OnTagSelectListener type. Each
 * selection reported by the base layout is passed on with this subclass as the parent.
 */
package com.bm.recruit.mvp.view.dropmenu.library;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The tag layout of com.bm.recruit.witgets, reporting to this package's select listener.
 */
public class FlowTagLayout extends com.bm.recruit.witgets.FlowTagLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagSelectListener(final OnTagSelectListener listener) {
        super.setOnTagSelectListener(new com.bm.recruit.witgets.OnTagSelectListener() {
            @Override
            public void onItemSelect(com.bm.recruit.witgets.FlowTagLayout parent, List<Integer> selectedList) {
                // FlowTagLayout.this is the outer wrapper instance, so the listener gets this
                // subclass. The listener must be non-null, or the first selection throws.
                listener.onItemSelect(FlowTagLayout.this, selectedList);
            }
        });
    }
}
