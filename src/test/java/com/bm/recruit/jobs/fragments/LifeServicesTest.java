/*
 * Checks the life-services fragment inside CommonServiceActivity. Once the server's group title
 * appears, each tile must start its own page, and the mall tile asks for login first. The next
 * helper waits for a started intent that has a component, and the test reads those intents in the
 * order its taps produced them.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CommonServiceActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.fragment.HomeUserLifefragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The life services tab shows the server's groups, opens the payroll page,
// welfare and advance salary, and the points mall after login.
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    private static Intent next() {
        Intent[] next = new Intent[1];
        // Polls until an intent with an explicit component is taken from the queue; intents with a
        // null component are consumed and dropped.
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null && next[0].getComponent() != null);
        return next[0];
    }

    @Test
    public void lifeTabOpensPayrollWelfareLoanAndTheMallAfterLogin() {
        CommonServiceActivity a = Ui.start(CommonServiceActivity.class, new Intent());
        View v = Ui.find(a, HomeUserLifefragment.class).getView();
        Backend.await(() -> ApplicationsTest.find(v, "生活服务") != null); // the server's group
        while (Ui.nextStarted() != null) ;
        Ui.tap(ApplicationsTest.find(v, R.id.look_gzlist));
        Intent payroll = next();
        assertEquals(WebViewWithTitleActivity.class.getName(), payroll.getComponent().getClassName());
        // Payroll opens the titled web view on the payroll page.
        assertTrue(payroll.toUri(0).contains("payroll.html"));
        Ui.tap(ApplicationsTest.find(v, R.id.lin_fuli));
        assertEquals(SystemAnnountActivitys.class.getName(), next().getComponent().getClassName());
        Ui.tap(ApplicationsTest.find(v, R.id.lin_yjgz));
        assertEquals(LoanApplicationActivity.class.getName(), next().getComponent().getClassName());

        Ui.tap(ApplicationsTest.find(v, R.id.img_content_y)); // the mall: login first
        Intent login = next();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        // Signing in through the login screen's own intent continues to the mall without another
        // tap.
        Backend.signIn(login);
        Intent mall = next();
        assertEquals(CreditActivity.class.getName(), mall.getComponent().getClassName());
        // The mall is opened with an auto-login address in its url extra.
        assertTrue(mall.getStringExtra("url").startsWith("https://mall.recruit.example/autoLogin"));
    }
}
