/*
 * EditText whose input passes through a filter that drops a fixed set of characters. If the layout
 * sets android:maxLength, that filter is followed by a length limit. Every constructor installs
 * the filters, replacing any that were set earlier.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 
 * 去掉系统默认的表情
 */
public class NoSmileEdittext extends EditText {

	/**
	 * Stays -1 when the view is built from code or the attribute is absent, and in that case the
	 * length filter is skipped.
	 */
	int maxLength = -1;

	public NoSmileEdittext(Context context) {
		super(context);
		addListener(null);
	}

	public NoSmileEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		addListener(attrs);
	}

	public NoSmileEdittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addListener(attrs);
	}

	private void addListener(AttributeSet attrs) {
		if(attrs!=null){
			String xmlns = "http://schemas.android.com/apk/res/android";
			maxLength = attrs.getAttributeIntValue(xmlns, "maxLength", -1);
		}
        
		InputFilter emojiFilter = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned spanned, int dstart, int dend) {
				StringBuffer buffer = new StringBuffer();

				for (int i = start; i < end; i++) {
					char codePoint = source.charAt(i);
					// When a listed character matches, the next character is skipped too. For
					// example, a listed char at index 3 drops indices 3 and 4.
					if (codePoint == 0xD83C || codePoint == 0xD83D
							|| codePoint == 0x274C || codePoint == 0x2615
							|| codePoint == 0x26BD || codePoint == 0x2753
							|| codePoint == 0x2728 || codePoint == 0x2B50
							|| codePoint == 0x26A1 || codePoint == 0x2601
							|| codePoint == 0x2B55 || codePoint == 0x26C4)
						i++;
					else
						buffer.append(codePoint);
				}

				// Copies spans back so that styled input keeps its formatting.
				if (source instanceof Spanned) {
					SpannableString sp = new SpannableString(buffer);
					TextUtils.copySpansFrom((Spanned) source, start,
							start + buffer.length(), null, sp, 0);
					return sp;
				} else {
					return buffer;
				}

			}
		};
		// The character filter runs first, so the length cap counts only the characters that
		// remain.
		if (maxLength > 0) {
			setFilters(new InputFilter[] { emojiFilter,
					new InputFilter.LengthFilter(maxLength) });
		} else {
			setFilters(new InputFilter[] { emojiFilter });
		}
	}
}
