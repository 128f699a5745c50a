// Stand-in for SlantedTextView: a slanted band across the view's top-left corner with its text
// written along it.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG), mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";

    public SlantedTextView(Context context, AttributeSet attrs) {
        // No slanted attributes are read from attrs, so the colour, text size and top-left corner
        // are fixed here, unlike the library's SlantedTextView, which takes its text, colours,
        // band length and corner mode from XML.
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF5A3C"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public SlantedTextView setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), band = size / 3;
        Path path = new Path();
        path.moveTo(size - band, 0);
        path.lineTo(size, 0);
        path.lineTo(0, size);
        path.lineTo(0, size - band);
        path.close();
        canvas.drawPath(path, mPaint);
        canvas.save();
        float center = (size - band / 2) / 2;
        canvas.rotate(-45, center, center);
        canvas.drawText(mText, center, center - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        canvas.restore();
    }
}
