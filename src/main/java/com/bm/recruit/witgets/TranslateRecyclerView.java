/*
 * RecyclerView that reports each scroll-position change to a single optional listener, with the
 * view and its new and old scroll offsets.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TranslateRecyclerView extends RecyclerView {
    public OnScrollChangeListener mOnScrollChangeListener;

    public TranslateRecyclerView(Context context) {
        this(context, null);
    }

    public TranslateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslateRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass call, so the listener observes the updated offsets.
        if (mOnScrollChangeListener != null)
            mOnScrollChangeListener.onScrollChange(TranslateRecyclerView.this, l, t, oldl, oldt);
    }

    /**
     * This nested interface shadows View.OnScrollChangeListener inside the class, so
     * setOnScrollChangeListener below overloads the platform setter rather than overriding it.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(RecyclerView view, int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }

}
