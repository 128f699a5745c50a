package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.pref;
import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.activity.UserAttarchCompany;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;
import com.bm.recruit.mvp.view.activity.SplashMessageActivity;
import com.bm.recruit.mvp.view.activity.SystemSettingsActivitys;
import com.bm.recruit.util.AbSharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Rows of the me tab: J10 app settings, J11 log out, J25 my favourites. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static boolean flag(String key) {
        return AbSharedUtil.getBoolean(RuntimeEnvironment.getApplication(), key, false);
    }

    @Test
    public void signedOutHidesAccountRowsAndSendsAccountManagementToLogin() {
        SystemSettingsActivitys a = Robolectric.buildActivity(SystemSettingsActivitys.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.tv_roll_out).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_phone_wx_qq_layout).getVisibility());
        tap(a, R.id.rl_accountmangment);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));

        CompoundButton dataSaving = (CompoundButton) a.findViewById(R.id.sw_circle_stauts);
        dataSaving.setChecked(true);
        assertTrue(flag("NETWORKSWICTH"));
        dataSaving.setChecked(false);
        assertFalse(flag("NETWORKSWICTH"));
    }

    @Test
    public void favouritesOpenSavedJobsOnlyWhenSignedInWithABoundPhone() {
        UserCollectionListActivity a = Robolectric.buildActivity(UserCollectionListActivity.class).setup().get();
        tap(a, R.id.lin_user_collection);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));
        tap(a, R.id.lin_company_collection);
        assertEquals(UserAttarchCompany.class.getName(), started(a));

        putPref("token", "t1");
        putPref("securityMobile", "13800138000");
        tap(a, R.id.lin_user_collection);
        Intent jobs = shadowOf(a).getNextStartedActivity();
        assertEquals(PlatformForFragmentActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(65, jobs.getIntExtra("type", 0));

        EventBus.getDefault().post(new RefreshUrl(UserCollectionListActivity.mFinishUserCollectionListActivity));
        assertTrue(a.isFinishing());
    }

    @Test
    public void logOutAfterConfirmClearsTheSessionAndRestarts() {
        for (String key : new String[]{"token", "uid", "securityMobile", "HXUSERNAME", "qq_nickname"}) putPref(key, "x");
        AbSharedUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_qq_logined", true);
        putPref("cityName", "苏州");
        SystemSettingsActivitys a = Robolectric.buildActivity(SystemSettingsActivitys.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_roll_out).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_phone_wx_qq_layout).getVisibility());

        tap(a, R.id.tv_roll_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertEquals("x", pref("token"));
        tap(a, R.id.tv_roll_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_exit).performClick();

        for (String key : new String[]{"token", "uid", "securityMobile", "HXUSERNAME", "qq_nickname"}) {
            assertEquals(key, "", pref(key));
        }
        assertFalse(flag("is_qq_logined"));
        assertEquals("0", pref("USERGETMESSAGE"));
        assertEquals("苏州", pref("cityName"));
        assertEquals(SplashMessageActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }
}
