/*
 * Runs account flows through the app's real screens against the backend, using Backend for answers
 * and SMS codes and Ui for taps, typing, toasts and preferences. The flows are phone login with a
 * wrong then a right code, a stale session at start, password reset followed by password login,
 * binding a phone, and changing the phone. Results are checked in stored preferences, started
 * intents and result intents. Codes listens on EventBus for RefreshUrl posts, so a test can see
 * the request code its caller passed being handed back. Screens opened by a test are closed after
 * it.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Backend.await;
import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.start;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.LandActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.ModifyPhoneNumberActivity;
import com.bm.recruit.mvp.view.activity.ResettingPasswordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Session check at start, phone login, password login, password reset, bind a phone, change the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * EventBus subscriber that records, in order, the value of every RefreshUrl posted while it is
     * registered. The class and method are public because EventBus calls subscriber methods
     * reflectively.
     */
    public static class Codes {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(RefreshUrl e) {
            seen.add(e.getmValue());
        }
    }

    /**
     * Closes every screen the test opened so activities and dialogs do not carry over into the
     * next test.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void phoneLoginRefusesAWrongCodeThenSignsInAndHandsBackToTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Only asks the caller to start the login screen with 777 as its code; the next line takes
        // that intent and starts the screen from it, so the code travels in the intent.
        LoginWithThirdActivity.newIntent(caller, 777);
        LoginWithThirdActivity a = start(LoginWithThirdActivity.class, shadowOf(caller).getNextStartedActivity());
        // The QQ and WeChat apps are absent under Robolectric, so these taps only toast.
        tap(a, R.id.login_qq);
        assertTrue(toasted("QQ未安装"));
        tap(a, R.id.login_wx);
        assertTrue(toasted("请安装微信后再试"));

        String mobile = Backend.newMobile();
        type(a, R.id.login_editText_phone, mobile);
        tap(a, R.id.login_obtain_msg);
        // Waits for both the SMS in the outbox and the get-code button being disabled by its
        // countdown, so the code field is filled only after the request was answered.
        await(() -> !Backend.smsCode(mobile).isEmpty() && !a.findViewById(R.id.login_obtain_msg).isEnabled());
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        // Picks a code that cannot be the real one: if the server sent "0000", "1111" is typed,
        // otherwise "0000".
        type(a, R.id.login_msg, "0000".equals(Backend.smsCode(mobile)) ? "1111" : "0000");
        tap(a, R.id.btn_login);
        // The wrong code only toasts; the screen stays open for the retry below.
        await(() -> toasted("验证码错误"));

        // Registered only around the successful login, so seen holds what that login posts and
        // nothing from the failed attempt.
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        type(a, R.id.login_msg, Backend.smsCode(mobile));
        tap(a, R.id.btn_login);
        await(a::isFinishing);
        EventBus.getDefault().unregister(codes);
        // 777 comes back because it is the code the caller passed to newIntent.
        assertTrue(codes.seen.contains(777));
        // A successful login stores the token, the mobile and the job-seeker status text.
        assertFalse(pref("token").isEmpty());
        assertEquals(mobile, pref("securityMobile"));
        assertEquals("求职", pref("STATUSUSER"));
    }

    @Test
    public void aStaleSessionAtStartSendsToLogin() {
        Backend.signIn();
        // After a real sign-in, overwrites the stored "code" preference so the session check
        // HomeAlexLazzyActivity runs at start fails with the token-invalid toast.
        putPref("code", "stale");
        start(HomeAlexLazzyActivity.class, new Intent());
        await(() -> toasted("token失效，请重新登录"));
        // Drains started intents until one targets the login screen, skipping whatever else the
        // home screen started. If none matches, login ends up null and the assertion below throws.
        Intent login = Ui.nextStarted();
        while (login != null && !LoginWithThirdActivity.class.getName().equals(login.getComponent().getClassName())) {
            login = Ui.nextStarted();
        }
        // The login screen is started with the home screen's own mTologin request code in
        // "tologin".
        assertEquals(HomeAlexLazzyActivity.mTologin, login.getIntExtra("tologin", 0));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeThenThePasswordSignsIn() {
        // The sign-in registers the mobile with the server; clearing the token then leaves the app
        // signed out for the land screen.
        String mobile = Backend.signIn();
        putPref("token", "");
        LandActivity land = start(LandActivity.class, new Intent());
        tap(land, R.id.tv_forget_password);
        // Starts the reset screen from the intent the land screen asked for, as the system would.
        ResettingPasswordActivity reset = start(ResettingPasswordActivity.class, shadowOf(land).getNextStartedActivity());
        type(reset, R.id.edt_input_phone_number, mobile);
        // The outbox already holds this mobile's sign-in code, so the old code is remembered and
        // the wait below watches for a different one.
        String used = Backend.smsCode(mobile);
        tap(reset, R.id.btn_get_code);
        await(() -> !Backend.smsCode(mobile).equals(used));
        type(reset, R.id.edt_input_new_password, "abc12345");
        type(reset, R.id.edt_input_code, Backend.smsCode(mobile));
        tap(reset, R.id.btn_modify_password);
        // A successful reset also signs in, which the new token shows.
        await(() -> !pref("token").isEmpty());

        // Clears the token again so the password login below starts signed out.
        putPref("token", "");
        type(land, R.id.edt_input_phone_number, mobile);
        // Off by one character from the new password; the server refusal shows as the
        // networkfailure toast and no token is stored.
        type(land, R.id.edt_input_password, "abc12346");
        tap(land, R.id.btn_land);
        await(() -> toasted(land.getString(R.string.networkfailure)));
        assertEquals("", pref("token"));
        type(land, R.id.edt_input_password, "abc12345");
        tap(land, R.id.btn_land);
        // The right password starts the home screen and stores a token and the job-seeker status.
        await(() -> HomeAlexLazzyActivity.class.getName().equals(Ui.started(land)));
        assertFalse(pref("token").isEmpty());
        assertEquals("求职", pref("STATUSUSER"));
    }

    @Test
    public void bindingAPhoneTakesItsCodeAndANameForANewNumberThenHandsBack() {
        Backend.signIn();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks the caller to start the bind screen with 12345 as its request code, which comes
        // back on EventBus on success.
        BindMobileActivity.newInstance(caller, 12345);
        BindMobileActivity a = start(BindMobileActivity.class, shadowOf(caller).getNextStartedActivity());
        String mobile = Backend.newMobile();
        type(a, R.id.edt_input_phone_number, mobile);
        tap(a, R.id.tv_get_code);
        // For a number not yet registered, the real-name row appears after the code request, so a
        // name is required as well.
        await(() -> a.findViewById(R.id.rl_real_name).isShown());
        type(a, R.id.edt_input_name, "张三");
        // A six-digit code that cannot be the real one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(a, R.id.edt_input_code, "000000".equals(Backend.smsCode(mobile)) ? "111111" : "000000");
        tap(a, R.id.btn_complete);
        await(() -> toasted("验证码错误"));

        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        type(a, R.id.edt_input_code, Backend.smsCode(mobile));
        tap(a, R.id.btn_complete);
        await(a::isFinishing);
        EventBus.getDefault().unregister(codes);
        // 12345 is posted back and the bound number is stored as the security mobile.
        assertTrue(codes.seen.contains(12345));
        assertEquals(mobile, pref("securityMobile"));
    }

    @Test
    public void changingThePhoneTakesTheCodeSentToTheNewNumber() {
        Backend.signIn();
        // Remembered so the account can be compared after signing in with the new number.
        String uid = pref("uid");
        ModifyPhoneNumberActivity a = start(ModifyPhoneNumberActivity.class, new Intent());
        String mobile = Backend.newMobile();
        // Submitting before any code was requested only toasts the input_security_code prompt.
        tap(a, R.id.btn_complete);
        assertTrue(toasted(a.getString(R.string.input_security_code)));
        type(a, R.id.edit_user_phone, mobile);
        tap(a, R.id.btn_get_code);
        await(() -> !Backend.smsCode(mobile).isEmpty());
        type(a, R.id.edit_code, Backend.smsCode(mobile));
        tap(a, R.id.btn_complete);
        await(a::isFinishing);
        // The screen hands the new number back to its caller in "userPhoneNumber".
        assertEquals(mobile, shadowOf(a).getResultIntent().getStringExtra("userPhoneNumber"));

        // Signing in with the new number gives the same uid, so the phone moved to the existing
        // account instead of creating a new one.
        Backend.signIn(mobile);
        assertEquals(uid, pref("uid"));
    }
}
