/*
 * The PopupWindow is built lazily by init on the first show call and then reused. The three show
 * methods differ only in the size passed to init and in placement. setCancelable, isShowing and
 * dismiss act on that same window and do nothing while it has not been built.
 */
package com.bm.recruit.witgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a given view in a PopupWindow: below an anchor, above it, or at a spot in a parent.
 * Cancelable popups close on a tap outside.
 */
public class PopupWindowHelper {
    private final View mPopupView;
    private PopupWindow mPopupWindow;

    public PopupWindowHelper(View view) {
        mPopupView = view;
    }

    private void init(int width, int height) {
        // Built only once, so the size from the first show call sticks. If showAtLocation comes
        // first, later drop-downs are full-screen too. The window is created focusable.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopupView, width, height, true);
            // A background drawable is set so that outside touches can dismiss the window.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        }
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        init(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        init(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /** Shows the popup above the anchor, centred on it. */
    public void showAsPopUp(View anchor) {
        init(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured without size limits so its natural width and height are known before it is
        // placed.
        mPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Anchor at x 100, y 400 with width 200 and a 120 by 50 popup gives position (140, 350):
        // centred on the anchor and just above it.
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + (anchor.getWidth() - mPopupView.getMeasuredWidth()) / 2,
                location[1] - mPopupView.getMeasuredHeight());
    }

    public void setCancelable(boolean cancelable) {
        // Acts only on a window that exists. Before the first show nothing changes, and init later
        // turns outside touch back on.
        if (mPopupWindow != null) {
            mPopupWindow.setOutsideTouchable(cancelable);
            mPopupWindow.setFocusable(cancelable);
            // update pushes the changed flags to a window that is already showing.
            mPopupWindow.update();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
