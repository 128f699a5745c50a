// Stand-in for the support library's ViewPager: the platform's internal ViewPager, with the
// support library's list of page-change listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {
    /**
     * Unlike the support library's interface, which extends nothing, this one extends the internal
     * listener so it can be handed to the internal pager.
     */
    public interface OnPageChangeListener extends com.android.internal.widget.ViewPager.OnPageChangeListener {
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        @Override public void onPageSelected(int position) {}
        @Override public void onPageScrollStateChanged(int state) {}
    }

    private final List<com.android.internal.widget.ViewPager.OnPageChangeListener> mListeners = new ArrayList<>();
    private com.android.internal.widget.ViewPager.OnPageChangeListener mListener;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (com.android.internal.widget.ViewPager.OnPageChangeListener l : listeners()) l.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                for (com.android.internal.widget.ViewPager.OnPageChangeListener l : listeners()) l.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (com.android.internal.widget.ViewPager.OnPageChangeListener l : listeners()) l.onPageScrollStateChanged(state);
            }
        });
    }

    private List<com.android.internal.widget.ViewPager.OnPageChangeListener> listeners() {
        List<com.android.internal.widget.ViewPager.OnPageChangeListener> all = new ArrayList<>();
        if (mListener != null) all.add(mListener);
        all.addAll(mListeners);
        return all;
    }

    @Override
    public void setOnPageChangeListener(com.android.internal.widget.ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    @Override
    public PagerAdapter getAdapter() {
        return (PagerAdapter) super.getAdapter();
    }
}
