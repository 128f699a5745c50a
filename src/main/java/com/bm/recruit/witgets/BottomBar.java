/*
 * A horizontal bar of equal-width tabs. addItem numbers each tab in insertion order and routes its
 * click to select; a tab that is selected when added becomes the current position. select sets the
 * selected state of every tab. When a listener is set, it reports either a reselection of the
 * current tab or the new and previous positions.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTabs: a tap (or setCurrentItem) selects one tab and tells the listener which
 * tab was selected and which one it replaced.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.getTabPosition());
            }
        });
        if (tab.isSelected()) {
            // If no tab is added as selected, mCurrentPosition stays 0.
            mCurrentPosition = mTabs.size();
        }
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    private void select(int position) {
        // Without a listener the tabs still change their look; tapping the current tab just
        // applies the same state again.
        if (mListener == null) {
            applySelection(position);
            return;
        }
        // A second tap on the current tab changes no state and only calls onTabReselected.
        if (position == mCurrentPosition) {
            mListener.onTabReselected(position);
            return;
        }
        int pre = mCurrentPosition;
        applySelection(position);
        // onTabSelected runs before onTabUnselected, and by then getCurrentItemPosition already
        // returns the new position. Example: moving from tab 0 to 2 calls onTabSelected(2, 0),
        // then onTabUnselected(0).
        mListener.onTabSelected(position, pre);
        mListener.onTabUnselected(pre);
    }

    private void applySelection(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == position);
        }
        mCurrentPosition = position;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int position) {
        // Positions out of range are ignored without any callback.
        if (position >= 0 && position < mTabs.size()) {
            select(position);
        }
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public int getItemCount() {
        return mTabs.size();
    }

    public BottomBarTab getItem(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
