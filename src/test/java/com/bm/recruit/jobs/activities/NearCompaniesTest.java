/*
 * Opens the nearby-companies screen and waits for the server's list to show at least two
 * companies. It then checks that tapping each radio button moves the pager to the matching page,
 * including back to the first.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.NerarCompnayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Local companies from the server; the radio buttons and the pager kept in step. */
@RunWith(RobolectricTestRunner.class)
public class NearCompaniesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void localCompaniesListAndTabsFollowTheButtons() {
        NerarCompnayActivity a = Ui.start(NerarCompnayActivity.class, new Intent());
        // Ui.list is asked for two rows, and the adapter must hold at least that many.
        assertTrue(Ui.list(a, R.id.rv_all_job, 2).getAdapter().getItemCount() >= 2);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        // rb1 selects page 1, and rb0 returns the pager to page 0.
        tap(a, R.id.rb1);
        assertEquals(1, pager.getCurrentItem());
        tap(a, R.id.rb0);
        assertEquals(0, pager.getCurrentItem());
    }
}
