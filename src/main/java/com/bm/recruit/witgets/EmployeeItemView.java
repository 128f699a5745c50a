/*
 * A compound row widget that reads its custom XML attributes into fields, then inflates a layout
 * into itself and applies texts, optional icons, right-text colour and divider visibility. Both
 * attribute-aware constructors call initAttrs before initView, because initView reads the fields
 * initAttrs fills. The setters change the inflated views afterwards, and getValueText reads back
 * the right-hand text.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.util.StringUtils;

public class EmployeeItemView extends RelativeLayout {
    private String leftString;
    private String rightString;
    private ImageView leftImg;
    private ImageView rightImg;
    private TextView leftText;
    private TextView rightText;
    /**
     * The value -1 means no image was given, and initView then hides the matching ImageView.
     */
    private int leftImgId = -1;
    private int rightImgId = -1;
    private int divider_id = 0;
    private View mDividerView;
    private int rightcolor_id;

    public EmployeeItemView(Context context) {
        this(context, null);
    }


    public EmployeeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView();
    }

    public EmployeeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmployeeItemLayout);
        leftString = ta.getString(R.styleable.EmployeeItemLayout_emp_left_text);
        rightString = ta.getString(R.styleable.EmployeeItemLayout_emp_right_text);
        leftImgId = ta.getResourceId(R.styleable.EmployeeItemLayout_emp_left_img, -1);
        rightImgId = ta.getResourceId(R.styleable.EmployeeItemLayout_emp_right_img, -1);
        // This default colour applies when the attribute is absent from XML.
        rightcolor_id = ta.getColor(R.styleable.EmployeeItemLayout_emp_right_color, Color.parseColor("#0B231F"));
        // The raw int goes straight to setVisibility, so the XML value must be a View visibility
        // constant; the default 0 equals View.VISIBLE.
        divider_id = ta.getInt(R.styleable.EmployeeItemLayout_emp_divider_visibility, 0);
        ta.recycle();
    }


    public void initView() {
        // Passing this as root attaches the inflated children to this layout and returns this, so
        // lookups on view and on this find the same children.
        View view = View.inflate(getContext(), R.layout.emp_item_view, this);
        leftText = view.findViewById(R.id.tv_left);
        rightText = view.findViewById(R.id.tv_right);
        leftImg = view.findViewById(R.id.left_img);
        rightImg = view.findViewById(R.id.right_img);
        mDividerView = findViewById(R.id.divider_view);
        mDividerView.setVisibility(divider_id);
        leftText.setText(leftString);
        rightText.setText(rightString);
        if (leftImgId != -1) {
            leftImg.setImageResource(leftImgId);
            leftImg.setVisibility(View.VISIBLE);
        } else {
            leftImg.setVisibility(View.GONE);
        }
        if (rightImgId != -1) {
            rightImg.setImageResource(rightImgId);
            rightImg.setVisibility(View.VISIBLE);
        } else {
            rightImg.setVisibility(View.GONE);
        }
        rightText.setTextColor(rightcolor_id);

    }

    public void setLeftText(String leftString) {
        leftText.setText(leftString);
    }

    public void setRightText(String rightString) {
        rightText.setText(rightString);
    }


    /**
     * Visibility is left unchanged here, so the icon stays hidden if no left image was set in XML.
     */
    public void setLeftImg(int res) {
        leftImg.setImageResource(res);
    }

    /**
     * The value -1 hides the icon, matching the sentinel used by initAttrs.
     */
    public void setRightImg(int res) {
        if (res == -1) {
            rightImg.setVisibility(View.GONE);
        } else {
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(res);
        }
    }

    public String getValueText() {
        // Returns the right text with surrounding spaces trimmed, e.g. " 5 years " gives "5
        // years", or "" when StringUtils reports it empty.
        return !StringUtils.isEmpty(rightText.getText().toString()) ? rightText.getText().toString().trim() : "";
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

}
