/*
 * ScrollView that forwards every scroll-position change to one optional listener, passing itself
 * plus the new and previous horizontal and vertical scroll offsets.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class TranslantScrollView extends ScrollView {
    /**
     * Holds at most one listener; calling the setter again or assigning the public field replaces
     * it, and null turns forwarding off.
     */
    public OnScrollChangedListener mOnScrollChangedListener;

    public TranslantScrollView(Context context) {
        this(context, null);
    }

    public TranslantScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslantScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The platform handling runs first, so the listener sees the scroll already applied.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(TranslantScrollView.this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.mOnScrollChangedListener = onScrollChangedListener;
    }
}
