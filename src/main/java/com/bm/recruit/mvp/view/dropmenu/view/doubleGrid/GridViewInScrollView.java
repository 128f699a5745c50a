/*
 * A GridView that lays out all of its rows instead of scrolling by itself. Its full content height
 * can then be measured by an enclosing scroll container.
 */
package com.bm.recruit.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewInScrollView extends GridView {
  public GridViewInScrollView(Context context) {
    super(context);
  }

  /**
   * @param context the view's runtime context
   * @param attrs   attributes passed via XML
   */
  public GridViewInScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public GridViewInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (isInEditMode()) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a MeasureSpec;
    // with AT_MOST, the grid takes the height of every row.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

}
