/*
 * Shows a list of strings as outlined, rounded text tags that flow left to right and wrap onto new
 * lines. setTags replaces the children. onMeasure and onLayout apply the same wrapping rule,
 * starting a new line when the next tag plus spacing would pass the content width, so measured
 * size and placement agree. A tag wider than the row still gets a line to itself.
 */
package com.bm.recruit.util.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签流式布局：每个标签一个圆角边框文字，放不下时换行
 */
public class TagContainerLayout extends ViewGroup {
    private final int mSpacing;
    private final int mPaddingH;
    private final int mPaddingV;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp converted to pixels and truncated: at density 2, spacing is 12,
        // horizontal padding 16 and vertical padding 6.
        float density = getResources().getDisplayMetrics().density;
        mSpacing = (int) (6 * density);
        mPaddingH = (int) (8 * density);
        mPaddingV = (int) (3 * density);
    }

    /** 空的标签不显示 **/
    public void setTags(String... tags) {
        removeAllViews();
        // Null clears the layout and stops; each non-blank tag is trimmed before display.
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            if (tag != null && tag.trim().length() > 0) {
                addView(createTag(tag.trim()));
            }
        }
    }

    public void setTags(List<String> tags) {
        setTags(tags == null ? null : tags.toArray(new String[0]));
    }

    private TextView createTag(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(Color.parseColor("#31C4B6"));
        tv.setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(mPaddingH);
        // Corner radius matches the horizontal padding; the stroke is a third of the vertical
        // padding, at least 1 px, so 6 gives 2.
        bg.setStroke(Math.max(1, mPaddingV / 3), Color.parseColor("#31C4B6"));
        tv.setBackground(bg);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag stays on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Wraps only when the line already holds a tag. With content width 100, spacing 12 and
            // tags 50 and 45: 50 + 12 + 45 = 107 > 100, so 45 opens a second line and the height
            // becomes h1 + 12 + h2.
            if (lineWidth > 0 && lineWidth + mSpacing + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight + mSpacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x already includes the trailing spacing, so this matches the measuring test
            // lineWidth + spacing + w > content width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
