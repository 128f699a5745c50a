package com.bm.recruit.jobs.popularplatform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.CommonUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Opens screens as their callers do, taps views as a user would, and closes the screens after a
// test, so that their EventBus subscriptions end with it.
final class Screens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        A activity = controller.setup().get();
        idle();
        while (nextStarted() != null) ;
        return activity;
    }

    static FragmentActivity open(int type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformForFragmentActivity.class);
        if (extras != null) intent.putExtras(extras);
        intent.putExtra("type", type);
        return start(PlatformForFragmentActivity.class, intent);
    }

    static void closeAll() {
        for (ActivityController<?> c : OPEN) c.pause().stop().destroy();
        OPEN.clear();
        idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = (T) f;
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T inside(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError(type + " not loaded");
    }

    // The double-tap guards keep their last time in static fields, against the test clock and
    // the wall clock; they are cleared so that each tap counts.
    static void tap(View view) {
        idle();
        try {
            set(CommonUtil.class, "sLastClickTime", Long.MIN_VALUE / 2);
            set(CommonUtils.class, "lastClickTime", 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    private static void set(Class<?> type, String name, long value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, value);
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static View child(View group, int id, int index) {
        return ((ViewGroup) group.findViewById(id)).getChildAt(index);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
