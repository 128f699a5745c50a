/*
 * Draws a string as a row of equal boxes, one character per box, each filled with a background
 * color with its character inside. Styled attributes read once at construction fix the paints,
 * paddings and gap, and every box's size comes from the measured bounds of the glyph "9", whatever
 * the character. setDrawText stores the text and invalidates so onDraw repaints.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bm.recruit.R;

public class TextSplitView extends View {
    private int textSize;
    private int textBackground;
    private int textColor;
    private int text_padding_left;
    private int text_padding_top;
    private int text_split_space;

    private Rect mTextRect = new Rect();
    private Paint mTextPaint = new Paint();
    private Paint mTextBackgroundPaint = new Paint();
    private String mText;

    /**
     * These defaults are passed straight to getDimensionPixelSize, so they count as raw pixels.
     */
    private int default_textSize = 14;
    private int default_padding = 3;
    private int default_space = 5;


    public TextSplitView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public TextSplitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TextSplitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.TextSplitView);
        textSize = typedArray.getDimensionPixelSize(R.styleable.TextSplitView_split_text_size,default_textSize);
        textColor = typedArray.getColor(R.styleable.TextSplitView_split_text_color, Color.BLACK);
        // The default 0 is a fully transparent color.
        textBackground = typedArray.getColor(R.styleable.TextSplitView_split_text_background,0);
        text_padding_top = typedArray.getDimensionPixelSize(R.styleable.TextSplitView_split_padding_top,default_padding);
        text_padding_left = typedArray.getDimensionPixelSize(R.styleable.TextSplitView_split_padding_left,default_padding);
        text_split_space = typedArray.getDimensionPixelSize(R.styleable.TextSplitView_split_space,default_space);
        typedArray.recycle();

        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextBackgroundPaint.setColor(textBackground);
        mTextBackgroundPaint.setStyle(Paint.Style.FILL);
        // Measured after setTextSize so the bounds match the paint onDraw uses.
        mTextPaint.getTextBounds("9", 0, 1, mTextRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(TextUtils.isEmpty(mText)) return;
        for(int i=0;i<mText.length();i++) {
            // Box i starts at i times the step (glyph width plus gap plus both left paddings) and
            // is glyph width plus both paddings wide; a 20 px glyph, padding 3 and gap 5 give 26
            // px boxes every 31 px, the second spanning x 31 to 57.
            canvas.drawRect(i * (mTextRect.width()  + text_split_space + 2 * text_padding_left), 0,
                    i * (mTextRect.width()  + text_split_space + 2 * text_padding_left) + mTextRect.width() + 2 * text_padding_left,
                    mTextRect.height() +  2 * text_padding_top,
                    mTextBackgroundPaint);
            // Each character sits padding_left into its box, with its baseline at the glyph height
            // plus the top padding.
            canvas.drawText(mText, i, i+1, i * (mTextRect.width()  + text_split_space + 2 * text_padding_left) + text_padding_left,
                    mTextRect.height() + text_padding_top, mTextPaint);
        }
    }


    public void setDrawText(String text){
        // Null or empty text is ignored, so the previous text stays drawn.
        if(TextUtils.isEmpty(text)) return;
        mText = text;
        invalidate();
    }

}
