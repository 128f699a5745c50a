/*
 * Keeps the text grouped with spaces at indexes 3 and 8, as in "138 1234 5678", and reports
 * completeness through a callback. On each change the watcher classifies the text with
 * parsePhoneNumber and applies at most one edit: it removes a stray space, inserts a missing
 * separator or trims the last character. That edit fires onTextChanged again, so the corrections
 * repeat until the text is either complete or too short.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class DivisionEditText extends EditText {
    private static final int FIRST_SEPARATOR_POSITION = 3;
    private static final int SECOND_SEPARATOR_POSITION = 7;
    private static final char SEPARATOR = ' ';
    /**
     * When this is null, status changes are not reported.
     */
    private changeBtnColor mChangeColor;

    public void setChangeColor(changeBtnColor changeColor) {
        mChangeColor = changeColor;
    }

    /**
     * The watcher passes 2 when the text is 13 characters with its separators in place, and 1 when
     * it is shorter.
     */
    public interface changeBtnColor {
        public void changeColor(int type);
    }

    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable phoneNumber = getEditableText();
            // 删除分隔符位置上的单个字符时不做处理
            if (before != 1 || (start != 3 && start != 8)) {
                int parseResult = parsePhoneNumber(phoneNumber.toString());
                switch (parseResult) {
                    // 一切正常,并输入完毕
                    case 5:
                        if (mChangeColor != null) {
                            mChangeColor.changeColor(2);
                        }
                        break;
                    case 0:
                        break;
                    case -1:
                        break;
                    // 插入了多余的空格,PASTE情况
                    case 1: {
                        // Only one stray space is removed per pass. Pasting "13 8 1234" first
                        // drops the space at index 2, and the re-entered watcher handles the
                        // remaining text.
                        int i = getOneInvalidSeparatorIndex(phoneNumber.toString());
                        phoneNumber.delete(i, i + 1);
                    }
                    break;
                    // 第一处没有空格,PASTE情况
                    case 2:
                        phoneNumber.insert(FIRST_SEPARATOR_POSITION, String.valueOf(SEPARATOR));
                        break;
                    case 3:
                        // 第二处没有空格，PASTE情况
                        phoneNumber.insert(8, String.valueOf(SEPARATOR));
                        break;
                    // 过长的输入
                    case 4:
                        // 删除手机尾部多余数字
                        phoneNumber.delete(phoneNumber.length() - 1, phoneNumber.length());
                        break;
                    // 尚未输入完毕
                    case -12:
                        if (mChangeColor != null) {
                            mChangeColor.changeColor(1);
                        }
                        break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public DivisionEditText(Context context) {
        super(context);
        // The watcher is registered in each constructor, so inflated views also format their text.
        addTextChangedListener(textWatcher);
    }

    public DivisionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    public DivisionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addTextChangedListener(textWatcher);
    }

    /**
     * Returns the first space found at any index other than 3 or 8, or -1 if there is none. For
     * example, "13 8" returns 2.
     */
    private int getOneInvalidSeparatorIndex(String s) {
        if (s == null) {
            return -1;
        }
        int i = 0;
        int length = s.length();
        while (i < length) {
            if (i != FIRST_SEPARATOR_POSITION) {
                if (i != 8) {
                    if (s.charAt(i) == SEPARATOR) {
                        return i;
                    }
                }
            }
            i++;
        }
        return -1;
    }


    /**
     * Stray spaces are checked first, then missing separators, so the length tests only see text
     * that is already correctly spaced. For example, "13812345678" gives 2, which leads to "138
     * 12345678", which gives 3, which leads to "138 1234 5678", which gives 5.
     */
    private int parsePhoneNumber(String s) {
        if (s == null) {
            return -1;
        }
        if (getOneInvalidSeparatorIndex(s) != -1) {
            // 存在位置非法的空格
            return 1;
        }
        // The length guard keeps charAt in range for short input.
        if (s.length() > FIRST_SEPARATOR_POSITION && s.charAt(FIRST_SEPARATOR_POSITION) != SEPARATOR) {
            // 例如此时为：0001111111111
            return 2;
        }
        if (s.length() > 8 && s.charAt(8) != SEPARATOR) {
            // 例如此时为：000 11111111
            return 3;
        }
        if (s.length() == 13) {
            // 例如此时为：000 1111 1111
            return 5;
        }
        if (s.length() > 13) {
            // 例如此时为：000 1111 11111
            return 4;
        }
        if (s.length() < 13) {
            return -12;
        }
        return 0;
    }
}
