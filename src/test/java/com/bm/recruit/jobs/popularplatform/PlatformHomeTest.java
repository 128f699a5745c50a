/*
 * Drives the home activity under Robolectric through the Ui and Backend helpers, tapping views and
 * reading the intents the app starts. openHome starts the home and stores it in mHome; jobTab and
 * homePages read fragments from mHome, so openHome must run first. Started intents pile up, so a
 * test drains them before the tap whose intent it checks, then reads that one intent with
 * nextStarted or opened. Server answers come asynchronously, so list checks wait with await until
 * the row titles reach an expected count, and Ui.closeAll runs after each test.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Backend.await;
import static com.bm.recruit.jobs.Ui.nextStarted;
import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PersonInfoActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNewFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformHomeJobListFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.witgets.BottomBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The home screen and its 工作 tab (PlatformHomeJobListFragment): the home screen's tabs, its login banner, its
// filter drawer and the job list the server answers, the tiles, and the expired-session path.
@RunWith(RobolectricTestRunner.class)
public class PlatformHomeTest {
    /**
     * The activity from the latest openHome; a second openHome in a test replaces it.
     */
    private HomeAlexLazzyActivity mHome;

    /**
     * Starts the home with an empty intent and returns the root view of its
     * PopularPlatformHomeFragment, where the bottom bar, login banner and filter drawer are looked
     * up.
     */
    private View openHome() {
        mHome = Ui.start(HomeAlexLazzyActivity.class, new Intent());
        return Ui.find(mHome, PopularPlatformHomeFragment.class).getView();
    }

    /**
     * Returns only once the job list's adapter holds at least one row, so callers never read
     * titles before the first server answer has arrived.
     */
    private View jobTab() {
        PlatformHomeJobListFragment tab = Ui.find(mHome, PlatformHomeJobListFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.job_recyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return tab.getView();
    }

    /** The titles of the rows of the job list. */
    private static List<String> titles(View tab) {
        RecyclerView list = tab.findViewById(R.id.job_recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A fresh view holder is created and bound for every adapter position, so rows that
            // are not laid out on screen count too. Each title is "company|focus|money+unit": the
            // job filter check reads the first field, the city check looks for "|苏州·", and the
            // hourly pay check looks at the unit at the end.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder((ViewGroup) list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(text(holder.itemView, R.id.tv_company_name) + "|" + text(holder.itemView, R.id.tv_focus) + "|"
                    + text(holder.itemView, R.id.tv_money) + text(holder.itemView, R.id.unit_money));
        }
        return titles;
    }

    /**
     * Picks the index-th child of a container, here a tag in one of the drawer's flow layouts,
     * chosen by position.
     */
    private static View child(View group, int id, int index) {
        return ((ViewGroup) group.findViewById(id)).getChildAt(index);
    }

    /**
     * Discards every intent nextStarted still returns, so the next read sees only what the
     * following tap starts.
     */
    private static void drain() {
        while (nextStarted() != null) {
        }
    }

    /**
     * Takes one started intent and returns it as "class:type", with type 0 when the extra is
     * absent, or "" when nothing was started; for example the salary helper tile gives
     * "…EmploHelperActivity:0".
     */
    private static String opened() {
        Intent next = nextStarted();
        return next == null ? "" : next.getComponent().getClassName() + ":" + next.getIntExtra("type", 0);
    }

    /** The platform home pages the home activity holds. */
    private int homePages() {
        // Counts the PopularPlatformHomeFragment instances in the fragment manager; a second page
        // stacked over the first would make this 2, which the new-intent and forced-login tests
        // rule out.
        int pages = 0;
        for (Fragment f : mHome.getSupportFragmentManager().getFragments()) {
            pages += f instanceof PopularPlatformHomeFragment ? 1 : 0;
        }
        return pages;
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void clockInTabNeedsLoginAndOpensAfterIt() {
        // For a guest, tab 1 starts the login screen and leaves the salary page hidden. Answering
        // that login shows the page and moves the bar to position 1, and tab 3 then shows the user
        // center while the home fragment stays added.
        View v = openHome();
        BottomBar bar = v.findViewById(R.id.bottombar);
        // Draining first makes sure the intent read after the tap is the login screen, not one the
        // home started while opening.
        drain();
        tap(bar.getItem(1));
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(99898, login.getIntExtra("tologin", 0));
        PopularPlatformHomeFragment home = Ui.find(mHome, PopularPlatformHomeFragment.class);
        assertTrue(Ui.find(mHome, FullskySalaryNewFragment.class).isHidden());

        Backend.signIn(login);
        Ui.idle();
        assertFalse(Ui.find(mHome, FullskySalaryNewFragment.class).isHidden());
        assertEquals(1, bar.getCurrentItemPosition());

        tap(bar.getItem(3));
        assertFalse(Ui.find(mHome, PlatformUserCenterFragment.class).isHidden());
        assertTrue(home.isAdded());
    }

    // A tab refused by the login gate leaves its page hidden, so the next tab hides the page shown.
    @Test
    public void aRefusedTabDoesNotLeaveTheShownPageBehind() {
        View v = openHome();
        BottomBar bar = v.findViewById(R.id.bottombar);
        drain();
        tap(bar.getItem(3));
        tap(bar.getItem(1));
        // The login screen started by the refused tab is thrown away unanswered, so tab 1 stays
        // refused and the user center is still the page last shown.
        drain();
        tap(bar.getItem(0));
        assertTrue(Ui.find(mHome, PlatformUserCenterFragment.class).isHidden());
    }

    // A new intent for the running home, as from a push, keeps the one home page it shows.
    @Test
    public void aNewIntentDoesNotStackASecondHomePage() {
        openHome();
        // Delivers the intent to the running mHome instead of starting a new activity; Ui.idle
        // lets the work it posts run before the pages are counted.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(mHome, new Intent().putExtra("positionCode", 1));
        Ui.idle();
        assertEquals(1, homePages());
    }

    @Test
    public void theLoginBannerSignsInAndGoesAway() {
        View v = openHome();
        // For a guest the banner is shown; once the login it starts is answered, the banner must
        // be GONE.
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_login).getVisibility());
        drain();
        tap(v, R.id.tv_login);
        Backend.signIn(nextStarted());
        Ui.idle();
        assertEquals(View.GONE, v.findViewById(R.id.rl_login).getVisibility());
    }

    @Test
    public void theJobListShowsTheServersJobsPagesAndTakesTheDrawersFilter() {
        View v = openHome();
        View tab = jobTab();
        // The first page holds exactly 20 rows; startLoadMore asks for the next page, and the wait
        // passes once rows are appended.
        assertEquals(20, titles(tab).size());
        TwinklingRefreshLayout refresh = tab.findViewById(R.id.twinkling_refreshlayout);
        refresh.startLoadMore();
        await(() -> titles(tab).size() > 20);

        // Drawer tags are picked by position and applied with btn_ok; fewer than 20 rows means the
        // filtered answer replaced the list.
        tap(child(v, R.id.flow_jobs, 0)); // 普工
        tap(child(v, R.id.flow_basic_welfare, 0)); // 包住
        tap(v, R.id.btn_ok);
        await(() -> titles(tab).size() < 20);
        for (String title : titles(tab)) {
            assertTrue(title, title.startsWith("普工"));
        }

        // The reset brings back the unfiltered first page of 20, so the pay filter is not combined
        // with the job filter.
        tap(v, R.id.btn_reset);
        await(() -> titles(tab).size() == 20);
        tap(child(v, R.id.flow_settlement_method, 2)); // by the hour
        tap(child(v, R.id.flow_salary_hour, 3)); // 15~20
        tap(v, R.id.btn_ok);
        await(() -> titles(tab).size() < 20);
        // Checked so that the loop below cannot pass on an empty list.
        assertFalse(titles(tab).isEmpty());
        for (String title : titles(tab)) {
            assertTrue(title, title.endsWith("元/小时"));
        }

        // Another list picked 苏州: this one follows.
        tap(v, R.id.btn_reset);
        await(() -> titles(tab).size() == 20);
        // The city code pref is set before the changeCity event is posted, so the reload the event
        // triggers reads the new code. It ends with 4 rows, each with a focus field starting
        // "苏州·".
        putPref("cityCodeSecond", "2");
        EventBus.getDefault().post(new changeCity("苏州"));
        await(() -> titles(tab).size() == 4);
        assertEquals("苏州", text(tab, R.id.tv_home_city));
        for (String title : titles(tab)) {
            assertTrue(title, title.contains("|苏州·"));
        }
    }

    @Test
    public void theTilesOpenWhatTheyNameAndTheServerAnswers() {
        openHome();
        View tab = jobTab();
        // The WeChat tile appears only after the server answers. Copy puts the account on the
        // clipboard, and tapping the tile itself ends in the install toast.
        await(() -> tab.findViewById(R.id.rl_wechat).getVisibility() == View.VISIBLE);
        tap(tab, R.id.tv_copy_wechat);
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhaogong_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(tab, R.id.rl_wechat);
        await(() -> toasted("请安装微信后再试"));

        await(() -> tab.findViewById(R.id.bottom_adv_banner).getVisibility() == View.VISIBLE);
        // Drained so that the first intent read is the banner's web page; each tile after it
        // starts one intent, which opened reads.
        drain();
        tap(tab, R.id.bottom_adv_banner);
        Intent web = nextStarted();
        assertEquals(WebViewWithTitleActivity.class.getName(), web.getComponent().getClassName());
        tap(tab, R.id.rl_partment);
        assertEquals(PlatformForFragmentActivity.class.getName() + ":26", opened());
        tap(tab, R.id.btn_zhaopinhui);
        assertEquals(PlatformForFragmentActivity.class.getName() + ":2", opened());
        tap(tab, R.id.rl_job_fail);
        assertEquals(PlatformForFragmentActivity.class.getName() + ":33", opened());
        tap(tab, R.id.rl_salaryhelper);
        assertEquals(EmploHelperActivity.class.getName() + ":0", opened());

        // This tile is gated behind login. After the sign-in, the await keeps taking intents until
        // a WebViewWithTitleActivity comes up, skipping any others.
        drain();
        tap(tab, R.id.rl_earn_money);
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        await(() -> {
            Intent games = nextStarted();
            return games != null && WebViewWithTitleActivity.class.getName().equals(games.getComponent().getClassName());
        });

        // A new user's salary is not yet to be seen: the entry welfare page (77) opens instead.
        drain();
        tap(tab, R.id.rl_check_salary);
        // The target page is chosen after a server answer, so the check polls opened, and each
        // poll uses up one intent.
        await(() -> (PlatformForFragmentActivity.class.getName() + ":77").equals(opened()));
    }

    @Test
    public void chatToFindAJobGoesOnAfterBindingThePhone() {
        Backend.signIn();
        // Blanking securityMobile makes the signed-in user one with no bound phone, which sends
        // the chat button to BindMobileActivity.
        putPref("securityMobile", "");
        openHome();
        View tab = jobTab();
        drain();
        tap(tab, R.id.btn_chat_findjob);
        Intent bindScreen = nextStarted();
        assertEquals(BindMobileActivity.class.getName(), bindScreen.getComponent().getClassName());
        // The test starts the bind screen itself from the intent the app produced, then types a
        // new mobile and checks that get-code is laid out with a width before tapping it.
        BindMobileActivity bind = Ui.start(BindMobileActivity.class, bindScreen);
        String mobile = Backend.newMobile();
        Ui.type(bind, R.id.edt_input_phone_number, mobile);
        assertTrue(bind.findViewById(R.id.tv_get_code).getWidth() > 0);
        tap(bind, R.id.tv_get_code);
        await(() -> bind.findViewById(R.id.rl_real_name).isShown());
        Ui.type(bind, R.id.edt_input_name, "李四");
        // Backend gives the SMS code it issued for that mobile.
        Ui.type(bind, R.id.edt_input_code, Backend.smsCode(mobile));
        tap(bind, R.id.btn_complete);
        await(bind::isFinishing);
        boolean robot = false;
        // Scans every intent started after the bind screen finishes, looking for a
        // BestJobActivity.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            robot |= next.getComponent() != null && BestJobActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(robot);
    }

    @Test
    public void aJobFromTheListIsCalledAndItsPrivacyNumberLetGoBackOnTheTab() {
        Backend.signIn();
        openHome();
        RecyclerView list = jobTab().findViewById(R.id.job_recyclerView);
        drain();
        // The first row opens a type 55 detail page. The test starts that page and waits for its
        // toolbar title, which shows the job has loaded.
        tap(list.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(PlatformForFragmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(55, detail.getIntExtra("type", 0));
        PlatformForFragmentActivity job = Ui.start(PlatformForFragmentActivity.class, detail);
        await(() -> !text(job, R.id.tv_toolbar_title).isEmpty());
        // With CALL_PHONE granted and the SIM ready, the phone row gets through its checks and
        // stores a non-empty "subsid" pref.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        tap(job, R.id.ll_telphone);
        await(() -> !pref("subsid").isEmpty());

        // Bringing the home back must empty "subsid" again.
        openHome();
        await(() -> pref("subsid").isEmpty());
    }

    @Test
    public void expiredSessionClearsTheUserAndOpensLoginOnce() {
        Backend.signIn();
        // The login counter and dialog flag live in MyApplication; resetting them here makes the
        // final count of 1 come from this test's expired token.
        MyApplication.setmToLoginIndex(0);
        MyApplication.setIsShowDialog(false);
        openHome();
        putPref("token", "expired");
        // Starting PersonInfoActivity makes the app work with the overwritten token; the wait ends
        // when the app has cleared it.
        Ui.start(PersonInfoActivity.class, new Intent());
        await(() -> pref("token").isEmpty());
        Ui.idle();
        // securityMobile is cleared along with the token.
        assertEquals("", pref("securityMobile"));
        List<Integer> logins = new ArrayList<>();
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && LoginWithThirdActivity.class.getName().equals(next.getComponent().getClassName())) {
                logins.add(next.getIntExtra("tologin", 0));
            }
        }
        // Once for the whole app: a home screen left open by an earlier test class may be the one that opened it.
        assertEquals(1, MyApplication.getmToLoginIndex());
        assertTrue(logins.toString(), logins.isEmpty() || logins.equals(Arrays.asList(1000023)));
    }

    @Test
    public void aForcedLoginDoesNotStackASecondHomePage() {
        openHome();
        // Answers a login carrying mMustToLogin, the forced-login case; the home must still hold a
        // single page.
        Backend.signIn(new Intent().putExtra("tologin", HomeAlexLazzyActivity.mMustToLogin));
        Ui.idle();
        assertEquals(1, homePages());
    }
}
