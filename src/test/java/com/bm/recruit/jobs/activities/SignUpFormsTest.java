/*
 * Tests the input rules on four forms: password login, password reset, phone binding and quick
 * sign-up. Each test builds its screen with Robolectric, types into fields, taps, and reads the
 * toasts, started intents, prefs, and whether a button has a click listener. A rejected phone
 * number leaves the "PHONENUMBER" pref empty, and an accepted one is stored there. Nothing here
 * waits on the backend, so each check runs straight after its tap.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.LandActivity;
import com.bm.recruit.mvp.view.activity.ResettingPasswordActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Phone + password login, password reset, bind a phone and quick sign-up: input rules that stop a request, and the screen's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFormsTest {

    @Test
    public void passwordLoginChecksPasswordLengthThenPhoneNumber() {
        LandActivity a = Robolectric.buildActivity(LandActivity.class).setup().get();
        type(a, R.id.edt_input_phone_number, "12345678901");
        type(a, R.id.edt_input_password, "12345");
        tap(a, R.id.btn_land);
        // A 5-character password stops the login before the phone check, so the phone toast does
        // not show even though "12345678901" is not accepted.
        assertFalse(toasted(a.getString(R.string.input_you_ok_phonenumber)));

        type(a, R.id.edt_input_password, "123456");
        tap(a, R.id.btn_land);
        // At 6 characters the password passes and the phone check runs, which rejects the number.
        assertTrue(toasted(a.getString(R.string.input_you_ok_phonenumber)));

        tap(a, R.id.tv_forget_password);
        // The forgot-password link starts the reset screen.
        assertEquals(ResettingPasswordActivity.class.getName(), started(a));
    }

    @Test
    public void passwordResetAsksForAValidPhoneAndAFourDigitCode() {
        ResettingPasswordActivity a = Robolectric.buildActivity(ResettingPasswordActivity.class).setup().get();
        type(a, R.id.edt_input_phone_number, "12345678901");
        tap(a, R.id.btn_get_code);
        assertTrue(toasted(a.getString(R.string.tv_please_inout_phone)));
        // The rejected number is not stored, so the pref stays empty.
        assertEquals("", pref("PHONENUMBER"));

        type(a, R.id.edt_input_new_password, "abc123");
        type(a, R.id.edt_input_code, "123456");
        // The reset button only gets a listener once the code is 4 characters: "123456" leaves it
        // without one and "1234" gives it one.
        assertFalse(a.findViewById(R.id.btn_modify_password).hasOnClickListeners());
        type(a, R.id.edt_input_code, "1234");
        assertTrue(a.findViewById(R.id.btn_modify_password).hasOnClickListeners());
        tap(a, R.id.btn_modify_password);
        // With the button enabled, a tap still rejects the invalid phone.
        assertTrue(toasted(a.getString(R.string.input_you_ok_phonenumber)));

        type(a, R.id.edt_input_phone_number, "13800138000");
        tap(a, R.id.btn_get_code);
        // "13800138000" passes, and getting a code stores it under "PHONENUMBER".
        assertEquals("13800138000", pref("PHONENUMBER"));
    }

    @Test
    public void quickSignUpNeedsANameAndAValidPhoneBeforeSendingTheSms() {
        // The pref is set before the screen is built, because the phone field is filled from it.
        putPref("securityMobile", "13912345678");
        ResumeGuidanceActivity a = Robolectric.buildActivity(ResumeGuidanceActivity.class).setup().get();
        // Spaces are removed before comparing, so the check holds however the field groups the
        // digits.
        assertEquals("13912345678", Ui.text(a, R.id.edit_userphone).replace(" ", ""));

        tap(a, R.id.btn_go_job);
        // With no name, the name toast comes first.
        assertTrue(toasted(a.getString(R.string.plase_inoput_name)));

        // A name with a space in it gets past the name check, and the phone check then runs.
        type(a, R.id.rdt_username, "张 三");
        type(a, R.id.edit_userphone, "12345678901");
        tap(a, R.id.btn_go_job);
        assertTrue(toasted(a.getString(R.string.plase_input_ok_phone)));
        // The rejected phone stops the request before anything is stored.
        assertEquals("", pref("PHONENUMBER"));

        type(a, R.id.edit_userphone, "13800138000");
        tap(a, R.id.btn_go_job);
        assertEquals("13800138000", pref("PHONENUMBER"));
    }

    @Test
    public void bindPhoneChecksTheNumberAndLetsCompleteOnlyWithAWholeNumberAndSixDigitCode() {
        BindMobileActivity a = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        type(a, R.id.edt_input_phone_number, "12345678901");
        tap(a, R.id.tv_get_code);
        // Getting a code checks the number first.
        assertTrue(toasted(a.getString(R.string.tv_please_inout_phone)));

        type(a, R.id.edt_input_phone_number, "13800138000");
        type(a, R.id.edt_input_code, "12345");
        // The complete button needs a valid number and a 6-character code: "12345" leaves it
        // without a listener and "123456" gives it one.
        assertFalse(a.findViewById(R.id.btn_complete).hasOnClickListeners());
        type(a, R.id.edt_input_code, "123456");
        assertTrue(a.findViewById(R.id.btn_complete).hasOnClickListeners());
        type(a, R.id.edt_input_phone_number, "1380013");
        // Shortening the number to 7 digits takes the listener away again, so the button watches
        // both fields.
        assertFalse(a.findViewById(R.id.btn_complete).hasOnClickListeners());
    }

    @Test
    public void quickSignUpClosesOnOneTap() {
        ResumeGuidanceActivity a = Robolectric.buildActivity(ResumeGuidanceActivity.class).setup().get();
        assertFalse(a.isFinishing());
        // One tap on the close image finishes the screen.
        tap(a, R.id.img_colse);
        assertTrue(a.isFinishing());
    }
}
