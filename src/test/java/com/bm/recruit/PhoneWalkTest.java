/*
 * Walks a phone-sized run of the app, by touch, from the home screen through login, every bottom
 * tab, the first job's page and its share board. At each stop, assertControls gathers every
 * visible, clickable control that has an id and checks four things: it has a size, it lies inside
 * the root, and a touch at its centre presses it or something inside it. Controls inside scrolling
 * containers are exempt from the last three checks. Faults are collected per screen and asserted
 * once, so one failure message names every faulty control of that screen.
 */
package com.bm.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.witgets.BottomBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: the home screen, the login screen its bar
 * opens, each bottom tab once signed in, a job of the list and its share board. On each screen every control
 * that has something to show has a size, and outside a scrolling list it lies on the screen and is the view
 * that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneWalkTest {

    /**
     * Destroys every screen the test opened through Ui, so their subscriptions and late answers
     * cannot reach the next test.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void eachControlOnTheWayInIsOnTheScreenAndTakesATouch() throws Exception {
        List<Activity> screens = Launcher.start(5, false);
        // The last activity Launcher.start returns is taken as the home screen.
        Activity home = screens.get(screens.size() - 1);
        assertControls(home);

        while (Ui.nextStarted() != null) ;
        Ui.touch(home.findViewById(R.id.tv_login));
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        // A copy is passed because Ui.start calls setClass on the intent it gets; the original
        // login intent then reaches Backend.signIn unchanged.
        assertControls(Ui.start(LoginWithThirdActivity.class, new Intent(login)));
        Backend.signIn(login);

        BottomBar bar = (BottomBar) Ui.all(home.getWindow().getDecorView(), BottomBar.class).get(0);
        // Tabs are tapped from the last down to 0, so with four tabs the order is 3, 2, 1, 0, and
        // the walk ends on the first tab, where the job list is looked up.
        for (int tab = bar.getChildCount() - 1; tab >= 0; tab--) {
            Ui.touch(bar.getChildAt(tab));
            while (Ui.nextStarted() != null) ;
            assertEquals(tab, bar.getCurrentItemPosition());
            assertControls(home);
        }

        // A job row of the list opens the job's page; its share button opens the share board.
        RecyclerView jobs = home.findViewById(R.id.job_recyclerView);
        // Waits until the list has laid out at least one row as a child.
        Backend.await(() -> jobs.getChildCount() > 0);
        Ui.touch(jobs.getChildAt(0));
        Intent detail = Ui.nextStarted();
        // getIntExtra defaults to 0, so an intent without the type extra fails here as well.
        assertEquals(55, detail.getIntExtra("type", 0));
        Activity page = Ui.start(PlatformForFragmentActivity.class, new Intent(detail));
        // A non-empty toolbar title marks the page as loaded before its controls are checked.
        Backend.await(() -> !Ui.text(page, R.id.tv_toolbar_title).isEmpty());
        assertControls(page);
        Ui.touch(page.findViewById(R.id.img_share));
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        // The root view of the popup's content covers the whole board, not only the inflated
        // layout.
        assertControls(board.getContentView().getRootView(), "share board");
    }

    private static void assertControls(Activity a) {
        assertControls(a.getWindow().getDecorView(), a.getClass().getSimpleName());
    }

    private static void assertControls(View root, String screen) {
        // One second of test clock lets pending layout and posted tasks finish first.
        Ui.idle();
        List<String> faults = new ArrayList<>();
        for (View v : Ui.all(root, View.class)) {
            // The id is required because the fault message uses its resource entry name; controls
            // without an id are never checked.
            if (!v.isShown() || !v.isClickable() || v.getId() == View.NO_ID) {
                continue;
            }
            String name = root.getResources().getResourceEntryName(v.getId());
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // A zero size counts only if the view has something to show, so an empty banner laid
            // out 0 px high passes.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                if (shows(v)) {
                    faults.add(name + " is 0 px");
                }
            } else if (inList(v)) {
                continue;
            } else if (at[0] < 0 || at[1] < 0 || at[0] + v.getWidth() > root.getWidth() || at[1] + v.getHeight() > root.getHeight()) {
                faults.add(name + " is off the screen");
            } else if (!Ui.touchReaches(v)) {
                faults.add(name + " is not reached by a touch");
            }
        }
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    /** Whether the view has a word, a picture or a shape to show (an empty banner or list may take no room). */
    private static boolean shows(View v) {
        // A group shows only through a visible child that shows; a background of the group itself
        // is not counted.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && shows(child)) {
                    return true;
                }
            }
            return false;
        }
        // A leaf shows when it has a background, non-empty text or an image drawable.
        return v.getBackground() != null || v instanceof TextView && ((TextView) v).length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null;
    }

    /** Rows of a list, pages of a pager and a scrolled view's content may lie off the screen. */
    private static boolean inList(View v) {
        // The climb stops at the first parent that is not a View, which is the window root's
        // parent.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            String type = p.getClass().getName();
            // The three name checks catch any class whose name ends that way; a subclass with a
            // different name is not caught.
            if (p instanceof AbsListView || p instanceof ScrollView || p instanceof HorizontalScrollView
                    || type.endsWith("RecyclerView") || type.endsWith("ViewPager") || type.endsWith("NestedScrollView")) {
                return true;
            }
        }
        return false;
    }
}
