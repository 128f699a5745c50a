/*
 * Builds one user's wallet step by step. ClockInTest.workADay puts 144.00 in it, and withdrawal is
 * refused until a real name and a bound card exist. The amount is then checked against the 20
 * minimum and the balance, and after the agreement dialog a 100 withdrawal goes through. The
 * wallet is reopened through wallet() after each change so the balance is read fresh, and the
 * income, expense and bill screens must agree with 144.00 in and 100.00 out.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.ExpendDetailFragment;
import com.bm.recruit.rxmvp.ui.fragment.ImcomeDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A day's pay in the wallet, withdrawn to the bound card once the agreement is signed,
 * then the income and expense records and the withdrawal's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Opens the wallet and returns only once its balance text equals the given string, so each
     * call also checks the balance.
     */
    private static PlatformForFragmentActivity wallet(String balance) {
        PlatformForFragmentActivity wallet = Ui.open(95, null);
        Backend.await(() -> balance.equals(Ui.text(wallet, R.id.tv_money)));
        return wallet;
    }

    @Test
    public void payIsWithdrawnToTheCardAndReadBackAsABill() {
        String mobile = Backend.signIn();
        Backend.signUp("1");
        ClockInTest.workADay();
        PlatformForFragmentActivity wallet = wallet("144.00");
        Ui.tap(wallet, R.id.bt_out);
        // With no card bound, the withdraw button is refused before any amount is read.
        assertEquals("请先绑定银行卡", Ui.toast());
        Ui.tap(wallet, R.id.tv_bind); // not verified: the ID form first
        Intent form = Ui.nextStarted();
        assertEquals(72, form.getIntExtra("type", 0));
        assertEquals(19, form.getIntExtra("formType", 0));

        RealNameTest.verify(mobile, "张三");
        BankCardBindingTest.bind(mobile, BankCardBindingTest.ICBC);
        wallet = wallet("144.00");
        assertEquals("中国工商银行(0128)", Ui.text(wallet, R.id.tv_bank));
        Ui.tap(wallet, R.id.rl_bankcard_info); // the card row: the card list
        assertEquals(108, Backend.started().getIntExtra("type", 0));
        Ui.tap(wallet, R.id.tv_intro); // 提现说明
        assertEquals("提现说明", Backend.started().getStringExtra(WebViewWithTitleActivity.TITLE));
        Ui.tap(wallet, R.id.bt_out);
        assertEquals("输入金额不能为空", Ui.toast());
        // 19.99 falls under the 20 minimum and 144.01 is one fen over the 144.00 balance; 100
        // passes both checks.
        Ui.type(wallet, R.id.et_num, "19.99");
        Ui.tap(wallet, R.id.bt_out);
        assertEquals("提现金额不能小于20元", Ui.toast());
        Ui.type(wallet, R.id.et_num, "144.01");
        Ui.tap(wallet, R.id.bt_out);
        assertEquals("提现金额不能大于总金额", Ui.toast());
        Ui.type(wallet, R.id.et_num, "100");
        Ui.tap(wallet, R.id.bt_out); // not signed yet: the agreement
        // The agreement dialog is told apart from other dialogs by its img_colose view.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.img_colose) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_colose).performClick();
        Ui.closeAll();
        wallet = wallet("144.00"); // signed now
        Ui.type(wallet, R.id.et_num, "100");
        Ui.tap(wallet, R.id.bt_out);
        Intent result = Backend.started();
        assertEquals(98, result.getIntExtra("type", 0));
        PlatformForFragmentActivity done = Ui.start(PlatformForFragmentActivity.class, result);
        assertEquals("恭喜你成功提现100元至中国工商银行", Ui.text(done, R.id.tv_intro));
        // 144.00 minus the 100 withdrawn leaves 44.00.
        wallet = wallet("44.00");

        Ui.tap(wallet, R.id.tv_save);
        PlatformForFragmentActivity records = Ui.start(PlatformForFragmentActivity.class, Backend.started());
        ViewGroup income = Ui.find(records, ImcomeDetailFragment.class).getView().findViewById(R.id.recyclerView);
        // The income list holds only the day's pay, and the expense list below holds only the
        // withdrawal.
        Backend.await(() -> income.getChildCount() == 1);
        assertEquals("+144.00", Ui.text(income.getChildAt(0), R.id.tv_num));
        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        Ui.idle();
        ViewGroup expenses = Ui.find(records, ExpendDetailFragment.class).getView().findViewById(R.id.recyclerView);
        Backend.await(() -> expenses.getChildCount() == 1);
        assertEquals("-100.00", Ui.text(expenses.getChildAt(0), R.id.tv_num));
        Ui.tap(expenses.getChildAt(0));
        Intent bill = Backend.started();
        assertEquals(110, bill.getIntExtra("type", 0));
        PlatformForFragmentActivity details = Ui.start(PlatformForFragmentActivity.class, bill);
        Backend.await(() -> !Ui.text(details, R.id.money_num).isEmpty());
        // The bill repeats the amount and the same bank label that the wallet showed.
        assertEquals("-¥100.00", Ui.text(details, R.id.money_num));
        assertEquals("中国工商银行(0128)", Ui.text(details, R.id.tv_bank));
    }
}
