/*
 * Shows up to three independent option lists as wheels. setNPicker rebuilds the wheel row from the
 * lists, setSelectOptions moves each wheel, and returnData reports the chosen positions. Column
 * slots stay tied to list positions, so an absent list leaves its slot null and reports 0.
 */
package com.bm.recruit.util.pickview;

import android.widget.NumberPicker;

import com.bm.recruit.mvp.model.enties.userresume.IPickerViewData;

import java.util.List;

/**
 * 条件选择器：一至三列互不关联的选项
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];

    OptionsPickerView(PickerOptions options) {
        super(options);
        listener = options.optionsSelectListener;
    }

    public void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        wheels.removeAllViews();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            columns[i] = null;
            // Null or empty lists get no wheel, so later wheels shift left on screen while keeping
            // their own slot index.
            if (lists[i] == null || lists[i].isEmpty()) {
                continue;
            }
            String[] texts = new String[lists[i].size()];
            for (int j = 0; j < texts.length; j++) {
                Object item = lists[i].get(j);
                texts[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item);
            }
            NumberPicker picker = addWheel();
            picker.setMinValue(0);
            // The range is set before the labels so that its size, 0 to n-1, matches the label
            // array; three items give a max of 2.
            picker.setMaxValue(texts.length - 1);
            picker.setDisplayedValues(texts);
            picker.setWrapSelectorWheel(false);
            columns[i] = picker;
        }
    }

    /** 各列选中的位置，超出范围时取最近的一项 **/
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (columns[i] != null) {
                // Clamps into range: with three items, 5 becomes 2 and -1 becomes 0.
                columns[i].setValue(Math.max(0, Math.min(values[i], columns[i].getMaxValue())));
            }
        }
    }

    @Override
    public void returnData() {
        if (listener != null) {
            listener.onOptionsSelect(value(0), value(1), value(2), rootView);
        }
    }

    private int value(int column) {
        return columns[column] == null ? 0 : columns[column].getValue();
    }
}
