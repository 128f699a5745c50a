// Stand-in for the zhouyou flexbox tag library: one tag, a text in a frame whose background and
// text colour show whether it is selected.
package zhouyou.flexbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseTagView<T> extends FrameLayout {
    protected TextView textView;
    protected T item;
    private boolean mChecked;
    private int mDefaultDrawable, mSelectDrawable;
    private int mDefaultTextColor = Color.parseColor("#333333"), mSelectTextColor = Color.WHITE;

    public BaseTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setChecked(false);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setItemDefaultDrawable(int resId) {
        mDefaultDrawable = resId;
        setChecked(mChecked);
    }

    public void setItemSelectDrawable(int resId) {
        mSelectDrawable = resId;
        setChecked(mChecked);
    }

    public void setItemDefaultTextColor(int color) {
        mDefaultTextColor = color;
        setChecked(mChecked);
    }

    public void setItemSelectTextColor(int color) {
        mSelectTextColor = color;
        setChecked(mChecked);
    }

    // Without drawables, an outlined grey tag and an orange filled one.
    public void setChecked(boolean checked) {
        mChecked = checked;
        int res = checked ? mSelectDrawable : mDefaultDrawable;
        if (res != 0) {
            textView.setBackgroundResource(res);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(8);
            shape.setColor(checked ? Color.parseColor("#FF8A00") : Color.WHITE);
            shape.setStroke(2, checked ? Color.parseColor("#FF8A00") : Color.parseColor("#CCCCCC"));
            textView.setBackground(shape);
        }
        textView.setTextColor(checked ? mSelectTextColor : mDefaultTextColor);
    }
}
