/*
 * Builds styled text from pieces. addPiece collects Piece objects, and display joins their text
 * into one SpannableStringBuilder, with a colour span and a relative-size span over each piece's
 * range, and sets the result as the text. Pieces stay in the list until reset, so adding more
 * without reset appends them after the earlier pieces on the next display.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView built from pieces, each with its own colour and relative size: reset, addPiece, then
 * display.
 */
public class BabushkaText extends TextView {
    private final List<Piece> mPieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Piece piece) {
        mPieces.add(piece);
    }

    public void reset() {
        mPieces.clear();
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : mPieces) {
            // Each span covers only the characters just appended; EXCLUSIVE_EXCLUSIVE keeps it
            // from spreading to text added later. Example: "12" then "km" gives ranges 0–2 and
            // 2–4.
            int start = builder.length();
            builder.append(piece.text);
            int end = builder.length();
            // Without a colour the piece keeps the TextView's own text colour.
            if (piece.textColor != null) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Always set; the default 1 leaves the size unchanged, while 0.5 halves it.
            builder.setSpan(new RelativeSizeSpan(piece.textSizeRelative), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    public static class Piece {
        private final String text;
        private final Integer textColor;
        private final float textSizeRelative;

        private Piece(Builder builder) {
            // A null text becomes empty, so append never receives null.
            text = builder.text == null ? "" : builder.text;
            textColor = builder.textColor;
            textSizeRelative = builder.textSizeRelative;
        }

        public static class Builder {
            private final String text;
            /**
             * An Integer, so null can mean no colour was chosen, which no int colour value could
             * signal.
             */
            private Integer textColor;
            private float textSizeRelative = 1;

            public Builder(String text) {
                this.text = text;
            }

            public Builder textColor(int color) {
                textColor = color;
                return this;
            }

            public Builder textSizeRelative(float size) {
                textSizeRelative = size;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
