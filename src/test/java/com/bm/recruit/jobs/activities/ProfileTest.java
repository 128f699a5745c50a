/*
 * Exercises the profile editor: hometown selection through the province and city pickers and their
 * id lookups, a nickname and gender saved to the server and read back, and the local nickname
 * rules. Tests that need no server set only a token pref and build the activity with Robolectric
 * directly. The picker chain is driven by handing each launch intent to the next screen and
 * feeding the city result back by hand. The class has no @After, so the one server-backed test
 * closes its screens itself.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.City_ListView;
import com.bm.recruit.mvp.view.activity.PersonInfoActivity;
import com.bm.recruit.mvp.view.activity.Province_ListView;
import com.bm.recruit.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Edit my profile: saved and read back, hometown from the province and city pickers (assets), nickname rules. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Clicks the given row of the picker list, using a view from the adapter, and returns the
     * intent the click launched, or null if it launched nothing.
     */
    private static Intent pick(Activity a, int position) {
        ListView list = (ListView) a.findViewById(R.id.provnice_li);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void hometownComesFromTheProvinceThenCityPickerAndMapsToIds() {
        putPref("token", "t1");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        tap(a, R.id.re_user_home);
        Intent toProvinces = shadowOf(a).getNextStartedActivity();
        assertEquals(Province_ListView.class.getName(), toProvinces.getComponent().getClassName());
        // The provinces travel as a serializable list extra, and index 4 is "河北".
        assertEquals("河北", ((List<?>) toProvinces.getSerializableExtra("provice")).get(4));

        Province_ListView provinces = Robolectric.buildActivity(Province_ListView.class, toProvinces).setup().get();
        Intent toCities = pick(provinces, 4);
        assertEquals(City_ListView.class.getName(), toCities.getComponent().getClassName());
        assertEquals("河北", toCities.getStringExtra("province"));
        assertTrue(((List<?>) toCities.getSerializableExtra("city")).contains("唐山"));

        City_ListView cities = Robolectric.buildActivity(City_ListView.class, toCities).setup().get();
        int tangshan = ((List<?>) toCities.getSerializableExtra("city")).indexOf("唐山");
        // Picking a city sets a result rather than launching, so the returned intent is not
        // needed.
        pick(cities, tangshan);
        assertEquals(50, shadowOf(cities).getResultCode());
        Intent chosen = shadowOf(cities).getResultIntent();
        assertTrue(cities.isFinishing());

        // The result is delivered to the profile screen by hand, with code 50 as the city screen
        // set it.
        shadowOf(a).receiveResult(toProvinces, 50, chosen);
        assertEquals("河北 唐山", Ui.text(a, R.id.tv_user_home));
        // Province ids are not list indexes: "河北" sits at index 4 but has id 5, city lookups take
        // that province id, and an unknown province gives 0.
        assertEquals(5, UserUtils.getProvinceId("河北"));
        assertEquals("6", UserUtils.getCityId("唐山", 5));
        assertEquals(0, UserUtils.getProvinceId("火星"));
    }

    @Test
    public void aSavedNicknameAndGenderComeBackFromTheServer() {
        Backend.signIn();
        PersonInfoActivity a = Ui.start(PersonInfoActivity.class, new Intent());
        // Waits for the server's profile, whose gender shows as boy1, before editing anything.
        Backend.await(() -> a.getString(R.string.boy1).equals(Ui.text(a, R.id.img_user_gender)));
        type(a, R.id.edt_input_circle_name, "阿强");
        tap(a, R.id.rl_user_gender);
        ListView genders = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type);
        // Item 1 of the gender dialog is the choice read back below as girl1.
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        // The save row finishes the screen once the server accepts the change, which the await
        // relies on.
        tap(a, R.id.rl_more_detail);
        Backend.await(a::isFinishing);

        PersonInfoActivity again = Ui.start(PersonInfoActivity.class, new Intent());
        Backend.await(() -> "阿强".equals(Ui.text(again, R.id.edt_input_circle_name)));
        assertEquals(a.getString(R.string.girl1), Ui.text(again, R.id.img_user_gender));
        // Closes here because the class has no @After.
        Ui.closeAll();
    }

    @Test
    public void nicknameMustBeGivenAndFreeOfOfficialWords() {
        putPref("token", "t1");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // A nickname made only of spaces counts as empty.
        type(a, R.id.edt_input_circle_name, "  ");
        tap(a, R.id.rl_more_detail);
        assertTrue(toasted(a.getString(R.string.inpt_user_name)));
        // Any nickname that contains the yl_des string is refused.
        type(a, R.id.edt_input_circle_name, "小王" + a.getString(R.string.yl_des));
        tap(a, R.id.rl_more_detail);
        assertTrue(toasted(a.getString(R.string.dont_yln)));
    }

    @Test
    public void aLongNicknamePastedOverTheOldOneIsCutToTwelve() {
        putPref("token", "t1");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        EditText name = a.findViewById(R.id.edt_input_circle_name);
        name.setText("阿强");
        name.selectAll();
        // Replacing the two selected characters with 14 would leave 14 characters, and the field
        // keeps only the first 12.
        name.getText().replace(0, 2, "abcdefghijklmn"); // pasted over the selection
        assertEquals("abcdefghijkl", name.getText().toString());
    }
}
