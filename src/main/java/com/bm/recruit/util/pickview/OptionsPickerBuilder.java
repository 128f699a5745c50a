/*
 * Collects settings into one PickerOptions and hands it to the options picker on build; each
 * setter returns the builder for chaining.
 */
package com.bm.recruit.util.pickview;

import android.content.Context;

/**
 * 条件选择器的构建
 */
public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setGravity(int gravity) {
        options.gravity = gravity;
        return this;
    }

    /**
     * These appearance setters keep nothing and only return the builder, so a call chain carries
     * on unchanged.
     */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /**
     * T is fixed by the caller; the view reads these options while it is being constructed.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(options);
    }
}
