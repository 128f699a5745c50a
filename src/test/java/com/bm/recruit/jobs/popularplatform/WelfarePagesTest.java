/*
 * Starts the platform and intro web pages with the intents their callers build, then drives them
 * as the page script would. bridge finds the "control" JavaScript interface on the page's WebView
 * and invokes its methods by name through reflection, and loaded reads the last URL the WebView
 * was told to load. Intents the pages start are read one at a time after older ones are drained,
 * and anything that needs the server is waited for with await. Backend.signIn answers a login
 * screen a page started, after which the page carries on.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// 福利兑换 from the employee helper opens the company's exchange page; a staff page's 我的订单 signs
// in to the mall on its order list. A platform page's bridge: login reloads the page with the
// new token, the points mall, the health report, an ad link and a call; an intro page's bridge opens
// a titled page, the review form and, after the login, the health report. A link to another site
// opens outside the platform page.
@RunWith(RobolectricTestRunner.class)
public class WelfarePagesTest {
    /**
     * The token parameter is empty; after a login the page reloads with "&token=<token>&" in its
     * place, which the sign-in test waits for.
     */
    private static final String STAFF_PAGE = "https://staff.recruit.example/staff/index.html?appSource=android&token=&client_id=c";

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * A type 14 platform page on STAFF_PAGE titled 员工服务.
     */
    private static WebviewForPaltformActivity staffPage() {
        Intent page = new Intent().putExtra("weburl", STAFF_PAGE).putExtra("title", "员工服务").putExtra("type", 14);
        return Ui.start(WebviewForPaltformActivity.class, page);
    }

    /** Calls the page's bridge as its script does. */
    private static void bridge(android.app.Activity page, String method, Object... args) throws Exception {
        // CommonUtils.lastClickTime is set to 0 through reflection before every call, so a guard
        // based on the time since the last click lets calls made in quick succession through.
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Ui.tap(new android.view.View(page)); // past the other double-tap guard
        Object control = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("control");
        // Every declared method with that name is invoked with args, so the args must fit its
        // parameters; for example toLogin gets the int 2.
        for (Method m : control.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(control, args);
            }
        }
        // Runs any work the bridge call posted before the test reads the intents it started.
        Ui.idle();
    }

    private static String loaded(WebviewForPaltformActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void welfareExchangeAndMyOrders() {
        Backend.signIn();
        // The welfare tile builds its URL from this pref, so the exchange page must end with
        // branchId=1.
        Ui.putPref("cityCodeSecond", "1"); // 上海, as the city pick stores it
        EmploHelperActivity helper = Ui.start(EmploHelperActivity.class, new Intent());
        while (Ui.nextStarted() != null) ;
        tap(helper, R.id.ll_employee_fuli);
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent that ended the polling, since the lambda can only
        // capture effectively final locals.
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals("福利兑换", next[0].getStringExtra("title"));
        assertEquals(15, next[0].getIntExtra("type", 0));
        assertEquals("https://h5.recruit.example/app/welfareExchange.html?branchId=1", next[0].getStringExtra("weburl"));
        // On the type 15 exchange page the gold-detail row is not shown; on the type 14 staff
        // page, tapping it opens 我的订单 with a redirect to the order list.
        assertFalse(Ui.start(WebviewForPaltformActivity.class, next[0]).findViewById(R.id.rl_gold_detail).isShown());

        WebviewForPaltformActivity staff = staffPage();
        tap(staff, R.id.rl_gold_detail);
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals("我的订单", next[0].getStringExtra("title"));
        assertTrue(next[0].getStringExtra("weburl").endsWith("&redirect=https://hr.welfare.example/mobile/orders/myorder/myorderlist"));
    }

    @Test
    public void aPageSignsInThenOpensThePointsMallHealthReportAdLinkAndCall() throws Exception {
        WebviewForPaltformActivity page = staffPage();
        // A guest page loads STAFF_PAGE unchanged; once toLogin's login is answered, the page
        // reloads with the new token.
        assertEquals(STAFF_PAGE, loaded(page));
        while (Ui.nextStarted() != null) ;
        bridge(page, "toLogin", 2);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        Backend.await(() -> loaded(page).contains("&token=" + ParamUtils.getToken() + "&"));

        while (Ui.nextStarted() != null) ;
        bridge(page, "toDuiBa");
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals(CreditActivity.class.getName(), next[0].getComponent().getClassName());
        // The points mall URL carries the stored uid.
        assertTrue(next[0].getStringExtra("url").startsWith("https://mall.recruit.example/autoLogin/autologin?uid=" + Ui.pref("uid") + "&credits="));

        // No report yet: the unread page.
        bridge(page, "checkHealthReport");
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals(WebViewForIntroInfoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(18, next[0].getIntExtra("type", 0));

        // Opens a PlatformForFragmentActivity carrying the second argument as circle_id.
        bridge(page, "toAdLinkPage", "2", "1");
        next[0] = Ui.nextStarted();
        assertEquals(PlatformForFragmentActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", next[0].getStringExtra("circle_id"));

        // Granting CALL_PHONE and marking the SIM ready let telPhone get as far as starting the
        // tel: intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        bridge(page, "telPhone", "4008001234");
        assertEquals("tel:4008001234", Ui.nextStarted().getDataString());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideThePageAndItsBridge() {
        WebviewForPaltformActivity page = staffPage();
        WebView web = (WebView) page.findViewById(R.id.webview);
        while (Ui.nextStarted() != null) ;
        // The client's shouldOverrideUrlLoading is called directly: a URL on the page's own host
        // is loaded in place and starts nothing, while another host leaves the page's URL as it
        // was and starts ACTION_VIEW with that URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://staff.recruit.example/staff/health1.html");
        assertEquals("https://staff.recruit.example/staff/health1.html", loaded(page));
        assertNull(Ui.nextStarted());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.other.example/a.html");
        assertEquals("https://staff.recruit.example/staff/health1.html", loaded(page));
        Intent out = Ui.nextStarted();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://news.other.example/a.html", out.getDataString());
    }

    @Test
    public void anIntroPageOpensTheAppsScreensAndAsksAGuestToSignIn() throws Exception {
        Intent intro = new Intent().putExtra("weburl", "https://h5.recruit.example/app/salary/intro.html?token=").putExtra("title", "工资详情")
                .putExtra("type", 17);
        // A type 17 intro page. Its toNewPage adds appSource and appkey only to the page's own
        // host, setCommentCompany passes the company on as ENTERPRISEID, and checkHealthReport
        // sends a guest to login first.
        WebViewForIntroInfoActivity page = Ui.start(WebViewForIntroInfoActivity.class, intro);
        while (Ui.nextStarted() != null) ;
        bridge(page, "toNewPage", "企业主页", "https://h5.recruit.example/app/company.html?id=3");
        Intent next = Ui.nextStarted();
        assertEquals("企业主页", next.getStringExtra(WebViewWithTitleActivity.TITLE));
        assertTrue(next.getStringExtra(WebViewWithTitleActivity.WEBURL).startsWith("https://h5.recruit.example/app/company.html?id=3&appSource=android&appkey="));
        bridge(page, "toNewPage", "新闻", "https://news.example/a.html?id=3"); // another host: no login token
        assertEquals("https://news.example/a.html?id=3", Ui.nextStarted().getStringExtra(WebViewWithTitleActivity.WEBURL));
        bridge(page, "setCommentCompany", "申城电器");
        next = Ui.nextStarted();
        assertEquals(PostcommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("申城电器", next.getStringExtra("ENTERPRISEID"));

        bridge(page, "checkHealthReport");
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        Intent[] report = new Intent[1];
        // After the sign-in the report opens on its own, as a type 18 page.
        Backend.await(() -> (report[0] = Ui.nextStarted()) != null);
        assertEquals(18, report[0].getIntExtra("type", 0));
    }
}
