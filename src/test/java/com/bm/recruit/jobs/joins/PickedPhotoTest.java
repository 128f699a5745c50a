/*
 * Robolectric tests for screens reaching the fragment that needs them. One picks a head photo on
 * router type 109: the pick result goes back through the activity, and the test waits for the
 * upload toast. The other taps the resume overview row and checks that the basic-info fragment is
 * attached. Both sign in through Backend first.
 */
package com.bm.recruit.jobs.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/** A photo picked in the gallery reaches the fragment that asked for it, through its host activity. */
@RunWith(RobolectricTestRunner.class)
public class PickedPhotoTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void theHeadPhotoPickedInTheGalleryIsUploadedByTheHeadAuthScreen() throws Exception {
        Backend.signIn();
        // Camera permission is granted up front, so no permission prompt stands between the
        // head-image tap and the pick request the test reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PlatformForFragmentActivity a = Ui.open(109, null);
        // Pressing next before any photo is chosen must be refused with the upload-first toast.
        Ui.tap(a, R.id.tv_next);
        assertTrue(Ui.toasted("请先上传图片"));

        Ui.tap(a, R.id.img_head);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("head", ".jpg");
        // A 40x40 RGB JPEG written to a temp file gives the result a real, decodable image behind
        // a file URI.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The result is delivered to the activity that made the request. The fragment only gets it
        // if the activity passes it on, which the upload toast proves.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.await(() -> Ui.toasted("上传图片成功"));
    }

    @Test
    public void theResumeOverviewOpensTheBasicInfoScreenItsRowAsksFor() {
        Backend.signIn();
        MyResumeBaseInfoActivity a = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        Ui.tap(a, R.id.ll_user_base_resume);
        assertNotNull(Ui.find(a, MyUserBasicResumeInfoFragment.class));
    }
}
