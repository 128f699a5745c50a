/*
 * Tag view whose item is a plain string, shown directly as the label text. The two shorter
 * constructors pass null attributes and a zero default style.
 */
package com.bm.recruit.witgets.tagview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import zhouyou.flexbox.widget.BaseTagView;

public class StringTagView extends BaseTagView<String> {
    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(String item) {
        super.setItem(item);
        // The label is the item itself; the base class keeps the item before this text is set.
        textView.setText(item);
    }
}
