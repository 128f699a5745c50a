/*
 * Static helpers that tests use to drive the app's screens under Robolectric. start builds each
 * activity through a controller kept in OPEN, and closeAll destroys them after a test; fresh, run
 * at the first start of each new application, resets the app statics shared across tests. tap,
 * click and touch all clear the app's double-tap guards before pressing, then run the main looper
 * for a second of test clock. list and rows lay a RecyclerView out at a fixed pixel size so its
 * rows exist as children, and all and collect walk a view tree depth-first for the finders.
 */
package com.bm.recruit.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens as the job tests drive them, for every package of tests: opening a screen as its caller
 * does (the router's type included), tapping and typing as a user would, reading texts, toasts, prefs and
 * the next screen started, and closing the screens after a test so that their subscriptions end with it.
 */
public final class Ui {
    /**
     * Every controller built by start, in opening order; closeAll destroys them and empties the
     * list.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /**
     * The application seen at the last start; a different one means a new test has begun.
     */
    private static android.app.Application sApplication;

    private Ui() {
    }

    /** Lets the main looper run one second of the test clock. */
    public static void idle() {
        // Advances the test clock by one second, running every main-looper task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * At a test's first screen, the app's statics that outlive a test in the same sandbox start anew: the
     * request context, and the event bus, whose subscribers left by earlier tests would answer this one's events.
     */
    static void fresh() {
        // Robolectric gives each test a new Application, so this block runs once per test, at its
        // first start.
        if (sApplication != RuntimeEnvironment.getApplication()) {
            sApplication = RuntimeEnvironment.getApplication();
            ParamUtils.mContext = sApplication;
            try {
                java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                // With the static instance null, EventBus.getDefault builds a new bus, so
                // subscribers from earlier tests are left on the old one.
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen with the intent, as Android does, and drops the screens it started meanwhile. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        fresh();
        // setClass rewrites the caller's intent in place to point at the given type.
        ActivityController<A> controller = Robolectric.buildActivity(type,
                intent.setClass(RuntimeEnvironment.getApplication(), type));
        OPEN.add(controller);
        // setup takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        A activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Opens the router's screen for the type, with the caller's bundle. */
    public static PlatformForFragmentActivity open(int type, Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The type is put after the bundle, so it overrides any type key the bundle carries.
        intent.putExtra("type", type);
        return start(PlatformForFragmentActivity.class, intent);
    }

    /** The home screen on the bottom tab, as a user taps it, with its permission requests dropped. */
    public static HomeAlexLazzyActivity home(int tab) {
        HomeAlexLazzyActivity home = start(HomeAlexLazzyActivity.class, new Intent());
        ((BottomBar) all(home.getWindow().getDecorView(), BottomBar.class).get(0)).setCurrentItem(tab);
        idle();
        while (nextStarted() != null) ;
        return home;
    }

    public static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            // Screens the test already destroyed are not taken through the lifecycle again.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPEN.clear();
        // Answers still on their way reach the closed screens now, not the next test's screens; a closed
        // screen that a late answer trips up is the app's own behaviour, not this test's result.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } catch (RuntimeException | InterruptedException e) {
                // a late answer to a closed screen
            }
        }
    }

    /** The shown fragment of the type, at any depth, or null. */
    public static <F extends Fragment> F find(FragmentActivity a, Class<F> type) {
        return find(a.getSupportFragmentManager(), type);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        F found = null;
        // A match at this level overwrites found, so the last match here wins; a nested search
        // runs only while nothing has been found and the fragment is added.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            } else if (found == null && f.isAdded()) {
                found = find(f.getChildFragmentManager(), type);
            }
        }
        return found;
    }

    /**
     * Taps as a user would: past the double-tap guards, which keep their last time in static fields
     * against the test clock and the wall clock, then lets the looper run.
     */
    public static void tap(View view) {
        // Idling first lets earlier posted tasks, such as ButterKnife re-enabling its guard, run
        // before the press.
        idle();
        click(view);
    }

    /** Taps at once, the looper not run before: for rows of a list just laid out by {@link #rows}. */
    public static void click(View view) {
        letTap();
        view.performClick();
        idle();
    }

    /** Taps by touch, as a finger does: down and up at the view's centre, sent to its window. */
    public static void touch(View view) {
        idle();
        letTap();
        // Events go to the root view, so normal dispatch decides which view takes them, and a view
        // lying on top takes the touch first.
        View root = view.getRootView();
        root.dispatchTouchEvent(event(view, MotionEvent.ACTION_DOWN));
        root.dispatchTouchEvent(event(view, MotionEvent.ACTION_UP));
        idle();
    }

    /** Whether a finger put down at the view's centre presses the view itself (or a view inside it). */
    public static boolean touchReaches(View view) {
        View root = view.getRootView();
        root.dispatchTouchEvent(event(view, MotionEvent.ACTION_DOWN));
        // Inside a scrolling container a view is pressed only after the tap timeout, so the clock
        // runs 50 ms past it before pressed state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 50));
        boolean pressed = false;
        // all includes the view itself, so pressing the view or any descendant counts.
        for (View v : all(view, View.class)) {
            pressed |= v.isPressed();
        }
        // A cancel rather than an up, so no click fires and the pressed state clears.
        root.dispatchTouchEvent(event(view, MotionEvent.ACTION_CANCEL));
        return pressed;
    }

    private static MotionEvent event(View view, int action) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Window coordinates match the root's own, since the event is sent to the root; a view at
        // (100, 200) sized 80 x 40 is touched at (140, 220).
        return MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
    }

    private static void letTap() {
        try {
            set(CommonUtil.class, "sLastClickTime", Long.MIN_VALUE / 2);
            set(CommonUtils.class, "lastClickTime", 0);
            // ButterKnife's guard is let go by a task posted on the tapped view; one posted on a
            // view that left its window never runs.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The ButterKnife guard is a static flag, so setting it here releases it for every
            // listener.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> type, String name, long value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setLong(null, value);
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list under the root, laid out so that its rows are its children. */
    public static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // An exact 1000 x 5000 px size lays out as many rows as fit, without any wait for a
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** Whether the text was among the toasts shown (a late answer may show its own toast after). */
    public static boolean toasted(String text) {
        // Matches any toast shown during the test, not only the latest.
        return ShadowToast.showedToast(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String pref(String key) {
        String value = AbSharedUtil.getString(RuntimeEnvironment.getApplication(), key);
        // A missing pref reads as "", so callers can compare it without a null check.
        return value == null ? "" : value;
    }

    public static void putPref(String key, String value) {
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), key, value);
    }

    /** The next screen the app asked to start, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns from Robolectric's queue, so looping until null
        // empties the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next screen this one started, or "" if none. */
    public static String started(Activity a) {
        // Reads only the queue of screens started by this activity.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
    }

    /** The list once it holds at least the rows (a loading view stands in its place meanwhile), laid out on a phone screen. */
    public static RecyclerView list(Activity a, int id, int rows) {
        // The view is looked up anew on every poll, because a loading view occupies the id until
        // the list replaces it.
        Backend.await(() -> a.findViewById(id) instanceof RecyclerView && ((RecyclerView) a.findViewById(id)).getAdapter() != null
                && ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount() >= rows);
        RecyclerView list = (RecyclerView) a.findViewById(id);
        // 1080 x 1920 px is a full-HD phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Turns the visible wheels of the picker dialog shown last to the values, in order, and confirms. */
    public static void pick(int... values) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int i = 0;
        for (View v : all) {
            // Pickers are filled in tree order; extra values are ignored, and pickers beyond the
            // given values keep their own.
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        for (View v : all) {
            // Every matching view is clicked, not just the first one, each followed by a second of
            // looper.
            if (v.getId() == R.id.tv_finish || v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                v.performClick();
                idle();
            }
        }
    }

    /** The views of the type under the root. */
    public static List<View> all(View root, Class<?> type) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        // The type is filtered after the full walk, so the root itself is kept when it matches.
        views.removeIf(v -> !type.isInstance(v));
        return views;
    }

    private static void collect(View v, List<View> out) {
        // Pre-order: a parent comes before its children, so index 0 is always the root.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
