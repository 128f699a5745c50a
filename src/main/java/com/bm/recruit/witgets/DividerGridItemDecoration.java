/*
 * Draws grid dividers. getItemOffsets reserves the divider's intrinsic width to the right of each
 * item and its height below it, and onDraw paints the drawable into those gaps for each visible
 * child. size uses 1px when the drawable has no intrinsic size; a plain ColorDrawable, for
 * example, reports -1.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as the line to the right of and below every grid cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableId) {
        mDivider = context.getResources().getDrawable(drawableId);
    }

    private int size(boolean width) {
        int s = width ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        return s > 0 ? s : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = child.getRight();
            int bottom = child.getBottom();
            // The bottom strip reaches one divider width past the right edge, filling the corner
            // where the two lines meet.
            mDivider.setBounds(child.getLeft(), bottom, right + size(true), bottom + size(false));
            mDivider.draw(c);
            // The right strip spans only the cell's height; the corner is covered by the bottom
            // strip.
            mDivider.setBounds(right, child.getTop(), right + size(true), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size(true), size(false));
    }
}
