/*
 * Robolectric tests of the circle screens. The creation tests build CreatCircleActivity with
 * SearchClassification categories parsed by Gson, fill in the name and intro, and pick a category
 * from the dialog. They then check whether the open button has a click listener, which appears
 * only after an avatar upload succeeds and goes away again when a field is blanked or another
 * avatar is picked. The longer flow carries the created circle's id from screen to screen: the
 * settings screen renames it, and the profile, the member list and my circles then show it.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircleInformationActivity;
import com.bm.recruit.mvp.view.activity.CircleMemberActivity;
import com.bm.recruit.mvp.view.activity.CircleSettingActivity;
import com.bm.recruit.mvp.view.activity.CreatCircleActivity;
import com.bm.recruit.mvp.view.activity.JoinCircleActivity;
import com.bm.recruit.mvp.view.activity.UserAttachCircleActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Find circles by category, create a circle (when the open button is live, the reserved words it refuses), its settings, its profile and members, my circles. */
@RunWith(RobolectricTestRunner.class)
public class CircleCreateTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void openIsLiveOnlyWithNameIntroCategoryAndUploadedAvatarAndRefusesOfficialWords() {
        // Gson reads this lenient JSON, with single quotes and bare names, into two categories: 打工
        // at index 0 and 老乡 at index 1.
        SearchClassification[] types = new Gson().fromJson("[{id:'c1',name:'打工'},{id:'c2',name:'老乡'}]", SearchClassification[].class);
        // The category list is passed under CIRCLETYPE as a serializable ArrayList.
        Intent entry = new Intent().putExtra("CIRCLETYPE", new ArrayList<>(Arrays.asList(types)));
        CreatCircleActivity a = Robolectric.buildActivity(CreatCircleActivity.class, entry).setup().get();
        // A name containing 官方 is refused only when open is tapped, not while typing.
        type(a, R.id.edt_input_circle_name, "官方老乡会");
        type(a, R.id.edt_input_circle_intredution, "昆山的老乡");
        a.findViewById(R.id.tv_circle_catgory).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type);
        shadowOf(list).performItemClick(1);
        // Runs the main-thread work queued by the pick before the chosen category is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("老乡", text(a, R.id.tv_circle_catgory));
        // Name, intro and category alone do not make the button take clicks.
        assertFalse(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());
        // The upload-success callback is called directly; after it, the button takes clicks.
        a.uploadSucess();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());

        tap(a, R.id.btn_circle_open);
        // The name containing 官方 is refused with the dont_tknq message.
        assertTrue(toasted(a.getString(R.string.dont_tknq)));
        type(a, R.id.edt_input_circle_name, "老乡会");
        type(a, R.id.edt_input_circle_intredution, "找客服");
        tap(a, R.id.btn_circle_open);
        // Once the name is acceptable, the intro 找客服 is refused with the dont_tknin message.
        assertTrue(toasted(a.getString(R.string.dont_tknin)));

        type(a, R.id.edt_input_circle_intredution, " ");
        shadowOf(Looper.getMainLooper()).idle();
        // An intro of a single space counts as blank and takes the listener away again.
        assertFalse(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());
    }

    @Test
    public void anotherAvatarPickedAfterAnUploadHoldsOpenUntilItsOwnUploadIsDone() throws Exception {
        SearchClassification[] types = new Gson().fromJson("[{id:'c1',name:'打工'}]", SearchClassification[].class);
        CreatCircleActivity a = Robolectric.buildActivity(CreatCircleActivity.class,
                new Intent().putExtra("CIRCLETYPE", new ArrayList<>(Arrays.asList(types)))).setup().get();
        type(a, R.id.edt_input_circle_name, "昆山老乡会");
        type(a, R.id.edt_input_circle_intredution, "在昆山打工的老乡");
        a.findViewById(R.id.tv_circle_catgory).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type)).performItemClick(0);
        a.uploadSucess();
        shadowOf(Looper.getMainLooper()).idle();
        // The first upload made open live.
        assertTrue(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());

        // a second photo, one that can't be uploaded
        Intent picked = new Intent().putStringArrayListExtra("data", new ArrayList<>(Arrays.asList(new File(a.getCacheDir(), "gone.jpg").getPath())));
        // onActivityResult is protected on Activity, so it is reached by reflection; the answer
        // uses request code 10607 and a picked list naming a file that does not exist.
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, 10607, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking another avatar withdraws the listener, and the failed upload never brings it
        // back.
        assertFalse(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());
    }

    @Test
    public void keyboardTextWithAnEmojiLosesOnlyTheEmojiFromTheName() {
        SearchClassification[] types = new Gson().fromJson("[{id:'c1',name:'打工'}]", SearchClassification[].class);
        CreatCircleActivity a = Robolectric.buildActivity(CreatCircleActivity.class,
                new Intent().putExtra("CIRCLETYPE", new ArrayList<>(Arrays.asList(types)))).setup().get();
        SpannableString typed = new SpannableString("昆山\uD83D\uDE00老乡会"); // still being composed by the keyboard
        // Marks the text as still being composed, as a keyboard does, before it reaches the field.
        BaseInputConnection.setComposingSpans(typed);
        ((EditText) a.findViewById(R.id.edt_input_circle_name)).setText(typed);
        // Only the emoji's surrogate pair is dropped; the Han characters on either side stay in
        // order.
        assertEquals("昆山老乡会", text(a, R.id.edt_input_circle_name));
    }

    @Test
    public void aCategoryPassedInIsTheOneMarkedAndListed() {
        // The row for category 2 is expected at list position 1.
        JoinCircleActivity join = Ui.start(JoinCircleActivity.class, new Intent().putExtra("CATGROYID", "2"));
        RecyclerView circles = Ui.list(join, R.id.search_more_morelist, 1);
        // Waits for the circles of that category to load; the first one is 面试经验.
        Backend.await(() -> text(circles.getChildAt(0), R.id.tv_subclass_title).equals("面试经验"));
        ListView categories = (ListView) join.findViewById(R.id.search_more_mainlist);
        // getView builds the row for position 1 outside any layout, so its text and color can be
        // read directly.
        TextView second = (TextView) categories.getAdapter().getView(1, null, categories).findViewById(R.id.Search_more_mainitem_txt);
        assertEquals("求职", second.getText().toString());
        // White text marks the selected category.
        assertEquals(join.getResources().getColor(R.color.white), second.getCurrentTextColor());
    }

    @Test
    public void circlesByCategoryThenAnOwnCircleIsCreatedRenamedAndListedAsMine() throws Exception {
        Backend.signIn();
        JoinCircleActivity join = Ui.start(JoinCircleActivity.class, new Intent());
        RecyclerView circles = Ui.list(join, R.id.search_more_morelist, 1);
        // With no category passed in, the list shows the circles of the default category, starting
        // with 上海工友圈.
        Backend.await(() -> text(circles.getChildAt(0), R.id.tv_subclass_title).equals("上海工友圈"));
        tap(join, R.id.rl_more_detail);
        // The creation screen is started with the intent the join screen started, so its extras
        // arrive as well.
        CreatCircleActivity a = Ui.start(CreatCircleActivity.class, shadowOf(join).getNextStartedActivity());
        type(a, R.id.edt_input_circle_name, "昆山老乡会");
        type(a, R.id.edt_input_circle_intredution, "在昆山打工的老乡互相照应");
        a.findViewById(R.id.tv_circle_catgory).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type)).performItemClick(1);
        Ui.idle();

        // A real 40 by 40 JPEG is written to the cache directory so the upload has a readable
        // file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(a, R.id.img_circl_avatar);
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // Answers the picker started by the avatar tap with the file's Uri, as a gallery would.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The listener appears only once the upload has finished.
        Backend.await(() -> a.findViewById(R.id.btn_circle_open).hasOnClickListeners());
        // Other started screens are taken off the queue, idling after each one, so the next
        // started intent is the one that open causes.
        while (Ui.nextStarted() != null) {
            Ui.idle();
        }
        tap(a, R.id.btn_circle_open);
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Creating leads to the new circle's own page, whose CIRCLEID the later screens reuse.
        Intent created = shadowOf(a).getNextStartedActivity();
        assertEquals(CircleHomeCircleListActivity.class.getName(), created.getComponent().getClassName());
        Intent mine = new Intent().putExtra("CIRCLEID", created.getStringExtra("CIRCLEID"));

        CircleSettingActivity settings = Ui.start(CircleSettingActivity.class, mine);
        // The settings screen first loads the name the circle was created with.
        Backend.await(() -> text(settings, R.id.edt_circle_name).equals("昆山老乡会"));
        type(settings, R.id.edt_circle_name, "昆山老乡家园");
        tap(settings, R.id.tv_save_circleinfo);
        // Saving ends with the settings screen finishing.
        Backend.await(settings::isFinishing);
        CircleInformationActivity info = Ui.start(CircleInformationActivity.class, mine);
        Backend.await(() -> text(info, R.id.tv_circle_title).equals("昆山老乡家园"));
        // The new circle counts one member, its creator, formatted with circle_members_q.
        assertEquals(String.format(info.getString(R.string.circle_members_q), "1"), text(info, R.id.tv_circle_members));
        tap(info, R.id.rl_circle_member);
        CircleMemberActivity members = Ui.start(CircleMemberActivity.class, shadowOf(info).getNextStartedActivity());
        // The first row of the member list has a user-name view.
        assertNotNull(Ui.list(members, R.id.reCircleMembers, 1).getChildAt(0).findViewById(R.id.tv_username));

        UserAttachCircleActivity attached = Ui.start(UserAttachCircleActivity.class, new Intent());
        RecyclerView list = Ui.list(attached, R.id.rec_user_circle, 1);
        // My circles list this circle first, under its new name.
        assertEquals("昆山老乡家园", text(list.getChildAt(0), R.id.title));
    }

    @Test
    public void theAdminsMenuOnTheCircleInfoOffersDisbandingAndTheSettings() {
        // ISADMIN set to true gives the info screen the admin's menu.
        CircleInformationActivity info = Ui.start(CircleInformationActivity.class, new Intent().putExtra("CIRCLEID", "1").putExtra("ISADMIN", true));
        Backend.await(() -> text(info, R.id.tv_circle_title).equals("上海工友圈"));
        tap(info, R.id.img_more);
        // The menu is a popup window, found as the latest one the application shadow recorded.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(info.getString(R.string.tv_mesages), text(menu, R.id.tv_menu_onince));
        tap(menu, R.id.lin_circle_stting);
        // The settings entry starts CircleSettingActivity.
        assertEquals(CircleSettingActivity.class.getName(), Ui.started(info));
    }
}
