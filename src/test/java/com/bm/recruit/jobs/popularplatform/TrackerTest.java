/*
 * Drives the sign-up tracker under Robolectric. Backend signs a user in and up for two jobs, and a
 * tap on the user-centre entry must fire an intent of type 33. That captured intent is then
 * started by hand. Each ViewPager page is found as a NotificationFragment by its "type" argument
 * and laid out so its RecyclerView binds rows. Page 0 and page 1 must each list both applications,
 * page 3 none with its empty view shown, and a row's detail layout must start the order detail
 * screen.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.NotificationFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformNotificationFragment;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.bm.recruit.witgets.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 我的 → 报名记录 (PFA 33) opens the tracker; each tab lists the user's applications of its stage.
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @After
    public void close() {
        // Runs after each test, pass or fail, so teardown does not depend on the test reaching its
        // end.
        Ui.closeAll();
    }

    /**
     * Reaches the user-centre fragment as a user does: start home, tap the BottomBar item at index
     * 3, then look the fragment up only after the tap has shown it.
     */
    static PlatformUserCenterFragment userCentre() {
        HomeAlexLazzyActivity home = Ui.start(HomeAlexLazzyActivity.class, new Intent());
        PopularPlatformHomeFragment tabs = Ui.find(home, PopularPlatformHomeFragment.class);
        Ui.tap(((BottomBar) tabs.getView().findViewById(R.id.bottombar)).getItem(3));
        return Ui.find(home, PlatformUserCenterFragment.class);
    }

    /**
     * Matches pages by their "type" argument instead of by position in the child fragment list, so
     * the list's order does not matter. A page the pager has not created yet is absent, and the
     * AssertionError names its type.
     */
    private static NotificationFragment page(PlatformForFragmentActivity a, int type) {
        for (Fragment f : Ui.find(a, PlatformNotificationFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof NotificationFragment && f.getArguments().getInt("type") == type) {
                return (NotificationFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * Gives the list a measure and a layout pass in a fixed 1000 by 3000 box so the RecyclerView
     * attaches its rows as children for getChildAt. It is called again on each read so rows that
     * arrived later are bound too.
     */
    private static RecyclerView rows(NotificationFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void tabsListMyApplicationsByStage() {
        // Two sign-ups, which is why the stage tabs that hold them expect an item count of 2.
        Backend.signIn();
        Backend.signUp("1");
        Backend.signUp("2");
        Ui.tap(userCentre().getView(), R.id.ll_signup_record);
        // The tap only records the intent, so the tracker is started from exactly the extras the
        // user centre sent.
        Intent tracker = Ui.nextStarted();
        assertEquals(33, tracker.getIntExtra("type", 0));
        PlatformForFragmentActivity a = Ui.start(PlatformForFragmentActivity.class, tracker);
        ViewPager pager = a.findViewById(R.id.view_pager);

        // Rows load asynchronously, so the test polls the adapter count until both applications
        // are in.
        NotificationFragment all = page(a, 0);
        Backend.await(() -> rows(all).getAdapter().getItemCount() == 2);
        RecyclerView list = rows(all);
        // The fields on row 1 and the status on row 0 are read by position, so these checks depend
        // on the order the server returns.
        assertEquals("普工", Ui.text(list.getChildAt(1), R.id.tv_jobname));
        assertEquals("星河电子（上海）有限公司", Ui.text(list.getChildAt(1), R.id.tv_company));
        assertEquals("等待面试", Ui.text(list.getChildAt(0), R.id.tv_status));
        assertEquals("入职15天，补贴300元", Ui.text(list.getChildAt(1), R.id.tv_intro));

        // After each page change, idling the main looper lets the pager create that page's
        // fragment before page() searches for it.
        pager.setCurrentItem(1);
        Ui.idle();
        Backend.await(() -> rows(page(a, 1)).getAdapter().getItemCount() == 2);
        pager.setCurrentItem(3);
        Ui.idle();
        NotificationFragment ended = page(a, 3);
        // Waits on the empty view instead of the count, because a count of 0 holds both before and
        // after the load.
        Backend.await(() -> ended.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(ended).getAdapter().getItemCount());

        // Reuses the row view captured from page 0 earlier; tapping its detail layout must start
        // the order detail activity.
        Ui.tap(list.getChildAt(1).findViewById(R.id.rl_detaillayout));
        assertEquals(UserOrderDetailActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
