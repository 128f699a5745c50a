// Stand-in for the baiiu DropDownMenu filter library's CommonUtil: double-click guards, empty
// check and opening a link in the browser.
package com.baiiu.filter.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Collection;

public class CommonUtil {
    private static long sLastClickTime, sLastShareTime;

    // True when called again within half a second, so a second tap is ignored; the first call and a
    // check repeated inside the same tap (no time passed) are not a second tap.
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastClickTime != 0 && now > sLastClickTime && now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }

    // The same guard for sharing, over one second.
    public static boolean isTooFastDoubleShare() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastShareTime != 0 && now > sLastShareTime && now - sLastShareTime < 1000;
        sLastShareTime = now;
        return fast;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
