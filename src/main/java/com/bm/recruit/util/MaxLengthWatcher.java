/*
 * Keeps an EditText at or under maxLen characters and reports each edit through a Handler.
 * beforeTextChanged saves the old text. When the text grows past maxLen, onTextChanged restores
 * that saved text if the inserted characters fail the pattern. Otherwise it cuts the text to its
 * first maxLen characters and clamps the cursor. afterTextChanged sends message 2 to the handler
 * if one was given.
 */
package com.bm.recruit.util;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class MaxLengthWatcher implements TextWatcher {

	/**
	 * Checks run only once the text is longer than this.
	 */
	private int maxLen = 0;
	private EditText editText = null;
	private Handler handler;

	public MaxLengthWatcher(int maxLen, EditText editText, Handler handler) {
		this.maxLen = maxLen;
		this.editText = editText;
		this.handler = handler;
	}

	// 允许输入的字符：字母、数字、汉字及常见网址片段
	private Pattern pattern = Pattern
			.compile("^([a-z]|[A-Z]|[0-9]|[\u2e80-\u9fff]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$");

	private boolean resetText;
	private int cursorPos;
	private String tmp;

	public interface onChange {
		public void change();
	}

	private onChange onChange;

	public void setOnChange(onChange onChange) {
		this.onChange = onChange;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (null != handler) {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (!resetText) {
			cursorPos = editText.getSelectionEnd();
			// 保存改变前的文本，用于输入不合法时恢复
			tmp = s.toString();

		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable ed = editText.getText();
		if (ed.length() > maxLen) {// 输入的字符大于最大限制
			if (!resetText) {
				// Example: at the limit, typing one letter fails the pattern, since every
				// alternative needs at least three characters, so the old text returns; a pasted
				// abcd matches and is truncated instead.
				if (count >= 1) {
					// 提取出新输入的字符
					CharSequence inputAfterText = s.subSequence(start, start + count);

					// 正则表达式匹配，不匹配时恢复原文本
					if (!pattern.matcher(inputAfterText.toString()).matches()) {
						// Set around setText so the beforeTextChanged it triggers keeps tmp
						// unchanged.
						resetText = true;
						editText.setText(tmp);
						editText.invalidate();
						resetText = false;
						return;
					}
				}
			} else {
				// Clears a flag left set by a nested callback.
				resetText = false;
			}

			// 截取
			int selEndIndex = Selection.getSelectionEnd(ed);
			String str = ed.toString();
			// 截取新字符串

			String newStr = str.substring(0, maxLen);
			editText.setText(newStr);
			ed = editText.getText();

			// 新字符串的长度
			int newLen = ed.length();
			// 旧光标位置超过字符串长度
			if (selEndIndex > newLen) {
				// Example: maxLen 10 and cursor at 12 after a paste, so the cursor moves to 10.
				selEndIndex = ed.length();
			}
			// 设置新光标所在的位置
			Selection.setSelection(ed, selEndIndex);
		}

	}

}
