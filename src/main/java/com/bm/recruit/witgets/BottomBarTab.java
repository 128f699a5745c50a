/*
 * A tab view built in code. A centred column with a 24dp icon and an 11sp title fills the frame,
 * and a red rounded badge sits near the top, hidden until there is an unread count. setSelected
 * also swaps the icon resource and title colour, so BottomBar's applySelection updates both.
 * mTabPosition stays -1 until BottomBar.addItem assigns it.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One bottom tab: icon and title that switch to their pressed look when selected, and a red
 * badge for an unread count.
 */
public class BottomBarTab extends FrameLayout {
    private final int mSelectedIcon;
    private final int mNormalIcon;
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mBadge;
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int selectedIcon, int normalIcon, String title, boolean selected) {
        super(context);
        mSelectedIcon = selectedIcon;
        mNormalIcon = normalIcon;
        // Density converts dp to pixels; e.g. at 2.0 the icon is 48px square.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        content.addView(mIcon, new LinearLayout.LayoutParams((int) (24 * d), (int) (24 * d)));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mBadge.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // A radius of 8dp on a 16dp-high badge fully rounds its ends, and the 16dp minimum width
        // keeps a single digit round.
        badge.setCornerRadius(8 * d);
        mBadge.setBackground(badge);
        mBadge.setMinWidth((int) (16 * d));
        mBadge.setVisibility(GONE);
        // FrameLayout centres the badge horizontally and then applies leftMargin, which moves it
        // 16dp right of centre, toward the icon's upper right.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * d), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.leftMargin = (int) (16 * d);
        lp.topMargin = (int) (2 * d);
        addView(mBadge, lp);
        // Calls the override below, so the first icon and title colour match the starting state.
        setSelected(selected);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mIcon.setImageResource(selected ? mSelectedIcon : mNormalIcon);
        mTitle.setTextColor(Color.parseColor(selected ? "#26C4B6" : "#999999"));
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    /** Shows count on the badge; 0 or less hides it. */
    public void setUnreadCount(String type, int count) {
        // Only count decides what is shown: 5 shows "5", 150 shows "99+", and 0 or -1 hides the
        // badge.
        if (count <= 0) {
            mBadge.setVisibility(GONE);
        } else {
            mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            mBadge.setVisibility(VISIBLE);
        }
    }
}
