package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.AddBankCardResult;
import com.bm.recruit.rxmvp.data.model.BankCardSendCodeResult;
import com.bm.recruit.rxmvp.data.model.BankcardResult;
import com.bm.recruit.rxmvp.data.model.IdCardAuthResult;
import com.bm.recruit.rxmvp.ui.fragment.AddBankCradFragment;
import com.bm.recruit.rxmvp.ui.fragment.AuthenticationFragment;
import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Jobs 5a-5c: card number, reserved phone, SMS confirmation, each step handing its extras to the next. */
@RunWith(RobolectricTestRunner.class)
public class BankCardBindingTest extends RxmvpTestSupport {
    private final Gson gson = new Gson();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cardNumberNeedsSixteenOrNineteenDigitsAndAVerifiedHolder() {
        AddBankCradFragment add = open(99, null);
        assertEquals("网络连接失败", toast()); // the ID check on open fails offline
        TextView next = activity.findViewById(R.id.tv_next);
        EditText card = activity.findViewById(R.id.et_num);

        add.refreshIdCardAuth(gson.fromJson("{code:'10000',data:{name:'张三',cardCode:'110101199003077777'}}", IdCardAuthResult.class));
        assertEquals("张三", text(R.id.tv_name));
        card.setText("622202123456789");
        assertFalse(next.isClickable());
        card.setText("6222021234567890123");
        assertTrue(next.isClickable());
        card.setText("");
        assertFalse(next.isClickable());

        add.refreshIdCardAuth(gson.fromJson("{code:'10001',msg:'未实名认证'}", IdCardAuthResult.class));
        assertEquals("未实名认证", toast());
        card.setText("6222021234567890123");
        assertFalse(next.isClickable());

        add.refreshIdCardAuth(gson.fromJson("{code:'10000',data:{name:'张三',cardCode:'110101199003077777'}}", IdCardAuthResult.class));
        assertTrue(next.isClickable()); // the number typed before the reply counts
        add.refreshBankCardName(gson.fromJson("{code:'10001',msg:'不支持该银行卡'}", BankcardResult.class));
        assertEquals("不支持该银行卡", toast());
        add.refreshBankCardName(gson.fromJson("{code:'10000',data:'工商银行'}", BankcardResult.class));
        Intent phoneStep = nextStarted();
        assertEquals(103, phoneStep.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());

        open(103, phoneStep.getExtras());
        assertEquals("工商银行", text(R.id.tv_cardtype));
        EditText phone = activity.findViewById(R.id.et_phone);
        next = activity.findViewById(R.id.tv_next);
        phone.setText("1231234567");
        assertFalse(next.isClickable());
        phone.setText("13812345678");
        assertTrue(next.isClickable());
        tap(R.id.tv_next);
        Intent smsStep = nextStarted();
        assertEquals(100, smsStep.getIntExtra("type", 0));
        assertTrue(smsStep.getBooleanExtra("isFromBankCard", false));
        assertEquals("6222021234567890123", smsStep.getStringExtra("bankCardNumber"));
        assertEquals("13812345678", smsStep.getStringExtra("phone_num"));
    }

    @Test
    public void smsStepCountsDownAndReportsTheBindResult() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        android.os.Bundle b = new android.os.Bundle();
        b.putString("phone_num", "13812345678");
        b.putBoolean("isFromBankCard", true);
        b.putString("bankCardNumber", "6222021234567890123");
        AuthenticationFragment sms = open(100, b);
        assertEquals("网络连接失败", toast()); // the SMS request on open fails offline
        assertTrue(text(R.id.tv_smstip).contains("138******78 收到的短信验证码"));

        sms.refreshBindBankCardSendCode(gson.fromJson("{code:'10000'}", BankCardSendCodeResult.class));
        clock.triggerActions();
        idle();
        TextView resend = activity.findViewById(R.id.tv_code);
        assertEquals("重新发送59秒", resend.getText().toString());
        assertFalse(resend.isClickable());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertEquals(activity.getString(R.string.get_code), resend.getText().toString());
        assertTrue(resend.isClickable());

        EditText code = activity.findViewById(R.id.et_input);
        code.setText("123456");
        assertTrue(activity.findViewById(R.id.bt_next).isEnabled());
        code.setText(" ");
        assertFalse(activity.findViewById(R.id.bt_next).isEnabled());

        sms.refreshAddBankCard(null);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        fail.findViewById(R.id.tv_readd).performClick(); // 再次添加: back to the card number
        assertEquals(99, nextStarted().getIntExtra("type", 0));

        sms = open(100, b);
        sms.refreshAddBankCard(gson.fromJson("{code:'10000'}", AddBankCardResult.class));
        assertEquals(104, nextStarted().getIntExtra("type", 0));
    }
}
