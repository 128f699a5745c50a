package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.TakeCashResult;
import com.bm.recruit.rxmvp.data.model.UserMoneyModel;
import com.bm.recruit.rxmvp.ui.fragment.UserMoneyFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: wallet balance and withdrawal to the bound bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends RxmvpTestSupport {

    private static UserMoneyModel wallet(String cardAuth, String cards) {
        return new Gson().fromJson("{code:'10000',data:{totalBalance:'100.50',isCardAuth:'" + cardAuth
                + "',isSignContract:'2',bankList:[" + cards + "]}}", UserMoneyModel.class);
    }

    @Test
    public void withdrawalChecksCardAndAmountBeforeSending() {
        UserMoneyFragment wallet = open(95, null);
        assertEquals("我的钱包", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("网络连接失败", toast()); // the balance request on resume fails offline

        tap(R.id.bt_out);
        assertEquals("请先绑定银行卡", toast());
        tap(R.id.rl_bankcard_info);
        assertNull(nextStarted()); // no card yet
        tap(R.id.tv_bind); // not verified: the real-name form first
        Intent next = nextStarted();
        assertEquals(72, next.getIntExtra("type", 0));
        assertEquals(19, next.getIntExtra("formType", 0));

        wallet.refreshUserMoney(wallet("1", ""));
        tap(R.id.tv_bind); // verified, no card: add a card
        assertEquals(99, nextStarted().getIntExtra("type", 0));

        wallet.refreshUserMoney(wallet("1", "{bankCardName:'ICBC',bankCardNumber:'6222021234567890'}"));
        assertEquals("ICBC(7890)", ((TextView) activity.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bind).getVisibility());
        tap(R.id.rl_bankcard_info);
        assertEquals(108, nextStarted().getIntExtra("type", 0));

        EditText amount = activity.findViewById(R.id.et_num);
        tap(R.id.bt_out);
        assertEquals("输入金额不能为空", toast());
        amount.setText("19.99");
        tap(R.id.bt_out);
        assertEquals("提现金额不能小于20元", toast());
        amount.setText("100.51");
        tap(R.id.bt_out);
        assertEquals("提现金额不能大于总金额", toast());
        tap(R.id.tv_allout);
        assertEquals("100.50", amount.getText().toString());
        tap(R.id.bt_out); // not signed yet: the agreement request goes out and fails offline
        assertEquals("网络连接失败", toast());
        assertNull(nextStarted());

        wallet.refreshTakeCash(new Gson().fromJson("{code:'10000'}", TakeCashResult.class));
        next = nextStarted();
        assertEquals(98, next.getIntExtra("type", 0));
        wallet.refreshTakeCash(new Gson().fromJson("{code:'10001'}", TakeCashResult.class));
        assertEquals("提现失败", toast());

        open(98, next.getExtras());
        assertEquals("恭喜你成功提现100.50元至ICBC", ((TextView) activity.findViewById(R.id.tv_intro)).getText().toString());
    }
}
