/*
 * setup must run before addTab: it ensures the tabs and tabcontent children that TabHost needs
 * exist, then calls TabHost.setup. addTab gives each tab a blank View as content, so the host's
 * own content area never shows a page. The clss and args passed to addTab are not read by the
 * shown code.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

/**
 * Tab bar whose pages live in a container (a pager) that keeps them: adding a tab records its
 * fragment class, and switching tabs only reports the change, so no page is rebuilt.
 */
public class SaveFragmentTabHost extends TabHost {
    public SaveFragmentTabHost(Context context) {
        super(context);
    }

    public SaveFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // Builds the default structure only when the layout supplied no view with the tabs id: a
        // vertical LinearLayout holding the TabWidget above the tabcontent frame.
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TabWidget tw = new TabWidget(context);
            tw.setId(android.R.id.tabs);
            tw.setOrientation(TabWidget.HORIZONTAL);
            ll.addView(tw, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            FrameLayout fl = new FrameLayout(context);
            fl.setId(android.R.id.tabcontent);
            // tabcontent is sized 0 by 0, so the blank tab views take no space and only the tab
            // bar shows.
            ll.addView(fl, new LinearLayout.LayoutParams(0, 0));
        }
        // TabHost.setup looks up the tabs and tabcontent ids, which is why they are created first.
        super.setup();
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        final Context context = getContext();
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // Each tab's content is a new blank View built from the host's context.
                return new View(context);
            }
        });
        addTab(tabSpec);
    }
}
