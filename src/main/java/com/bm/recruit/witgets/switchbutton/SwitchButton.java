package com.bm.recruit.witgets.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * On/off switch: a tap toggles it and tells the OnCheckedChangeListener.
 */
public class SwitchButton extends Switch {

    /**
     * Adds nothing to Switch. Both constructors only pass through, for code and for XML inflation.
     */
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
