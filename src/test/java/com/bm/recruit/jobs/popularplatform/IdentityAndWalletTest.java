/*
 * Tests two server-backed areas. The first is the name and ID number form, opened as screen type
 * 77 in its salary-check mode. The helper next types both fields, taps next, and asserts either
 * the expected toast or that none of the four validation toasts appeared. A second account then
 * submits a number already kept. The other tests open the wallet (type 69) with its history and
 * withdrawal pages, and the blue coins page. Each test uses Backend.await wherever a page fills
 * from a server answer.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.VaultHistoryFragment;
import com.bm.recruit.mvp.view.activity.CompanyDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.BlueCoinsFragment;
import com.bm.recruit.mvp.view.popularplatform.BlueCoinsHistoryFragment;
import com.bm.recruit.mvp.view.popularplatform.MyVaultFragment;
import com.bm.recruit.mvp.view.popularplatform.SaveIdCardAndName;
import com.bm.recruit.mvp.view.popularplatform.VaultOutFragment;
import com.bm.recruit.mvp.view.popularplatform.VaultOutHistoryFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Name and ID number, kept by the server, then the salary link it asks for; the cash
// balance, its income history and withdrawing to WeChat.
@RunWith(RobolectricTestRunner.class)
public class IdentityAndWalletTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * These are the four local validation toasts. When next is given a null toast, it asserts that
     * none of them showed, meaning the input passed the form's own checks.
     */
    private static final String[] RULES = {"输入姓名不能为空", "输入的身份证号不能为空", "请填写正确的姓名", "请填写正确的身份证号"};

    private static void next(View v, String name, String card, String toast) {
        ((EditText) v.findViewById(R.id.et_name)).setText(name);
        ((EditText) v.findViewById(R.id.et_cardnum)).setText(card);
        // The toast record is cleared before each tap, so showedToast sees only what this tap
        // produced and not an earlier attempt's toast.
        ShadowToast.reset();
        Ui.tap(v, R.id.tv_next);
        if (toast != null) assertTrue(toast, ShadowToast.showedToast(toast));
        else for (String rule : RULES) assertFalse(rule, ShadowToast.showedToast(rule));
    }

    private static View form() {
        Bundle b = new Bundle();
        // formType picks the salary-check variant of the form. Type 77 opens the screen that hosts
        // it.
        b.putInt("formType", SaveIdCardAndName.TYPE_CHECK_SALARY);
        return Ui.find(Ui.open(77, b), SaveIdCardAndName.class).getView();
    }

    @Test
    public void nameAndIdNumberAreCheckedInOrderThenKeptAndTheSalaryLinkAskedFor() {
        Backend.signIn();
        View v = form();
        // A whitespace-only name counts as empty even with a valid number beside it.
        next(v, "  ", "11010519491231002X", "输入姓名不能为空");
        next(v, "张三", " ", "输入的身份证号不能为空");
        // Both fields are wrong here, yet only the name error is expected, so the name is checked
        // before the number.
        next(v, "张", "123", "请填写正确的姓名");
        // This number differs from the accepted one only in its last character (1 instead of X),
        // so the number check looks at that character.
        next(v, "张三", "110105194912310021", "请填写正确的身份证号");
        while (Ui.nextStarted() != null) ;
        // This is the first input that passes every rule. Earlier intents were drained so that the
        // later assertNull sees only what this submission started.
        next(v, "张三", "11010519491231002X", null);
        // Kept by the server, the name and number let the salary link be asked for; with no job entered
        // there is no slip yet.
        Backend.await(() -> Ui.toasted("没有访问权限！"));
        assertNull(Ui.nextStarted());

        // A second sign-in, so the same number now comes from another account. The lowercase x
        // still matches the kept number, and the server answers that the ID card is already used.
        Backend.signIn();
        View other = form();
        next(other, "李四", "11010519491231002x", null);
        Backend.await(() -> Ui.toasted("身份证已被使用"));
    }

    @Test
    public void newWalletShowsNothingAndWithdrawNeedsTheTermsAndABoundWechat() {
        Backend.signIn();
        PlatformForFragmentActivity a = Ui.open(69, null);
        View vault = Ui.find(a, MyVaultFragment.class).getView();
        // A new account's balance shows as 0.00元 once the server answers.
        Backend.await(() -> "0.00元".equals(Ui.text(vault, R.id.tv_num)));
        Ui.tap(vault, R.id.tv_history);
        View history = Ui.find(a, VaultHistoryFragment.class).getView();
        Backend.await(() -> history.findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        // The back press pops the history page, and idling lets that transaction finish before the
        // wallet view is tapped again.
        a.onBackPressed();
        Ui.idle();

        Ui.tap(vault, R.id.tv_wechat_out);
        View v = Ui.find(a, VaultOutFragment.class).getView();
        Ui.tap(v, R.id.tv_vault_out);
        // With the terms box unchecked, withdrawal stops at the terms toast before any other
        // check.
        assertTrue(Ui.toasted("请选择同意服务条款！"));
        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        // The checkbox change is idled through before the next tap reads it.
        Ui.idle();
        Ui.tap(v, R.id.tv_vault_out);
        assertTrue(Ui.toasted("请先绑定微信！"));
        // The balance is zero, yet only the WeChat toast appears, so the bound-WeChat check comes
        // before the balance check.
        assertFalse(Ui.toasted("余额不足！"));
        Ui.tap(v, R.id.tv_history);
        View outs = Ui.find(a, VaultOutHistoryFragment.class).getView();
        // The adapter is attached only after the server answers. Idling then lets the list settle,
        // so the item count of 0 is final.
        Backend.await(() -> ((RecyclerView) outs.findViewById(R.id.recyclerView)).getAdapter() != null);
        Ui.idle();
        assertEquals(0, ((RecyclerView) outs.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // The blue coins page shows the count it is given, opens the rules, and the history of
    // the user's coins (none yet).
    @Test
    public void blueCoinsShowTheirCountRulesAndAnEmptyHistory() {
        Backend.signIn();
        PlatformForFragmentActivity a = Ui.open(69, null);
        // The coin count is passed in as "12" rather than fetched, and the page is expected to
        // show that string unchanged.
        Ui.find(a, MyVaultFragment.class).start(BlueCoinsFragment.newInstance("12"));
        Ui.idle();
        View coins = Ui.find(a, BlueCoinsFragment.class).getView();
        assertEquals("12", Ui.text(coins, R.id.tv_blue_coins_count));
        while (Ui.nextStarted() != null) ;
        Ui.tap(coins, R.id.tv_blue_coins_rule);
        Intent rules = Ui.nextStarted();
        // The rules link opens CompanyDetailActivity.
        assertEquals(CompanyDetailActivity.class.getName(), rules.getComponent().getClassName());
        Ui.tap(coins, R.id.fl_blue_coins_history);
        View history = Ui.find(a, BlueCoinsHistoryFragment.class).getView();
        String empty = RuntimeEnvironment.getApplication().getString(R.string.loading_layout_empty);
        Backend.await(() -> {
            ViewGroup loading = history.findViewById(R.id.loading_layout);
            // The empty notice is expected to be the loading layout's last child, a visible
            // TextView whose text equals the loading_layout_empty string.
            View notice = loading.getChildAt(loading.getChildCount() - 1);
            return notice instanceof TextView && notice.getVisibility() == View.VISIBLE && empty.equals(((TextView) notice).getText().toString());
        });
    }
}
