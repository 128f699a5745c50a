/*
 * Builds styled text by appending plain or background-colored sections into one
 * SpannableStringBuilder, optionally coloring the first occurrence of a phrase, and then sets the
 * result on a TextView.
 */
package com.bm.recruit.rxmvp.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 拼接带颜色的文字：SpanUtil.create().addSection(..).addBackColorSection(..).showIn(textView)
 */
public class SpanUtil {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String section) {
        // Null appends nothing, rather than the text "null".
        builder.append(section == null ? "" : section);
        return this;
    }

    /** 追加一段带背景色的文字 **/
    public SpanUtil addBackColorSection(String section, int color) {
        int start = builder.length();
        addSection(section);
        if (builder.length() > start) {
            // Empty or null sections add no span; EXCLUSIVE_EXCLUSIVE keeps text appended later at
            // either edge from taking on this background.
            builder.setSpan(new BackgroundColorSpan(color), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** 已有文字中第一处 section 的文字颜色 **/
    public SpanUtil setForeColor(String section, int color) {
        // Searches all the text built so far, not just the last section; a null, empty or absent
        // phrase leaves the text unchanged.
        int start = section == null || section.isEmpty() ? -1 : builder.toString().indexOf(section);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + section.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(builder);
    }
}
