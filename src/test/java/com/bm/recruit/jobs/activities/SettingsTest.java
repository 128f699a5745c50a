/*
 * Checks the settings screens in Robolectric against the test backend, both signed out and signed
 * in. Signed out, the account rows are hidden, account management leads to login, the cache
 * cleaner deletes image files and the data-saving switch writes a boolean pref that flag reads
 * back. Signed in, the rows show the server's account and route the ID and bank rows according to
 * verification state. Other tests cover the favourites gate resuming after login and log-out
 * clearing the session prefs once confirmed. Verification and card binding reuse helpers from the
 * real-name and bank-card tests.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.jobs.rxmvp.BankCardBindingTest;
import com.bm.recruit.jobs.rxmvp.RealNameTest;
import com.bm.recruit.mvp.view.activity.AccountManagementActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.SplashMessageActivity;
import com.bm.recruit.mvp.view.activity.SystemSettingsActivitys;
import com.bm.recruit.mvp.view.activity.UserAttarchCompany;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Settings: phone, QQ and WeChat rows (and account management), app settings and feedback, log out, real name and bank card; my favourites. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Reads a boolean pref through the app's own helper, giving false when it is absent.
     */
    private static boolean flag(String key) {
        return AbSharedUtil.getBoolean(RuntimeEnvironment.getApplication(), key, false);
    }

    @Test
    public void signedOutHidesAccountRowsAndSendsAccountManagementToLoginAndClearsTheImageCache() throws Exception {
        SystemSettingsActivitys a = Ui.start(SystemSettingsActivitys.class, new Intent());
        // When signed out, both the log-out button and the phone and social rows are gone.
        assertEquals(View.GONE, a.findViewById(R.id.tv_roll_out).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_phone_wx_qq_layout).getVisibility());
        tap(a, R.id.rl_accountmangment);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));

        // A 2048-byte file in the app's image folder on external storage gives the cleaner
        // something to delete.
        File images = new File(Environment.getExternalStorageDirectory() + APPConfig.YLDIRIMG);
        images.mkdirs();
        Files.write(new File(images, "topic.jpg").toPath(), new byte[2048]);
        tap(a, R.id.rl_clean_cahe);
        // Cleaning is awaited until the file is gone and the size text starts with 0.
        Backend.await(() -> !new File(images, "topic.jpg").exists() && text(a, R.id.tv_cahe).startsWith("0"));

        CompoundButton dataSaving = (CompoundButton) a.findViewById(R.id.sw_circle_stauts);
        dataSaving.setChecked(true);
        // Each switch change writes NETWORKSWICTH at once: true when checked, false when
        // unchecked.
        assertTrue(flag("NETWORKSWICTH"));
        dataSaving.setChecked(false);
        assertFalse(flag("NETWORKSWICTH"));
    }

    @Test
    public void signedInRowsShowTheAccountFromTheServer() {
        String mobile = Backend.signIn();
        SystemSettingsActivitys a = Ui.start(SystemSettingsActivitys.class, new Intent());
        // The phone row fills only once the server has answered.
        Backend.await(() -> text(a, R.id.tv_setting_phone).equals(mobile));
        // A new account shows "未实名" (not verified).
        assertEquals("未实名", text(a, R.id.tv_idcard));
        tap(a, R.id.rl_setting_phone);
        // The bound phone row toasts has_valid_moblie; the two social rows then toast a login
        // failure and an app-install prompt.
        assertTrue(toasted(a.getString(R.string.has_valid_moblie)));
        tap(a, R.id.ll_setting_qq);
        assertTrue(toasted("登录失败"));
        tap(a, R.id.ll_setting_wechat);
        assertTrue(toasted("请安装微信后再试"));

        // Before verification, the bank row launches the platform screen with type 72 and formType
        // 4.
        tap(a, R.id.rl_bank);
        Intent verify = shadowOf(a).getNextStartedActivity();
        assertEquals(PlatformForFragmentActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(72, verify.getIntExtra("type", 0));
        assertEquals(4, verify.getIntExtra("formType", 0));

        tap(a, R.id.rl_feed_back);
        Intent feedback = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewWithTitleActivity.class.getName(), feedback.getComponent().getClassName());
        String url = feedback.getStringExtra(WebViewWithTitleActivity.WEBURL);
        // The feedback address carries the current token and the mobile; the message argument
        // prints the whole address when a check fails.
        assertTrue(url, url.startsWith("https://h5.service.example/app/feedback.html?appSource=android&token=" + pref("token")));
        assertTrue(url, url.endsWith("&mobile=" + mobile + "&b=1"));

        RealNameTest.verify(mobile, "张三"); // verified, with a card: the rows open the ID details and the card
        BankCardBindingTest.bind(mobile, BankCardBindingTest.ICBC);
        // A new settings screen is started so it loads the verified state; its ID row then opens
        // type 102 and its bank row type 105.
        SystemSettingsActivitys again = Ui.start(SystemSettingsActivitys.class, new Intent());
        Backend.await(() -> text(again, R.id.tv_idcard).equals("张三"));
        tap(again, R.id.rl_idcard);
        assertEquals(102, shadowOf(again).getNextStartedActivity().getIntExtra("type", 0));
        tap(again, R.id.rl_bank);
        assertEquals(105, shadowOf(again).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void favouritesOpenSavedJobsOnceSignedIn() {
        UserCollectionListActivity a = Ui.start(UserCollectionListActivity.class, new Intent());
        // Company favourites open without sign-in, but job favourites go to login first.
        tap(a, R.id.lin_company_collection);
        assertEquals(UserAttarchCompany.class.getName(), started(a));
        tap(a, R.id.lin_user_collection);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());

        // After sign-in through the login intent, the held job-favourites launch goes ahead with
        // type 65.
        Backend.signIn(login);
        Intent jobs = shadowOf(a).getNextStartedActivity();
        assertEquals(PlatformForFragmentActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals(65, jobs.getIntExtra("type", 0));
    }

    @Test
    public void logOutAfterConfirmClearsTheSessionAndRestarts() {
        Backend.signIn();
        Ui.putPref("cityName", "苏州");
        SystemSettingsActivitys a = Ui.start(SystemSettingsActivitys.class, new Intent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_roll_out).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_phone_wx_qq_layout).getVisibility());
        String token = pref("token");

        tap(a, R.id.tv_roll_out);
        // The exit button closes the dialog and leaves the session alone, as the unchanged token
        // shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertEquals(token, pref("token"));
        tap(a, R.id.tv_roll_out);
        // save_exit is the button that confirms the log-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_exit).performClick();

        // Session keys are cleared to empty strings and the chat time is reset to "0", while the
        // chosen city stays.
        for (String key : new String[]{"token", "uid", "securityMobile", "HXUSERNAME"}) {
            assertEquals(key, "", pref(key));
        }
        assertEquals("0", pref("USERGETMESSAGE"));
        assertEquals("苏州", pref("cityName"));
        // Log-out restarts at the splash screen and finishes the settings screen.
        assertEquals(SplashMessageActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountManagementShowsTheBoundPhoneAndTriesQqAndWeChat() {
        String mobile = Backend.signIn();
        SystemSettingsActivitys settings = Ui.start(SystemSettingsActivitys.class, new Intent());
        tap(settings, R.id.rl_accountmangment);
        // Account management is started from the intent the settings row launched.
        AccountManagementActivity a = Ui.start(AccountManagementActivity.class, shadowOf(settings).getNextStartedActivity());
        Backend.await(() -> text(a, R.id.tv_phone).equals(mobile));
        // The tap sits inside the polled condition, so it is repeated until the bound state has
        // loaded and the toast appears.
        Backend.await(() -> {
            tap(a, R.id.lin_telphoe_authentication); // once the server has said the phone is bound
            return toasted(a.getString(R.string.has_valid_moblie));
        });
        tap(a, R.id.lin_qq_authentication);
        assertTrue(toasted("登录失败"));
        tap(a, R.id.lin_weichat_authentication);
        assertTrue(toasted("请安装微信后再试"));
    }
}
