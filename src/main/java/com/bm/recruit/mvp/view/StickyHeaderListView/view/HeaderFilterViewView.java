package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * List header holding a FilterView: the in-list copy of the filter bar. Its tab taps are passed
 * to the OnFilterClickListener so the host can scroll it up and open the sticky copy.
 */
public class HeaderFilterViewView extends FrameLayout {
    private final FilterView mFilterView;

    public HeaderFilterViewView(Activity activity) {
        super(activity);
        mFilterView = new FilterView(activity);
        addView(mFilterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FilterView getFilterView() {
        return mFilterView;
    }

    /**
     * data is not used; this only adds the view to the list as a header.
     */
    public void fillView(Object data, ListView listView) {
        listView.addHeaderView(this);
    }

    /**
     * Wraps the caller's listener. The tab position is passed on unchanged, so listener must not
     * be null once a tab can be tapped.
     */
    public void setOnFilterClickListener(final OnFilterClickListener listener) {
        mFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                listener.onFilterClick(position);
            }
        });
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }
}
