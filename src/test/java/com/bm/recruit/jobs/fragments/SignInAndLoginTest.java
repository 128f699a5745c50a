/*
 * Covers two separate flows: the check-in result card of SigndActivity and the mobile-number step
 * of LoginActivity. The first stores a data preference through AbSharedUtil and a row in a LiteOrm
 * database under the app cache dir, and the test opens that file with LiteOrm to read the row
 * back. The second relies on the send button having a click listener only once the number is
 * complete. The number is shown in groups of 3, 4 and 4 digits.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.UserSignd;
import com.bm.recruit.mvp.view.activity.LoginActivity;
import com.bm.recruit.mvp.view.activity.SigndActivity;
import com.bm.recruit.mvp.view.fragment.InputMobileFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.litesuits.orm.LiteOrm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

// The check-in card records the day for the user in the local daily table, closing
// it remembers when; the mobile step enables its button only for a complete number and checks it.
@RunWith(RobolectricTestRunner.class)
public class SignInAndLoginTest {
    /**
     * The Robolectric application is the context for preferences and the database path.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void checkInSuccessCardSavesTheDayForTheUser() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED); // the cache dir holds the table
        // The write permission is granted so that storage-permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AbSharedUtil.putString(app, "uid", "u7");
        SigndActivity a = Ui.start(SigndActivity.class, new Intent().putExtra("SIGND", "2"));
        // changTabs is called directly with a streak of 5, so no sign request is needed.
        a.changTabs("5"); // what the sign request hands on when it succeeds
        Ui.idle();
        // The card's views are reached through the root view of one of its buttons.
        View card = a.findViewById(R.id.btn_tmoroy).getRootView();
        assertEquals("已连续签到5天", ((TextView) card.findViewById(R.id.tv_signd)).getText().toString());
        // Showing the card stores a non-empty data preference.
        assertNotEquals("", AbSharedUtil.getString(app, "data"));
        Ui.tap(a, R.id.btn_tmoroy);
        assertTrue(a.isFinishing());
        // Opens the same database file the activity writes and expects exactly one row, for uid
        // u7.
        List<UserSignd> days = LiteOrm.newSingleInstance(app, app.getCacheDir() + "/youlanw/orm/daile.db").query(UserSignd.class);
        assertEquals(1, days.size());
        assertEquals("u7", days.get(0).getUserId());

        // The data preference is cleared so the next check shows that the close button writes it
        // as well.
        AbSharedUtil.putString(app, "data", "");
        SigndActivity b = Ui.start(SigndActivity.class, new Intent().putExtra("SIGND", "2"));
        Ui.tap(b, R.id.img_colose_qd);
        assertTrue(b.isFinishing());
        assertNotEquals("", AbSharedUtil.getString(app, "data"));
    }

    @Test
    public void mobileStepSendsOnlyACompleteValidNumberAndGoesToTheCodeStep() throws Exception {
        LoginActivity a = Ui.start(LoginActivity.class, new Intent());
        View v = Ui.find(a, InputMobileFragment.class).getView();
        EditText number = v.findViewById(R.id.edt_input_phone_number);
        View send = v.findViewById(R.id.btn_get_code);
        // Ten digits is one short of a complete number, so the button has no listener.
        number.setText("1380000000");
        assertFalse(send.hasOnClickListeners());
        number.setText("12800000000");
        // Eleven digits are shown grouped 3-4-4.
        assertEquals("128 0000 0000", number.getText().toString());
        assertTrue(send.hasOnClickListeners());
        Ui.tap(send);
        // This number is complete, yet it is refused with this toast and no phone number is
        // stored.
        assertEquals(a.getString(R.string.tv_please_inout_phone), Ui.toast());
        assertEquals("", Ui.pref("PHONENUMBER"));
        Thread.sleep(600); // the button ignores a second tap within half a second
        String mobile = Backend.newMobile();
        number.setText(mobile);
        Ui.tap(send);
        // The code step is page 1 of the login view pager.
        Backend.await(() -> ((ViewPager) a.findViewById(R.id.viewpage_login)).getCurrentItem() == 1);
        assertEquals(mobile, Ui.pref("PHONENUMBER"));
        assertTrue(AbSharedUtil.getBoolean(app, "ISFIRSTLOGIN", false));
        assertFalse(Backend.smsCode(mobile).isEmpty()); // the code went to the phone
    }
}
