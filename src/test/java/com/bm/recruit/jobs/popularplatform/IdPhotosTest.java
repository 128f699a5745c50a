package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.BaseInfoInputFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

// P36: 实名认证 (PFA 72): a picked ID-card photo goes up by FTP and is sent to be read; the reader
// finds no card in it, and the screen asks for another photo.
@RunWith(RobolectricTestRunner.class)
public class IdPhotosTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void thePickedPhotoGoesUpAndAnUnreadableOneIsAskedAgain() throws Exception {
        Backend.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle b = new Bundle();
        b.putInt("formType", 6);
        PlatformForFragmentActivity a = Ui.open(72, b);
        View v = Ui.find(a, BaseInfoInputFragment.class).getView();
        while (Ui.nextStarted() != null) ;
        Ui.tap(v, R.id.rl_front);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(a.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Backend.await(() -> "身份证正面识别失败，请重新上传".equals(Ui.text(v, R.id.tv_front)));
        File[] uploaded = new File("target/backend/ftp/o/img/head/yyyymm").listFiles();
        assertTrue(uploaded != null && uploaded.length > 0);
    }
}
