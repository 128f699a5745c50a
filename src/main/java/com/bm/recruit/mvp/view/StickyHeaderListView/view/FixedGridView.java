/*
 * A GridView that measures its height with an AT_MOST limit large enough for every row, so inside
 * a scrolling parent it takes its full content height instead of scrolling on its own; the limit
 * is shifted right by two because a measure spec keeps its mode in the top two bits.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FixedGridView extends GridView {

    public FixedGridView(Context context) {
        super(context);
    }

    public FixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按最大值测量，使嵌套在滚动控件中时显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
