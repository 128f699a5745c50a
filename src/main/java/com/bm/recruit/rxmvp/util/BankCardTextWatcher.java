/*
 * Keeps a bank card EditText formatted as groups of four digits separated by spaces. The
 * constructor caps the length with a filter and registers the watcher itself, so creating one is
 * enough to start formatting; bind separately limits which keys are accepted. After each edit,
 * afterTextChanged rewrites the text through format and then reports the result to the optional
 * listener.
 */
package com.bm.recruit.rxmvp.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * 银行卡号输入：每 4 位数字加一个空格，总长（含空格）不超过 maxLength，改动后回调 BankCardTextChanged
 */
public class BankCardTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private BankCardTextChanged mBankCardTextChanged;
    /**
     * True only while afterTextChanged is replacing the text, so the nested afterTextChanged call
     * that replace triggers returns at once and the listener is called once per edit.
     */
    private boolean mFormatting;

    public interface BankCardTextChanged {
        void BankCardAfterTextChanged(Editable s);
    }

    public BankCardTextWatcher(EditText editText, int maxLength) {
        mEditText = editText;
        // Replaces any filters the view already had, and the cap counts the grouping spaces as
        // well as the digits.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    /** 输入框用数字键盘，只接受数字与分组的空格 **/
    public static void bind(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
    }

    public void setBankCardTextChanged(BankCardTextChanged bankCardTextChanged) {
        mBankCardTextChanged = bankCardTextChanged;
    }

    /** 去掉非数字后每 4 位一组，如 "62220000" → "6222 0000" **/
    static String format(CharSequence text) {
        // Non-digits are dropped first, so "6222a 00001" gives the digits "622200001", which the
        // loop turns into "6222 0000 1".
        String digits = text.toString().replaceAll("\\D", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String formatted = format(s);
        if (!formatted.equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mEditText.setSelection(s.length());
            mFormatting = false;
        }
        if (mBankCardTextChanged != null) {
            mBankCardTextChanged.BankCardAfterTextChanged(s);
        }
    }
}
