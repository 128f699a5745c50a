/*
 * setStatus walks all children, showing every child other than the notice only for SUCCESS. The
 * notice is hidden for SUCCESS; otherwise it gets the matching text and is raised above the
 * content. The constructor only adds the hidden notice, so content stays visible until setStatus
 * is first called.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bm.recruit.R;

/**
 * Holds a screen's content and swaps it for a notice: setStatus(0) shows the content, 1 the empty
 * notice, 2 the loading-failed notice.
 */
public class LoadingLayout extends FrameLayout {
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;

    private final TextView mNotice;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNotice = new TextView(context);
        mNotice.setGravity(Gravity.CENTER);
        mNotice.setTextColor(Color.parseColor("#999999"));
        mNotice.setVisibility(GONE);
        // The notice is added first, so children from the layout come after it in drawing order.
        // That is why setStatus brings it to the front.
        addView(mNotice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStatus(int status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mNotice) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        if (status == SUCCESS) {
            mNotice.setVisibility(GONE);
        } else {
            // Any status other than SUCCESS or EMPTY, for example 3, shows the error text.
            mNotice.setText(status == EMPTY ? R.string.loading_layout_empty : R.string.loading_layout_error);
            mNotice.setVisibility(VISIBLE);
            mNotice.bringToFront();
        }
    }
}
