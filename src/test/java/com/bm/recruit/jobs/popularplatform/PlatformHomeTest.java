package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.child;
import static com.bm.recruit.jobs.popularplatform.Screens.idle;
import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.ChangeDataHomePage;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNewFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.witgets.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// P1, P3, P4: the home screen's tabs, its filter drawer and the expired-session path. Replayed
// codes are handed to this screen alone: screens of other tests may still listen on the bus.
@RunWith(RobolectricTestRunner.class)
public class PlatformHomeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private PopularPlatformHomeFragment home;
    private View v;

    public static class Filters {
        final List<ChangeDataHomePage> posted = new ArrayList<>();

        @Subscribe
        public void on(ChangeDataHomePage filter) {
            posted.add(filter);
        }
    }

    @Before
    public void openHome() {
        HomeAlexLazzyActivity a = Screens.start(HomeAlexLazzyActivity.class, null);
        home = top(a, PopularPlatformHomeFragment.class);
        v = home.getView();
    }

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void clockInTabNeedsLoginAndOpensAfterIt() {
        BottomBar bar = v.findViewById(R.id.bottombar);
        tap(bar.getItem(1));
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(99898, login.getIntExtra("tologin", 0));
        Fragment clockIn = Screens.inside(home, FullskySalaryNewFragment.class);
        assertTrue(clockIn.isHidden());

        AbSharedUtil.putString(app, "token", "t");
        home.refreshData(new RefreshUrl(99898));
        idle();
        assertFalse(clockIn.isHidden());
        assertEquals(1, bar.getCurrentItemPosition());

        tap(bar.getItem(3));
        assertNull(nextStarted());
        assertFalse(Screens.inside(home, PlatformUserCenterFragment.class).isHidden());
    }

    @Test
    public void filterDrawerPostsTheChosenFilterAndResetRestoresTheDefaults() {
        Filters filters = new Filters();
        EventBus.getDefault().register(filters);
        try {
            tap(child(v, R.id.flow_jobs, 0));
            tap(child(v, R.id.flow_jobs, 1));
            tap(child(v, R.id.flow_basic_welfare, 0));
            tap(child(v, R.id.flow_basic_welfare, 6));
            tap(child(v, R.id.flow_academic_requirements, 4));
            tap(child(v, R.id.flow_settlement_method, 1)); // by the day
            assertEquals(View.VISIBLE, v.findViewById(R.id.flow_salary_day).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.flow_salary_range).getVisibility());
            tap(child(v, R.id.flow_salary_day, 2)); // 100~150
            tap(v, R.id.btn_ok);
            ChangeDataHomePage f = filters.posted.get(0);
            assertEquals("客服,普工", f.getJobType());
            assertEquals("班车,包住", f.getJobWafre());
            assertEquals("大专", f.getJobEdu());
            assertEquals("4", f.getJobSalaryType());
            assertEquals("100-150", f.getJobSalary());

            tap(v, R.id.btn_reset);
            f = filters.posted.get(1);
            assertEquals("不限", f.getJobType());
            assertEquals("", f.getJobWafre());
            assertEquals("0", f.getJobSalary());
            assertEquals("2", f.getJobSalaryType());
        } finally {
            EventBus.getDefault().unregister(filters);
        }
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensLoginOnce() {
        MyApplication.setmToLoginIndex(0);
        MyApplication.setIsShowDialog(false);
        AbSharedUtil.putString(app, "token", "t");
        AbSharedUtil.putString(app, "securityMobile", "13800000000");
        home.refreshData(new RefreshUrl(744602));
        idle();
        assertEquals("", AbSharedUtil.getString(app, "token"));
        assertEquals("", AbSharedUtil.getString(app, "securityMobile"));
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1000023, login.getIntExtra("tologin", 0));

        home.refreshData(new RefreshUrl(744602));
        idle();
        assertNull(nextStarted());
    }
}
