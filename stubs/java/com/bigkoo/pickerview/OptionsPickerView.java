// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of options;
// confirm hands the chosen indexes to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mWheel1, mWheel2, mWheel3;
    private ArrayList<T> mOptions1;
    private ArrayList<ArrayList<T>> mOptions2;
    private ArrayList<ArrayList<ArrayList<T>>> mOptions3;
    private OnOptionsSelectListener mListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(newVal, 0, 0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mWheel1.getValue(), newVal, 0);
            }
        });
    }

    public void setPicker(ArrayList<T> options1) {
        setPicker(options1, null, null, false);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /**
     * linkage is ignored here, so the second and third wheels always follow the first; the library
     * links them only when linkage is true.
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        fill(option1, 0, 0);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    private void fill(int option1, int option2, int option3) {
        setValues(mWheel1, texts(mOptions1));
        mWheel1.setValue(option1);
        List<T> second = mOptions2 != null && option1 < mOptions2.size() ? mOptions2.get(option1) : null;
        mWheel2.setVisibility(mOptions2 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        setValues(mWheel2, texts(second));
        mWheel2.setValue(option2);
        List<T> third = mOptions3 != null && option1 < mOptions3.size() && option2 < mOptions3.get(option1).size()
                ? mOptions3.get(option1).get(option2) : null;
        mWheel3.setVisibility(mOptions3 == null ? NumberPicker.GONE : NumberPicker.VISIBLE);
        setValues(mWheel3, texts(third));
        mWheel3.setValue(option3);
    }

    // An item shows its getPickerViewText() where it has one, else its toString().
    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            try {
                // Found by reflection, so any public method of that name counts; the library asks
                // only items that implement IPickerViewData.
                texts[i] = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (Exception e) {
                texts[i] = String.valueOf(item);
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mListener != null) mListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue());
    }
}
