// Stand-in for the support library's MarginLayoutParamsCompat (used by smarttablayout): the platform's calls.
package android.support.v4.view;

import android.view.ViewGroup;

public class MarginLayoutParamsCompat {
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) { return lp.getMarginStart(); }
    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) { return lp.getMarginEnd(); }
}
