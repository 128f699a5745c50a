// Stand-in for the support library's ViewCompat: hands on to the platform's View calls.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static boolean canScrollVertically(View v, int direction) { return v.canScrollVertically(direction); }
    public static int getLayoutDirection(View v) { return v.getLayoutDirection(); }
    public static int getPaddingStart(View v) { return v.getPaddingStart(); }
    public static int getPaddingEnd(View v) { return v.getPaddingEnd(); }
    public static void setPaddingRelative(View v, int start, int top, int end, int bottom) { v.setPaddingRelative(start, top, end, bottom); }
}
