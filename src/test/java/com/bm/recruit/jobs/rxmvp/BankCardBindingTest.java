/*
 * Walks the three-step card binding. cardStep waits until the first screen shows the verified
 * holder's name. bind types the number and hands the next intent to phoneAndCode, which enters the
 * phone, waits for a fresh SMS code from Backend and submits it. Each step is a
 * PlatformForFragmentActivity started from the intent the previous step fired, checked by type
 * 103, 100 and 104. The test first shows an unverified user cannot go on, then verifies a name,
 * binds two cards, makes the second the default from the list and checks its masked number on the
 * card page.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A card bound in three steps (number, reserved phone, SMS code) in the verified
 * holder's name, a second card made the default from the card list, and the bound card's page.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardBindingTest {
    /**
     * A well-formed card number; the test also feeds a copy whose last digit differs to see the
     * server reject it.
     */
    public static final String ICBC = "6222021234567890128";
    /**
     * The second card, which the list makes the default and the card page shows masked, keeping
     * its first four digits and last digit.
     */
    static final String CCB = "6217001234567893";

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The card step once the server has told the verified holder's name. */
    static PlatformForFragmentActivity cardStep() {
        PlatformForFragmentActivity add = Ui.open(99, null);
        // The name text stays empty until the server answers, so a non-empty name marks the step
        // ready.
        Backend.await(() -> !Ui.text(add, R.id.tv_name).isEmpty());
        return add;
    }

    /** Steps 2 and 3 after the card number: the reserved phone and the SMS code. */
    static void phoneAndCode(String mobile, Intent phoneStep) {
        PlatformForFragmentActivity phone = Ui.start(PlatformForFragmentActivity.class, phoneStep);
        Ui.type(phone, R.id.et_phone, mobile);
        Ui.tap(phone, R.id.tv_next);
        // The intent the tap fired; its type must be 100, the SMS step.
        Intent smsStep = Backend.started();
        assertEquals(100, smsStep.getIntExtra("type", 0));
        // The old code is read before the SMS screen opens so the wait can tell a newly sent code
        // from an earlier one for the same number, as when a second card is bound.
        String before = Backend.smsCode(mobile);
        PlatformForFragmentActivity sms = Ui.start(PlatformForFragmentActivity.class, smsStep);
        Backend.await(() -> !Backend.smsCode(mobile).equals(before));
        // Once the count-down text shows, the resend button must not be clickable.
        Backend.await(() -> Ui.text(sms, R.id.tv_code).startsWith("重新发送")); // the resend count-down
        assertFalse(sms.findViewById(R.id.tv_code).isClickable());
        Ui.type(sms, R.id.et_input, Backend.smsCode(mobile));
        Ui.tap(sms, R.id.bt_next);
        // Type 104 is the intent the SMS step starts once the code is accepted.
        assertEquals(104, Backend.started().getIntExtra("type", 0));
    }

    /** Binds the card for the verified user. */
    public static void bind(String mobile, String number) {
        PlatformForFragmentActivity add = cardStep();
        Ui.type(add, R.id.et_num, number);
        Ui.tap(add, R.id.tv_next);
        phoneAndCode(mobile, Backend.started());
    }

    @Test
    public void cardInTheVerifiedNameBecomesTheDefaultFromTheList() {
        String mobile = Backend.signIn();
        // Opened before the real-name step, so the server has no verified holder and the screen
        // toasts instead of showing a name.
        PlatformForFragmentActivity unverified = Ui.open(99, null);
        Backend.await(() -> Ui.toasted("您还未实名认证"));
        Ui.type(unverified, R.id.et_num, CCB);
        assertFalse(unverified.findViewById(R.id.tv_next).isClickable()); // no verified holder, whatever the length
        // Closes the unverified screen so cardStep below waits on a fresh one.
        Ui.closeAll();

        RealNameTest.verify(mobile, "张三");
        PlatformForFragmentActivity add = cardStep();
        assertEquals("张三", Ui.text(add, R.id.tv_name));
        Ui.type(add, R.id.et_num, "6222021234567890123"); // a slip of one digit
        assertTrue(add.findViewById(R.id.tv_next).isClickable());
        Ui.tap(add, R.id.tv_next);
        Backend.await(() -> "银行卡号有误，请重新输入".equals(Ui.toast()));
        Ui.type(add, R.id.et_num, ICBC);
        Ui.tap(add, R.id.tv_next);
        Intent phoneStep = Backend.started();
        assertEquals(103, phoneStep.getIntExtra("type", 0));
        assertEquals("中国工商银行", phoneStep.getStringExtra("bankcad_name"));
        PlatformForFragmentActivity phone = Ui.start(PlatformForFragmentActivity.class, phoneStep);
        assertEquals("中国工商银行", Ui.text(phone, R.id.tv_cardtype));
        // A ten-digit phone keeps next disabled; phoneAndCode then types the real mobile on a new
        // screen from the same intent.
        Ui.type(phone, R.id.et_phone, "1231234567");
        assertFalse(phone.findViewById(R.id.tv_next).isClickable());
        phoneAndCode(mobile, phoneStep);
        // A second card is bound through the full helper, so the list below holds two.
        bind(mobile, CCB);

        PlatformForFragmentActivity list = Ui.open(108, null);
        ViewGroup cards = list.findViewById(R.id.recyclerview);
        Backend.await(() -> cards.getChildCount() == 2);
        // The card bound first is listed first and is the default.
        assertEquals(ICBC, Ui.text(cards.getChildAt(0), R.id.bank_num)); // the first card is the default
        // Tapping the second card closes the list, which the wait on isFinishing confirms.
        Ui.tap(cards.getChildAt(1));
        Backend.await(list::isFinishing);

        // The card page then shows the new default, masked.
        PlatformForFragmentActivity card = Ui.open(105, null);
        Backend.await(() -> !Ui.text(card, R.id.tv_type).isEmpty());
        assertEquals("中国建设银行", Ui.text(card, R.id.tv_type));
        assertEquals("6217***********3", Ui.text(card, R.id.tv_num));
    }
}
