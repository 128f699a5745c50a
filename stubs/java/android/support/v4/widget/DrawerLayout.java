// Stand-in for the support library's DrawerLayout: a FrameLayout whose children with a
// layout_gravity of left/right/start/end are drawers, shown over the content while open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int STATE_IDLE = 0;

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
        void onDrawerStateChanged(int newState);
    }

    private final List<DrawerListener> mListeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int drawerSide(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0 : side(gravity);
    }

    private int side(int gravity) {
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT || g == Gravity.RIGHT ? g : 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Closed drawers are GONE here, not laid out off-edge as in the support class.
        for (int i = 0; i < getChildCount(); i++) if (drawerSide(getChildAt(i)) != 0) getChildAt(i).setVisibility(GONE);
    }

    // Drawers open here only through openDrawer, which a lock allows: the lock changes nothing.
    public void setDrawerLockMode(int lockMode) {
    }

    public void addDrawerListener(DrawerListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    private View findDrawer(int gravity) {
        int side = side(gravity);
        for (int i = 0; i < getChildCount(); i++) if (drawerSide(getChildAt(i)) == side) return getChildAt(i);
        return null;
    }

    private void setOpen(View drawer, boolean open) {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (open) drawer.bringToFront();
        // One slide at 1 or 0 per listener; the support class animates through intermediate
        // offsets.
        for (DrawerListener l : new ArrayList<>(mListeners)) {
            l.onDrawerSlide(drawer, open ? 1f : 0f);
            if (open) l.onDrawerOpened(drawer); else l.onDrawerClosed(drawer);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    /**
     * A missing drawer is ignored here; the support class throws IllegalArgumentException.
     */
    public void openDrawer(int gravity) { setOpen(findDrawer(gravity), true); }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) if (drawerSide(getChildAt(i)) != 0) setOpen(getChildAt(i), false);
    }
}
