// Stand-in for the support library's LinearSmoothScroller: the platform's internal one.
package android.support.v7.widget;

import android.content.Context;

public class LinearSmoothScroller extends com.android.internal.widget.LinearSmoothScroller {
    public LinearSmoothScroller(Context context) {
        super(context);
    }
}
