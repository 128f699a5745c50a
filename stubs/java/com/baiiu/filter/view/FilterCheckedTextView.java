// Stand-in for the baiiu DropDownMenu filter library's FilterCheckedTextView: a checkable text item.
package com.baiiu.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
