package com.bm.recruit.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in (stubs/backend, started by the build) as the job tests meet it: waiting for its
 * answers, reading the SMS codes it sends (its outbox is the phone), and signing in through the app's
 * own login screen. The server keeps its store for the whole run, so each test signs in a new user.
 */
public final class Backend {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Backend() {
    }

    /**
     * Runs the main looper until the condition holds: requests are answered on their own threads and
     * handed to the main looper; a condition that throws (a row not bound yet) is not met yet. Fails after 20 seconds.
     */
    public static void await(BooleanSupplier done) {
        // The deadline is on the wall clock, because answers arrive on real threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Hands the main looper whatever the request threads posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                if (done.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                notYet = e; // a row or view not bound yet
            }
            if (System.currentTimeMillis() > end) {
                // The last exception from the condition, if any, is attached as the cause.
                throw new AssertionError("no answer within 20 s", notYet);
            }
            try {
                // Gives the request threads time before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app asks to start, once it does (after the server's answer). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        // A one-slot array, because the lambda cannot assign a local. The intent is taken off the
        // queue as it is checked.
        await(() -> (next[0] = Ui.nextStarted()) != null);
        return next[0];
    }

    /** A mobile number that no other test of this run uses. */
    public static String newMobile() {
        // "139" plus eight zero-padded digits gives 11 digits; nextInt 42 gives "13900000042".
        // There are 10^8 values, so a repeat is unlikely but possible.
        return String.format("139%08d", RANDOM.nextInt(100000000));
    }

    /** The last SMS code the server sent to the mobile, or "" when none. */
    public static String smsCode(String mobile) {
        try {
            // The path is relative to the working directory the tests run in.
            File outbox = new File("target/backend/sms-outbox.txt");
            String code = "";
            if (outbox.exists()) {
                List<String> lines = Files.readAllLines(outbox.toPath(), StandardCharsets.UTF_8);
                for (String line : lines) {
                    // Lines read "<mobile> <code>". A later line for the same mobile overrides an
                    // earlier one, so the newest code wins.
                    if (line.startsWith(mobile + " ")) {
                        code = line.substring(mobile.length() + 1).trim();
                    }
                }
            }
            return code;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a new user in through the login screen (phone, SMS code from the outbox, agreement); returns the mobile. */
    public static String signIn() {
        String mobile = newMobile();
        signIn(mobile);
        return mobile;
    }

    public static void signIn(String mobile) {
        // A plain intent with no result code to post back.
        signIn(mobile, new Intent());
    }

    /**
     * Signs a new user in through the login screen a login gate started (its intent carries the code the
     * screen posts back on success, so the gated action goes on); returns the mobile.
     */
    public static String signIn(Intent loginScreen) {
        String mobile = newMobile();
        signIn(mobile, loginScreen);
        return mobile;
    }

    private static void signIn(String mobile, Intent loginScreen) {
        // Statics are reset before the login screen is built, so its onCreate sees the new ones.
        Ui.fresh();
        // Copying the intent leaves the caller's intent unchanged.
        LoginWithThirdActivity login = Robolectric.buildActivity(LoginWithThirdActivity.class,
                new Intent(loginScreen).setClass(RuntimeEnvironment.getApplication(), LoginWithThirdActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_editText_phone)).setText(mobile);
        Ui.tap(login, R.id.login_obtain_msg);
        // A disabled button is taken as the code having been requested; the outbox is read only
        // after that.
        await(() -> !login.findViewById(R.id.login_obtain_msg).isEnabled());
        ((EditText) login.findViewById(R.id.login_msg)).setText(smsCode(mobile));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        Ui.tap(login, R.id.btn_login);
        // The login screen finishing is the sign-in success.
        await(login::isFinishing);
    }

    /** Signs the user up for the job from its detail page, as a job list opens it; the screens it starts are let go. */
    public static void signUp(String jobId) {
        Bundle b = new Bundle();
        b.putString("jobId", jobId);
        b.putString("branchId", "1");
        // The router's screen for type 55, with the job and branch a job list passes.
        PlatformForFragmentActivity detail = Ui.open(55, b);
        // A filled title means the job's details have arrived.
        await(() -> !Ui.text(detail, R.id.tv_toolbar_title).isEmpty());
        Ui.tap(detail, R.id.ll_signup);
        // The status label changes to this text only after the sign-up answer.
        await(() -> "已报名".equals(Ui.text(detail, R.id.tv_isapply)));
        while (Ui.nextStarted() != null) ;
    }
}
