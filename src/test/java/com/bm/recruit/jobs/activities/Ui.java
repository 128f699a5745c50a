package com.bm.recruit.jobs.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Taps, typing and prefs as the screens under test see them. */
final class Ui {
    /**
     * Clicks as a user would: not within the app's 500 ms double-click guards of the last click, and
     * runs the looper after it so that ButterKnife's one-click-per-frame guard is let go again.
     */
    static void tap(Activity a, int id) {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A failing request may show its own toast after the screen's, so look for the text among all toasts. */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String pref(String key) {
        String value = AbSharedUtil.getString(RuntimeEnvironment.getApplication(), key);
        return value == null ? "" : value;
    }

    static void putPref(String key, String value) {
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** The class name of the next screen this one started, or "" if none. */
    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
    }
}
