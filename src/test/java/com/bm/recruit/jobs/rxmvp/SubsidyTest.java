/*
 * Takes one signed-in user through the subsidy screen. A claim is tried again after each missing
 * piece is supplied (real name, then bank card, then head photo), checking each time which screen
 * the claim started, until the only answer left is that the day has not come. The head photo goes
 * through the picker flow, with a generated JPEG returned as its result.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The subsidy of a sign-up counts down to its day; a claim first sends the user to
 * what it lacks (real name, bank card, the head photo that opens the account); 异常反馈 copies the WeChat id.
 */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Taps the claim button inside the rv_user_exp_money view and returns that view; callers then
     * read what the tap started.
     */
    private static View claim(PlatformForFragmentActivity page) {
        View row = page.findViewById(R.id.rv_user_exp_money);
        Ui.tap(row, R.id.btn_get_money);
        return row;
    }

    @Test
    public void claimLeadsToWhatItLacksUntilItsDay() throws Exception {
        String mobile = Backend.signIn();
        Backend.signUp("1"); // 300 元 after 15 days
        PlatformForFragmentActivity page = Ui.open(96, null);
        Backend.await(() -> "1".equals(Ui.text(page, R.id.tv_dai_number)));
        assertEquals("入职补贴", Ui.text(page, R.id.tv_title));
        assertEquals(View.GONE, page.findViewById(R.id.lin_empty_view).getVisibility());
        View row = page.findViewById(R.id.rv_user_exp_money);
        assertTrue(Ui.text(row, R.id.tv_money).contains("300"));
        // Fifteen days counted from sign-up read as 14天23小时 plus 50 to 59 minutes during the first
        // ten minutes, so the pattern allows up to that long between sign-up and this check.
        assertTrue(Ui.text(row, R.id.tv_sheng_time).matches("14天23小时5\\d分\\d+秒"));

        claim(page);
        Intent form = Backend.started(); // not verified: the ID form
        assertEquals(72, form.getIntExtra("type", 0));
        assertEquals(21, form.getIntExtra("formType", 0));
        RealNameTest.verify(mobile, "张三");
        claim(page);
        assertEquals(99, Backend.started().getIntExtra("type", 0)); // no card
        BankCardBindingTest.bind(mobile, BankCardBindingTest.ICBC);
        claim(page);
        Intent headStep = Backend.started(); // no head photo
        assertEquals(109, headStep.getIntExtra("type", 0));
        // Camera permission is granted before the head step opens, so it is already held when the
        // picture is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PlatformForFragmentActivity head = Ui.start(PlatformForFragmentActivity.class, headStep);
        Ui.tap(head, R.id.img_head);
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        // A 40 by 40 RGB JPEG is written to a temp file and returned as the picker's result, with
        // RESULT_OK and the file's URI as data.
        File photo = File.createTempFile("head", ".jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must finish before next is tapped.
        Backend.await(() -> Ui.toasted("上传图片成功"));
        while (Ui.nextStarted() != null) ; // the gallery
        Ui.tap(head, R.id.tv_next);
        assertEquals(111, Backend.started().getIntExtra("type", 0));
        claim(page); // all there: the day decides
        Backend.await(() -> Ui.toasted("还未到领取时间"));

        Ui.tap(page, R.id.fl_save); // 异常反馈
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_copy).performClick();
        // Only that the clipboard holds something is checked, not the copied text.
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.hasPrimaryClip());
        Ui.idle();
        Ui.idle();
        assertEquals("您未安装微信,请安装后重试", Ui.toast());
    }
}
