/*
 * Robolectric tests of app start-up. One test follows the screens from launch to the home screen
 * and checks which fragment is showing; the other checks that the splash screen does not ask again
 * for a phone-state permission the user denied.
 */
package com.bm.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;

import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.SplashActivity;
import com.bm.recruit.mvp.view.activity.UmengAdActivity;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnTheHomeScreenWithThePlatformHome() throws Exception {
        // Launcher.start hands back the activities that were shown, in the order they appeared.
        List<Activity> screens = Launcher.start(5, false);

        assertEquals(3, screens.size());
        assertTrue(screens.get(0) instanceof SplashActivity);
        assertTrue(screens.get(1) instanceof UmengAdActivity);
        Activity home = screens.get(2);
        assertTrue(home instanceof HomeAlexLazzyActivity);
        Fragment shown = null;
        // The last PopularPlatformHomeFragment found is kept; it must be added, not hidden, and
        // placed inside the rl_parent container.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PopularPlatformHomeFragment) {
                shown = fragment;
            }
        }
        assertTrue(shown != null && shown.isAdded() && !shown.isHidden());
        assertTrue(shown.getView().isShown());
        assertEquals(R.id.rl_parent, ((View) shown.getView().getParent()).getId());
    }

    @Test
    public void aDeniedPhoneStatePermissionIsNotAskedForAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is the request made while the splash screen was set up.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(123, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // This is an identity comparison: the same request object means no new request was made
        // after the denial.
        assertTrue(asked == shadowOf(splash).getLastRequestedPermission());
    }
}
