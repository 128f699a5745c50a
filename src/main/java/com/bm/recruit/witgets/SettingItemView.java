/*
 * Builds a settings row in code from two TextViews: the name, and a value that takes the remaining
 * width and is aligned to the end. The value starts grey and shows the hint text, then turns dark
 * once setValueText is called.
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
 * Settings row: the name (android:text) on the left and a value on the right that starts as the
 * prompt given in android:hint, until setValueText replaces it.
 */
public class SettingItemView extends LinearLayout {
    private final TextView mName;
    private final TextView mValue;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp in pixels, e.g. 30 at density 2. It is applied to all sides only when XML gave
        // neither left nor right padding.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        // Indexes 0 and 1 of the TypedArray follow the order of this array: text, then hint.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        CharSequence name = a.getText(0);
        CharSequence value = a.getText(1);
        a.recycle();
        mName = new TextView(context);
        mName.setTextColor(Color.parseColor("#333333"));
        mName.setText(name);
        mValue = new TextView(context);
        mValue.setTextColor(Color.parseColor("#999999"));
        mValue.setGravity(Gravity.END);
        // A missing hint leaves the value empty rather than null.
        mValue.setText(value == null ? "" : value);
        addView(mName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 lets the value fill the space the name leaves.
        addView(mValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Returns the hint text until setValueText has been called, so this alone does not tell a
     * prompt from a chosen value.
     */
    public String getValueText() {
        return mValue.getText().toString();
    }

    public void setValueText(String text) {
        mValue.setText(text);
        mValue.setTextColor(Color.parseColor("#333333"));
    }
}
