/*
 * Starts the old job hub and checks that each tab tap sets the pager page directly; the pager
 * starts on page 0 and is never swiped.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.YLJobActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old job hub: its tabs pick the pages (the pager itself is not swiped). */
@RunWith(RobolectricTestRunner.class)
public class OldJobHubTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void tabsPickThePages() {
        YLJobActivity a = Ui.start(YLJobActivity.class, new Intent());
        ViewPager pages = (ViewPager) a.findViewById(R.id.viewpage_home);
        assertEquals(0, pages.getCurrentItem());
        // The tabs are not in page order: this one selects page 2, the more-services tab page 3
        // and the search tab page 1, so the three taps visit every page except the first.
        tap(a, R.id.tab_facetoface_aeeange);
        assertEquals(2, pages.getCurrentItem());
        tap(a, R.id.tab_more_server);
        assertEquals(3, pages.getCurrentItem());
        tap(a, R.id.tab_search_job);
        assertEquals(1, pages.getCurrentItem());
    }
}
