/*
 * Runs the real-name check end to end under Robolectric, from the user centre's certified row
 * through the photo uploads, the SMS step and the ID details page. card turns text lines into a
 * QR-code picture file, and pick answers the gallery request that a tap on a card side starts with
 * that file. The test first feeds a blank picture and waits for the failure text, then feeds both
 * card sides and waits for their success texts. It then follows the intents started by the next
 * button to the SMS step shared with RealNameTest, and reads the masked values on the details
 * screen.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.jobs.rxmvp.RealNameTest;
import com.bm.recruit.mvp.view.popularplatform.BaseInfoInputFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

// 实名认证 (我的 → PFA 72): each picked ID-card photo goes up by FTP and is sent to be read; the
// reader finds no card in a blank photo, and the screen asks for another; the card's code on both sides
// is read, confirmed, verified by SMS, and the ID details show it.
@RunWith(RobolectricTestRunner.class)
public class IdPhotosTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** A photo of a card side: a large QR code holding the lines, written in the format. */
    private static File card(String format, String... lines) throws Exception {
        // The lines are joined with newlines so that one QR code carries every field. UTF-8 is set
        // as the character set so the Chinese values are encoded as UTF-8. The 600 by 600 size
        // matches the loops below, so every get(x, y) is in range.
        BitMatrix code = new QRCodeWriter().encode(String.join("\n", lines), BarcodeFormat.QR_CODE, 600, 600,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // The picture is RGB with no alpha channel, so the same picture can be written as png or
        // as jpg, as the test does with the two sides.
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                // Set modules become black (0) and all others white (0xFFFFFF), a two-colour
                // picture for the reader.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The suffix carries the format, so "png" gives a name like card123.png and the file's
        // extension matches how it is written.
        File photo = File.createTempFile("card", "." + format);
        ImageIO.write(image, format, photo);
        return photo;
    }

    /** Taps the card side and picks the photo in the gallery it opens. */
    private static void pick(PlatformForFragmentActivity a, View v, int side, File photo) {
        // The tap must start a picker for a result. The ACTION_PICK assertion fails the test if
        // the side opened anything else.
        Ui.tap(v, side);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The activity gets the answer a gallery would give: RESULT_OK, with the temporary file's
        // file: Uri as the data, for the same intent that was started.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void theCardsPhotosAreReadConfirmedAndShowInTheIdDetails() throws Exception {
        // The account's mobile is kept because the SMS step later needs it.
        String mobile = Backend.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The user centre is found on home tab index 3. Its certified row only records an intent,
        // which the next line starts as a real PlatformForFragmentActivity.
        Ui.tap(Ui.find(Ui.home(3), PlatformUserCenterFragment.class).getView(), R.id.ll_certified);
        PlatformForFragmentActivity a = Ui.start(PlatformForFragmentActivity.class, Backend.started());
        View v = Ui.find(a, BaseInfoInputFragment.class).getView();
        while (Ui.nextStarted() != null) ;

        // With earlier started intents drained, the picker intent is the next one that pick reads.
        // A new TYPE_INT_RGB image is all black (every pixel 0), so it holds no code and
        // recognition must fail.
        File blank = File.createTempFile("blank", ".jpg");
        ImageIO.write(new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "jpg", blank);
        pick(a, v, R.id.rl_front, blank);
        // The front's status text is polled because the upload and recognition answer arrives
        // after the tap, not during it.
        Backend.await(() -> "身份证正面识别失败，请重新上传".equals(Ui.text(v, R.id.tv_front)));

        // The name line of this front photo is what fills tv_name once the upload succeeds.
        pick(a, v, R.id.rl_front, card("png", "name=李四", "idcard=110105198506120034", "sex=男", "nation=汉",
                "birthday=1985-06-12", "address=北京市朝阳区示例路1号"));
        Backend.await(() -> "身份证正面上传成功".equals(Ui.text(v, R.id.tv_front)));
        assertEquals("李四", Ui.text(v, R.id.tv_name));
        pick(a, v, R.id.rl_reverse, card("jpg", "issue_authority=北京市公安局朝阳分局", "valid_period=2015.01.01-2035.01.01"));
        Backend.await(() -> "身份证背面上传成功".equals(Ui.text(v, R.id.tv_reveser)));
        while (Ui.nextStarted() != null) ; // the galleries
        // The gallery intents are drained, so the next intent that Backend.started returns comes
        // from this tap.
        Ui.tap(v, R.id.tv_next);

        Intent sms = Backend.started();
        assertEquals(100, sms.getIntExtra("type", 0));
        // The sign-in mobile and the started intent's extras drive the SMS verification. A type
        // 101 intent is expected to follow it.
        RealNameTest.smsStep(mobile, sms.getExtras(), null);
        assertEquals(101, Backend.started().getIntExtra("type", 0));
        PlatformForFragmentActivity details = Ui.open(102, null);
        Backend.await(() -> !RealNameTest.right(details, R.id.item_name).isEmpty());
        assertEquals("李四", RealNameTest.right(details, R.id.item_name));
        // The number is masked from 110105198506120034: the first ten characters are kept, the
        // next four become ****, and the last four (0034) stay.
        assertEquals("1101051985****0034", RealNameTest.right(details, R.id.item_num));
        // The validity is the part after the hyphen in 2015.01.01-2035.01.01.
        assertEquals("2035.01.01", RealNameTest.right(details, R.id.item_validity)); // the back's period
    }
}
