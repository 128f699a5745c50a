/*
 * A listener added in the constructor turns each scroll step into up to two SlideCallback calls:
 * one for the page being left and one for the page coming in. setPagingEnabled gates both touch
 * methods. mObjects maps positions to caller-supplied objects and is written and read only through
 * setObjectForPosition and getObjectForPosition.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose swiping can be turned off (setPagingEnabled), that remembers the object shown
 * at each position and reports the scroll of each tab to a SlideCallback.
 */
public class JazzyViewPager extends ViewPager {
    private boolean mPagingEnabled = true;
    private boolean mFadeEnabled;
    private SlideCallback mSlideCallback;
    private final Map<Integer, Object> mObjects = new HashMap<>();

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mSlideCallback == null) {
                    return;
                }
                // Scrolling from position 2 with offset 0.3 gives tab 2 the value 0.7 and tab 3
                // the value 0.3. At rest (offset 0) only the current tab is called, with 1.
                mSlideCallback.callBack(position, 1 - positionOffset);
                // Skips the second call at rest and when there is no next page.
                if (positionOffset > 0 && getAdapter() != null && position + 1 < getAdapter().getCount()) {
                    mSlideCallback.callBack(position + 1, positionOffset);
                }
            }
        });
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    public void setSlideCallBack(SlideCallback callback) {
        mSlideCallback = callback;
    }

    public void setObjectForPosition(Object obj, int position) {
        // Replaces any object already stored for that position.
        mObjects.put(position, obj);
    }

    public Object getObjectForPosition(int position) {
        return mObjects.get(position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, both touch methods return false without calling super, so the pager never
        // starts a drag and never consumes the touch.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    public interface SlideCallback {
        /** alpha is how far the tab at position is selected, 0 to 1. */
        void callBack(int position, float alpha);
    }
}
