/*
 * Builds one settings-style row by inflating item_person_center into itself and filling two labels
 * and two icons. When created from XML, text and icons come from the PersonCenterItemLayout
 * styleable attributes; a missing icon falls back to app_icon on the left and icon_go on the
 * right, and missing text leaves the label empty. initAttrs must run before initView, which copies
 * those fields into the inflated views; the setters afterwards change the views directly.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;

public class PersonCenterItemLayout extends RelativeLayout {
    private TextView leftText;
    private TextView rightText;
    private String leftString;
    private String rightString;
    private ImageView leftImg;
    private ImageView rightImg;
    private int leftImgId;
    private int rightImgId;

    /**
     * This constructor inflates item_person_center with no attributes, so the row starts with the
     * default icons and empty text.
     */
    public PersonCenterItemLayout(Context context) {
        this(context, null);
    }

    /**
     * Does not delegate to the three-argument constructor, so both repeat the same initAttrs then
     * initView sequence.
     */
    public PersonCenterItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView();
    }

    public PersonCenterItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Every value is copied into fields before recycle, since the TypedArray must not be read
        // afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonCenterItemLayout);
        leftString = ta.getString(R.styleable.PersonCenterItemLayout_pc_left_text);
        rightString = ta.getString(R.styleable.PersonCenterItemLayout_pc_right_text);
        leftImgId = ta.getResourceId(R.styleable.PersonCenterItemLayout_pc_left_img, R.mipmap.app_icon);
        rightImgId = ta.getResourceId(R.styleable.PersonCenterItemLayout_pc_right_img, R.mipmap.icon_go);
        ta.recycle();
    }

    public void initView() {
        // Passing this as root attaches the layout's children to this view, so the lookups below
        // search this row.
        View v = View.inflate(getContext(), R.layout.item_person_center, this);
        leftText = v.findViewById(R.id.tv_left);
        rightText = v.findViewById(R.id.tv_right);
        leftImg = v.findViewById(R.id.left_img);
        rightImg = v.findViewById(R.id.right_img);
        leftText.setText(leftString);
        rightText.setText(rightString);
        leftImg.setImageResource(leftImgId);
        rightImg.setImageResource(rightImgId);
    }

    /**
     * The setters change only the views; leftString, rightString and the image ID fields keep the
     * values read from attributes.
     */
    public void setLeftText(String leftText) {
        this.leftText.setText(leftText);
    }

    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }

    public void setLeftImg(int leftImgId) {
        this.leftImg.setImageResource(leftImgId);
    }

    public void setRightImg(int rightImgId) {
        this.rightImg.setImageResource(rightImgId);
    }
}
