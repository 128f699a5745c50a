/*
 * Shows a content view in a transparent full-screen Dialog. The setters only record options and
 * return this for chaining; show applies them. show gives the content a rounded background, adds
 * it to the root FrameLayout and shows the dialog. When an anchor is set, show measures the
 * content and sets margins that centre it on the anchor, within the side margins. A touch on the
 * tinted root outside the content dismisses the dialog, running the dismiss animator first when
 * one is set.
 */
package com.bm.recruit.witgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Full-screen dialog that shows a layout next to an anchor view (below it for GRAVITY_BOTTOM,
 * above it for GRAVITY_TOP) over a tinted background, with optional slide-in and slide-out.
 */
public class EasyDialog {
    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;

    private final Context mContext;
    private final Dialog mDialog;
    private final FrameLayout mRoot;
    private View mContent;
    private View mAnchor;
    private int mGravity = GRAVITY_BOTTOM;
    private int mBackgroundColor = Color.WHITE;
    private boolean mMatchParent = true;
    private int mMarginLeft, mMarginRight;
    private ObjectAnimator mShowAnimator, mDismissAnimator;
    private boolean mTouchOutsideDismiss = true;

    public EasyDialog(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        // Dialog requires the title to be removed before setContentView is called.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent background and full-screen size let mRoot cover the screen, so the
            // setOutsideColor colour tints everything around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // show makes the content clickable, so touches on it are consumed there and do not
                // reach this listener; only touches on the bare root dismiss. Returning true
                // consumes the whole gesture.
                if (mTouchOutsideDismiss && event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }

    public EasyDialog setLayout(View layout) {
        mContent = layout;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public EasyDialog setLocationByAttachedView(View view) {
        mAnchor = view;
        return this;
    }

    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        mShowAnimator = translation(direction, duration, values);
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        mDismissAnimator = translation(direction, duration, values);
        return this;
    }

    private ObjectAnimator translation(int direction, int duration, float... values) {
        ObjectAnimator animator = new ObjectAnimator();
        // Direction 0 animates translationX and any other value animates translationY; e.g. (1,
        // 300, -800f, 0f) slides the content in from 800px above.
        animator.setPropertyName(direction == 0 ? "translationX" : "translationY");
        animator.setFloatValues(values);
        animator.setDuration(duration);
        return animator;
    }

    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        mTouchOutsideDismiss = dismiss;
        return this;
    }

    public EasyDialog setMatchParent(boolean matchParent) {
        mMatchParent = matchParent;
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        mMarginLeft = left;
        mMarginRight = right;
        return this;
    }

    public EasyDialog setOutsideColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    public EasyDialog show() {
        // Without setLayout, show returns at once and the dialog stays hidden.
        if (mContent == null) {
            return this;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBackgroundColor);
        bg.setCornerRadius(6 * mContext.getResources().getDisplayMetrics().density);
        // The rounded background replaces any background the layout had.
        mContent.setBackground(bg);
        mContent.setClickable(true);
        // Clearing first means show can be called again without adding the content twice.
        mRoot.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                mMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mMarginLeft;
        lp.rightMargin = mMarginRight;
        mRoot.addView(mContent, lp);
        mDialog.show();
        if (mAnchor != null) {
            int[] location = new int[2];
            mAnchor.getLocationOnScreen(location);
            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            // AT_MOST with the screen width lets a wrap-content layout take its natural width up
            // to the screen; the height is unbounded.
            mContent.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED);
            // Example: an anchor at x 100 that is 200 wide and content 300 wide give x = 100 + 100
            // - 150 = 50; on a 1080px screen with margins of 20, the clamp keeps x within 20 to
            // 760, so it stays 50.
            int x = location[0] + mAnchor.getWidth() / 2 - mContent.getMeasuredWidth() / 2;
            x = Math.max(mMarginLeft, Math.min(x, screenWidth - mMarginRight - mContent.getMeasuredWidth()));
            // GRAVITY_TOP puts the content's bottom at the anchor's top; otherwise its top is at
            // the anchor's bottom. The screen y is used as the top margin inside the full-screen
            // root.
            int y = mGravity == GRAVITY_TOP ? location[1] - mContent.getMeasuredHeight()
                    : location[1] + mAnchor.getHeight();
            // Match-parent content keeps its side margins and moves only vertically.
            if (!mMatchParent) {
                lp.leftMargin = x;
            }
            lp.topMargin = y;
            mContent.setLayoutParams(lp);
        }
        if (mShowAnimator != null) {
            mShowAnimator.setTarget(mContent);
            mShowAnimator.start();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            if (mDismissAnimator != null && mContent != null) {
                mDismissAnimator.setTarget(mContent);
                // Without this, each dismiss would add another listener to the shared animator.
                mDismissAnimator.removeAllListeners();
                mDismissAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The dialog closes only when the animation ends, so the content stays
                        // visible while it slides out.
                        mDialog.dismiss();
                    }
                });
                mDismissAnimator.start();
            } else {
                mDialog.dismiss();
            }
        }
    }
}
