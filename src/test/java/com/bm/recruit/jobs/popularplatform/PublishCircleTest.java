/*
 * Walks the circle list and its new-circle form. firstTab reads the names in the first category
 * tab, publishShows checks that a publish tap was refused with a given toast, and confirm presses
 * the latest dialog's positive button. The test steps the title through empty, blank, too long and
 * valid values, then picks a server category. It checks that a taken name is refused after
 * confirmation and that a back tap asks before quitting. Finally it publishes a fresh name and
 * reopens the list to find that circle first.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.CircleClassifyFragment;
import com.bm.recruit.mvp.view.popularplatform.PublishCircleFragment;
import com.bm.recruit.mvp.view.popularplatform.TopicCircleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// The circle list (PFA 47) has a tab per category of the server; 发布 opens the new-circle
// form, whose title (trimmed, 1-12 characters) and category are required before the confirmation; the
// server refuses a name already taken, and a new circle shows in its category's list.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PublishCircleTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The names of the circles in the first category's list. */
    static String firstTab(FragmentActivity a) {
        // Waits until the list view exists and has rows, then joins the names with a ';' after
        // each one. With that terminator, startsWith(name + ";") matches only an exact first name,
        // not a longer name that begins with it.
        View tabs = Ui.find(a, TopicCircleFragment.class).getView();
        // The list view may not be inflated yet when the tab fragment is found, so the null check
        // runs first and guards the cast.
        Backend.await(() -> tabs.findViewById(R.id.rv_topic_list) != null
                && ((ViewGroup) tabs.findViewById(R.id.rv_topic_list)).getChildCount() > 0);
        ViewGroup rows = tabs.findViewById(R.id.rv_topic_list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.append(Ui.text(rows.getChildAt(i), R.id.tv_topic_circle_name)).append(';');
        }
        return names.toString();
    }

    private void publishShows(View v, String toast) {
        // Both shadows are reset first, so a toast or dialog left from an earlier step cannot
        // satisfy these checks. A missing dialog afterwards means validation stopped the publish
        // before the confirmation step.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        tap(v, R.id.publish);
        assertTrue(toast, ShadowToast.showedToast(toast));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void confirm() {
        // This throws a NullPointerException if no dialog has been shown since the last reset.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void titleAndCategoryAreRequiredAndANewCircleShowsInItsCategory() {
        Backend.signIn();
        FragmentActivity a = Ui.open(47, null);
        assertTrue(firstTab(a).contains("上海工友圈;"));
        tap(Ui.find(a, TopicCircleFragment.class).getView(), R.id.tv_publish);
        View v = Ui.find(a, PublishCircleFragment.class).getView();
        EditText title = v.findViewById(R.id.circle_title);
        View publish = v.findViewById(R.id.publish);
        // The publish button stays disabled while the title is empty or only spaces. Any other
        // text enables it, and the length is checked only on tap.
        assertFalse(publish.isEnabled());
        title.setText("   ");
        assertFalse(publish.isEnabled());
        // " 1234567890123 " trims to 13 characters, one over the limit of 12, so the tap gives the
        // length toast.
        title.setText(" 1234567890123 ");
        assertTrue(publish.isEnabled());
        publishShows(v, app.getString(R.string.circle_length_less_twelve));
        // " 上海工友圈 " trims to a valid five-character name, so the remaining refusal is the missing
        // category.
        title.setText(" 上海工友圈 ");
        publishShows(v, app.getString(R.string.please_choose_circletype));

        // The categories come from the server; the first is picked.
        tap(v, R.id.publishto_layout);
        View classify = Ui.find(a, CircleClassifyFragment.class).getView();
        ViewGroup kinds = classify.findViewById(R.id.recyclerview);
        // The category picker fills from the server, and the test expects exactly three rows
        // before tapping the first.
        Backend.await(() -> kinds.getChildCount() == 3);
        tap(kinds.getChildAt(0));
        tap(classify, R.id.publish);
        // Confirming the picker closes it and writes the chosen category's name into the form's
        // target field.
        assertEquals("工友", Ui.text(v, R.id.publish_toname));

        // A name already taken: the server's message, and the form stays.
        ShadowToast.reset();
        tap(v, R.id.publish);
        // A valid form first raises a confirmation dialog. The request, and therefore the server's
        // duplicate-name refusal, happens only after confirm().
        assertEquals(app.getString(R.string.verified_visiable), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        Backend.await(() -> Ui.toasted("该圈子已存在"));

        ShadowAlertDialog.reset();
        // The tail of a fresh number from Backend.newMobile gives a name no earlier run has taken
        // on the same server.
        String name = "夜班" + Backend.newMobile().substring(7);
        title.setText(name);
        tap(v, R.id.rl_back);
        // Going back with an edited title asks before quitting. Dismissing the dialog leaves the
        // form open for the next tap.
        assertEquals(app.getString(R.string.quit_edit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(v, R.id.publish);
        confirm();
        Backend.await(() -> Ui.toasted(app.getString(R.string.create_circleclassify_success)));
        // A successful creation removes the form fragment from the activity.
        assertNull(Ui.find(a, PublishCircleFragment.class));

        // A newly opened list reloads from the server, and the new circle must come first in the
        // first category.
        assertTrue(firstTab(Ui.open(47, null)).startsWith(name + ";"));
    }
}
