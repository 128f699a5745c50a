package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The real-name SMS step (opened by the ID form with the name and number it read),
 * its result page telling its caller, the verified ID card, and the salary page asked for with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * The card page shows this ID as 1101011990****1233. The first 10 and last 4 digits are kept,
     * and digits 11 to 14 ("0307") are masked.
     */
    static final String ID = "110101199003071233";

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The SMS step as the ID form opens it; types the code the server sent and goes on. */
    public static PlatformForFragmentActivity smsStep(String mobile, Bundle b, String code) {
        // This is the code from before the step opens. The await below waits for the step's own
        // send to change it, so the typed code is the fresh one.
        String before = Backend.smsCode(mobile);
        PlatformForFragmentActivity sms = Ui.open(100, b);
        Backend.await(() -> !Backend.smsCode(mobile).equals(before));
        // With null, the code the server sent is typed; any other value, such as a wrong code, is
        // typed as given.
        Ui.type(sms, R.id.et_input, code == null ? Backend.smsCode(mobile) : code);
        Ui.tap(sms, R.id.bt_next);
        return sms;
    }

    /**
     * from_type 21 is the subsidy claim's. Its result page's tv_finish goes on to the head photo
     * (109).
     */
    static Bundle idForm(String name, String id, int fromType) {
        Bundle b = new Bundle();
        b.putInt("from_type", fromType);
        b.putString("name", name);
        b.putString("id_card", id);
        return b;
    }

    /** Verifies the signed-in user; returns the result page's intent. */
    public static Intent verify(String mobile, String name) {
        smsStep(mobile, idForm(name, ID, 21), null);
        return Backend.started();
    }

    /**
     * This reads the value of an item row: its second child, which must be a TextView.
     */
    public static String right(Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void verifiedNameShowsOnTheCardPageAndOpensTheSalaryPage() {
        String mobile = Backend.signIn();
        smsStep(mobile, idForm("张三", ID, 21), "000000"); // a wrong code
        // The wait is for the dialog that holds tv_readd, not just any dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_readd) != null);
        Dialog fail = ShadowDialog.getLatestDialog();
        fail.findViewById(R.id.tv_readd).performClick(); // 再次添加: back to the ID form
        assertEquals(72, Backend.started().getIntExtra("type", 0));

        // After the failed code, a second run with the server's code verifies the user.
        Intent result = verify(mobile, "张三");
        assertEquals(101, result.getIntExtra("type", 0));
        assertEquals(21, result.getIntExtra("from_type", 0));
        PlatformForFragmentActivity done = Ui.start(PlatformForFragmentActivity.class, result);
        Ui.tap(done, R.id.tv_finish); // from the subsidy claim: on to the head photo
        assertEquals(109, Backend.started().getIntExtra("type", 0));
        // The result page finishes itself once it has handed over.
        assertTrue(done.isFinishing());

        PlatformForFragmentActivity card = Ui.open(102, null);
        Backend.await(() -> !right(card, R.id.item_name).isEmpty());
        assertEquals("张三", right(card, R.id.item_name));
        assertEquals("男", right(card, R.id.item_sex));
        assertEquals("1101011990****1233", right(card, R.id.item_num));
        assertEquals("", right(card, R.id.item_validity)); // typed in: no photo gave a period

        View hub = SalaryHubTest.hub();
        Ui.tap(hub, R.id.rl_payroll); // a real name, but no entry registered: no salary page yet
        Backend.await(() -> Ui.toasted("没有访问权限！"));
    }
}
