/*
 * Static string helpers for the app: blank checks, regular-expression name checks, masking a
 * middle range with asterisks, mapping marital-status text to and from its index in the
 * user_marry_status array, building H5 page URLs, and coloring or resizing parts of text with
 * spans. Every other URL builder starts from addLoginParams, which appends the session values read
 * from ParamUtils; the search and company URLs then add the value stored under cityCodeSecond as
 * b. spannColorAndSize marks only the first occurrence of each part through the private setSpan,
 * while getHighLightKeyWord marks every non-overlapping occurrence. No state is kept between
 * calls.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bm.recruit.R;

/**
 * 字符串处理：判空、姓名校验、H5 链接与文字高亮
 */
public class StringUtils {
    /**
     * Base page URLs with no query string, so addLoginParams joins its parameters to them with
     * '?'.
     */
    private static final String SEARCH_URL = "https://m.jobsite.example/app/search/list";
    private static final String COMPANY_HOME_URL = "https://m.jobsite.example/app/enterprise/index";

    /** null、空串与 "null" 都算空 **/
    public static boolean isEmpty(String str) {
        // The text is trimmed before both checks, so whitespace-only text and " NULL " also count
        // as empty; the null test comes first so trim never runs on null.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean equals(String a, String b) {
        // Null-aware equality: two nulls are equal, while a null and a non-null string are not.
        return a == null ? b == null : a.equals(b);
    }

    /** 2 至 15 个汉字，可含间隔号（少数民族姓名） **/
    public static boolean matchRealName(String name) {
        // The length bounds count the separator dots too, so "阿·木" has length 3 and passes, while
        // a single Han character matches the pattern but fails the minimum of 2.
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$")
                && name.length() >= 2 && name.length() <= 15;
    }

    /** min 至 max 个汉字（可含间隔号） **/
    public static boolean verifyRealName(String name, int min, int max) {
        // This can only tighten the bounds of matchRealName: a min below 2 or a max above 15
        // cannot widen them, because matchRealName must pass first.
        return matchRealName(name) && name.length() >= min && name.length() <= max;
    }

    public static boolean verifyRealName(String name) {
        return matchRealName(name);
    }

    /** 不是真实姓名时为 true **/
    public static boolean checkRealName(String name) {
        // This is the negation of matchRealName, so a null name also yields true.
        return !matchRealName(name);
    }

    /** 2 至 6 个汉字 **/
    public static boolean inputUserNameChinese(String name) {
        // Exactly 2 to 6 characters from the basic CJK range; unlike matchRealName, separator dots
        // are not allowed.
        return name != null && name.matches("^[\\u4e00-\\u9fa5]{2,6}$");
    }

    /** 3 至 12 个英文字母，可含空格 **/
    public static boolean inputUserNameEG(String name) {
        // The first and last characters must be letters, and the 1 to 10 characters between may be
        // letters or spaces, giving 3 to 12 in all; "Li Lei" passes, " Li" fails.
        return name != null && name.matches("^[A-Za-z][A-Za-z ]{1,10}[A-Za-z]$");
    }

    /** 保留前 start 位与 end 之后的字符，中间换成 * **/
    public static String midleReplaceStar(String str, int start, int end) {
        // A start at or past the end leaves nothing to mask, so the string comes back unchanged;
        // null passes straight through as well.
        if (str == null || start >= str.length()) {
            return str;
        }
        // Clipping end keeps substring in range. For example, "13812345678" with start 3 and end 7
        // keeps "138", adds four stars and appends "5678", giving "138****5678".
        end = Math.min(end, str.length());
        StringBuilder builder = new StringBuilder(str.substring(0, start));
        for (int i = start; i < end; i++) {
            builder.append('*');
        }
        return builder.append(str.substring(end)).toString();
    }

    /** 婚姻状况文字转为提交的值（在 user_marry_status 中的序号） **/
    public static String intoState(String text) {
        // The position of the first entry equal to the text becomes the submitted value; null or
        // unknown text yields an empty string.
        String[] states = Res.getStringArray(R.array.user_marry_status);
        for (int i = 0; i < states.length; i++) {
            if (states[i].equals(text)) {
                return String.valueOf(i);
            }
        }
        return "";
    }

    /** 服务器的婚姻状况值转为文字 **/
    public static String marryState(String value) {
        String[] states = Res.getStringArray(R.array.user_marry_status);
        try {
            // This is the inverse of intoState, so "1" maps to the second entry. A null value, a
            // non-number or an index outside the array each end in the catch and return an empty
            // string.
            return states[Integer.parseInt(value.trim())];
        } catch (Exception e) {
            return "";
        }
    }

    public static String addLoginParams(String url) {
        // Uses '&' when the URL already has a query and '?' otherwise, then appends the values
        // exactly as ParamUtils returns them.
        return url + (url.contains("?") ? "&" : "?") + "appSource=android&appkey=" + ParamUtils.getAppKey()
                + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId()
                + "&branchId=" + ParamUtils.getBranchId();
    }

    /** Whether url is on base's host (case ignored); false when base is null or has no host. **/
    public static boolean isSameHost(String base, String url) {
        String host = base == null ? null : Uri.parse(base).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /** 同 addLoginParams，另带用户 id **/
    public static String addLoginParams02(String url) {
        // The uid goes last, after a query that addLoginParams has already opened, so it is always
        // joined with '&'.
        return addLoginParams(url) + "&uid=" + ParamUtils.getUid();
    }

    public static String getSearchUrl(Context context) {
        // b carries the value AbSharedUtil returns for cityCodeSecond.
        return addLoginParams(SEARCH_URL) + "&b=" + AbSharedUtil.getString(context, "cityCodeSecond");
    }

    public static String getCompanyHomeUrl(Context context, String company, String branchId, String enterpriseId) {
        return addLoginParams(COMPANY_HOME_URL) + "&company=" + company + "&branch=" + branchId
                + "&enterpriseId=" + enterpriseId + "&b=" + AbSharedUtil.getString(context, "cityCodeSecond");
    }

    /** text 中所有的 keyword 以 color 显示 **/
    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        // A null text still yields an empty, unmarked SpannableString instead of failing.
        SpannableString span = new SpannableString(text == null ? "" : text);
        // An empty keyword must return here, because indexOf("", i) returns i and the loop below
        // would never advance.
        if (text == null || TextUtils.isEmpty(keyword)) {
            return span;
        }
        int index = text.indexOf(keyword);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so overlapping matches are not marked: in
            // "aaa" with keyword "aa", only positions 0 to 2 get a span.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return span;
    }

    /** textView 现有文字中 first、second 以 color 显示；字号（px）为 0 时不变 **/
    public static void spannColorAndSize(TextView textView, String first, String second, int color, int firstSize, int secondSize) {
        // The spans are built over the view's current text and set back on it, so that text must
        // already contain first and second.
        String text = textView.getText().toString();
        SpannableString span = new SpannableString(text);
        setSpan(span, text, first, color, firstSize);
        setSpan(span, text, second, color, secondSize);
        textView.setText(span);
    }

    /**
     * Only the first occurrence of part is marked; a null or empty part, or one absent from the
     * text, changes nothing.
     */
    private static void setSpan(SpannableString span, String text, String part, int color, int size) {
        int index = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (index < 0) {
            return;
        }
        span.setSpan(new ForegroundColorSpan(color), index, index + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size > 0) {
            // The size span covers the same range as the color span; AbsoluteSizeSpan given only
            // an int measures in pixels.
            span.setSpan(new AbsoluteSizeSpan(size), index, index + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
