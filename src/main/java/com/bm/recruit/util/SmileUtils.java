/*
 * Builds a spannable copy of the text and covers each emoji code with an image span. The code at
 * index i maps to the drawable ee_(i+1), looked up by name, so [:D] at index 1 shows ee_2.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天文字中的表情码（如 [):]、[:D]）换成表情图片 ee_1、ee_2 ...；没有对应图片的保留原文
 */
public class SmileUtils {
    private static final String[] CODES = {"[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]",
            "[:$]", "[:(]", "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]",
            "[:-#]", "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]",
            "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = new SpannableString(text);
        for (int i = 0; i < CODES.length; i++) {
            int resId = context.getResources().getIdentifier("ee_" + (i + 1), "drawable", context.getPackageName());
            // getIdentifier returns 0 for a missing drawable, and that code's text is left as it
            // is.
            if (resId == 0) {
                continue;
            }
            // The codes contain regex characters such as brackets, parentheses and |, so each is
            // quoted to match literally.
            Matcher matcher = Pattern.compile(Pattern.quote(CODES[i])).matcher(text);
            while (matcher.find()) {
                spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
