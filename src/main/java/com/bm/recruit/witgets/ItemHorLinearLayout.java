/*
 * The constructor builds the whole row from two TextViews added in code. The label is taken from
 * android:text in the layout attributes, and the value arrives later through setRightText. The
 * left view wraps its content, while the right one takes the remaining width with weight 1 and
 * aligns its text to the right edge.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One info row: the label (android:text in the layout) on the left, the value set with
 * setRightText on the right.
 */
public class ItemHorLinearLayout extends LinearLayout {
    private final TextView mLeft;
    private final TextView mRight;

    public ItemHorLinearLayout(Context context) {
        this(context, null);
    }

    public ItemHorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        // Default padding is applied only when the layout set no horizontal padding: 15 dp on the
        // sides and 10 dp top and bottom, which is 30 and 20 px at density 2.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
        }
        // Reads android:text from this tag's attributes; getText returns null when it is absent,
        // leaving the label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        // The label is read before the TypedArray is recycled, as recycled arrays must not be used
        // again.
        a.recycle();
        mLeft = new TextView(context);
        mLeft.setTextColor(Color.parseColor("#666666"));
        mLeft.setText(label);
        mRight = new TextView(context);
        mRight.setTextColor(Color.parseColor("#333333"));
        mRight.setGravity(Gravity.END);
        addView(mLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the value view fill whatever the label leaves, so END
        // gravity puts its text flush right.
        addView(mRight, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setRightText(String text) {
        mRight.setText(text);
    }
}
