/*
 * Tests completing a new user's profile. One test, signed in, feeds a picked photo back to the
 * avatar picker and waits for the upload toast. It then fetches the stored avatar URL over HTTP,
 * submits a nickname, and reopens the screen to see the nickname loaded back. The other test,
 * without sign-in, shows that submitting asks for an avatar first, that gender is set from its
 * dialog, and that skipping goes home and records the first-open flag.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CompletePersonInfoActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.util.AbSharedUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Complete my profile as a new user: the avatar uploaded and served back, the nickname read back; the avatar comes first, gender from its dialog, skip goes home. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    @Test
    public void anUploadedAvatarIsServedBackAndTheNicknameReadBack() throws Exception {
        Backend.signIn();
        CompletePersonInfoActivity a = Ui.start(CompletePersonInfoActivity.class, new Intent());
        // Tapping the avatar starts a picker for a result. The test writes a 300×200 JPEG into the
        // cache dir and returns its file Uri through receiveResult, as a picker app would.
        tap(a, R.id.img_user_complete);
        File photo = new File(a.getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.await(() -> toasted("头像修改成功"));
        // The upload stores the served avatar URL in USERIMGPATH; a 200 reply with a non-empty
        // body shows the server keeps and serves the image.
        HttpURLConnection image = (HttpURLConnection) new URL(Ui.pref("USERIMGPATH")).openConnection();
        assertEquals(HttpURLConnection.HTTP_OK, image.getResponseCode());
        assertTrue(image.getContentLength() > 0);

        type(a, R.id.edt_input_user_name, "小王");
        tap(a, R.id.btn_complete);
        Backend.await(a::isFinishing);
        // A second instance loads the profile from the server, so the nickname appears only after
        // that answer.
        CompletePersonInfoActivity again = Ui.start(CompletePersonInfoActivity.class, new Intent());
        Backend.await(() -> "小王".equals(text(again, R.id.edt_input_user_name)));
        // This class has no @After, so this test closes its own screens.
        Ui.closeAll();
    }

    @Test
    public void submitAsksForAnAvatarFirstAndSkipGoesHome() {
        CompletePersonInfoActivity a = Robolectric.buildActivity(CompletePersonInfoActivity.class).setup().get();
        type(a, R.id.edt_input_user_name, "小王");
        // With no avatar uploaded, submit only toasts please_upload_avatar.
        tap(a, R.id.btn_complete);
        assertTrue(toasted(a.getString(R.string.please_upload_avatar)));

        tap(a, R.id.edt_input_user_home);
        // The gender picker is a dialog; clicking its girl row writes girl1 into tv_user_home.
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_girl).performClick();
        assertEquals(a.getString(R.string.girl1), text(a, R.id.tv_user_home));

        // Skipping starts the home screen, sets the fristopenapp flag to true and finishes the
        // screen.
        tap(a, R.id.tv_jump_over);
        assertEquals(HomeAlexLazzyActivity.class.getName(), started(a));
        assertTrue(AbSharedUtil.getBoolean(RuntimeEnvironment.getApplication(), "fristopenapp", false));
        assertTrue(a.isFinishing());
    }
}
