/*
 * Lays six display boxes over a transparent numeric EditText that holds the real input. The
 * EditText takes the keystrokes, limited to six characters. After each change a TextWatcher
 * redraws the boxes from that text and passes the whole input to the listener, calling
 * onInputFinish as well once six characters are present. Tapping the frame focuses the EditText.
 * The visibility flag changes only how the boxes render, not the stored text.
 */
package com.bm.recruit.witgets.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of six boxes for a numeric code. Typing fills the boxes (masked unless
 * togglePasswordVisibility turned masking off) and reports every change; the sixth digit also
 * reports the finished input.
 */
public class GridPasswordView extends FrameLayout {
    private static final int LENGTH = 6;
    /**
     * The only holder of the entered text; the cells just mirror it.
     */
    private final EditText mInput;
    private final TextView[] mCells = new TextView[LENGTH];
    private boolean mVisible;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input beyond six characters, so afterTextChanged sees at most
        // six.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // Transparent text, a transparent background and a hidden cursor leave the field invisible
        // but still focusable under the boxes.
        mInput.setTextColor(Color.TRANSPARENT);
        mInput.setBackgroundColor(Color.TRANSPARENT);
        mInput.setCursorVisible(false);
        // Added first, so the box row added after it draws on top.
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(20);
            GradientDrawable box = new GradientDrawable();
            // The border is at least 1 pixel, even at densities below 1 where 1dp would truncate
            // to 0.
            box.setStroke((int) Math.max(1, d), Color.parseColor("#CCCCCC"));
            box.setColor(Color.WHITE);
            cell.setBackground(box);
            mCells[i] = cell;
            row.addView(cell, new LinearLayout.LayoutParams(0, (int) (44 * d), 1));
        }
        // The row takes no clicks, leaving them to the frame's click listener.
        row.setClickable(false);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mInput.requestFocus();
            }
        });
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                // The boxes refresh before the listener runs, so they already match the text it
                // receives.
                refreshCells();
                if (mListener != null) {
                    mListener.onTextChanged(psw);
                    // Runs after any change that leaves six characters, whether typed or set in
                    // code.
                    if (psw.length() == LENGTH) {
                        mListener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    private void refreshCells() {
        String psw = mInput.getText().toString();
        for (int i = 0; i < LENGTH; i++) {
            // Each filled box shows its digit or a black circle; boxes beyond the input stay
            // empty.
            mCells[i].setText(i < psw.length() ? (mVisible ? String.valueOf(psw.charAt(i)) : "\u25CF") : "");
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public void togglePasswordVisibility() {
        mVisible = !mVisible;
        refreshCells();
    }

    public void clearPassword() {
        // This goes through the watcher, so the boxes clear and the listener receives an empty
        // string.
        mInput.setText("");
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
