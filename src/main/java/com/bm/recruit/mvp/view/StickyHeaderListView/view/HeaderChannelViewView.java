package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * List header for the home channels; a tapped channel is reported to its onItemLisenter.
 */
public class HeaderChannelViewView extends LinearLayout {

    public HeaderChannelViewView(Activity activity) {
        super(activity);
    }

    /**
     * Reports the tapped channel's group and child positions with its url.
     */
    public interface onItemLisenter {
        void onSelectItem(int groupPosition, int childPosition, String url);
    }
}
