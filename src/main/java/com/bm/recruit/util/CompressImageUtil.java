/*
 * Shrinks an image file for upload in three steps: a bounds-only decode to read its size, a
 * sampled decode to reduce its dimensions, and repeated JPEG encoding at falling quality. The
 * bytes then go to savePath, with parent folders created as needed.
 */
package com.bm.recruit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：先按尺寸采样（长边不超过 1280），再降低 JPEG 质量直到不超过 200KB
 */
public class CompressImageUtil {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    /** 压缩 srcPath 的图片写到 savePath，返回 savePath；读不出图片或写入失败时返回 "" **/
    public static String getimage(String srcPath, String savePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The sample doubles until the long side fits: 4000x3000 gives 4000, then 2000, then 1000
        // at sample 4. An unreadable file leaves the bounds at -1, so sample stays 1 and the
        // decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality falls by 10 from 90 and stops at 10, so the output can still exceed MAX_BYTES.
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            return savePath;
        } catch (IOException e) {
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
