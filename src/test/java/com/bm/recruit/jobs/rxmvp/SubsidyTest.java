package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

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
 * Jobs 12 and 13: the subsidy of a sign-up counts down to its day; a claim first sends the user to
 * what it lacks (real name, bank card, head photo); 异常反馈 copies the WeChat id.
 */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    private static View claim(PlatformForFragmentActivity page) {
        View row = page.findViewById(R.id.rv_user_exp_money);
        Ui.tap(row, R.id.btn_get_money);
        return row;
    }

    @Test
    public void claimLeadsToWhatItLacksUntilItsDay() {
        String mobile = Backend.signIn();
        SalaryHubTest.signUp("1"); // 300 元 after 15 days
        PlatformForFragmentActivity page = Ui.open(96, null);
        Backend.await(() -> "1".equals(Ui.text(page, R.id.tv_dai_number)));
        assertEquals("入职补贴", Ui.text(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.lin_empty_view).getVisibility());
        View row = page.findViewById(R.id.rv_user_exp_money);
        assertTrue(Ui.text(row, R.id.tv_money).contains("300"));
        assertTrue(Ui.text(row, R.id.tv_sheng_time).matches("14天23小时5\\d分\\d+秒"));

        claim(page);
        android.content.Intent form = SalaryHubTest.started(); // not verified: the ID form
        assertEquals(72, form.getIntExtra("type", 0));
        assertEquals(21, form.getIntExtra("formType", 0));
        RealNameTest.verify(mobile, "张三");
        claim(page);
        assertEquals(99, SalaryHubTest.started().getIntExtra("type", 0)); // no card
        BankCardBindingTest.bind(mobile, BankCardBindingTest.ICBC);
        claim(page);
        assertEquals(109, SalaryHubTest.started().getIntExtra("type", 0)); // no head photo

        Ui.tap(page, R.id.fl_save); // 异常反馈
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.hasPrimaryClip());
        Ui.idle();
        Ui.idle();
        assertEquals("您未安装微信,请安装后重试", Ui.toast());
    }
}
