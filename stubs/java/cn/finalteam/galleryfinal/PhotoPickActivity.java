// Stand-in for GalleryFinal's picker screen: a viewless activity that asks the platform's gallery or
// camera for a photo, stores it as a cache file and reports it to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoPickActivity extends Activity {
    static final String EXTRA_CAMERA = "camera", EXTRA_WITH_CAMERA = "with_camera";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick = camera;
        if (!getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick = gallery;
            if (getIntent().getBooleanExtra(EXTRA_WITH_CAMERA, false)) {
                pick = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            fail("没有可用的相册或相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        try {
            File file = new File(getCacheDir(), "galleryfinal_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            try {
                Object thumbnail = data.getExtras() != null ? data.getExtras().get("data") : null;
                if (data.getData() != null) {
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    in.close();
                } else if (thumbnail instanceof Bitmap) {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    throw new IllegalStateException("no photo returned");
                }
            } finally {
                out.close();
            }
            // Only the path is filled in here; the library's picker also sets the photo's id,
            // width and height.
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(file.getAbsolutePath());
            List<PhotoInfo> list = new ArrayList<>();
            list.add(info);
            if (GalleryFinal.sCallback != null) GalleryFinal.sCallback.onHanlderSuccess(GalleryFinal.sRequestCode, list);
            finish();
        } catch (Exception e) {
            fail("获取图片失败");
        }
    }

    private void fail(String message) {
        if (GalleryFinal.sCallback != null) GalleryFinal.sCallback.onHanlderFailure(GalleryFinal.sRequestCode, message);
        finish();
    }
}
