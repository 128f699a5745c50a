package com.bm.recruit.jobs.rxmvp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Opens rxmvp screens through the router as their callers do; requests run at once and fail (no backend). */
abstract class RxmvpTestSupport {
    FragmentActivity activity;

    @Before
    public void runRequestsInline() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T open(int type, Bundle extras) {
        Bundle b = extras == null ? new Bundle() : extras;
        b.putInt("type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformForFragmentActivity.class).putExtras(b);
        activity = Robolectric.buildActivity(PlatformForFragmentActivity.class, intent).setup().get();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) return (T) f;
        }
        throw new AssertionError("no screen for type " + type);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view the way a person would, past the double-tap guard. */
    void tap(int id) {
        CommonUtil.isFastDoubleClick(); // its last tap may stem from an earlier test's clock
        try { // the app's own guard reads the wall clock: forget its last tap
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
        View v = activity.findViewById(id);
        v.performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the router was asked to open, or null. */
    Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
