/*
 * Builds a two-text detail row. The constructor reads left and right strings from XML attributes,
 * inflates a child layout into this LinearLayout, and shows those strings in its two TextViews.
 * Callers can later replace either text, and an empty right text hides the whole row.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;

/**
 * 好工作详情的自定义LinearLayout控件
 */
public class GoodJobDetailLinearLayout extends LinearLayout {
    private String tv_left_text;
    private String tv_right_text;
    private TextView mTvLeft;
    private TextView mTvRight;

    public GoodJobDetailLinearLayout(Context context) {
        this(context, null);
    }

    public GoodJobDetailLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first, because initView copies the stored strings into the
        // TextViews; an attribute left unset gives null, which shows no text.
        initAttrs(context, attrs);
        // Passing this as parent gives the child layout params from this layout, while false
        // defers attaching so that addView below adds it exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goodjobdetail_view, this, false);
        initView(view);
        addView(view);
    }

    private void initView(View view) {
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mTvLeft.setText(tv_left_text);
        mTvRight.setText(tv_right_text);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodJobDetailLinearLayout);
        // 获取自定义属性（按styleable中的下标读取）
        tv_left_text = typedArray.getString(R.styleable.GoodJobDetailLinearLayout_gd_left_text);
        tv_right_text = typedArray.getString(R.styleable.GoodJobDetailLinearLayout_gd_right_text);
        typedArray.recycle();// 释放
    }

    /**
     * 外部为了方便，提供方法设置右边内容，并判断依据，动态设置可见性
     */
    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            // GONE hides the whole row, label included, not just the right text; a later non-empty
            // call makes it visible again.
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mTvRight.setText(text);
        }
    }

    /**
     * 外部设置左边内容
     */
    public void setLeftText(String s) {
        mTvLeft.setText(s);
    }
}
