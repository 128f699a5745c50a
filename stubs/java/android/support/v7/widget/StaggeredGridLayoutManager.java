// Stand-in for the support library's StaggeredGridLayoutManager: lays its items out in an even
// grid (the platform's internal GridLayoutManager) instead of staggered spans.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends com.android.internal.widget.GridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(null, spanCount, orientation, false);
    }
}
