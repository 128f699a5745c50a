/*
 * Makes a TextView that always reports itself as focused, so TextView behaviour that runs only
 * while focused, such as marquee scrolling of ellipsized text, goes on even when another view
 * holds the real input focus.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FocusTextView extends AppCompatTextView {
    public FocusTextView(Context context) {
        super(context);
    }

    public FocusTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //覆写isFocused,始终返回true,使它一直处于获得焦点的状态
    @Override
    public boolean isFocused() {
        return true;
    }
}
