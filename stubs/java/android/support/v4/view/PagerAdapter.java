// Stand-in for the support library's PagerAdapter: the platform's internal PagerAdapter, which
// its ViewPager drives.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
