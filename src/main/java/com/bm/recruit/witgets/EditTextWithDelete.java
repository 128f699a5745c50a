/*
 * Keeps a clear icon in the right compound-drawable slot in step with the text. The constructor
 * builds the icon and a TextWatcher, and every text change re-runs updateDelete. onTouchEvent
 * empties the field when a release lands over the icon, which fires the watcher again and removes
 * the icon.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear mark at its right end while it holds text; tapping the mark empties it.
 */
public class EditTextWithDelete extends EditText {
    private Drawable mDelete;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDelete = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // 18 dp in pixels, so at density 2 the icon is 36 by 36. setBounds is needed because
        // setCompoundDrawables draws a drawable with the bounds it already has.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mDelete.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelete();
            }
        });
        // Runs once at construction so text set from the layout shows the icon straight away.
        updateDelete();
    }

    private void updateDelete() {
        // Reads all four current drawables (left, top, right, bottom) so that only the right slot
        // changes and any others set elsewhere are kept.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], length() > 0 ? mDelete : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on the icon's strip at the right: with width 300, right padding 10 and a 36 px
        // icon, a release at x greater than 254 clears the text. Returning true consumes that
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - mDelete.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
