/*
 * Decodes a local image file into a full-size Bitmap, returning null for a null file.
 */
package com.bm.recruit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 本地图片
 */
public class AbImageUtil {

    /** 读不出时为 null **/
    public static Bitmap getBitmap(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
