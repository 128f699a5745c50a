// Stand-in for the design library's TabLayout: a row of text tabs of equal width; the selected
// one is marked, its listeners hear of changes, and setupWithViewPager ties it to a ViewPager.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Tabs here always share the width equally and use fixed colours, and the indicator jumps to the
 * selected tab rather than following page scrolls as the design library's does.
 */
public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
        void onTabUnselected(Tab tab);
        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final TabLayout mParent;
        private final TextView mView;
        private int mPosition = -1;

        Tab(TabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextColor(Color.DKGRAY);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) { mView.setText(text); return this; }
        public int getPosition() { return mPosition; }
        public void select() { mParent.selectTab(this); }
    }

    private final LinearLayout mStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicator = new Paint();
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;
    private Tab mSelected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator.setColor(0xFF2196F3);
        setWillNotDraw(false);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (mSelected == null) selectTab(tab);
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    private void removeAllTabs() {
        mStrip.removeAllViews();
        mTabs.clear();
        mSelected = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            if (mListener != null && tab != null) mListener.onTabReselected(tab);
            return;
        }
        if (old != null) {
            old.mView.setSelected(false);
            old.mView.setTextColor(Color.DKGRAY);
            if (mListener != null) mListener.onTabUnselected(old);
        }
        mSelected = tab;
        if (tab != null) {
            tab.mView.setSelected(true);
            tab.mView.setTextColor(mIndicator.getColor());
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) mViewPager.setCurrentItem(tab.mPosition);
            if (mListener != null) mListener.onTabSelected(tab);
        }
        invalidate();
    }

    // Fills the tabs from the pager's page titles and keeps the selection and the page in step.
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // A null pager here keeps the current tabs, while the design library clears them.
        if (viewPager == null) return;
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)));
            if (viewPager.getCurrentItem() < mTabs.size()) selectTab(mTabs.get(viewPager.getCurrentItem()));
        }
        // Each call adds one more page listener and never removes an earlier one, and no adapter
        // observer is registered, so changed titles don't rebuild the tabs; the library does both.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mViewPager != null && position < mTabs.size()) selectTab(mTabs.get(position));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelected == null) return;
        View v = mSelected.mView;
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), mIndicator);
    }
}
