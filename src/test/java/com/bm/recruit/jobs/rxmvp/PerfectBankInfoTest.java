package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
 * The salary account's card, checked here (name, Luhn) and by the server (the real
 * name first, then a card bound in the wallet for the user's own phone), opens the account's page; the
 * notice page sends back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectBankInfoTest {

    /**
     * Runs after every test, so no page of this test is still open when the next one starts.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void cardOfTheVerifiedNameOpensTheAccount() {
        String mobile = Backend.signIn();
        PlatformForFragmentActivity page = Ui.open(78, null);
        // The server's (empty) name prefill is let arrive first: later, it would clear the typed name.
        Backend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // A 15-digit number leaves tv_next unclickable. The 16 digits below make it clickable even
        // with a bad check digit, so the Luhn check only runs on the tap.
        Ui.type(page, R.id.et_num, "622202123456789");
        assertFalse(page.findViewById(R.id.tv_next).isClickable());
        // With the number cleared, the toasts come in this order: empty name, then a one-character
        // name, then an empty number. So the name is checked before the number.
        Ui.type(page, R.id.et_num, "");
        Ui.tap(page, R.id.tv_next);
        assertEquals("输入姓名不能为空", Ui.toast());
        Ui.type(page, R.id.et_name, "张");
        Ui.tap(page, R.id.tv_next);
        assertEquals("请填写正确的姓名", Ui.toast());
        Ui.type(page, R.id.et_name, "张三");
        Ui.tap(page, R.id.tv_next);
        assertEquals("输入的银行卡号不能为空", Ui.toast());
        Ui.type(page, R.id.et_num, "6222021234567890"); // wrong check digit
        assertTrue(page.findViewById(R.id.tv_next).isClickable());
        Ui.tap(page, R.id.tv_next);
        assertEquals("请输入正确的银行卡号", Ui.toast());
        Ui.type(page, R.id.et_num, BankCardBindingTest.ICBC);
        Ui.tap(page, R.id.tv_next); // saved, but no real name yet
        // Without a real name, the saved card still hands over to the ID form, with formType 7,
        // and a toast says why.
        Intent form = Backend.started();
        assertEquals(72, form.getIntExtra("type", 0));
        assertEquals(7, form.getIntExtra("formType", 0));
        assertTrue(Ui.toasted("请先进行实名认证"));

        // From here on, the user has a verified name, CCB bound for their own phone, and ICBC
        // bound under another phone. Each server answer below depends on one of these three.
        RealNameTest.verify(mobile, "张三");
        BankCardBindingTest.bind(mobile, BankCardBindingTest.CCB);
        BankCardBindingTest.bind(Backend.newMobile(), BankCardBindingTest.ICBC); // reserved for another phone
        PlatformForFragmentActivity again = Ui.open(78, null);
        Backend.await(() -> "张三".equals(Ui.text(again, R.id.et_name))); // prefilled with the real name
        Ui.type(again, R.id.et_num, "6228480000111127"); // not bound in the wallet
        Ui.tap(again, R.id.tv_next);
        // The server's refusal arrives after the tap, so it is awaited rather than read with
        // Ui.toast().
        Backend.await(() -> Ui.toasted("传入卡号和开户绑定银行卡不一致，请上传尾号为【7893】的银行卡"));
        // ICBC passes the local checks but is bound to another phone, so the server sends the
        // notice page (79) instead of the account.
        Ui.type(again, R.id.et_num, BankCardBindingTest.ICBC);
        Ui.tap(again, R.id.tv_next);
        Intent notice = Backend.started();
        assertEquals(79, notice.getIntExtra("type", 0));
        PlatformForFragmentActivity blank = Ui.start(PlatformForFragmentActivity.class, notice);
        assertTrue(Ui.text(blank, R.id.tv_content).startsWith("你的账户已绑定"));
        // 重新提交 starts the form (78) again. The test goes on typing in the first form, which is
        // still open.
        Ui.tap(blank, R.id.tv_resumit);
        assertEquals(78, Backend.started().getIntExtra("type", 0));
        // Only the card bound for this user's own phone opens the 开户 web page.
        Ui.type(again, R.id.et_num, BankCardBindingTest.CCB);
        Ui.tap(again, R.id.tv_next);
        Intent web = Backend.started();
        assertEquals("开户", web.getStringExtra("title"));
        assertEquals(19, web.getIntExtra("type", 0));
        assertTrue(web.getStringExtra("weburl").startsWith("https://h5.example/lanbei/open?userId="));
    }
}
