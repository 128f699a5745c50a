/*
 * Builds one StringTagView per string, sizing its text view by the style number and copying the
 * adapter's drawables and text colours onto it. Two tags count as the same item when their texts
 * are equal, and a null or empty string still gets a tag, one that is made invisible so it keeps
 * its place. Sizes mix screen pixels, dp values and sp text sizes, as set per style in addTag.
 */
package com.bm.recruit.witgets.tagview;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;

/**
 * Tag adapter for plain String items. mStyle picks the tag size: 2 two per row, 100 a 28dp
 * tag, 101 and 104 32dp tags that share the row evenly when setLineNum is set, 102 a small
 * 18dp tag, 106 the size given to setTextInfoFor106, anything else five per row.
 */
public class StringTagAdapter extends TagAdapter<StringTagView, String> {
    private final Context context;
    /**
     * Stays 0 under the constructors without a style, which selects the five-per-row default.
     */
    private int mStyle;
    /**
     * -1 means no count is set, so 101 and 104 tags keep their own width.
     */
    private int lineNum = -1;
    /**
     * The 106 text size defaults to 12sp, and a height of -1 leaves the text view's height as
     * inflated.
     */
    private int mTextSize106 = 12, mHeight106 = -1, mPaddingLeft106, mPaddingRight106;

    public StringTagAdapter(Context context, List<String> datas, List<String> selectDatas) {
        super(context, datas, selectDatas);
        this.context = context;
    }

    public StringTagAdapter(Context context, List<String> datas, List<String> selectDatas, int style) {
        this(context, datas, selectDatas);
        this.mStyle = style;
    }

    public StringTagAdapter(Context context, List<String> datas) {
        this(context, datas, null);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView view, String obj) {
        return TextUtils.equals(view.getItem(), obj);
    }

    @Override
    protected boolean checkIsItemNull(String obj) {
        return TextUtils.isEmpty(obj);
    }

    /** Tags per row for the 101 and 104 styles. */
    public void setLineNum(int num) {
        this.lineNum = num;
    }

    /** Text size in sp, height and side paddings in px for the 106 style. */
    public void setTextInfoFor106(int textSize, int height, int paddingLeft, int paddingRight) {
        mTextSize106 = textSize;
        mHeight106 = height;
        mPaddingLeft106 = paddingLeft;
        mPaddingRight106 = paddingRight;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 25dp at density 2.75 is 68.75, plus 0.5 gives 69.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected StringTagView addTag(String s) {
        StringTagView stringTagView = new StringTagView(getContext());
        TextView textView = stringTagView.getTextView();
        // Every tag starts at 14dp text; only styles 101, 102 and 106 replace it with an sp size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (mStyle == 2) {
            stringTagView.setPadding(0, 10, 0, 10);
            // 190 and the paddings are raw pixels: a 1080px screen gives (1080-190)/2 = 445px per
            // tag.
            params.width = (width - 190) / 2;
            params.height = dp(25);
        } else if (mStyle == 100) {
            stringTagView.setPadding(10, 10, 10, 10);
            params.height = dp(28);
        } else if (mStyle == 101 || mStyle == 104) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            if (lineNum > 0) {
                // Leaves a 10dp gap on both sides of every tag: 4 per row at density 3 on 1080px
                // gives (1080-150)/4 = 232px each.
                params.width = (width - (lineNum + 1) * dp(10)) / lineNum;
                stringTagView.setPadding(0, 0, 0, 0);
            }
            params.height = dp(32);
        } else if (mStyle == 102) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            stringTagView.setPadding(4, 4, 4, 4);
            params.height = dp(18);
        } else if (mStyle == 106) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize106);
            // Padding goes on the text view rather than the tag, and width is left untouched.
            textView.setPadding(mPaddingLeft106, 0, mPaddingRight106, 0);
            if (mHeight106 > 0) {
                params.height = mHeight106;
            }
        } else {
            stringTagView.setPadding(10, 10, 10, 10);
            // 1080px gives (1080-45)/5 = 207px per tag.
            params.width = (width - 45) / 5;
            params.height = dp(36);
        }
        // Written back so the changed width and height take effect.
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        stringTagView.setItemDefaultDrawable(itemDefaultDrawable);
        stringTagView.setItemSelectDrawable(itemSelectDrawable);
        stringTagView.setItemDefaultTextColor(itemDefaultTextColor);
        stringTagView.setItemSelectTextColor(itemSelectTextColor);
        stringTagView.setItem(s);
        if (checkIsItemNull(s)) {
            // INVISIBLE rather than GONE keeps the empty slot's space in the row.
            stringTagView.setVisibility(View.INVISIBLE);
        }
        return stringTagView;
    }
}
