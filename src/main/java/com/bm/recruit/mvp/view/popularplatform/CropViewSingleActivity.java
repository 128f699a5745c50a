/*
 * Decodes the picture at the "path" extra and shows it. On OK, it cuts the centred part with the
 * requested aspect ratio, scales that to the requested size, writes it as a JPEG in the cache
 * folder and posts its file Uri on EventBus. Cancel, a picture that won't decode, or a failed
 * write each finish without posting.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.CropViewData;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the picture at "path" to the "width" x "height" shape (the middle of the picture, scaled to
 * that size) and hands the cropped file back as a CropViewData event with "crop_view_request_code".
 */
public class CropViewSingleActivity extends BaseActivity {
    /**
     * The full decoded picture, set in onCreate before either button can be tapped.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_view_single);
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        if (mBitmap == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop_image)).setImageBitmap(mBitmap);
        findViewById(R.id.btn_crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_crop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    private void crop() {
        // Missing extras default to the picture's own size, which gives an uncropped copy. Both
        // values must be above zero, or the ratio divisions below fail.
        int width = getIntent().getIntExtra("width", mBitmap.getWidth());
        int height = getIntent().getIntExtra("height", mBitmap.getHeight());
        // The largest middle part of the picture with the wanted shape.
        int cropWidth = mBitmap.getWidth();
        // Multiplying before dividing keeps integer precision. Example: a 1000x800 picture asked
        // for 300x200 gives a 1000x666 cut (666 fits in 800) starting at y=67, then scaled to
        // 300x200.
        int cropHeight = cropWidth * height / width;
        if (cropHeight > mBitmap.getHeight()) {
            cropHeight = mBitmap.getHeight();
            // When the cut would be taller than the picture, the height is capped instead. A
            // 1000x400 picture asked for 100x100 gives a 400x400 cut starting at x=300.
            cropWidth = cropHeight * width / height;
        }
        Bitmap cropped = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - cropWidth) / 2, (mBitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, width, height, true);
        // The time in the file name keeps successive crops from overwriting each other's file.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // The receiver tells its requests apart by this code, which is 0 when the extra is
        // missing.
        EventBus.getDefault().post(new CropViewData(getIntent().getIntExtra("crop_view_request_code", 0), Uri.fromFile(file)));
        finish();
    }
}
