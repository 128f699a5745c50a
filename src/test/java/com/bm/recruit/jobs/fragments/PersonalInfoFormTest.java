/*
 * Robolectric tests of the resume personal-info form, pushed on top of the employee helper's
 * fragment. Each tap on save with an empty or bad field shows a toast for the first such field.
 * The fields are checked in this order: name, ID card, work years, nation, marital status,
 * household address and present address. Nation and special instructions open a tag page, and an
 * address opens a one-line street page, both pushed over the form and gone once the choice is
 * made. Opening the form again in the direct resume mode reloads what the server saved.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.platform.ShopSignupJudge;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.mvp.view.fragment.UserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.fragment.UserExpectJobFragment;
import com.bm.recruit.mvp.view.fragment.UserResumeSinglIneFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

// The shop sign-up of a fresh resume asks for name, a
// valid ID card, work years, nation, marital status and both addresses; an address is a picked area
// plus a street line.
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFormTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Reads the shown text of any TextView under v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View find(EmploHelperActivity a, Class<? extends android.support.v4.app.Fragment> type) {
        // Returns null when the fragment is not in the activity, so tests can assert that a pushed
        // page has closed.
        return Ui.find(a, type) == null ? null : Ui.find(a, type).getView();
    }

    /**
     * Types a street line into the open single-line address page and saves it. This is what
     * finishes an address after its area has been picked.
     */
    private static void street(EmploHelperActivity a, String line) {
        View s = find(a, UserResumeSinglIneFragment.class);
        ((EditText) s.findViewById(R.id.edit_user_address)).setText(line);
        Ui.tap(s, R.id.img_user_resume_save);
    }

    /** The personal-info form of a shop sign-up, opened from the employee helper. */
    private static View shopSignUpForm(EmploHelperActivity a) {
        // Gson parses this JSON leniently, so unquoted keys and single quotes are accepted. The
        // resume has an id and empty places, so both address rows start blank.
        ShopSignupJudge judge = new Gson().fromJson("{resumeInfo:{id:'r1',registeredPlace:{},presentPlace:{}}}", ShopSignupJudge.class);
        Ui.find(a, EmploHelperFragement.class).start(UserBasicResumeInfoFragment.newInstance("youlanshopdetailssignup", "5", judge));
        // Lets the start of the fragment finish before its view is looked up.
        Ui.idle();
        return find(a, UserBasicResumeInfoFragment.class);
    }

    @Test
    public void shopSignUpAsksForEveryRowAndSavesThePersonalInfoOnTheServer() {
        Backend.signIn();
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        View v = shopSignUpForm(a);
        View save = v.findViewById(R.id.tv_save);
        Ui.tap(save);
        assertEquals(a.getString(R.string.plase_inoput_name), Ui.toast());
        ((EditText) v.findViewById(R.id.edit_user_name)).setText("张三");
        EditText id = v.findViewById(R.id.edit_user_sfnumber);
        // The empty text, the field's own hint string and an 18-digit number that differs from the
        // valid one only in its last character all get the same toast. The message argument names
        // which input failed.
        for (String bad : new String[]{"", a.getString(R.string.input_user_id_card), "110105194912310021"}) {
            id.setText(bad);
            Ui.tap(save);
            assertEquals(bad, a.getString(R.string.input_ok_user_id_card), Ui.toast());
        }
        // A number written with spaces is accepted. The reloaded form shows it without them.
        id.setText("1101 0519 4912 3100 2X");
        Ui.tap(save);
        assertEquals(a.getString(R.string.plese_input_job_work_time), Ui.toast());
        Ui.tap(v.findViewById(R.id.tv_user_worktimes));
        // Picking option 2 of the work-years picker shows 1-3年.
        Ui.pick(2);
        assertEquals("1-3年", text(v, R.id.tv_user_worktimes));
        Ui.tap(save);
        assertEquals(a.getString(R.string.select_nation), Ui.toast());
        // The tag page closes on a single tap, with no save button.
        Ui.tap(v.findViewById(R.id.tv_user_nation)); // one tap picks and goes back
        ViewGroup tags = find(a, UserExpectJobFragment.class).findViewById(R.id.flow_layout);
        Ui.tap(tags.getChildAt(2));
        assertNull(find(a, UserExpectJobFragment.class));
        assertEquals("回族", text(v, R.id.tv_user_nation));
        Ui.tap(save);
        assertEquals(a.getString(R.string.please_select_you_marry_status), Ui.toast());
        Ui.tap(v.findViewById(R.id.tv_select_marry_status));
        Ui.pick(1);
        assertEquals("已婚", text(v, R.id.tv_select_marry_status));

        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        // The check for a future birth date is skipped when tomorrow falls in the next year.
        if (next.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            Ui.tap(v.findViewById(R.id.tv_user_birth));
            Ui.pick(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH));
            assertEquals(a.getString(R.string.time_no_after_current_time), Ui.toast());
        }
        Ui.tap(v.findViewById(R.id.tv_user_birth));
        Ui.pick(1990, 2, 3);
        // The birth date is shown as year.month.day without zero padding.
        assertEquals("1990.2.3", text(v, R.id.tv_user_birth));

        Ui.tap(save);
        assertEquals(a.getString(R.string.select_user_hj_address), Ui.toast());
        Ui.tap(v.findViewById(R.id.tv_user_hj_address));
        // The area picks 0, 0, 1 give 北京市北京市西城区, and 0, 0, 0 below give 东城区.
        Ui.pick(0, 0, 1);
        // A street of only spaces is refused, and the page stays open.
        street(a, "   ");
        assertEquals(a.getString(R.string.input_dateil_address), Ui.toast());
        // Inner spaces and the trailing newline are dropped. The line joins the area as
        // 北京市北京市西城区长安街1号.
        street(a, "长安街 1号\n");
        assertNull(find(a, UserResumeSinglIneFragment.class));
        assertEquals("北京市北京市西城区长安街1号", text(v, R.id.tv_user_hj_address));
        Ui.tap(save);
        assertEquals(a.getString(R.string.plese_select_now_home_address), Ui.toast());
        Ui.tap(v.findViewById(R.id.tv_user_now_home_address));
        Ui.pick(0, 0, 0);
        street(a, "一路");
        assertEquals("北京市北京市东城区一路", text(v, R.id.tv_user_now_home_address));
        Ui.tap(save);
        // The save goes to the server, so the test waits for its success toast.
        Backend.await(() -> Ui.toasted(a.getString(R.string.save_success)));

        // Opened again from the server's resume, the form shows what was saved.
        Ui.find(a, EmploHelperFragement.class).start(UserBasicResumeInfoFragment.newInstance("directbaseresume", 0));
        // The reopened form is filled once the server's resume arrives, so the test waits for the
        // saved name.
        Backend.await(() -> find(a, UserBasicResumeInfoFragment.class) != null
                && "张三".equals(((EditText) find(a, UserBasicResumeInfoFragment.class).findViewById(R.id.edit_user_name)).getText().toString()));
        View again = find(a, UserBasicResumeInfoFragment.class);
        assertEquals("11010519491231002X", ((EditText) again.findViewById(R.id.edit_user_sfnumber)).getText().toString());
        assertEquals("回族", text(again, R.id.tv_user_nation));
        assertEquals("已婚", text(again, R.id.tv_select_marry_status));
        assertEquals("1-3年", text(again, R.id.tv_user_worktimes));
    }

    @Test
    public void specialInstructionsKeepTheNoneOfTheAboveChoice() {
        Backend.signIn();
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        View v = shopSignUpForm(a);
        Ui.tap(v.findViewById(R.id.tv_special_instructions));
        View special = find(a, UserExpectJobFragment.class);
        // Choosing none of the above and saving closes the page and shows the no_aboves text in
        // the row.
        Ui.tap(special, R.id.tv_nomor);
        Ui.tap(special, R.id.img_save);
        assertNull(find(a, UserExpectJobFragment.class));
        assertEquals(a.getString(R.string.no_aboves), text(v, R.id.tv_special_instructions));
    }

    @Test
    public void genderAndBirthDateAreSavedWithTheForm() {
        Backend.signIn();
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        // In the direct resume mode no shop judge is given, and the form loads the server's
        // resume.
        Ui.find(a, EmploHelperFragement.class).start(UserBasicResumeInfoFragment.newInstance("directbaseresume", 0));
        Backend.await(() -> find(a, UserBasicResumeInfoFragment.class) != null);
        View v = find(a, UserBasicResumeInfoFragment.class);
        ((EditText) v.findViewById(R.id.edit_user_name)).setText("李四");
        ((EditText) v.findViewById(R.id.edit_user_sfnumber)).setText("11010519491231002X");
        Ui.tap(v.findViewById(R.id.tv_user_gender));
        // Gender option 1 comes back as 女 after the reload.
        Ui.pick(1);
        Ui.tap(v.findViewById(R.id.tv_user_birth));
        Ui.pick(1990, 2, 3);
        Ui.tap(v, R.id.tv_save);
        Backend.await(() -> Ui.toasted(a.getString(R.string.save_success)));

        Ui.find(a, EmploHelperFragement.class).start(UserBasicResumeInfoFragment.newInstance("directbaseresume", 0));
        Backend.await(() -> find(a, UserBasicResumeInfoFragment.class) != null
                && "李四".equals(((EditText) find(a, UserBasicResumeInfoFragment.class).findViewById(R.id.edit_user_name)).getText().toString()));
        View again = find(a, UserBasicResumeInfoFragment.class);
        assertEquals("女", text(again, R.id.tv_user_gender));
        assertEquals("1990.2.3", text(again, R.id.tv_user_birth));
    }
}
